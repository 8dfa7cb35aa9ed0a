/*
 * Exposes the two image views of content_item. A caller can get them either by inflating the
 * layout through the data binding library or by binding a view that already holds that layout. The
 * layout-specific subclass fills the fields.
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
 * Binding for content_item, one banner page: its image and the play mark over it.
 */
public abstract class ContentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView play;

  protected ContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView play) {
    // The local field count is passed up from the subclass; ContentItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.play = play;
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentItemBinding>inflateInternal(inflater, R.layout.content_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated detached, so the caller must add the root view
    // to a container itself.
    return ViewDataBinding.<ContentItemBinding>inflateInternal(inflater, R.layout.content_item, null, false, component);
  }

  public static ContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by the content_item layout id, so the cast holds only for a view inflated
    // from that layout.
    return (ContentItemBinding)bind(component, view, R.layout.content_item);
  }
}
