/*
 * Binds the toolbar_content layout, whose root is a MaterialCardView, to typed fields. inflate
 * builds the tree and passes the root to bind, which resolves eight children by id and calls the
 * private constructor. cardView and getRoot both return that same card root, reached by a cast
 * rather than a lookup. Each child is required, so a layout missing any of them makes bind throw
 * instead of returning a partly filled binding.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.timewrapscan.R;
import com.google.android.material.card.MaterialCardView;

public final class ToolbarContentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icAppLanguage;

  @NonNull
  public final ImageView icConsentForm;

  @NonNull
  public final ImageView icDone;

  /**
   * Comes from the Lottie library, so the layout must declare that view type under ic_premium.
   * Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView icPremium;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ImageView ivToolbarBack;

  /**
   * A nested ConstraintLayout found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout otherOptions;

  @NonNull
  public final TextView tvToolbarTitle;

  private ToolbarContentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView icAppLanguage,
      @NonNull ImageView icConsentForm, @NonNull ImageView icDone,
      @NonNull LottieAnimationView icPremium, @NonNull ImageView icSettings,
      @NonNull ImageView ivToolbarBack, @NonNull ConstraintLayout otherOptions,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icAppLanguage = icAppLanguage;
    this.icConsentForm = icConsentForm;
    this.icDone = icDone;
    this.icPremium = icPremium;
    this.icSettings = icSettings;
    this.ivToolbarBack = ivToolbarBack;
    this.otherOptions = otherOptions;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately by addView, so
    // a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.toolbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup. A layout whose top element is not a MaterialCardView
      // therefore fails with ClassCastException before any missing child is reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // id is set before each search. For example, if ic_done is missing, the break leaves id at
      // R.id.ic_done after ic_app_language and ic_consent_form were found.
      id = R.id.ic_app_language;
      ImageView icAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icAppLanguage == null) {
        break missingId;
      }

      id = R.id.ic_consent_form;
      ImageView icConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (icConsentForm == null) {
        break missingId;
      }

      id = R.id.ic_done;
      ImageView icDone = ViewBindings.findChildViewById(rootView, id);
      if (icDone == null) {
        break missingId;
      }

      id = R.id.ic_premium;
      LottieAnimationView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.icSettings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.ivToolbarBack;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.otherOptions;
      ConstraintLayout otherOptions = ViewBindings.findChildViewById(rootView, id);
      if (otherOptions == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarContentBinding((MaterialCardView) rootView, cardView, icAppLanguage,
          icConsentForm, icDone, icPremium, icSettings, ivToolbarBack, otherOptions,
          tvToolbarTitle);
    }
    // Converts the stored id into its resource name, so the exception states which required entry
    // is absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
