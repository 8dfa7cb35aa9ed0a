/*
 * Exposes the twenty views of frag_post as public fields and supplies factories that either
 * inflate that layout or bind a view already inflated from it. FragPostBindingImpl finds each view
 * in the inflated tree and passes it to the constructor, which only stores it. The fields are
 * final, so a binding always refers to the views it was built with. Overloads without a component
 * delegate with DataBindingUtil's default component.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;
import com.selrivex.rockstar.widgets.VideoPlayer;

/**
 * Binding for frag_post, one video in the feed: the player in its touch layout,
 * the author, the like, comment, share, report and reuse controls and the texts.
 */
public abstract class FragPostBinding extends ViewDataBinding {
  /**
   * The only Button among the twenty views.
   */
  @NonNull
  public final Button follow;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivIpl;

  @NonNull
  public final ImageView ivRecreate;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWarning;

  /**
   * A ProgressBar, held as its own field apart from playIcon.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final ImageView verified;

  /**
   * The app's own VideoPlayer widget; vvVideoLayout is a separate FrameLayout field.
   */
  @NonNull
  public final VideoPlayer vvVideo;

  @NonNull
  public final FrameLayout vvVideoLayout;

  /**
   * Parameters are in alphabetical order of field name, which differs from the layout's order;
   * FragPostBindingImpl maps each one to its binding slot.
   */
  protected FragPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button follow, ImageView gif, ImageView ivDp, ImageView ivImg, ImageView ivIpl,
      ImageView ivRecreate, ImageView ivShare, ImageView ivWarning, ProgressBar loading,
      ImageView playIcon, TextView tvAuthor, TextView tvCaption, TextView tvCategory,
      TextView tvComment, TextView tvLikeCount, TextView tvUserName, TextView tvViews,
      ImageView verified, VideoPlayer vvVideo, FrameLayout vvVideoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.follow = follow;
    this.gif = gif;
    this.ivDp = ivDp;
    this.ivImg = ivImg;
    this.ivIpl = ivIpl;
    this.ivRecreate = ivRecreate;
    this.ivShare = ivShare;
    this.ivWarning = ivWarning;
    this.loading = loading;
    this.playIcon = playIcon;
    this.tvAuthor = tvAuthor;
    this.tvCaption = tvCaption;
    this.tvCategory = tvCategory;
    this.tvComment = tvComment;
    this.tvLikeCount = tvLikeCount;
    this.tvUserName = tvUserName;
    this.tvViews = tvViews;
    this.verified = verified;
    this.vvVideo = vvVideo;
    this.vvVideoLayout = vvVideoLayout;
  }

  @NonNull
  public static FragPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is taken from DataBindingUtil at each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.frag_post, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragPostBinding>inflateInternal(inflater, R.layout.frag_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller receives a detached root and must add it to a
    // container.
    return ViewDataBinding.<FragPostBinding>inflateInternal(inflater, R.layout.frag_post, null, false, component);
  }

  public static FragPostBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by the frag_post layout id, so the cast holds only for a view inflated from
    // that layout.
    return (FragPostBinding)bind(component, view, R.layout.frag_post);
  }
}
