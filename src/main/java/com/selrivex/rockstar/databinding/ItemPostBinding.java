/*
 * Abstract binding for item_post. It keeps the card and the four views inside it as final fields,
 * set only by the constructor the concrete subclass calls. card is the layout's root, so it is the
 * same view getRoot returns. The static inflate overloads either take a DataBindingComponent or
 * pass DataBindingUtil's default one to those that do, and those hand R.layout.item_post to
 * ViewDataBinding.inflateInternal. bind wraps a root that was inflated elsewhere.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;

/**
 * Binding for item_post, one video tile: the card is the root, with the thumbnail,
 * caption, more button and the original-sound mark.
 */
public abstract class ItemPostBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvOriginal;

  protected ItemPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView iv, ImageView ivMore, TextView tv, TextView tvOriginal) {
    // The subclass passes 0 for _localFieldCount, so no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.iv = iv;
    this.ivMore = ivMore;
    this.tv = tv;
    this.tvOriginal = tvOriginal;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view comes back
    // unattached.
    return ViewDataBinding.<ItemPostBinding>inflateInternal(inflater, R.layout.item_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostBinding>inflateInternal(inflater, R.layout.item_post, null, false, component);
  }

  public static ItemPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of an item_post layout.
    return (ItemPostBinding)bind(component, view, R.layout.item_post);
  }
}
