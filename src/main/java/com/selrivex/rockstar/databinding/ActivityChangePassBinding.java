/*
 * Binding for the activity_change_pass layout, exposing a Button, two EditTexts and a
 * LinearLayout, and carrying one bindable variable of type AuthVM. The variable lives in mData.
 * getData reads it, while setData is left to a subclass, which stores the value and decides how
 * views are updated. inflate builds the layout with or without a parent, and bind wraps an
 * existing view. Overloads lacking a component fall back to DataBindingUtil's default.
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

public abstract class ActivityChangePassBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOtp;

  @NonNull
  public final EditText etCpass;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final LinearLayout llMno;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass's setData stores a value.
   */
  @Bindable
  protected AuthVM mData;

  protected ActivityChangePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOtp, EditText etCpass, EditText etPass, LinearLayout llMno) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOtp = btnOtp;
    this.etCpass = etCpass;
    this.etPass = etPass;
    this.llMno = llMno;
  }

  /**
   * Takes a nullable value; each implementation decides how the new value reaches the views.
   */
  public abstract void setData(@Nullable AuthVM data);

  @Nullable
  public AuthVM getData() {
    return mData;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePassBinding>inflateInternal(inflater, R.layout.activity_change_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePassBinding>inflateInternal(inflater, R.layout.activity_change_pass, null, false, component);
  }

  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePassBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, which should come from activity_change_pass.
    return (ActivityChangePassBinding)bind(component, view, R.layout.activity_change_pass);
  }
}
