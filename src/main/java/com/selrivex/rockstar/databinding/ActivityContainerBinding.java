/*
 * Holds typed references to the container frame and its progress bar, and offers static factories
 * that either inflate the activity_container layout or attach to a view that is already inflated.
 * Every factory ends in a ViewDataBinding helper called with R.layout.activity_container, so the
 * data binding runtime picks the concrete subclass that comes back. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;

/**
 * Binding for activity_container: the container frame is the root and holds
 * a progress bar; it declares no data variable.
 */
public abstract class ActivityContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar pb;

  /**
   * The root view and both child views are supplied by the subclass constructor; the fields are
   * final, so they stay fixed for the life of the binding.
   */
  protected ActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pb = pb;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContainerBinding>inflateInternal(inflater, R.layout.activity_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached, so the caller must add
    // it to a window or parent.
    return ViewDataBinding.<ActivityContainerBinding>inflateInternal(inflater, R.layout.activity_container, null, false, component);
  }

  public static ActivityContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so view has to be the root of an activity_container
    // layout.
    return (ActivityContainerBinding)bind(component, view, R.layout.activity_container);
  }
}
