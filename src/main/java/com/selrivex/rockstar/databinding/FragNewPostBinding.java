/*
 * Exposes the thirteen views of frag_new_post as public fields and supplies the inflate and bind
 * factories for that layout. The constructor only stores the views it is given.
 * FragNewPostBindingImpl finds them in the inflated tree and passes them in. Factories without a
 * component argument delegate to the deprecated ones with DataBindingUtil's default component.
 */
package com.selrivex.rockstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrivex.rockstar.R;
import com.selrivex.rockstar.widgets.VideoPlayer;
import com.otaliastudios.cameraview.CameraView;

/**
 * Binding for frag_new_post, the recording step: camera, preview player, timer,
 * record, flash and camera toggles, music, gallery and the preview buttons.
 */
public abstract class FragNewPostBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCross;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final Button btnOk;

  /**
   * The record control is an ImageView, unlike the cross, gallery and OK controls, which are
   * Buttons.
   */
  @NonNull
  public final ImageView btnRecord;

  /**
   * The camera preview comes from the otaliastudios CameraView library.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final TextView cameraChange;

  @NonNull
  public final TextView flash;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvAddMusic;

  @NonNull
  public final TextView tvTimer;

  /**
   * Playback uses the app's own VideoPlayer widget, not a platform video view.
   */
  @NonNull
  public final VideoPlayer video;

  /**
   * Views arrive in alphabetical order of their field names, not in layout order, so the subclass
   * must pick each one from its matching binding slot.
   */
  protected FragNewPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCross, Button btnGallery, Button btnOk, ImageView btnRecord, CameraView camera,
      TextView cameraChange, TextView flash, LinearLayout llPreview, LinearLayout llRecord,
      ProgressBar pb, TextView tvAddMusic, TextView tvTimer, VideoPlayer video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCross = btnCross;
    this.btnGallery = btnGallery;
    this.btnOk = btnOk;
    this.btnRecord = btnRecord;
    this.camera = camera;
    this.cameraChange = cameraChange;
    this.flash = flash;
    this.llPreview = llPreview;
    this.llRecord = llRecord;
    this.pb = pb;
    this.tvAddMusic = tvAddMusic;
    this.tvTimer = tvTimer;
    this.video = video;
  }

  @NonNull
  public static FragNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.frag_new_post, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragNewPostBinding>inflateInternal(inflater, R.layout.frag_new_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and no parent's layout params are
    // applied.
    return ViewDataBinding.<FragNewPostBinding>inflateInternal(inflater, R.layout.frag_new_post, null, false, component);
  }

  public static FragNewPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragNewPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from frag_new_post, since the lookup goes by that
    // layout id.
    return (FragNewPostBinding)bind(component, view, R.layout.frag_new_post);
  }
}
