/*
 * Holds typed references to every view with an id in the fragment_create_vm layout: a back button,
 * a create button, a text field, five spinners, image and text views, and Guideline anchors. It
 * also holds one bindable view-model slot. The static inflate and bind overloads all go through
 * DataBindingUtil with R.layout.fragment_create_vm and supply the default component when none is
 * given. The constructor only stores views resolved by a concrete subclass, and that subclass must
 * also implement setViewmodel.
 */
package com.example.zstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.zstack.MyViewModel;
import com.example.zstack.R;

public abstract class FragmentCreateVmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Button create;

  @NonNull
  public final EditText editText;

  /**
   * The seven Guideline fields are zero-size positioning anchors of the ConstraintLayout, exposed
   * because they carry ids.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * Five spinners. This binding sets no adapter or selection on them, so the code that owns the
   * binding must fill them.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final Spinner spinner5;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected MyViewModel mViewmodel;

  /**
   * Parameters follow this class's field order rather than the order of views in the layout, so a
   * subclass must pass each view in the matching position.
   */
  protected FragmentCreateVmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, ConstraintLayout constraintLayout2, Button create, EditText editText,
      Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      Guideline guideline5, Guideline guideline6, Guideline guideline7, ImageView imageView10,
      ImageView imageView8, ImageView imageView9, Spinner spinner, Spinner spinner2,
      Spinner spinner3, Spinner spinner4, Spinner spinner5, TextView textView3, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.constraintLayout2 = constraintLayout2;
    this.create = create;
    this.editText = editText;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.imageView10 = imageView10;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.spinner5 = spinner5;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * Abstract, so the concrete binding decides what assigning the view model does beyond storing
   * it.
   */
  public abstract void setViewmodel(@Nullable MyViewModel viewmodel);

  @Nullable
  public MyViewModel getViewmodel() {
    // Returns the last value that was set, or null before any setViewmodel call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentCreateVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated view to root at once; false uses root only for layout
    // parameters.
    return DataBindingUtil.<FragmentCreateVmBinding>inflate(inflater, R.layout.fragment_create_vm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateVmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The new hierarchy is left without a parent, and the caller attaches it.
    return DataBindingUtil.<FragmentCreateVmBinding>inflate(inflater, R.layout.fragment_create_vm, null, false, component);
  }

  public static FragmentCreateVmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCreateVmBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated fragment_create_vm view instead of creating new views.
    return (FragmentCreateVmBinding)bind(component, view, R.layout.fragment_create_vm);
  }
}
