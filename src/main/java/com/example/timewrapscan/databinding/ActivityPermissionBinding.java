/*
 * Wraps the activity_permission layout in final, typed references to its allow button, permission
 * cards, two switches, icons, guideline, scroll view and text views. inflate builds the tree from
 * R.layout.activity_permission and passes its root to bind. bind looks up eighteen children by id
 * in a fixed order and reuses the root as constraintLayout6. It then calls the private
 * constructor, or throws when the first required view is missing. None of the views are included
 * layouts, so no nested bindings are built.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with id cardAllow must be that class or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatButton cardAllow;

  @NonNull
  public final MaterialCardView cardCameraPermission;

  @NonNull
  public final MaterialCardView cardNotificationPermission;

  /**
   * The two SwitchCompat fields only reference the switches; the binding never reads or sets their
   * checked state.
   */
  @NonNull
  public final SwitchCompat checkCamera;

  @NonNull
  public final SwitchCompat checkNotification;

  /**
   * A ConstraintLayout found by id inside the root, unlike constraintLayout6, which is the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * constraintLayout6 and rootView are the same object, so getRoot() returns this view too.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final ImageView icStorage;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCameraDesc;

  @NonNull
  public final TextView tvCameraTitle;

  @NonNull
  public final TextView tvNotAllow;

  @NonNull
  public final TextView tvNotificationDesc;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvdesc;

  /**
   * Private, so bind is the only way to get an instance. Three MaterialCardViews, two
   * SwitchCompats and seven TextViews share types, so an argument swap would compile and bind a
   * field to the wrong view.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cardAllow, @NonNull MaterialCardView cardCameraPermission,
      @NonNull MaterialCardView cardNotificationPermission, @NonNull SwitchCompat checkCamera,
      @NonNull SwitchCompat checkNotification, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6, @NonNull Guideline guideline,
      @NonNull ImageView icNotification, @NonNull ImageView icStorage,
      @NonNull MaterialCardView materialCardView, @NonNull ScrollView scrollView,
      @NonNull TextView tvCameraDesc, @NonNull TextView tvCameraTitle, @NonNull TextView tvNotAllow,
      @NonNull TextView tvNotificationDesc, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvdesc) {
    this.rootView = rootView;
    this.cardAllow = cardAllow;
    this.cardCameraPermission = cardCameraPermission;
    this.cardNotificationPermission = cardNotificationPermission;
    this.checkCamera = checkCamera;
    this.checkNotification = checkNotification;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.guideline = guideline;
    this.icNotification = icNotification;
    this.icStorage = icStorage;
    this.materialCardView = materialCardView;
    this.scrollView = scrollView;
    this.tvCameraDesc = tvCameraDesc;
    this.tvCameraTitle = tvCameraTitle;
    this.tvNotAllow = tvNotAllow;
    this.tvNotificationDesc = tvNotificationDesc;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvTitle = tvTitle;
    this.tvdesc = tvdesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller adds getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. attachToParent true needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out with id holding that view's resource id, skipping the
    // constructor. If cardAllow and tvdesc were both missing, only cardAllow would be reported.
    missingId: {
      id = R.id.cardAllow;
      AppCompatButton cardAllow = ViewBindings.findChildViewById(rootView, id);
      if (cardAllow == null) {
        break missingId;
      }

      id = R.id.cardCameraPermission;
      MaterialCardView cardCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (cardCameraPermission == null) {
        break missingId;
      }

      id = R.id.cardNotificationPermission;
      MaterialCardView cardNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationPermission == null) {
        break missingId;
      }

      id = R.id.checkCamera;
      SwitchCompat checkCamera = ViewBindings.findChildViewById(rootView, id);
      if (checkCamera == null) {
        break missingId;
      }

      id = R.id.checkNotification;
      SwitchCompat checkNotification = ViewBindings.findChildViewById(rootView, id);
      if (checkNotification == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      // No lookup here and id is not changed. A root of another type throws a ClassCastException
      // at this cast, before the remaining twelve lookups run.
      ConstraintLayout constraintLayout6 = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The ids ic_notification and ic_storage map to the fields icNotification and icStorage; an
      // error message shows the underscored id.
      id = R.id.ic_notification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.ic_storage;
      ImageView icStorage = ViewBindings.findChildViewById(rootView, id);
      if (icStorage == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // ActivityMainBinding also uses R.id.tvCameraDesc and R.id.tvCameraTitle. findChildViewById
      // searches only under this root, so the two layouts do not interfere.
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

      id = R.id.tvNotAllow;
      TextView tvNotAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAllow == null) {
        break missingId;
      }

      id = R.id.tvNotificationDesc;
      TextView tvNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDesc == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvdesc;
      TextView tvdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvdesc == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the repeated root cast matches the one
      // already done for constraintLayout6.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, cardAllow,
          cardCameraPermission, cardNotificationPermission, checkCamera, checkNotification,
          constraintLayout5, constraintLayout6, guideline, icNotification, icStorage,
          materialCardView, scrollView, tvCameraDesc, tvCameraTitle, tvNotAllow,
          tvNotificationDesc, tvNotificationTitle, tvTitle, tvdesc);
    }
    // getResourceName gives package:id/entry for the id left by the failed lookup, and that name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
