/*
 * Gives typed access to the two ImageViews of frag_show_content and the static factories that
 * produce the binding. Inflating goes through ViewDataBinding's inflateInternal with
 * R.layout.frag_show_content. Binding an existing view goes through ViewDataBinding's bind with
 * the same layout id. Overloads that omit the component pass DataBindingUtil's default component,
 * so callers normally need only the short forms.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;

/**
 * Binding for frag_show_content: a full-screen image and its close button.
 */
public abstract class FragShowContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImageView;

  protected FragShowContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivImageView) {
    // Both views come from the subclass constructor, which picks them out of its slot array.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImageView = ivImageView;
  }

  @NonNull
  public static FragShowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragShowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragShowContentBinding>inflateInternal(inflater, R.layout.frag_show_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragShowContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree, which the caller attaches itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragShowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied until the caller adds it to
    // a parent.
    return ViewDataBinding.<FragShowContentBinding>inflateInternal(inflater, R.layout.frag_show_content, null, false, component);
  }

  public static FragShowContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragShowContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragShowContentBinding)bind(component, view, R.layout.frag_show_content);
  }
}
