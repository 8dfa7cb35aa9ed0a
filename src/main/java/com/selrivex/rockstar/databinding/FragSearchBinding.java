/*
 * Gives final, typed references to the six views of the frag_search layout: the query field, two
 * tappable TextViews, a TabLayout, a ViewPager and the NestedScrollView around them. The static
 * factories inflate that layout or wrap a view already inflated from it. Each factory resolves to
 * R.layout.frag_search, so the object returned is the subclass the library maps to that id. Tying
 * tabs to viewPager and reacting to taps on tvSearch or tvClear is left to the code that holds the
 * binding.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrivex.rockstar.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for frag_search: the query field with its search and clear actions,
 * and the tabs with their pager inside a scroll view.
 */
public abstract class FragSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQuery;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives views already found and cast by the subclass, in alphabetical field order.
   * _localFieldCount is passed straight through to ViewDataBinding.
   */
  protected FragSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etQuery, NestedScrollView scrollView, TabLayout tabs, TextView tvClear,
      TextView tvSearch, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuery = etQuery;
    this.scrollView = scrollView;
    this.tabs = tabs;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches getRoot()
    // later.
    return ViewDataBinding.<FragSearchBinding>inflateInternal(inflater, R.layout.frag_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top element's layout_ attributes have nothing to resolve against
    // during inflation.
    return ViewDataBinding.<FragSearchBinding>inflateInternal(inflater, R.layout.frag_search, null, false, component);
  }

  public static FragSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a frag_search layout, since the binding class is
    // chosen from that layout id.
    return (FragSearchBinding)bind(component, view, R.layout.frag_search);
  }
}
