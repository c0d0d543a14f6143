/*
 * Binds the splash_native_ad_layout to typed fields. inflate builds the tree and hands the root to
 * bind, which checks four children by id and calls the private constructor. parentNativeAd is the
 * root itself, so it and getRoot return the same ConstraintLayout, while cvSplashNativeAd is a
 * separate child. shimmerView is typed with the Facebook Shimmer library's ShimmerFrameLayout, so
 * that library must be available for both the layout and this class.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class SplashNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvSplashNativeAd;

  /**
   * Alias of the root, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentNativeAd;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CardView splashCard;

  @NonNull
  public final FrameLayout splashNative;

  private SplashNativeAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvSplashNativeAd, @NonNull ConstraintLayout parentNativeAd,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CardView splashCard,
      @NonNull FrameLayout splashNative) {
    this.rootView = rootView;
    this.cvSplashNativeAd = cvSplashNativeAd;
    this.parentNativeAd = parentNativeAd;
    this.shimmerView = shimmerView;
    this.splashCard = splashCard;
    this.splashNative = splashNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters during inflation. Attaching happens
    // afterwards through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.splash_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashNativeAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_splash_native_ad;
      ConstraintLayout cvSplashNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cvSplashNativeAd == null) {
        break missingId;
      }

      // The cast comes after the first lookup. When cv_splash_native_ad is missing, the missing-id
      // error is raised before a wrong root type could be noticed.
      ConstraintLayout parentNativeAd = (ConstraintLayout) rootView;

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.splashCard;
      CardView splashCard = ViewBindings.findChildViewById(rootView, id);
      if (splashCard == null) {
        break missingId;
      }

      id = R.id.splash_native;
      FrameLayout splashNative = ViewBindings.findChildViewById(rootView, id);
      if (splashNative == null) {
        break missingId;
      }

      return new SplashNativeAdLayoutBinding((ConstraintLayout) rootView, cvSplashNativeAd,
          parentNativeAd, shimmerView, splashCard, splashNative);
    }
    // Reached only by a break, with id left on the view that was not found. getResourceName turns
    // that id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
