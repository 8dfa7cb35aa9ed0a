/*
 * Holds the close TextView, the ImageView ivDp and tvChange from activity_profile, together with
 * the ProfileVM assigned to the layout as the vm property. setVm is left abstract for the concrete
 * binding, and getVm returns the stored mVm. The static inflate and bind methods reach
 * ViewDataBinding with R.layout.activity_profile; the non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;
import com.selrivex.rockstar.vm.ProfileVM;

/**
 * Binding for activity_profile, with a bindable ProfileVM exposed through the vm property.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final TextView tvChange;

  @Bindable
  protected ProfileVM mVm;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, ImageView ivDp, TextView tvChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ivDp = ivDp;
    this.tvChange = tvChange;
  }

  /**
   * ActivityProfileBindingImpl implements this by storing the model, setting dirty bit 0,
   * notifying property 2 and requesting a rebind.
   */
  public abstract void setVm(@Nullable ProfileVM vm);

  @Nullable
  public ProfileVM getVm() {
    // Null until setVm has been called with a model.
    return mVm;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the root without a parent and without attaching it.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_profile layout for the cast to hold.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
