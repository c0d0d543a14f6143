/*
 * Binds the exit_bottom_sheat layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id and passes the
 * results to the private constructor. A binding is produced only when all five child lookups
 * succeed; otherwise bind throws before any object exists, so every public field is non-null
 * afterwards. getRoot returns the same ConstraintLayout that bottomSheetMain holds, because the
 * root view fills both roles.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;

public final class ExitBottomSheatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton CancelBtn;

  @NonNull
  public final ConstraintLayout bottomSheetMain;

  @NonNull
  public final AppCompatButton exitBtn;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView view;

  private ExitBottomSheatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton CancelBtn, @NonNull ConstraintLayout bottomSheetMain,
      @NonNull AppCompatButton exitBtn, @NonNull Flow flow, @NonNull TextView txtExit,
      @NonNull TextView view) {
    this.rootView = rootView;
    this.CancelBtn = CancelBtn;
    this.bottomSheetMain = bottomSheetMain;
    this.exitBtn = exitBtn;
    this.flow = flow;
    this.txtExit = txtExit;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitBottomSheatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's top element are not
    // applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitBottomSheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflated root itself, not the parent, is
    // what bind receives. Attaching is then done by hand below, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.exit_bottom_sheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitBottomSheatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. When a lookup comes back null and breaks out of this
    // block, id still holds the missing view's id for the message below.
    missingId: {
      id = R.id.CancelBtn;
      AppCompatButton CancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (CancelBtn == null) {
        break missingId;
      }

      ConstraintLayout bottomSheetMain = (ConstraintLayout) rootView;

      id = R.id.exitBtn;
      AppCompatButton exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.txt_exit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ExitBottomSheatBinding((ConstraintLayout) rootView, CancelBtn, bottomSheetMain,
          exitBtn, flow, txtExit, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
