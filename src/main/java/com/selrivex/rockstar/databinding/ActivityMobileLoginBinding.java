/*
 * Base binding for activity_mobile_login: six views as final fields, plus the bindable AuthVM that
 * the concrete subclass reads when binding. The inflate and bind factories target the
 * activity_mobile_login layout and fall back to DataBindingUtil's default component. setData is
 * left to the subclass, which both stores the model and schedules the rebind.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;
import com.selrivex.rockstar.vm.AuthVM;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class ActivityMobileLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetOtp;

  @NonNull
  public final Button btnOtp;

  @NonNull
  public final CountryCodePicker cc;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final LinearLayout llMno;

  @NonNull
  public final TextInputLayout tilOtp;

  @Bindable
  protected AuthVM mData;

  /**
   * The views arrive already cast from the subclass's bindings array. A subclass's super call must
   * follow the parameter order used here.
   */
  protected ActivityMobileLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetOtp, Button btnOtp, CountryCodePicker cc, EditText etPass, LinearLayout llMno,
      TextInputLayout tilOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetOtp = btnGetOtp;
    this.btnOtp = btnOtp;
    this.cc = cc;
    this.etPass = etPass;
    this.llMno = llMno;
    this.tilOtp = tilOtp;
  }

  public abstract void setData(@Nullable AuthVM data);

  @Nullable
  public AuthVM getData() {
    return mData;
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileLoginBinding>inflateInternal(inflater, R.layout.activity_mobile_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is not attached anywhere, so the caller must add it to a parent.
    return ViewDataBinding.<ActivityMobileLoginBinding>inflateInternal(inflater, R.layout.activity_mobile_login, null, false, component);
  }

  public static ActivityMobileLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMobileLoginBinding)bind(component, view, R.layout.activity_mobile_login);
  }
}
