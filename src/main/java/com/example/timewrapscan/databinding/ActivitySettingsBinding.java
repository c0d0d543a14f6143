/*
 * Turns the settings screen layout into a holder object whose public final fields point straight
 * at its child views. Both inflate methods inflate the layout and hand its root to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only when all of
 * them are found. The banner and toolbar entries are wrapped in their own binding objects instead
 * of being stored as raw views. A missing id stops bind with a NullPointerException that names it,
 * so a built instance never holds a null field.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.timewrapscan.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached only through getRoot, and bind
   * casts it to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a raw View but a nested binding. bind passes the view found under banner_native_ad to
   * BannerNativeAdLayoutBinding.bind, so the banner's own children are reached through this
   * object.
   */
  @NonNull
  public final BannerNativeAdLayoutBinding bannerNativeAd;

  @NonNull
  public final ConstraintLayout clAdsContainer;

  @NonNull
  public final ConstraintLayout clAppLanguage;

  @NonNull
  public final ImageView imageAppLanguage;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  /**
   * Built the same way as bannerNativeAd: the view found under includeToolbar is wrapped by
   * ToolbarContentBinding.bind.
   */
  @NonNull
  public final ToolbarContentBinding includeToolbar;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final LottieAnimationView premiumBtn;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final ConstraintLayout subscribeBtn;

  @NonNull
  public final TextView subscribeDesc;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final TextView tvAppLanguage;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvShare;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when it
   * is stored.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerNativeAdLayoutBinding bannerNativeAd,
      @NonNull ConstraintLayout clAdsContainer, @NonNull ConstraintLayout clAppLanguage,
      @NonNull ImageView imageAppLanguage, @NonNull ImageView imageView2,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ToolbarContentBinding includeToolbar, @NonNull ConstraintLayout linearLayout5,
      @NonNull ConstraintLayout linearLayout6, @NonNull ConstraintLayout linearLayout7,
      @NonNull LinearLayout options, @NonNull LottieAnimationView premiumBtn,
      @NonNull TextView rateUs, @NonNull ScrollView scrollView3,
      @NonNull ConstraintLayout subscribeBtn, @NonNull TextView subscribeDesc,
      @NonNull TextView subscribeText, @NonNull TextView tvAppLanguage,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.bannerNativeAd = bannerNativeAd;
    this.clAdsContainer = clAdsContainer;
    this.clAppLanguage = clAppLanguage;
    this.imageAppLanguage = imageAppLanguage;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.includeToolbar = includeToolbar;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.options = options;
    this.premiumBtn = premiumBtn;
    this.rateUs = rateUs;
    this.scrollView3 = scrollView3;
    this.subscribeBtn = subscribeBtn;
    this.subscribeDesc = subscribeDesc;
    this.subscribeText = subscribeText;
    this.tvAppLanguage = tvAppLanguage;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the layout's root gets no layout parameters from a
   * container and is attached nowhere; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because parent.addView is called on
   * it. The inflater is always told not to attach, and the view is added by hand afterwards. With
   * attach set, LayoutInflater would return the parent instead of the layout root, and bind would
   * then search the wrong tree. The parent is still passed so the root's layout parameters are
   * built for it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup that returns null ends the search, and that id becomes the error. Example: if
   * banner_native_ad is found but cl_ads_container is not, id holds R.id.cl_ads_container when the
   * block is left, and no later lookup runs.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before each lookup, so whichever check breaks, id already names the view
      // that failed. Reordering these steps changes which id is reported when several are missing.
      id = R.id.banner_native_ad;
      View bannerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeAd == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups. If
      // a later lookup fails, it is dropped along with everything else.
      BannerNativeAdLayoutBinding binding_bannerNativeAd = BannerNativeAdLayoutBinding.bind(bannerNativeAd);

      id = R.id.cl_ads_container;
      ConstraintLayout clAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAdsContainer == null) {
        break missingId;
      }

      id = R.id.clAppLanguage;
      ConstraintLayout clAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clAppLanguage == null) {
        break missingId;
      }

      id = R.id.imageAppLanguage;
      ImageView imageAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageAppLanguage == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarContentBinding binding_includeToolbar = ToolbarContentBinding.bind(includeToolbar);

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      ConstraintLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      ConstraintLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.premiumBtn;
      LottieAnimationView premiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      id = R.id.rateUs;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.subscribeBtn;
      ConstraintLayout subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.subscribeDesc;
      TextView subscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDesc == null) {
        break missingId;
      }

      id = R.id.subscribeText;
      TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.tvAppLanguage;
      TextView tvAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLanguage == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, binding_bannerNativeAd,
          clAdsContainer, clAppLanguage, imageAppLanguage, imageView2, imageView5, imageView6,
          binding_includeToolbar, linearLayout5, linearLayout6, linearLayout7, options,
          premiumBtn, rateUs, scrollView3, subscribeBtn, subscribeDesc, subscribeText,
          tvAppLanguage, tvPrivacyPolicy, tvShare);
    }
    // getResourceName returns the package:type/entry form, so if only the last lookup failed the
    // message ends in id/tvShare. It throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
