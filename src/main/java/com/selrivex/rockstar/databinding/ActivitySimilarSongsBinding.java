/*
 * Gives typed access to the views of the activity_similar_songs layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_similar_songs, and bind ends in
 * the ViewDataBinding bind helper. The overloads without a component pass DataBindingUtil's
 * default one. The subclass finds the six views and passes them to the constructor, which stores
 * them in public final fields.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;

/**
 * Binding for activity_similar_songs: the selected post's thumbnail, caption and author,
 * the button that reuses its sound, a progress bar and the container for the video list.
 */
public abstract class ActivitySimilarSongsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUse;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters come in name order, not in the order the subclass maps them. Since tvTitle and
   * tvUserName are both TextViews, swapping them would still compile but would bind the wrong
   * views.
   */
  protected ActivitySimilarSongsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUse, FrameLayout container, ImageView iv, ProgressBar pb, TextView tvTitle,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUse = btnUse;
    this.container = container;
    this.iv = iv;
    this.pb = pb;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivitySimilarSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimilarSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivitySimilarSongsBinding>inflateInternal(inflater, R.layout.activity_similar_songs, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimilarSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimilarSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, ready for setContentView or for adding by hand.
    return ViewDataBinding.<ActivitySimilarSongsBinding>inflateInternal(inflater, R.layout.activity_similar_songs, null, false, component);
  }

  public static ActivitySimilarSongsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimilarSongsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_similar_songs layout, because the result is cast to
    // this type.
    return (ActivitySimilarSongsBinding)bind(component, view, R.layout.activity_similar_songs);
  }
}
