/*
 * Holds final references to the five id-bearing views of the frag_post_filter layout and offers
 * static ways to get a binding for it. Each factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.frag_post_filter. The library then picks the concrete subclass from that
 * layout id, so callers only ever see this abstract type. The view fields are assigned once in the
 * constructor and never change afterwards.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivex.rockstar.R;
import com.daasuu.gpuv.player.GPUPlayerView;

/**
 * Binding for frag_post_filter, the filter step: the filtered preview, the
 * filter list, the next button and the progress shown while the video is written.
 */
public abstract class FragPostFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final GPUPlayerView video;

  /**
   * Takes views the subclass has already located and cast. _localFieldCount is the number of
   * observable fields the subclass watches, and it is handed straight to ViewDataBinding.
   */
  protected FragPostFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, LinearLayout llPb, RecyclerView rvFilter, TextView tvPercentage,
      GPUPlayerView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.llPb = llPb;
    this.rvFilter = rvFilter;
    this.tvPercentage = tvPercentage;
    this.video = video;
  }

  @NonNull
  public static FragPostFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPostFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout params for the top element.
    return ViewDataBinding.<FragPostFilterBinding>inflateInternal(inflater, R.layout.frag_post_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragPostFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPostFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top element's layout_ attributes have nothing to resolve against,
    // and the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragPostFilterBinding>inflateInternal(inflater, R.layout.frag_post_filter, null, false, component);
  }

  public static FragPostFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPostFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of an inflated frag_post_filter layout, since the
    // returned class is chosen from that layout id.
    return (FragPostFilterBinding)bind(component, view, R.layout.frag_post_filter);
  }
}
