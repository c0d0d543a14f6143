/*
 * Wraps the activity_my_creating_acitvity layout in final, typed references to an included
 * toolbar, a native ad layout, a RecyclerView, a TabLayout and a text view. inflate builds the
 * tree and calls bind. bind looks up five children in a fixed order, wraps the two included ones
 * in their own bindings, and builds the instance only if every lookup succeeds.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyCreatingAcitvityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with id includedToolbar; its children are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final ToolbarContentBinding includedToolbar;

  @NonNull
  public final SplashNativeAdLayoutBinding nativeAd;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvSavedImages;

  @NonNull
  public final TabLayout tablayoutSavedImages;

  @NonNull
  public final TextView tvBlank;

  private ActivityMyCreatingAcitvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarContentBinding includedToolbar, @NonNull SplashNativeAdLayoutBinding nativeAd,
      @NonNull RecyclerView rvSavedImages, @NonNull TabLayout tablayoutSavedImages,
      @NonNull TextView tvBlank) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.nativeAd = nativeAd;
    this.rvSavedImages = rvSavedImages;
    this.tablayoutSavedImages = tablayoutSavedImages;
    this.tvBlank = tvBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreatingAcitvityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must place getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreatingAcitvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_my_creating_acitvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreatingAcitvityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // resource id.
    missingId: {
      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The toolbar's nested bind runs before native_ad is checked, so any exception it throws
      // comes out first.
      ToolbarContentBinding binding_includedToolbar = ToolbarContentBinding.bind(includedToolbar);

      id = R.id.native_ad;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      SplashNativeAdLayoutBinding binding_nativeAd = SplashNativeAdLayoutBinding.bind(nativeAd);

      id = R.id.rvSavedImages;
      RecyclerView rvSavedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedImages == null) {
        break missingId;
      }

      id = R.id.tablayoutSavedImages;
      TabLayout tablayoutSavedImages = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutSavedImages == null) {
        break missingId;
      }

      id = R.id.tvBlank;
      TextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      // Passing the arguments in the wrong order would still compile for same-typed views.
      return new ActivityMyCreatingAcitvityBinding((ConstraintLayout) rootView,
          binding_includedToolbar, binding_nativeAd, rvSavedImages, tablayoutSavedImages, tvBlank);
    }
    // Only reached through a break; the message carries the qualified resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
