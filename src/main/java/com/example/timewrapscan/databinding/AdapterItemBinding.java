/*
 * Binds the adapter_item layout: its root ConstraintLayout, exposed a second time as ccAdapter,
 * and the image ivAdapter. inflate builds the layout and bind checks for the image. A missing
 * image makes bind throw with its resource name.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;

public final class AdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because the root view itself carries this id.
   */
  @NonNull
  public final ConstraintLayout ccAdapter;

  @NonNull
  public final ImageView ivAdapter;

  private AdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccAdapter,
      @NonNull ImageView ivAdapter) {
    this.rootView = rootView;
    this.ccAdapter = ccAdapter;
    this.ivAdapter = ivAdapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the ccAdapter view, so it needs no lookup and only ivAdapter can be missing.
      ConstraintLayout ccAdapter = (ConstraintLayout) rootView;

      id = R.id.ivAdapter;
      ImageView ivAdapter = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapter == null) {
        break missingId;
      }

      return new AdapterItemBinding((ConstraintLayout) rootView, ccAdapter, ivAdapter);
    }
    // Reached only when ivAdapter is missing, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
