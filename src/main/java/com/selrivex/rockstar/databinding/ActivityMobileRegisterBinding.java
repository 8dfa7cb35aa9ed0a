/*
 * Base binding for activity_mobile_register: six views, among them cc, etDob and etPass, plus the
 * bindable AuthVM that a concrete subclass reads. The inflate and bind factories target the
 * activity_mobile_register layout and pass DataBindingUtil's default component when none is given.
 * setData is abstract, so the subclass can both store the model and schedule the rebind.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public abstract class ActivityMobileRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetOtp;

  @NonNull
  public final Button btnOtp;

  @NonNull
  public final CountryCodePicker cc;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final TextInputLayout tilOtp;

  /**
   * Null until the subclass's setData stores a model. getData returns it as it is.
   */
  @Bindable
  protected AuthVM mData;

  /**
   * The views arrive already cast by the subclass. A subclass's super call must follow this order:
   * btnGetOtp, btnOtp, cc, etDob, etPass, tilOtp.
   */
  protected ActivityMobileRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetOtp, Button btnOtp, CountryCodePicker cc, EditText etDob, EditText etPass,
      TextInputLayout tilOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetOtp = btnGetOtp;
    this.btnOtp = btnOtp;
    this.cc = cc;
    this.etDob = etDob;
    this.etPass = etPass;
    this.tilOtp = tilOtp;
  }

  public abstract void setData(@Nullable AuthVM data);

  @Nullable
  public AuthVM getData() {
    return mData;
  }

  @NonNull
  public static ActivityMobileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. Only when attachToRoot is true is the inflated view added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileRegisterBinding>inflateInternal(inflater, R.layout.activity_mobile_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ActivityMobileRegisterBinding>inflateInternal(inflater, R.layout.activity_mobile_register, null, false, component);
  }

  public static ActivityMobileRegisterBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMobileRegisterBinding)bind(component, view, R.layout.activity_mobile_register);
  }
}
