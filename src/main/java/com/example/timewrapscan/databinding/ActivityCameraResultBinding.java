/*
 * Exposes the activity_camera_result layout through typed fields. inflate produces the view tree,
 * and bind resolves ten required descendants in a fixed order, throwing as soon as one is absent.
 * Two descendants are included layouts wrapped in their own bindings, ToolbarContentBinding and
 * SplashNativeAdLayoutBinding, so their inner views are reached through includedToolbar and
 * nativeAd rather than directly. The resulting object never changes after construction and
 * references only the tree it was bound from.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCameraResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSaved;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  /**
   * Holds a nested binding created from the view found under the includedToolbar ID, not that view
   * itself.
   */
  @NonNull
  public final ToolbarContentBinding includedToolbar;

  /**
   * A plain ScrollView field with no nested binding, even though its ID is looked up the same way
   * as the toolbar's.
   */
  @NonNull
  public final ScrollView includedVideo;

  @NonNull
  public final ShapeableImageView iv;

  /**
   * Nested binding built from the view under the native_ad ID; the field name is the camel-case
   * form of that ID.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding nativeAd;

  @NonNull
  public final VideoView videoView;

  private ActivityCameraResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnSaved, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull ToolbarContentBinding includedToolbar, @NonNull ScrollView includedVideo,
      @NonNull ShapeableImageView iv, @NonNull SplashNativeAdLayoutBinding nativeAd,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSaved = btnSaved;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.includedToolbar = includedToolbar;
    this.includedVideo = includedVideo;
    this.iv = iv;
    this.nativeAd = nativeAd;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent. The
    // root is added only when attachToParent is true, which therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraResultBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the first ID that was not found, in lookup order. For example,
    // if btnSaved and videoView were both missing, the lookups would stop at btnSaved, and the
    // exception would name only that ID.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSaved;
      TextView btnSaved = ViewBindings.findChildViewById(rootView, id);
      if (btnSaved == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups run. If
      // a later view is missing, this binding is discarded along with the thrown exception.
      ToolbarContentBinding binding_includedToolbar = ToolbarContentBinding.bind(includedToolbar);

      id = R.id.includedVideo;
      ScrollView includedVideo = ViewBindings.findChildViewById(rootView, id);
      if (includedVideo == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The resource ID is native_ad while the field is nativeAd, so a failure message shows the
      // snake-case resource name, not the field name.
      id = R.id.native_ad;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      SplashNativeAdLayoutBinding binding_nativeAd = SplashNativeAdLayoutBinding.bind(nativeAd);

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException. Arguments must
      // follow the constructor's parameter order: the three Guidelines and the two TextViews share
      // types, so swapping them would still compile.
      return new ActivityCameraResultBinding((ConstraintLayout) rootView, btnDelete, btnSaved,
          guideline4, guideline5, guideline6, binding_includedToolbar, includedVideo, iv,
          binding_nativeAd, videoView);
    }
    // Converts the numeric ID left by the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
