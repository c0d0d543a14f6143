/*
 * Binds the ad_waiting_dialog layout, whose only bound view is its root ConstraintLayout. inflate
 * builds the layout and bind wraps a given root without searching for children.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.timewrapscan.R;

public final class AdWaitingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdWaitingDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdWaitingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdWaitingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ad_waiting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdWaitingDialogBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null from a Java caller is rejected
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up; the only other failure is a ClassCastException when the root is
    // not a ConstraintLayout.
    return new AdWaitingDialogBinding((ConstraintLayout) rootView);
  }
}
