/*
 * Holds typed references to the views of the fragment_virtual_host layout and two bindable
 * variables, a View and a MyViewModel, and offers static factories that build or attach such a
 * binding. The inflate overloads either attach to a parent ViewGroup or inflate detached, and both
 * go through DataBindingUtil with R.layout.fragment_virtual_host. The bind overloads wrap a view
 * hierarchy that has already been inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). getView and getViewmodel read mView and mViewmodel, which
 * stay null until assigned; the setters that assign them are abstract here.
 */
package com.example.zstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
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

/**
 * Abstract, so callers get an instance only through inflate or bind, never through new. The fields
 * are final and set once in the constructor, so a binding keeps pointing at the same view objects
 * for its whole life.
 */
public abstract class FragmentVirtualHostBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddVM;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currentpage;

  @NonNull
  public final EditText editText2;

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
  public final TextView host1IP;

  @NonNull
  public final TextView host1RAM;

  @NonNull
  public final ImageView host1delete;

  @NonNull
  public final TextView host1name;

  @NonNull
  public final TextView host1state;

  @NonNull
  public final Switch host1switch;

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
  public final Switch host2switch;

  /**
   * Rows 2 to 4 each expose their container ConstraintLayout (host2, host3, host4). Row 1 exposes
   * only its child views, so code that hides or shows a whole row cannot treat row 1 the same way.
   */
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
  public final Switch host3switch;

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

  @NonNull
  public final Switch host4switch;

  @NonNull
  public final TextView hsot1CPU;

  @NonNull
  public final TextView hsot2CPU;

  @NonNull
  public final TextView hsot3CPU;

  @NonNull
  public final TextView hsot4CPU;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewc;

  @NonNull
  public final ImageView imageViewf;

  @NonNull
  public final ImageView imageViewq;

  @NonNull
  public final Button nextpage;

  @NonNull
  public final Button previouspage;

  @NonNull
  public final Spinner spinner7;

  @Bindable
  protected View mView;

  /**
   * Read back by getViewmodel; null until a MyViewModel has been assigned.
   */
  @Bindable
  protected MyViewModel mViewmodel;

  /**
   * Each parameter is stored unchanged in the field of the same name, and the mapping depends only
   * on position. Reordering parameters of the same type, for example guideline3 and guideline4 or
   * host2IP and host2RAM, still compiles but silently swaps which view each field refers to.
   */
  protected FragmentVirtualHostBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAddVM, Button btnBack, ConstraintLayout constraintLayout,
      TextView currentpage, EditText editText2, Guideline guideline, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6,
      TextView host1IP, TextView host1RAM, ImageView host1delete, TextView host1name,
      TextView host1state, Switch host1switch, ConstraintLayout host2, TextView host2IP,
      TextView host2RAM, ImageView host2delete, TextView host2name, TextView host2state,
      Switch host2switch, ConstraintLayout host3, TextView host3IP, TextView host3RAM,
      ImageView host3delete, TextView host3name, TextView host3state, Switch host3switch,
      ConstraintLayout host4, TextView host4IP, TextView host4RAM, ImageView host4delete,
      TextView host4name, TextView host4state, Switch host4switch, TextView hsot1CPU,
      TextView hsot2CPU, TextView hsot3CPU, TextView hsot4CPU, ImageButton imageButton,
      ImageButton imageButton2, ImageView imageView, ImageView imageView2, ImageView imageView3,
      ImageView imageView5, ImageView imageViewc, ImageView imageViewf, ImageView imageViewq,
      Button nextpage, Button previouspage, Spinner spinner7) {
    // Java requires the super call first, so ViewDataBinding receives the component, root view and
    // local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddVM = btnAddVM;
    this.btnBack = btnBack;
    this.constraintLayout = constraintLayout;
    this.currentpage = currentpage;
    this.editText2 = editText2;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.host1IP = host1IP;
    this.host1RAM = host1RAM;
    this.host1delete = host1delete;
    this.host1name = host1name;
    this.host1state = host1state;
    this.host1switch = host1switch;
    this.host2 = host2;
    this.host2IP = host2IP;
    this.host2RAM = host2RAM;
    this.host2delete = host2delete;
    this.host2name = host2name;
    this.host2state = host2state;
    this.host2switch = host2switch;
    this.host3 = host3;
    this.host3IP = host3IP;
    this.host3RAM = host3RAM;
    this.host3delete = host3delete;
    this.host3name = host3name;
    this.host3state = host3state;
    this.host3switch = host3switch;
    this.host4 = host4;
    this.host4IP = host4IP;
    this.host4RAM = host4RAM;
    this.host4delete = host4delete;
    this.host4name = host4name;
    this.host4state = host4state;
    this.host4switch = host4switch;
    this.hsot1CPU = hsot1CPU;
    this.hsot2CPU = hsot2CPU;
    this.hsot3CPU = hsot3CPU;
    this.hsot4CPU = hsot4CPU;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageViewc = imageViewc;
    this.imageViewf = imageViewf;
    this.imageViewq = imageViewq;
    this.nextpage = nextpage;
    this.previouspage = previouspage;
    this.spinner7 = spinner7;
  }

  /**
   * Abstract, so setting the variable and any refresh of bound views depend on the subclass. The
   * parameter named View shadows the android.view.View type inside any implementation.
   */
  public abstract void setView(@Nullable View View);

  /**
   * Returns whatever mView holds at the moment, which is null before any assignment.
   */
  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setViewmodel(@Nullable MyViewModel Viewmodel);

  @Nullable
  public MyViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, root must be non-null for
   * LayoutInflater to attach the inflated hierarchy.
   */
  @NonNull
  public static FragmentVirtualHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVirtualHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The type argument tells DataBindingUtil what binding class to return for this layout id. Any
    // custom adapters come from the supplied component.
    return DataBindingUtil.<FragmentVirtualHostBinding>inflate(inflater, R.layout.fragment_virtual_host, root, attachToRoot, component);
  }

  /**
   * Shortcut for a detached inflation with the default component.
   */
  @NonNull
  public static FragmentVirtualHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVirtualHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null root with attachToRoot false gives a hierarchy with no parent. LayoutInflater
    // then cannot apply the root element's layout_ attributes until the view is added to a
    // container.
    return DataBindingUtil.<FragmentVirtualHostBinding>inflate(inflater, R.layout.fragment_virtual_host, null, false, component);
  }

  /**
   * For a view inflated without data binding, such as by a plain LayoutInflater call. It delegates
   * with the default component.
   */
  public static FragmentVirtualHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVirtualHostBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The static ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    // The layout id ties the lookup to fragment_virtual_host.
    return (FragmentVirtualHostBinding)bind(component, view, R.layout.fragment_virtual_host);
  }
}
