/*
 * Wraps the activity_image_view layout in final, typed references, so callers reach its image,
 * video, scroll, text and guideline views and two included layouts without looking them up again.
 * Both inflate methods build the view tree and pass its root to bind. bind finds each required
 * child by id in a fixed order, wraps the two included subtrees in their own bindings, and only
 * then calls the private constructor. A missing view stops binding with a NullPointerException
 * that names its id.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityImageViewBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose root is another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline6;

  /**
   * Holds a nested binding rather than the raw included view; bind passes the included root to
   * ToolbarContentBinding.bind to build it.
   */
  @NonNull
  public final ToolbarContentBinding includedToolbar;

  @NonNull
  public final ScrollView includedVideo;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final SplashNativeAdLayoutBinding nativeAd;

  @NonNull
  public final VideoView videoView;

  private ActivityImageViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnShare, @NonNull Guideline guideline2, @NonNull Guideline guideline6,
      @NonNull ToolbarContentBinding includedToolbar, @NonNull ScrollView includedVideo,
      @NonNull ImageView ivImageView, @NonNull SplashNativeAdLayoutBinding nativeAd,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.guideline2 = guideline2;
    this.guideline6 = guideline6;
    this.includedToolbar = includedToolbar;
    this.includedVideo = includedVideo;
    this.ivImageView = ivImageView;
    this.nativeAd = nativeAd;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached, so the caller
    // must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and the attach happens
    // below. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, which skips the constructor and lands on the
    // throw. When several views are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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
      // The toolbar is bound before the later lookups run, so an exception from this nested bind
      // comes out even if views further down are also missing.
      ToolbarContentBinding binding_includedToolbar = ToolbarContentBinding.bind(includedToolbar);

      id = R.id.includedVideo;
      ScrollView includedVideo = ViewBindings.findChildViewById(rootView, id);
      if (includedVideo == null) {
        break missingId;
      }

      id = R.id.ivImageView;
      ImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      // The resource id is native_ad but the field is nativeAd, so a failure here reports
      // native_ad.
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

      // Reached only when all nine lookups returned a view.
      return new ActivityImageViewBinding((ConstraintLayout) rootView, btnDelete, btnShare,
          guideline2, guideline6, binding_includedToolbar, includedVideo, ivImageView,
          binding_nativeAd, videoView);
    }
    // getResourceName gives the qualified form package:id/entry, so a missing videoView would
    // appear as something ending in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
