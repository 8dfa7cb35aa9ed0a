/*
 * Abstract binding for the activity_post_publish layout. It exposes every widget the screen needs:
 * the post button, eleven category checkboxes, two ChipsInput fields, a caption EditText, three
 * image views, a progress bar, a viewers spinner and a VideoPlayer. Unlike the other layouts here,
 * it carries one bindable variable, a PostVM held in mData. A subclass must implement setData, and
 * getData returns the stored value. The static inflate and bind overloads forward to
 * ViewDataBinding with R.layout.activity_post_publish, using DataBindingUtil's default component
 * when none is given. The subclass passes the mapped widgets to the protected constructor in
 * parameter order.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;
import com.selrivex.rockstar.vm.PostVM;
import com.selrivex.rockstar.widgets.VideoPlayer;
import com.pchmn.materialchips.ChipsInput;

public abstract class ActivityPostPublishBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPost;

  @NonNull
  public final CheckBox cbComedy;

  @NonNull
  public final CheckBox cbDance;

  @NonNull
  public final CheckBox cbDrama;

  @NonNull
  public final CheckBox cbKids;

  @NonNull
  public final CheckBox cbMimicry;

  @NonNull
  public final CheckBox cbMusic;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbReligious;

  @NonNull
  public final CheckBox cbRockstar;

  @NonNull
  public final CheckBox cbRomantic;

  @NonNull
  public final CheckBox cbScary;

  @NonNull
  public final ChipsInput ciFollowers;

  @NonNull
  public final ChipsInput ciHashtags;

  @NonNull
  public final EditText etCaption;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivInsta;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spViewers;

  @NonNull
  public final VideoPlayer video;

  /**
   * Holds the last PostVM given to the subclass's setData; it is null until setData runs.
   */
  @Bindable
  protected PostVM mData;

  /**
   * The generated subclass passes each widget it located in the inflated layout, in this parameter
   * order. The three int and object arguments go unchanged to ViewDataBinding.
   */
  protected ActivityPostPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPost, CheckBox cbComedy, CheckBox cbDance, CheckBox cbDrama, CheckBox cbKids,
      CheckBox cbMimicry, CheckBox cbMusic, CheckBox cbOther, CheckBox cbReligious,
      CheckBox cbRockstar, CheckBox cbRomantic, CheckBox cbScary, ChipsInput ciFollowers,
      ChipsInput ciHashtags, EditText etCaption, ImageView ivFb, ImageView ivInsta,
      ImageView ivWhatsapp, ProgressBar progressBar, Spinner spViewers, VideoPlayer video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPost = btnPost;
    this.cbComedy = cbComedy;
    this.cbDance = cbDance;
    this.cbDrama = cbDrama;
    this.cbKids = cbKids;
    this.cbMimicry = cbMimicry;
    this.cbMusic = cbMusic;
    this.cbOther = cbOther;
    this.cbReligious = cbReligious;
    this.cbRockstar = cbRockstar;
    this.cbRomantic = cbRomantic;
    this.cbScary = cbScary;
    this.ciFollowers = ciFollowers;
    this.ciHashtags = ciHashtags;
    this.etCaption = etCaption;
    this.ivFb = ivFb;
    this.ivInsta = ivInsta;
    this.ivWhatsapp = ivWhatsapp;
    this.progressBar = progressBar;
    this.spViewers = spViewers;
    this.video = video;
  }

  /**
   * Implemented by the generated subclass, which decides how storing the view model schedules a
   * binding pass.
   */
  public abstract void setData(@Nullable PostVM Data);

  @Nullable
  public PostVM getData() {
    return mData;
  }

  @NonNull
  public static ActivityPostPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostPublishBinding>inflateInternal(inflater, R.layout.activity_post_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<ActivityPostPublishBinding>inflateInternal(inflater, R.layout.activity_post_publish, null, false, component);
  }

  public static ActivityPostPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that must have been inflated from activity_post_publish; the generic result is
    // cast to this type.
    return (ActivityPostPublishBinding)bind(component, view, R.layout.activity_post_publish);
  }
}
