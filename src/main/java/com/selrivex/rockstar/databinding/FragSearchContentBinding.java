/*
 * Declares the typed handle for frag_search_content and the static ways to get one. The inflate
 * overloads create the view tree from the layout, and the bind overloads wrap a view that is
 * already inflated. Each overload without a component argument delegates to the one with it,
 * passing DataBindingUtil's default component. That path ends in a ViewDataBinding helper that
 * returns a binding of this type.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;

/**
 * Binding for frag_search_content: the container the result rows are added to,
 * and a progress bar.
 */
public abstract class FragSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar pb;

  protected FragSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ProgressBar pb) {
    // The view fields are final and set once here, so a binding never swaps its views.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pb = pb;
  }

  @NonNull
  public static FragSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the new tree is not added
    // to it.
    return ViewDataBinding.<FragSearchContentBinding>inflateInternal(inflater, R.layout.frag_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and without parent layout parameters.
    return ViewDataBinding.<FragSearchContentBinding>inflateInternal(inflater, R.layout.frag_search_content, null, false, component);
  }

  public static FragSearchContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSearchContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragSearchContentBinding)bind(component, view, R.layout.frag_search_content);
  }
}
