/*
 * Binding for the activity_category_wise_video layout, exposing its FrameLayout container and
 * ProgressBar pb as final fields. The inflate overloads build the layout, either under a given
 * parent or with no parent and no attachment. The bind overloads wrap a view already inflated from
 * that layout. The shorter overloads forward DataBindingUtil's default component to the longer
 * ones.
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

public abstract class ActivityCategoryWiseVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar pb;

  /**
   * container is the layout's root view, since the subclass passes slot 0 for it.
   */
  protected ActivityCategoryWiseVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pb = pb;
  }

  @NonNull
  public static ActivityCategoryWiseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryWiseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoryWiseVideoBinding>inflateInternal(inflater, R.layout.activity_category_wise_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryWiseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryWiseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ActivityCategoryWiseVideoBinding>inflateInternal(inflater, R.layout.activity_category_wise_video, null, false, component);
  }

  @NonNull
  public static ActivityCategoryWiseVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryWiseVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_category_wise_video.
    return (ActivityCategoryWiseVideoBinding)bind(component, view, R.layout.activity_category_wise_video);
  }
}
