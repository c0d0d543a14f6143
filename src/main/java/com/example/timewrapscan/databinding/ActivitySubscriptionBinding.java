/*
 * Holds direct references to every child view of the subscription screen layout: a purchase
 * button, a Lottie animation view, several ConstraintLayout containers, images, a guideline and
 * many text views. Both inflate methods inflate the layout and pass its root to bind. bind
 * resolves each child by id in a fixed order and calls the private constructor only when every one
 * is found. At the first id that is not found, bind throws a NullPointerException carrying its
 * resource name, so a built instance has no null field.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.timewrapscan.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. bind casts it to ConstraintLayout, so the
   * layout must keep that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPurchase;

  @NonNull
  public final ConstraintLayout clAds;

  @NonNull
  public final ConstraintLayout clMonthOffer;

  @NonNull
  public final ConstraintLayout clOffers;

  @NonNull
  public final ConstraintLayout clPlayStore;

  /**
   * Typed as LottieAnimationView, not ConstraintLayout, even though it shares the cl_ prefix with
   * the containers. The view under cl_premium in the layout must be that type.
   */
  @NonNull
  public final LottieAnimationView clPremium;

  @NonNull
  public final ConstraintLayout clWeekOffer;

  @NonNull
  public final ConstraintLayout clYearOffer;

  /**
   * Required like any visible view, so bind fails if the layout drops this guideline.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvMonthOffer;

  @NonNull
  public final TextView tvMonthOfferDesc;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPriceMonthly;

  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvWeekOffer;

  @NonNull
  public final TextView tvWeekOfferDesc;

  @NonNull
  public final TextView tvYearOffer;

  @NonNull
  public final TextView tvYearOfferDesc;

  /**
   * Reached only from bind after all lookups succeed, so every stored reference is non-null.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPurchase, @NonNull ConstraintLayout clAds,
      @NonNull ConstraintLayout clMonthOffer, @NonNull ConstraintLayout clOffers,
      @NonNull ConstraintLayout clPlayStore, @NonNull LottieAnimationView clPremium,
      @NonNull ConstraintLayout clWeekOffer, @NonNull ConstraintLayout clYearOffer,
      @NonNull Guideline guideline4, @NonNull ImageView imageView12, @NonNull ImageView imgAds,
      @NonNull ImageView imgCross, @NonNull TextView tvAds, @NonNull TextView tvCardTitle,
      @NonNull TextView tvMonthOffer, @NonNull TextView tvMonthOfferDesc,
      @NonNull TextView tvPayment, @NonNull TextView tvPriceMonthly,
      @NonNull TextView tvPriceWeekly, @NonNull TextView tvPriceYearly,
      @NonNull TextView tvWeekOffer, @NonNull TextView tvWeekOfferDesc,
      @NonNull TextView tvYearOffer, @NonNull TextView tvYearOfferDesc) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.clAds = clAds;
    this.clMonthOffer = clMonthOffer;
    this.clOffers = clOffers;
    this.clPlayStore = clPlayStore;
    this.clPremium = clPremium;
    this.clWeekOffer = clWeekOffer;
    this.clYearOffer = clYearOffer;
    this.guideline4 = guideline4;
    this.imageView12 = imageView12;
    this.imgAds = imgAds;
    this.imgCross = imgCross;
    this.tvAds = tvAds;
    this.tvCardTitle = tvCardTitle;
    this.tvMonthOffer = tvMonthOffer;
    this.tvMonthOfferDesc = tvMonthOfferDesc;
    this.tvPayment = tvPayment;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvPriceYearly = tvPriceYearly;
    this.tvWeekOffer = tvWeekOffer;
    this.tvWeekOfferDesc = tvWeekOfferDesc;
    this.tvYearOffer = tvYearOffer;
    this.tvYearOfferDesc = tvYearOfferDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root gets no container layout parameters, and placing it is left
   * to the caller.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. The view
   * is always inflated unattached and added by hand, so bind searches the layout root and not the
   * parent that an attaching inflate would return.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first failure. Example: if btn_purchase
   * through cl_premium are all found but cl_week_offer is missing, id equals R.id.cl_week_offer
   * when the block is left, and the remaining ids are never checked.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, on any break, it already names the view that was not
      // found.
      id = R.id.btn_purchase;
      AppCompatButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.cl_ads;
      ConstraintLayout clAds = ViewBindings.findChildViewById(rootView, id);
      if (clAds == null) {
        break missingId;
      }

      id = R.id.cl_month_offer;
      ConstraintLayout clMonthOffer = ViewBindings.findChildViewById(rootView, id);
      if (clMonthOffer == null) {
        break missingId;
      }

      id = R.id.cl_offers;
      ConstraintLayout clOffers = ViewBindings.findChildViewById(rootView, id);
      if (clOffers == null) {
        break missingId;
      }

      id = R.id.cl_play_store;
      ConstraintLayout clPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (clPlayStore == null) {
        break missingId;
      }

      id = R.id.cl_premium;
      // ViewBindings.findChildViewById is generic, so the cast to LottieAnimationView happens at
      // this assignment. A different view type under cl_premium would throw ClassCastException
      // here instead of the NullPointerException used for missing ids.
      LottieAnimationView clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.cl_week_offer;
      ConstraintLayout clWeekOffer = ViewBindings.findChildViewById(rootView, id);
      if (clWeekOffer == null) {
        break missingId;
      }

      id = R.id.cl_year_offer;
      ConstraintLayout clYearOffer = ViewBindings.findChildViewById(rootView, id);
      if (clYearOffer == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.img_ads;
      ImageView imgAds = ViewBindings.findChildViewById(rootView, id);
      if (imgAds == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.tv_ads;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_offer;
      TextView tvMonthOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthOffer == null) {
        break missingId;
      }

      id = R.id.tv_month_offer_desc;
      TextView tvMonthOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthOfferDesc == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly;
      TextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthly == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly;
      TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly;
      TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearly == null) {
        break missingId;
      }

      id = R.id.tv_week_offer;
      TextView tvWeekOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekOffer == null) {
        break missingId;
      }

      id = R.id.tv_week_offer_desc;
      TextView tvWeekOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekOfferDesc == null) {
        break missingId;
      }

      id = R.id.tv_year_offer;
      TextView tvYearOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOffer == null) {
        break missingId;
      }

      id = R.id.tv_year_offer_desc;
      TextView tvYearOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOfferDesc == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnPurchase, clAds,
          clMonthOffer, clOffers, clPlayStore, clPremium, clWeekOffer, clYearOffer, guideline4,
          imageView12, imgAds, imgCross, tvAds, tvCardTitle, tvMonthOffer, tvMonthOfferDesc,
          tvPayment, tvPriceMonthly, tvPriceWeekly, tvPriceYearly, tvWeekOffer, tvWeekOfferDesc,
          tvYearOffer, tvYearOfferDesc);
    }
    // The message uses the package:type/entry form of the id that failed, for example one ending
    // in id/tv_year_offer_desc when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
