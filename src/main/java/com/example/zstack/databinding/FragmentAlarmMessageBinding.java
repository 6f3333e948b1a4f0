/*
 * Wraps the alarm-message layout and exposes its back button and alarm RecyclerView as final
 * fields, so callers skip findViewById lookups. Every static factory ends in DataBindingUtil with
 * R.layout.fragment_alarm_message. The inflate overloads create new views, while bind wraps views
 * that already exist. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.zstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zstack.R;

public abstract class FragmentAlarmMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBacktoIndex;

  @NonNull
  public final RecyclerView recyclerViewAlarm;

  /**
   * Views arrive already resolved from the subclass, and the constructor only stores them.
   * _localFieldCount is passed through to size ViewDataBinding's table of observed fields.
   */
  protected FragmentAlarmMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnBacktoIndex, RecyclerView recyclerViewAlarm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBacktoIndex = btnBacktoIndex;
    this.recyclerViewAlarm = recyclerViewAlarm;
  }

  @NonNull
  public static FragmentAlarmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlarmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return DataBindingUtil.<FragmentAlarmMessageBinding>inflate(inflater, R.layout.fragment_alarm_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlarmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlarmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false leaves the new view hierarchy unattached, so the caller must add it
    // wherever it is needed.
    return DataBindingUtil.<FragmentAlarmMessageBinding>inflate(inflater, R.layout.fragment_alarm_message, null, false, component);
  }

  public static FragmentAlarmMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAlarmMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the base class which binding to build for view, and the result is cast
    // back to this type.
    return (FragmentAlarmMessageBinding)bind(component, view, R.layout.fragment_alarm_message);
  }
}
