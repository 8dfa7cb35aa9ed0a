/*
 * Holds typed references to the 22 views of the frag_me layout: a signed-out section with sign-in
 * and sign-up controls, a signed-in section with profile image, name, bio, follower, following and
 * like counts, icon buttons, tabs and a pager. It also provides static ways to inflate the layout
 * or bind to an existing view. Overloads without a component fall back to DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass R.layout.frag_me to
 * ViewDataBinding. Every field is final and set once in the constructor.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrivex.rockstar.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragMeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  /**
   * Typed as a TextView even though it is named like a button, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final ImageView insta;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llLoggedIn;

  @NonNull
  public final LinearLayout llNonLoggedIn;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvEditProfile;

  /**
   * Typed as a LinearLayout despite the tv prefix. It is the container, and the count lives in
   * tvFollowersCount.
   */
  @NonNull
  public final LinearLayout tvFollower;

  @NonNull
  public final TextView tvFollowersCount;

  /**
   * A LinearLayout container as well, with its number held in tvFollowingCount.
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
  public final ViewPager viewPager;

  @NonNull
  public final ImageView youtube;

  /**
   * Twenty-two views are stored in parameter order. A subclass must pass them in this order, which
   * differs from the slot order used in mapping.
   */
  protected FragMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, TextView btnSignUp, ImageView insta, ImageView ivAdd, ImageView ivDp,
      ImageView ivMore, LinearLayout llLoggedIn, LinearLayout llNonLoggedIn, ImageView share,
      TabLayout tabs, TextView tvBio, TextView tvEditProfile, LinearLayout tvFollower,
      TextView tvFollowersCount, LinearLayout tvFollowing, TextView tvFollowingCount,
      TextView tvLikeCount, TextView tvName, TextView tvUserName, ImageView verified,
      ViewPager viewPager, ImageView youtube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.insta = insta;
    this.ivAdd = ivAdd;
    this.ivDp = ivDp;
    this.ivMore = ivMore;
    this.llLoggedIn = llLoggedIn;
    this.llNonLoggedIn = llNonLoggedIn;
    this.share = share;
    this.tabs = tabs;
    this.tvBio = tvBio;
    this.tvEditProfile = tvEditProfile;
    this.tvFollower = tvFollower;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowing = tvFollowing;
    this.tvFollowingCount = tvFollowingCount;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
    this.verified = verified;
    this.viewPager = viewPager;
    this.youtube = youtube;
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding, and the cast holds only while frag_me maps to
    // FragMeBinding.
    return ViewDataBinding.<FragMeBinding>inflateInternal(inflater, R.layout.frag_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragMeBinding>inflateInternal(inflater, R.layout.frag_me, null, false, component);
  }

  public static FragMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated frag_me layout, or the cast fails.
    return (FragMeBinding)bind(component, view, R.layout.frag_me);
  }
}
