/*
 * Gives typed access to the activity_verify_profile layout's proof image and message text, and
 * carries the ProfileVM the layout reads. The inflate overloads end in
 * ViewDataBinding.inflateInternal and bind ends in the ViewDataBinding bind helper, all with
 * R.layout.activity_verify_profile. The overloads without a component use DataBindingUtil's
 * default one. The model is given through setVm after inflating.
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
 * Binding for activity_verify_profile, with a bindable ProfileVM exposed through the vm
 * property.
 */
public abstract class ActivityVerifyProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProof;

  @NonNull
  public final TextView tvMsg;

  /**
   * Model last given to setVm, which getVm returns unchanged. It is null until the first call.
   */
  @Bindable
  protected ProfileVM mVm;

  /**
   * Stores the two views found by the subclass. The fields are final, so they never point to other
   * views.
   */
  protected ActivityVerifyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProof, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProof = ivProof;
    this.tvMsg = tvMsg;
  }

  /**
   * Until this is called, getVm returns null.
   */
  public abstract void setVm(@Nullable ProfileVM vm);

  @Nullable
  public ProfileVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVerifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityVerifyProfileBinding>inflateInternal(inflater, R.layout.activity_verify_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the view itself.
    return ViewDataBinding.<ActivityVerifyProfileBinding>inflateInternal(inflater, R.layout.activity_verify_profile, null, false, component);
  }

  public static ActivityVerifyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_verify_profile layout, because the result is cast
    // to this type.
    return (ActivityVerifyProfileBinding)bind(component, view, R.layout.activity_verify_profile);
  }
}
