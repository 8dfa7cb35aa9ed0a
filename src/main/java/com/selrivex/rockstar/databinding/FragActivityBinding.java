/*
 * Holds typed references to the views of the frag_activity layout and provides static ways to
 * inflate that layout or to attach to a view that is already inflated. Each overload without a
 * component argument fetches the default component from DataBindingUtil and hands it to the
 * matching deprecated overload. Those overloads pass R.layout.frag_activity to ViewDataBinding,
 * which picks the concrete binding class. The six view fields are final and set only in the
 * constructor, so a subclass must supply every view when it calls super.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selrivex.rockstar.R;

public abstract class FragActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ImageView ivInbox;

  @NonNull
  public final LinearLayout llLoggedIn;

  @NonNull
  public final LinearLayout llNonLoggedIn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The root view and the count of observed local fields go to ViewDataBinding unchanged. The six
   * views are stored exactly as passed, so callers must follow the parameter order.
   */
  protected FragActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignUp, ImageView ivInbox, LinearLayout llLoggedIn, LinearLayout llNonLoggedIn,
      RecyclerView rv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.ivInbox = ivInbox;
    this.llLoggedIn = llLoggedIn;
    this.llNonLoggedIn = llNonLoggedIn;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding is built. The cast to FragActivityBinding holds only while
    // frag_activity keeps mapping to this type.
    return ViewDataBinding.<FragActivityBinding>inflateInternal(inflater, R.layout.frag_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragActivityBinding>inflateInternal(inflater, R.layout.frag_activity, null, false, component);
  }

  public static FragActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated frag_activity layout, or the cast to this type
    // fails.
    return (FragActivityBinding)bind(component, view, R.layout.frag_activity);
  }
}
