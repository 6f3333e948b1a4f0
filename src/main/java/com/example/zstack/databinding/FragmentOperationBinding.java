/*
 * Holds the operation screen's two views, a back button and a list, together with the view model
 * bound to that screen. A concrete subclass finds the views and stores the model through
 * setViewmodel.
 */
package com.example.zstack.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zstack.MyViewModel;

/**
 * Binding for the operation layout; each public field is a view from that layout.
 */
public abstract class FragmentOperationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Marked bindable, so setting it can notify property listeners under the viewmodel id.
   */
  @Bindable
  protected MyViewModel mViewmodel;

  protected FragmentOperationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewmodel(@Nullable MyViewModel viewmodel);
}
