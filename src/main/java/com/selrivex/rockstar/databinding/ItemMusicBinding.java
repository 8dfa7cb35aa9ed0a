/*
 * Abstract binding for the item_music layout. It keeps the layout's five views as final fields and
 * offers static factories that create a binding. Only the constructor sets the fields, and the
 * concrete subclass calls it with views it found in the inflated tree. Each inflate overload
 * without a component passes DataBindingUtil's default component to the overload that takes one,
 * and that overload hands the layout id to ViewDataBinding.inflateInternal. bind wraps a view that
 * was already inflated instead of inflating a new one.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;

/**
 * Binding for item_music: number, play button, name and length of a track, and
 * the button that picks it.
 */
public abstract class ItemMusicBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSno;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheck, ImageView play, TextView tvDuration, TextView tvName, TextView tvSno) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.play = play;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvSno = tvSno;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicBinding>inflateInternal(inflater, R.layout.item_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new root has no parent and gets no layout params from one,
    // so the caller must add it.
    return ViewDataBinding.<ItemMusicBinding>inflateInternal(inflater, R.layout.item_music, null, false, component);
  }

  public static ItemMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited bind's result, so the view must be the root of an item_music
    // layout.
    return (ItemMusicBinding)bind(component, view, R.layout.item_music);
  }
}
