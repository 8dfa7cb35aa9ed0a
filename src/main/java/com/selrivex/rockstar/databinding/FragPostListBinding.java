/*
 * Exposes the two views of the frag_post_list layout, a RecyclerView and an empty-state TextView,
 * as final fields set once in the constructor. It also provides static factories that inflate the
 * layout or wrap a view already inflated from it. Every factory resolves to
 * R.layout.frag_post_list, so the returned binding is the subclass the library maps to that id.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivex.rockstar.R;

/**
 * Binding for frag_post_list: a grid of videos and the text shown when it is empty.
 */
public abstract class FragPostListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected FragPostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragPostListBinding>inflateInternal(inflater, R.layout.frag_post_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places getRoot() in a
    // container itself.
    return ViewDataBinding.<FragPostListBinding>inflateInternal(inflater, R.layout.frag_post_list, null, false, component);
  }

  public static FragPostListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPostListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of a frag_post_list layout.
    return (FragPostListBinding)bind(component, view, R.layout.frag_post_list);
  }
}
