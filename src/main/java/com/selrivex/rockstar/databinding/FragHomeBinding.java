/*
 * Holds typed references to the views of the frag_home layout: a swipe-refresh container, a
 * vertical pager, a progress bar, a no-data text view, two tab-like text views and an icon. It
 * also provides static ways to inflate the layout or bind to an existing view. Overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads pass R.layout.frag_home to ViewDataBinding. The final fields are set once in the
 * constructor, so a subclass must pass all eight views.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivex.rockstar.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public abstract class FragHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivNoti;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvForYou;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final VerticalViewPager viewPager;

  /**
   * Stores the eight views in parameter order. srl comes fourth here even though a subclass may
   * take it from a different array slot.
   */
  protected FragHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView ivNoti, ProgressBar progressBar, SwipeRefreshLayout srl,
      TextView tvFollowing, TextView tvForYou, TextView tvNoData, VerticalViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivNoti = ivNoti;
    this.progressBar = progressBar;
    this.srl = srl;
    this.tvFollowing = tvFollowing;
    this.tvForYou = tvForYou;
    this.tvNoData = tvNoData;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the concrete binding, and the result is typed as FragHomeBinding only
    // because frag_home maps to it.
    return ViewDataBinding.<FragHomeBinding>inflateInternal(inflater, R.layout.frag_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragHomeBinding>inflateInternal(inflater, R.layout.frag_home, null, false, component);
  }

  public static FragHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated frag_home layout, or the cast fails.
    return (FragHomeBinding)bind(component, view, R.layout.frag_home);
  }
}
