/*
 * Exposes the activity_camera_scan layout, a camera screen with a CameraX PreviewView, vertical
 * seek bars, tab layouts, timer text views and a banner ad include. inflate builds the view tree
 * from that layout and hands the root to bind. bind looks up thirty required descendants in a
 * fixed order and stops at the first one missing, reporting its resource name. One descendant,
 * banner_native_ad, is an included layout wrapped in BannerNativeAdLayoutBinding. All other fields
 * reference views directly, and the root is kept privately behind getRoot. Instances are built
 * only through bind, and their references never change afterwards.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;
import com.google.android.material.tabs.TabLayout;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

public final class ActivityCameraScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created from the view found under the banner_native_ad ID; inner views of that
   * include are reached through it.
   */
  @NonNull
  public final BannerNativeAdLayoutBinding bannerNativeAd;

  /**
   * Both this and lineSeekbar are VerticalSeekBar widgets; the lookup assigns each found view to
   * that type, so a different widget under the same ID would throw ClassCastException.
   */
  @NonNull
  public final VerticalSeekBar brightnessSeekbar;

  @NonNull
  public final ImageView btnBackCamera;

  /**
   * Maps to the resource ID cl_ads_container; several fields here have snake-case IDs, which
   * matter when reading a missing-view message.
   */
  @NonNull
  public final ConstraintLayout clAdsContainer;

  @NonNull
  public final ConstraintLayout clCapture;

  /**
   * Three nested ConstraintLayouts plus the root share one type, so only the field name tells them
   * apart.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final VerticalSeekBar lineSeekbar;

  @NonNull
  public final LinearLayout llSeekbarBrightness;

  @NonNull
  public final LinearLayout llSeekbarLineSpeed;

  @NonNull
  public final LinearLayout llTimerSelection;

  /**
   * CameraX preview surface from androidx.camera.view, kept as a direct reference with no wrapper
   * binding.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * Maps to the mixed-case resource ID previewView_ImageView, distinct from the previewView ID
   * above.
   */
  @NonNull
  public final ImageView previewViewImageView;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final TabLayout tablayoutCamera;

  @NonNull
  public final TabLayout tablayoutSelect;

  @NonNull
  public final TextView timer1;

  @NonNull
  public final TextView timer2;

  @NonNull
  public final TextView timer3;

  @NonNull
  public final ImageView timerDumy;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvCounter;

  /**
   * Declared as an ImageView although most tv-prefixed fields in this class are TextViews; code
   * using it must treat it as an image view.
   */
  @NonNull
  public final ImageView tvFlash;

  @NonNull
  public final TextView tvLineSpeed;

  @NonNull
  public final TextView tvTimer;

  /**
   * Takes all thirty-one views in field order. It is private and called only from bind, after
   * every lookup has succeeded, so no argument is ever null here.
   */
  private ActivityCameraScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerNativeAdLayoutBinding bannerNativeAd,
      @NonNull VerticalSeekBar brightnessSeekbar, @NonNull ImageView btnBackCamera,
      @NonNull ConstraintLayout clAdsContainer, @NonNull ConstraintLayout clCapture,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull FrameLayout frameLayout,
      @NonNull Guideline guideline11, @NonNull ImageView ivCameraSwitch,
      @NonNull ImageView ivCapture, @NonNull VerticalSeekBar lineSeekbar,
      @NonNull LinearLayout llSeekbarBrightness, @NonNull LinearLayout llSeekbarLineSpeed,
      @NonNull LinearLayout llTimerSelection, @NonNull PreviewView previewView,
      @NonNull ImageView previewViewImageView, @NonNull ImageView resultImageView,
      @NonNull TabLayout tablayoutCamera, @NonNull TabLayout tablayoutSelect,
      @NonNull TextView timer1, @NonNull TextView timer2, @NonNull TextView timer3,
      @NonNull ImageView timerDumy, @NonNull TextView tvBrightness, @NonNull TextView tvCounter,
      @NonNull ImageView tvFlash, @NonNull TextView tvLineSpeed, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.bannerNativeAd = bannerNativeAd;
    this.brightnessSeekbar = brightnessSeekbar;
    this.btnBackCamera = btnBackCamera;
    this.clAdsContainer = clAdsContainer;
    this.clCapture = clCapture;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.frameLayout = frameLayout;
    this.guideline11 = guideline11;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivCapture = ivCapture;
    this.lineSeekbar = lineSeekbar;
    this.llSeekbarBrightness = llSeekbarBrightness;
    this.llSeekbarLineSpeed = llSeekbarLineSpeed;
    this.llTimerSelection = llTimerSelection;
    this.previewView = previewView;
    this.previewViewImageView = previewViewImageView;
    this.resultImageView = resultImageView;
    this.tablayoutCamera = tablayoutCamera;
    this.tablayoutSelect = tablayoutSelect;
    this.timer1 = timer1;
    this.timer2 = timer2;
    this.timer3 = timer3;
    this.timerDumy = timerDumy;
    this.tvBrightness = tvBrightness;
    this.tvCounter = tvCounter;
    this.tvFlash = tvFlash;
    this.tvLineSpeed = tvLineSpeed;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, typed as ConstraintLayout because bind cast it to that
    // type.
    return rootView;
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout parameters. The
    // explicit addView runs only when attachToParent is true, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_camera_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraScanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds every lookup; a break leaves id set to the ID that failed. For
    // example, if clCapture and tvTimer were both missing, the lookups would stop at clCapture,
    // the fifth, and the exception would name only it. Adding a view means adding both a lookup
    // here and a matching constructor argument.
    missingId: {
      id = R.id.banner_native_ad;
      View bannerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeAd == null) {
        break missingId;
      }
      // The nested binding is built right away, before the other twenty-nine lookups run. If any
      // of them fails, this binding is dropped with the exception.
      BannerNativeAdLayoutBinding binding_bannerNativeAd = BannerNativeAdLayoutBinding.bind(bannerNativeAd);

      id = R.id.brightnessSeekbar;
      VerticalSeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar == null) {
        break missingId;
      }

      id = R.id.btnBackCamera;
      ImageView btnBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnBackCamera == null) {
        break missingId;
      }

      id = R.id.cl_ads_container;
      ConstraintLayout clAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAdsContainer == null) {
        break missingId;
      }

      id = R.id.clCapture;
      ConstraintLayout clCapture = ViewBindings.findChildViewById(rootView, id);
      if (clCapture == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.ivCameraSwitch;
      ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.ivCapture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.lineSeekbar;
      VerticalSeekBar lineSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lineSeekbar == null) {
        break missingId;
      }

      id = R.id.llSeekbarBrightness;
      LinearLayout llSeekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbarBrightness == null) {
        break missingId;
      }

      id = R.id.llSeekbarLineSpeed;
      LinearLayout llSeekbarLineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbarLineSpeed == null) {
        break missingId;
      }

      id = R.id.llTimerSelection;
      LinearLayout llTimerSelection = ViewBindings.findChildViewById(rootView, id);
      if (llTimerSelection == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The typed variable must match the view class in the layout; findChildViewById returns
      // whatever view carries the ID, and the assignment's implicit cast would throw
      // ClassCastException on a mismatch.
      id = R.id.previewView_ImageView;
      ImageView previewViewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewViewImageView == null) {
        break missingId;
      }

      id = R.id.result_imageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.tablayoutCamera;
      TabLayout tablayoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutCamera == null) {
        break missingId;
      }

      id = R.id.tablayoutSelect;
      TabLayout tablayoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutSelect == null) {
        break missingId;
      }

      id = R.id.timer1;
      TextView timer1 = ViewBindings.findChildViewById(rootView, id);
      if (timer1 == null) {
        break missingId;
      }

      id = R.id.timer2;
      TextView timer2 = ViewBindings.findChildViewById(rootView, id);
      if (timer2 == null) {
        break missingId;
      }

      id = R.id.timer3;
      TextView timer3 = ViewBindings.findChildViewById(rootView, id);
      if (timer3 == null) {
        break missingId;
      }

      id = R.id.timerDumy;
      ImageView timerDumy = ViewBindings.findChildViewById(rootView, id);
      if (timerDumy == null) {
        break missingId;
      }

      id = R.id.tvBrightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      // Looked up as an ImageView, consistent with the field type, despite the tv prefix shared
      // with the TextView lookups around it.
      id = R.id.tvFlash;
      ImageView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tvLineSpeed;
      TextView tvLineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpeed == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException. Many parameters
      // share a type (four ConstraintLayouts, seven ImageViews, nine TextViews, two TabLayouts),
      // so arguments in the wrong order would compile but bind the wrong views.
      return new ActivityCameraScanBinding((ConstraintLayout) rootView, binding_bannerNativeAd,
          brightnessSeekbar, btnBackCamera, clAdsContainer, clCapture, constraintLayout,
          constraintLayout2, constraintLayout3, frameLayout, guideline11, ivCameraSwitch, ivCapture,
          lineSeekbar, llSeekbarBrightness, llSeekbarLineSpeed, llTimerSelection, previewView,
          previewViewImageView, resultImageView, tablayoutCamera, tablayoutSelect, timer1, timer2,
          timer3, timerDumy, tvBrightness, tvCounter, tvFlash, tvLineSpeed, tvTimer);
    }
    // Converts the failed numeric ID into its full resource name, so the NullPointerException
    // message says which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
