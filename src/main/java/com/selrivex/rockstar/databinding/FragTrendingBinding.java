/*
 * Exposes the four views of frag_trending and the static factories that produce this binding.
 * inflate builds the tree from R.layout.frag_trending through ViewDataBinding's inflateInternal,
 * and bind wraps a tree that is already inflated. Each short overload forwards with
 * DataBindingUtil's default component.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivex.rockstar.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * Binding for frag_trending: the refresh layout is the root around the vertical
 * pager, the no-data text and a progress bar.
 */
public abstract class FragTrendingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final VerticalViewPager viewPager;

  protected FragTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, SwipeRefreshLayout srl, TextView tvNoData,
      VerticalViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    // srl is the view the subclass finds in slot 0, the same view the binding is created on, so
    // getRoot and srl refer to one layout.
    this.srl = srl;
    this.tvNoData = tvNoData;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true and a root given, the returned binding's root view
    // is already inside root.
    return ViewDataBinding.<FragTrendingBinding>inflateInternal(inflater, R.layout.frag_trending, root, attachToRoot, component);
  }

  @NonNull
  public static FragTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation; the caller adds the SwipeRefreshLayout to a parent.
    return ViewDataBinding.<FragTrendingBinding>inflateInternal(inflater, R.layout.frag_trending, null, false, component);
  }

  public static FragTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragTrendingBinding)bind(component, view, R.layout.frag_trending);
  }
}
