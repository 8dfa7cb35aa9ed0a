/*
 * Holds a typed reference to the single RecyclerView of the frag_music layout and provides static
 * ways to inflate that layout or bind to an existing view. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * pass R.layout.frag_music to ViewDataBinding.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivex.rockstar.R;

public abstract class FragMusicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the list view as passed. The root and the local field count go to ViewDataBinding
   * unchanged.
   */
  protected FragMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding, and the cast to FragMusicBinding relies on
    // frag_music mapping to it.
    return ViewDataBinding.<FragMusicBinding>inflateInternal(inflater, R.layout.frag_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragMusicBinding>inflateInternal(inflater, R.layout.frag_music, null, false, component);
  }

  public static FragMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated frag_music layout, or the cast fails.
    return (FragMusicBinding)bind(component, view, R.layout.frag_music);
  }
}
