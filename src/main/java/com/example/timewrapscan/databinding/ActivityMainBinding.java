/*
 * Wraps the activity_main layout in final, typed references to its banner ad, toolbar, cards,
 * images, guidelines, a Flow helper and text views. Both inflate methods build the tree from
 * R.layout.activity_main and hand its root to bind. bind looks up seventeen children by id in a
 * fixed order and reuses the root itself as drawerLayout. It wraps the two included subtrees in
 * their own bindings and then builds the instance, or throws when the first required view is
 * missing.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding; bind looks up banner_native_ad and passes that view to
   * BannerNativeAdLayoutBinding.bind.
   */
  @NonNull
  public final BannerNativeAdLayoutBinding bannerNativeAd;

  /**
   * A ConstraintLayout found inside the root, separate from rootView and drawerLayout.
   */
  @NonNull
  public final ConstraintLayout clAdsContainer;

  @NonNull
  public final ImageView dashboardImage;

  /**
   * drawerLayout is the same object as rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  /**
   * Flow is a ConstraintLayout helper, but bind finds it by id like any other child.
   */
  @NonNull
  public final Flow flow2;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ToolbarContentBinding includeToolbar;

  /**
   * Typed as CardView, so the view with this id must be a CardView or a subclass; any other type
   * makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final CardView lvCameraScan;

  @NonNull
  public final CardView lvMyCreation;

  @NonNull
  public final Guideline midGuide;

  @NonNull
  public final TextView tvCameraDesc;

  @NonNull
  public final TextView tvCameraTitle;

  @NonNull
  public final TextView tvCreationDes;

  @NonNull
  public final TextView tvCreationTitle;

  @NonNull
  public final TextView tvDashboardDesc;

  @NonNull
  public final TextView tvDashboardTitle;

  /**
   * Private, so instances come only from bind. Many parameters share a type, such as six TextViews
   * and two CardViews, so swapping two arguments would still compile and silently give a field the
   * wrong view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerNativeAdLayoutBinding bannerNativeAd,
      @NonNull ConstraintLayout clAdsContainer, @NonNull ImageView dashboardImage,
      @NonNull ConstraintLayout drawerLayout, @NonNull Flow flow2, @NonNull Guideline guideline7,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ToolbarContentBinding includeToolbar, @NonNull CardView lvCameraScan,
      @NonNull CardView lvMyCreation, @NonNull Guideline midGuide, @NonNull TextView tvCameraDesc,
      @NonNull TextView tvCameraTitle, @NonNull TextView tvCreationDes,
      @NonNull TextView tvCreationTitle, @NonNull TextView tvDashboardDesc,
      @NonNull TextView tvDashboardTitle) {
    this.rootView = rootView;
    this.bannerNativeAd = bannerNativeAd;
    this.clAdsContainer = clAdsContainer;
    this.dashboardImage = dashboardImage;
    this.drawerLayout = drawerLayout;
    this.flow2 = flow2;
    this.guideline7 = guideline7;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.includeToolbar = includeToolbar;
    this.lvCameraScan = lvCameraScan;
    this.lvMyCreation = lvMyCreation;
    this.midGuide = midGuide;
    this.tvCameraDesc = tvCameraDesc;
    this.tvCameraTitle = tvCameraTitle;
    this.tvCreationDes = tvCreationDes;
    this.tvCreationTitle = tvCreationTitle;
    this.tvDashboardDesc = tvDashboardDesc;
    this.tvDashboardTitle = tvDashboardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so layout params come from the layout alone and the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the parent only lends layout params. The add below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block with id still holding that
    // view's resource id. The constructor is then skipped and the throw below reports it.
    missingId: {
      id = R.id.banner_native_ad;
      View bannerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeAd == null) {
        break missingId;
      }
      // This nested bind runs right after the lookup, before cl_ads_container is checked, so any
      // exception it raises comes out before later views are validated.
      BannerNativeAdLayoutBinding binding_bannerNativeAd = BannerNativeAdLayoutBinding.bind(bannerNativeAd);

      id = R.id.cl_ads_container;
      ConstraintLayout clAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAdsContainer == null) {
        break missingId;
      }

      id = R.id.dashboardImage;
      ImageView dashboardImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardImage == null) {
        break missingId;
      }

      // No lookup and no id change happen here. If the root is not a ConstraintLayout, this cast
      // throws a ClassCastException before the remaining sixteen lookups run.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.flow2;
      Flow flow2 = ViewBindings.findChildViewById(rootView, id);
      if (flow2 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarContentBinding binding_includeToolbar = ToolbarContentBinding.bind(includeToolbar);

      id = R.id.lvCameraScan;
      CardView lvCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (lvCameraScan == null) {
        break missingId;
      }

      id = R.id.lvMyCreation;
      CardView lvMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (lvMyCreation == null) {
        break missingId;
      }

      // The id uses mid_guide with an underscore while the field is midGuide, so an error names
      // mid_guide.
      id = R.id.mid_guide;
      Guideline midGuide = ViewBindings.findChildViewById(rootView, id);
      if (midGuide == null) {
        break missingId;
      }

      id = R.id.tvCameraDesc;
      TextView tvCameraDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDesc == null) {
        break missingId;
      }

      id = R.id.tvCameraTitle;
      TextView tvCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTitle == null) {
        break missingId;
      }

      id = R.id.tvCreationDes;
      TextView tvCreationDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationDes == null) {
        break missingId;
      }

      id = R.id.tvCreationTitle;
      TextView tvCreationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTitle == null) {
        break missingId;
      }

      // The ids tv_dashboard_desc and tv_dashboard_title map to camel-case fields; error messages
      // use the underscored id names.
      id = R.id.tv_dashboard_desc;
      TextView tvDashboardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardDesc == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_title;
      TextView tvDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardTitle == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as drawerLayout, so the cast cannot
      // fail once the earlier one has passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, binding_bannerNativeAd,
          clAdsContainer, dashboardImage, drawerLayout, flow2, guideline7, imageView3, imageView4,
          binding_includeToolbar, lvCameraScan, lvMyCreation, midGuide, tvCameraDesc, tvCameraTitle,
          tvCreationDes, tvCreationTitle, tvDashboardDesc, tvDashboardTitle);
    }
    // Runs only after a break, and turns id into its qualified resource name, in the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
