/*
 * Gives final, typed references to every view of the frag_post_step_final layout, and holds the
 * one bindable variable, a PostVM kept in mData. The subclass's setData writes mData, and getData
 * returns whatever was last set, null included. The static factories inflate the layout or bind a
 * view already inflated from it, and every one resolves to R.layout.frag_post_step_final. The
 * returned object is therefore the subclass that carries the caption binding, and callers reach
 * every other view, including the category boxes and share icons, by its field.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Binding for frag_post_step_final, the publish step: the video, caption, chip inputs,
 * category boxes, viewer choice and share targets, with a bindable PostVM exposed
 * through the data property.
 */
public abstract class FragPostStepFinalBinding extends ViewDataBinding {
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
  public final ImageView ivInsta;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final Spinner spViewers;

  @NonNull
  public final VideoPlayer video;

  @Bindable
  protected PostVM mData;

  /**
   * The views arrive in alphabetical field order rather than layout order. The subclass casts each
   * one from its own slot, so the order of these parameters must match the order of its super
   * call.
   */
  protected FragPostStepFinalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPost, CheckBox cbComedy, CheckBox cbDance, CheckBox cbDrama, CheckBox cbKids,
      CheckBox cbMimicry, CheckBox cbMusic, CheckBox cbOther, CheckBox cbReligious,
      CheckBox cbRockstar, CheckBox cbRomantic, CheckBox cbScary, ChipsInput ciFollowers,
      ChipsInput ciHashtags, EditText etCaption, ImageView ivInsta, ImageView ivWhatsapp,
      Spinner spViewers, VideoPlayer video) {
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
    this.ivInsta = ivInsta;
    this.ivWhatsapp = ivWhatsapp;
    this.spViewers = spViewers;
    this.video = video;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. Passing null
   * leaves the caption field blank on the next pass.
   */
  public abstract void setData(@Nullable PostVM data);

  @Nullable
  public PostVM getData() {
    return mData;
  }

  @NonNull
  public static FragPostStepFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPostStepFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the caller must add
    // getRoot() itself.
    return ViewDataBinding.<FragPostStepFinalBinding>inflateInternal(inflater, R.layout.frag_post_step_final, root, attachToRoot, component);
  }

  @NonNull
  public static FragPostStepFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPostStepFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the top element's layout_ attributes cannot be resolved when the view is
    // inflated.
    return ViewDataBinding.<FragPostStepFinalBinding>inflateInternal(inflater, R.layout.frag_post_step_final, null, false, component);
  }

  public static FragPostStepFinalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPostStepFinalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a frag_post_step_final layout.
    return (FragPostStepFinalBinding)bind(component, view, R.layout.frag_post_step_final);
  }
}
