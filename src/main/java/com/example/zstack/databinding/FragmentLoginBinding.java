/*
 * Declares the login screen's binding type. Its constructor receives the eight views, already
 * found and cast by the subclass, and stores them in final fields. The view model sits in a field
 * that only a subclass writes, through setViewmodel.
 */
package com.example.zstack.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.zstack.MyViewModel;

/**
 * Binding for the login layout; each public field is a view from that layout.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputUrl;

  @NonNull
  public final EditText inputAccountname;

  @NonNull
  public final ImageView clearInputAccountname;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final ImageView passwordDisplaySwitch;

  @NonNull
  public final CheckBox rememberPass;

  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected MyViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the Impl passes 0.
   */
  protected FragmentLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText inputUrl, EditText inputAccountname, ImageView clearInputAccountname, EditText inputPassword, ImageView passwordDisplaySwitch, CheckBox rememberPass, Button buttonSignIn, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputUrl = inputUrl;
    this.inputAccountname = inputAccountname;
    this.clearInputAccountname = clearInputAccountname;
    this.inputPassword = inputPassword;
    this.passwordDisplaySwitch = passwordDisplaySwitch;
    this.rememberPass = rememberPass;
    this.buttonSignIn = buttonSignIn;
    this.progressBar = progressBar;
  }

  /**
   * Implemented by FragmentLoginBindingImpl, which also raises a dirty flag and asks for a rebind.
   */
  public abstract void setViewmodel(@Nullable MyViewModel viewmodel);
}
