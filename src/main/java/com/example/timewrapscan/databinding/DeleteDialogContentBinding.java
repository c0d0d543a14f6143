/*
 * Binds the delete_dialog_content layout: a title, a message text and two text views used as yes
 * and no buttons, all under a ConstraintLayout root. inflate builds the layout and bind looks up
 * the four children in turn. The first one not found stops the search, and bind throws a
 * NullPointerException with that id's resource name.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;

public final class DeleteDialogContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNoDeleteDialog;

  @NonNull
  public final TextView btnYesDeleteDialog;

  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final TextView tvTitleDeleteDialog;

  private DeleteDialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNoDeleteDialog,
      @NonNull TextView btnYesDeleteDialog,
      @NonNull TextView dialogTxt,
      @NonNull TextView tvTitleDeleteDialog) {
    this.rootView = rootView;
    this.btnNoDeleteDialog = btnNoDeleteDialog;
    this.btnYesDeleteDialog = btnYesDeleteDialog;
    this.dialogTxt = dialogTxt;
    this.tvTitleDeleteDialog = tvTitleDeleteDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.delete_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogContentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id set to the id just searched, which the
    // code after the block reports.
    missingId: {
      // The lookup order decides which id is reported when several are missing; here
      // btnNoDeleteDialog is checked first.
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

      // The layout id dialog_txt is exposed as the camel-cased field dialogTxt.
      id = R.id.dialog_txt;
      TextView dialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxt == null) {
        break missingId;
      }

      id = R.id.tvTitleDeleteDialog;
      TextView tvTitleDeleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeleteDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DeleteDialogContentBinding((ConstraintLayout) rootView, btnNoDeleteDialog, btnYesDeleteDialog, dialogTxt, tvTitleDeleteDialog);
    }
    // getResourceName gives the form package:id/name, such as
    // com.example.timewrapscan:id/dialog_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
