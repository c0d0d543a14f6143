/*
 * Binds the stop_dialog_content layout to typed fields. inflate builds the tree and passes its
 * root to bind, which resolves five children by id in order and then calls the private
 * constructor. The root is cast to ConstraintLayout only at the end, once every lookup has
 * succeeded. A missing child makes bind throw before any binding exists, so callers can use every
 * public field without null checks.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;

public final class StopDialogContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNoDeleteDialog;

  /**
   * Typed as TextView, so the layout entry may be any TextView subclass, such as a Button.
   */
  @NonNull
  public final TextView btnYesDeleteDialog;

  @NonNull
  public final TextView dialogTxt;

  /**
   * A Guideline is an invisible positioning helper in ConstraintLayout. It is still required here,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final TextView tvTitleDeleteDialog;

  private StopDialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNoDeleteDialog, @NonNull TextView btnYesDeleteDialog,
      @NonNull TextView dialogTxt, @NonNull Guideline guideline25,
      @NonNull TextView tvTitleDeleteDialog) {
    this.rootView = rootView;
    this.btnNoDeleteDialog = btnNoDeleteDialog;
    this.btnYesDeleteDialog = btnYesDeleteDialog;
    this.dialogTxt = dialogTxt;
    this.guideline25 = guideline25;
    this.tvTitleDeleteDialog = tvTitleDeleteDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The parent only contributes layout parameters, and
    // addView below runs only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stop_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopDialogContentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If dialog_txt is absent, the break happens with id equal
    // to R.id.dialog_txt, and the later guideline25 and tvTitleDeleteDialog lookups never run.
    missingId: {
      id = R.id.btnNoDeleteDialog;
      TextView btnNoDeleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnNoDeleteDialog == null) {
        break missingId;
      }

      id = R.id.btnYesDeleteDialog;
      TextView btnYesDeleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnYesDeleteDialog == null) {
        break missingId;
      }

      id = R.id.dialog_txt;
      TextView dialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxt == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.tvTitleDeleteDialog;
      TextView tvTitleDeleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeleteDialog == null) {
        break missingId;
      }

      return new StopDialogContentBinding((ConstraintLayout) rootView, btnNoDeleteDialog,
          btnYesDeleteDialog, dialogTxt, guideline25, tvTitleDeleteDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
