/*
 * Exposes the three views of the frag_report_post layout, the reason RadioGroup, the comment
 * EditText and the submit Button, as final fields set once in the constructor. The static
 * factories inflate that layout or wrap a view already inflated from it. All of them resolve to
 * R.layout.frag_report_post, so the returned binding is the subclass the library maps to that id.
 * Reading the chosen reason and the comment is left to the caller, through these fields.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;

/**
 * Binding for frag_report_post: the reason choices, a comment and the report button.
 */
public abstract class FragReportPostBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RadioGroup rgReason;

  /**
   * The view arguments come already cast by the subclass. _localFieldCount is 0 there, since no
   * observables are watched.
   */
  protected FragReportPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etComment, RadioGroup rgReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.rgReason = rgReason;
  }

  @NonNull
  public static FragReportPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragReportPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the layout is added to root immediately; otherwise root only lends
    // layout params.
    return ViewDataBinding.<FragReportPostBinding>inflateInternal(inflater, R.layout.frag_report_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragReportPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragReportPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached, and the caller must add getRoot() to a parent.
    return ViewDataBinding.<FragReportPostBinding>inflateInternal(inflater, R.layout.frag_report_post, null, false, component);
  }

  public static FragReportPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragReportPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a frag_report_post layout.
    return (FragReportPostBinding)bind(component, view, R.layout.frag_report_post);
  }
}
