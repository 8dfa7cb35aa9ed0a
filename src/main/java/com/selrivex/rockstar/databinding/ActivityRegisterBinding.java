/*
 * Declares the binding for the registration layout and keeps the date-of-birth EditText reference
 * and the bound AuthVM, which getData returns. All the inflate and bind overloads end in
 * ViewDataBinding's inflation or binding against R.layout.activity_register, and the short forms
 * pass DataBindingUtil's default component. The concrete subclass supplies setData.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;
import com.selrivex.rockstar.vm.AuthVM;

/**
 * Binding for activity_register, with a bindable AuthVM exposed through the data property;
 * etDob is filled by the screen's date picker.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDob;

  /**
   * Stores the bound view model. Only the subclass's setData writes it, and the subclass's
   * listeners and click callback read it, so it may be null until setData runs.
   */
  @Bindable
  protected AuthVM mData;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDob = etDob;
  }

  /**
   * Implementations store the value in mData and schedule a rebind.
   */
  public abstract void setData(@Nullable AuthVM data);

  @Nullable
  public AuthVM getData() {
    return mData;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag leave the inflated view unattached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
