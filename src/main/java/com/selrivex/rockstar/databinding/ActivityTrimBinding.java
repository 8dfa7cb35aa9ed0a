/*
 * Gives typed access to the single K4LVideoTrimmer in the activity_trim layout. The inflate
 * overloads end in ViewDataBinding.inflateInternal and bind ends in the ViewDataBinding bind
 * helper, all with R.layout.activity_trim. The overloads without a component use DataBindingUtil's
 * default one.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

/**
 * Binding for activity_trim: the trimmer view that plays and cuts the video.
 */
public abstract class ActivityTrimBinding extends ViewDataBinding {
  @NonNull
  public final K4LVideoTrimmer timeLine;

  /**
   * Stores the trimmer found by the subclass. The field is final, so it stays the same view for
   * the binding's lifetime.
   */
  protected ActivityTrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      K4LVideoTrimmer timeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeLine = timeLine;
  }

  @NonNull
  public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityTrimBinding>inflateInternal(inflater, R.layout.activity_trim, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the view itself.
    return ViewDataBinding.<ActivityTrimBinding>inflateInternal(inflater, R.layout.activity_trim, null, false, component);
  }

  public static ActivityTrimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrimBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_trim layout, because the result is cast to this
    // type.
    return (ActivityTrimBinding)bind(component, view, R.layout.activity_trim);
  }
}
