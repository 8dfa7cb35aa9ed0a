/*
 * Abstract binding for item_user. A picture view and a name view are final fields, set once by the
 * constructor the concrete subclass calls. The static inflate overloads either take a
 * DataBindingComponent or pass on DataBindingUtil's default one. Those that take it hand
 * R.layout.item_user to ViewDataBinding.inflateInternal. bind wraps a root inflated elsewhere.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;

/**
 * Binding for item_user: a user's picture and name.
 */
public abstract class ItemUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final TextView tvName;

  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDp, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDp = ivDp;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params until the caller adds it somewhere.
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
  }

  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an item_user layout.
    return (ItemUserBinding)bind(component, view, R.layout.item_user);
  }
}
