/*
 * Binds the dialoge_rate_us layout: a rating bar, a text input, two texts and two text views used
 * as yes and no buttons, under a ConstraintLayout root. inflate builds the layout and bind looks
 * up the six children in order. The first one not found stops the search, and bind throws a
 * NullPointerException with that id's resource name, so a layout edit that drops or renames an id
 * fails at bind time, not later.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;

public final class DialogeRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  /**
   * An EditText, so its text can be read when the dialog is confirmed.
   */
  @NonNull
  public final EditText editTextRate;

  /**
   * A RatingBar, so its value is read through getRating.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvRateExp;

  @NonNull
  public final TextView tvTellUs;

  private DialogeRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNo,
      @NonNull TextView btnYes,
      @NonNull EditText editTextRate,
      @NonNull RatingBar ratingBar,
      @NonNull TextView tvRateExp,
      @NonNull TextView tvTellUs) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.editTextRate = editTextRate;
    this.ratingBar = ratingBar;
    this.tvRateExp = tvRateExp;
    this.tvTellUs = tvTellUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogeRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogeRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialoge_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogeRateUsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id holding the id just searched, and only
    // a full match returns from inside.
    missingId: {
      // Lookups run in field order, btnNo first and tvTellUs last; when several views are missing,
      // only the first of them is reported.
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.editTextRate;
      EditText editTextRate = ViewBindings.findChildViewById(rootView, id);
      if (editTextRate == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvRateExp;
      TextView tvRateExp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateExp == null) {
        break missingId;
      }

      id = R.id.tvTellUs;
      TextView tvTellUs = ViewBindings.findChildViewById(rootView, id);
      if (tvTellUs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogeRateUsBinding((ConstraintLayout) rootView, btnNo, btnYes, editTextRate, ratingBar, tvRateExp, tvTellUs);
    }
    // getResourceName gives the form package:id/name, such as
    // com.example.timewrapscan:id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
