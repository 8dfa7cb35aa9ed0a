/*
 * Gives typed access to the fifteen views of the activity_user_detail layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_user_detail, and bind
 * ends in the ViewDataBinding bind helper. The overloads without a component use DataBindingUtil's
 * default one. The subclass locates the views and passes them to the constructor, which stores
 * them in public final fields.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;

/**
 * Binding for activity_user_detail: another user's profile (picture, names, bio,
 * counts, follow button, links) and the container for their videos; tvFollower and
 * tvFollowing are the LinearLayouts around the counts, as in frag_me.
 */
public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button follow;

  @NonNull
  public final ImageView insta;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tvBio;

  /**
   * Typed as LinearLayout, not TextView. The follower number itself is in tvFollowersCount.
   */
  @NonNull
  public final LinearLayout tvFollower;

  @NonNull
  public final TextView tvFollowersCount;

  /**
   * Typed as LinearLayout, not TextView. The following number itself is in tvFollowingCount.
   */
  @NonNull
  public final LinearLayout tvFollowing;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView verified;

  @NonNull
  public final ImageView youtube;

  /**
   * Parameters come in name order, not the subclass's slot order. Several share a type, such as
   * six ImageViews and six TextViews, so a swapped argument still compiles but binds the wrong
   * view. Example: insta and ivDp are adjacent ImageViews.
   */
  protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Button follow, ImageView insta, ImageView ivDp, ImageView share,
      TextView tvBio, LinearLayout tvFollower, TextView tvFollowersCount, LinearLayout tvFollowing,
      TextView tvFollowingCount, TextView tvLikeCount, TextView tvName, TextView tvUserName,
      ImageView verified, ImageView youtube) {
    // Zero or more local fields are passed through unchanged. This class adds no observable state
    // of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.follow = follow;
    this.insta = insta;
    this.ivDp = ivDp;
    this.share = share;
    this.tvBio = tvBio;
    this.tvFollower = tvFollower;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowing = tvFollowing;
    this.tvFollowingCount = tvFollowingCount;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
    this.verified = verified;
    this.youtube = youtube;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the view itself.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
  }

  public static ActivityUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_user_detail layout, because the result is cast to
    // this type.
    return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
  }
}
