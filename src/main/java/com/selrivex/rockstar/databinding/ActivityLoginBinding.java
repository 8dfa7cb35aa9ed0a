/*
 * Holds btnOtp, etPass and llMno from activity_login, together with the AuthVM assigned to the
 * layout. The concrete subclass implements setData, and getData returns whatever is held in mData.
 * The static inflate and bind methods reach ViewDataBinding with R.layout.activity_login; the
 * non-deprecated overloads add DataBindingUtil.getDefaultComponent().
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;
import com.selrivex.rockstar.vm.AuthVM;

/**
 * Binding for activity_login, with a bindable AuthVM exposed through the data property.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOtp;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final LinearLayout llMno;

  /**
   * The field is protected and only read in this class, by getData; assigning it is left to the
   * implementation of setData.
   */
  @Bindable
  protected AuthVM mData;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOtp, EditText etPass, LinearLayout llMno) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOtp = btnOtp;
    this.etPass = etPass;
    this.llMno = llMno;
  }

  /**
   * Declared abstract, so the concrete binding decides how a new AuthVM is stored and pushed to
   * the views; the parameter may be null.
   */
  public abstract void setData(@Nullable AuthVM data);

  @Nullable
  public AuthVM getData() {
    // Returns null until a model has been stored in mData.
    return mData;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached root, with no parent and no attach.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
