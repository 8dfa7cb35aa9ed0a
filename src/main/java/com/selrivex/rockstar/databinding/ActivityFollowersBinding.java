/*
 * Gives typed access to the list and the text view of the activity_followers layout, and provides
 * the static inflate and bind entry points for it. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. The twin passes
 * R.layout.activity_followers to the ViewDataBinding helpers, and the concrete binding object
 * comes back from there.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivex.rockstar.R;

/**
 * Binding for activity_followers: the user list and the text shown when it is empty.
 */
public abstract class ActivityFollowersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;

  /**
   * The two child views are handed in by the subclass constructor; the root frame itself is not
   * exposed by this class.
   */
  protected ActivityFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tv = tv;
  }

  @NonNull
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowersBinding>inflateInternal(inflater, R.layout.activity_followers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // window or parent.
    return ViewDataBinding.<ActivityFollowersBinding>inflateInternal(inflater, R.layout.activity_followers, null, false, component);
  }

  public static ActivityFollowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so view has to be the root of an activity_followers
    // layout.
    return (ActivityFollowersBinding)bind(component, view, R.layout.activity_followers);
  }
}
