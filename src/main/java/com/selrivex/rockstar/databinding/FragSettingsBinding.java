/*
 * Holds the RecyclerView from frag_settings and offers static factories for this binding type.
 * inflate builds a new view tree from the layout, and bind wraps one that is already inflated. The
 * overloads without a component fill in DataBindingUtil's default and forward to the deprecated
 * ones. Those call the ViewDataBinding helpers with R.layout.frag_settings.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivex.rockstar.R;

/**
 * Binding for frag_settings: the list of settings.
 */
public abstract class FragSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The field count comes from the subclass. It is zero for a layout that observes nothing, as
    // FragSettingsBindingImpl passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the new tree is added to root. Otherwise
    // root, if given, only supplies layout parameters.
    return ViewDataBinding.<FragSettingsBinding>inflateInternal(inflater, R.layout.frag_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragSettingsBinding>inflateInternal(inflater, R.layout.frag_settings, null, false, component);
  }

  public static FragSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragSettingsBinding)bind(component, view, R.layout.frag_settings);
  }
}
