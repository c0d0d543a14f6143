/*
 * Wraps the splash screen layout in a holder whose public final fields give direct access to its
 * button, two guidelines, image, progress bar and text view. Either inflate method inflates the
 * layout and passes its root to bind. bind finds each child by id in a fixed order and only then
 * calls the private constructor. The first id that is not found ends bind with a
 * NullPointerException that names that id.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartedSplash;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline midGuide;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSec;

  /**
   * Called only from bind once every view has been found, so no field is ever null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartedSplash, @NonNull Guideline guideline2,
      @NonNull ImageView imageView, @NonNull Guideline midGuide, @NonNull ProgressBar progressBar,
      @NonNull TextView tvSec) {
    this.rootView = rootView;
    this.btnStartedSplash = btnStartedSplash;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.midGuide = midGuide;
    this.progressBar = progressBar;
    this.tvSec = tvSec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The layout is inflated without attaching
   * and added afterwards, so bind receives the inflated root rather than the parent, while the
   * parent still supplies layout parameters.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Guidelines are looked up just like visible views, so removing either one from the layout makes
   * bind fail. Example: if btnStartedSplash, guideline2 and imageView are found but mid_guide is
   * not, id equals R.id.mid_guide when the block is left, and the message names that entry.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnStartedSplash;
      AppCompatButton btnStartedSplash = ViewBindings.findChildViewById(rootView, id);
      if (btnStartedSplash == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mid_guide;
      Guideline midGuide = ViewBindings.findChildViewById(rootView, id);
      if (midGuide == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnStartedSplash, guideline2,
          imageView, midGuide, progressBar, tvSec);
    }
    // The reported name uses the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
