/*
 * Binding for the activity_auth layout that exposes five views, four Buttons and a LoginButton, as
 * final fields set once in the constructor. The static inflate overloads build that layout, either
 * under an optional parent or standalone. bind wraps a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component to the ones that
 * take it.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;
import com.facebook.login.widget.LoginButton;

public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button email;

  @NonNull
  public final Button fb;

  @NonNull
  public final Button google;

  @NonNull
  public final LoginButton login;

  @NonNull
  public final Button mno;

  /**
   * Subclasses supply the views found in the inflated layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button email, Button fb, Button google, LoginButton login, Button mno) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.fb = fb;
    this.google = google;
    this.login = login;
    this.mno = mno;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form has no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against activity_auth and casts it, so the view is
    // expected to be that layout's root.
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
