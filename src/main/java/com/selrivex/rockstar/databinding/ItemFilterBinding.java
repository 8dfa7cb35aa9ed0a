/*
 * Holds the GPUImageView and name label of item_filter and supplies the static factories for this
 * binding. The inflate overloads create a new tree from R.layout.item_filter, and the bind
 * overloads wrap an existing one. The overloads without a component forward with DataBindingUtil's
 * default component to the deprecated forms, which call the ViewDataBinding helpers.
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

import com.selrivex.rockstar.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Binding for item_filter: a sample picture with one filter applied, and the
 * filter's name.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final GPUImageView iv;

  @NonNull
  public final TextView tvName;

  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GPUImageView iv, TextView tvName) {
    // iv has the GPUImageView type, so its filter API is available without a cast. Both fields are
    // set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the item gets its XML layout parameters but stays
    // detached.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the item's XML layout parameters are not applied.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
