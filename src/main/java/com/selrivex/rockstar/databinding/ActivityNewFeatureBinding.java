/*
 * Abstract binding for the activity_new_feature layout; it exposes a Button named btn and an
 * ImageView named ivImg. The static inflate and bind overloads without a component forward
 * DataBindingUtil's default component. The overloads with a component call ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_new_feature. The generated subclass passes the
 * mapped views to the protected constructor.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;

public abstract class ActivityNewFeatureBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivImg;

  /**
   * The generated subclass passes in the button and image view it located in the inflated layout.
   */
  protected ActivityNewFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivImg = ivImg;
  }

  @NonNull
  public static ActivityNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewFeatureBinding>inflateInternal(inflater, R.layout.activity_new_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller adds the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ActivityNewFeatureBinding>inflateInternal(inflater, R.layout.activity_new_feature, null, false, component);
  }

  public static ActivityNewFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_new_feature; the generic result is cast to this type.
    return (ActivityNewFeatureBinding)bind(component, view, R.layout.activity_new_feature);
  }
}
