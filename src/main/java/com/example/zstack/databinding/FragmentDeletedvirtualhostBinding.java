/*
 * Holds typed references to the views with ids in the fragment_deletedvirtualhost layout. These
 * are four numbered sets of name, state, IP, RAM and CPU text views with a delete image each, four
 * undo images, paging buttons with a current-page label, and layout anchors. Two bindable
 * variables, a view model and a View, sit in protected fields with public getters. Their setters
 * are abstract, so a concrete subclass must provide them. The static inflate and bind overloads
 * all go through DataBindingUtil with R.layout.fragment_deletedvirtualhost and fill in the default
 * component when none is passed.
 */
package com.example.zstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public abstract class FragmentDeletedvirtualhostBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack3;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currentpage2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView host1IP;

  @NonNull
  public final TextView host1RAM;

  @NonNull
  public final ImageView host1delete;

  @NonNull
  public final TextView host1name;

  @NonNull
  public final TextView host1state;

  /**
   * Container fields exist for host2, host3 and host4 but not for a host1 container, so only those
   * three groups can be shown or hidden as a whole through this binding.
   */
  @NonNull
  public final ConstraintLayout host2;

  @NonNull
  public final TextView host2IP;

  @NonNull
  public final TextView host2RAM;

  @NonNull
  public final ImageView host2delete;

  @NonNull
  public final TextView host2name;

  @NonNull
  public final TextView host2state;

  @NonNull
  public final ConstraintLayout host3;

  @NonNull
  public final TextView host3IP;

  @NonNull
  public final TextView host3RAM;

  @NonNull
  public final ImageView host3delete;

  @NonNull
  public final TextView host3name;

  @NonNull
  public final TextView host3state;

  @NonNull
  public final ConstraintLayout host4;

  @NonNull
  public final TextView host4IP;

  @NonNull
  public final TextView host4RAM;

  @NonNull
  public final ImageView host4delete;

  @NonNull
  public final TextView host4name;

  @NonNull
  public final TextView host4state;

  /**
   * These four CPU fields are spelled hsot. Callers must use that spelling, and the constructor
   * parameters share it.
   */
  @NonNull
  public final TextView hsot1CPU;

  @NonNull
  public final TextView hsot2CPU;

  @NonNull
  public final TextView hsot3CPU;

  @NonNull
  public final TextView hsot4CPU;

  /**
   * The image button and the two image views carry ids but no row number.
   */
  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView17;

  /**
   * Paging controls. The binding itself keeps no page number and never writes currentpage2, so the
   * owner must update the label.
   */
  @NonNull
  public final Button nextpage3;

  @NonNull
  public final Button previouspage3;

  /**
   * undo1 to undo4 are plain ImageViews, numbered like the host groups.
   */
  @NonNull
  public final ImageView undo1;

  @NonNull
  public final ImageView undo2;

  @NonNull
  public final ImageView undo3;

  @NonNull
  public final ImageView undo4;

  /**
   * Set through the abstract setViewmodel, and null until that is called.
   */
  @Bindable
  protected MyViewModel mViewmodel;

  /**
   * A second bindable variable typed as a plain View, which getView returns.
   */
  @Bindable
  protected View mView;

  protected FragmentDeletedvirtualhostBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnBack3, ConstraintLayout constraintLayout,
      TextView currentpage2, Guideline guideline, Guideline guideline10, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, TextView host1IP, TextView host1RAM,
      ImageView host1delete, TextView host1name, TextView host1state, ConstraintLayout host2,
      TextView host2IP, TextView host2RAM, ImageView host2delete, TextView host2name,
      TextView host2state, ConstraintLayout host3, TextView host3IP, TextView host3RAM,
      ImageView host3delete, TextView host3name, TextView host3state, ConstraintLayout host4,
      TextView host4IP, TextView host4RAM, ImageView host4delete, TextView host4name,
      TextView host4state, TextView hsot1CPU, TextView hsot2CPU, TextView hsot3CPU,
      TextView hsot4CPU, ImageButton imageButton3, ImageView imageView14, ImageView imageView17,
      Button nextpage3, Button previouspage3, ImageView undo1, ImageView undo2, ImageView undo3,
      ImageView undo4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack3 = btnBack3;
    this.constraintLayout = constraintLayout;
    this.currentpage2 = currentpage2;
    this.guideline = guideline;
    this.guideline10 = guideline10;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.host1IP = host1IP;
    this.host1RAM = host1RAM;
    this.host1delete = host1delete;
    this.host1name = host1name;
    this.host1state = host1state;
    this.host2 = host2;
    this.host2IP = host2IP;
    this.host2RAM = host2RAM;
    this.host2delete = host2delete;
    this.host2name = host2name;
    this.host2state = host2state;
    this.host3 = host3;
    this.host3IP = host3IP;
    this.host3RAM = host3RAM;
    this.host3delete = host3delete;
    this.host3name = host3name;
    this.host3state = host3state;
    this.host4 = host4;
    this.host4IP = host4IP;
    this.host4RAM = host4RAM;
    this.host4delete = host4delete;
    this.host4name = host4name;
    this.host4state = host4state;
    this.hsot1CPU = hsot1CPU;
    this.hsot2CPU = hsot2CPU;
    this.hsot3CPU = hsot3CPU;
    this.hsot4CPU = hsot4CPU;
    this.imageButton3 = imageButton3;
    this.imageView14 = imageView14;
    this.imageView17 = imageView17;
    this.nextpage3 = nextpage3;
    this.previouspage3 = previouspage3;
    this.undo1 = undo1;
    this.undo2 = undo2;
    this.undo3 = undo3;
    this.undo4 = undo4;
  }

  /**
   * Abstract, so the subclass decides whether setting the view model marks bindings dirty.
   */
  public abstract void setViewmodel(@Nullable MyViewModel viewmodel);

  @Nullable
  public MyViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Setter for the View variable. getView returns whatever was passed, including null.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static FragmentDeletedvirtualhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeletedvirtualhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the concrete binding for this layout id and returns it typed as this
    // class.
    return DataBindingUtil.<FragmentDeletedvirtualhostBinding>inflate(inflater, R.layout.fragment_deletedvirtualhost, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeletedvirtualhostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeletedvirtualhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the inflated root's layout attributes have no container to apply against
    // until the caller attaches it.
    return DataBindingUtil.<FragmentDeletedvirtualhostBinding>inflate(inflater, R.layout.fragment_deletedvirtualhost, null, false, component);
  }

  public static FragmentDeletedvirtualhostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeletedvirtualhostBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view. The layout id selects the binding, and the cast narrows the
    // result to this type.
    return (FragmentDeletedvirtualhostBinding)bind(component, view, R.layout.fragment_deletedvirtualhost);
  }
}
