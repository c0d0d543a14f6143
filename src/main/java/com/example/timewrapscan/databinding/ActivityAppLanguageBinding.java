/*
 * Exposes the activity_app_language layout through typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up three required descendants by ID and fails on the first
 * one that is absent. The toolbar descendant is wrapped in its own ToolbarContentBinding, so its
 * inner views are reached through toolbarThemes. Once built, an instance only holds references
 * into the tree it was bound from.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;

public final class ActivityAppLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView languageListRecycleView;

  @NonNull
  public final ToolbarContentBinding toolbarThemes;

  private ActivityAppLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView languageListRecycleView,
      @NonNull ToolbarContentBinding toolbarThemes) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.languageListRecycleView = languageListRecycleView;
    this.toolbarThemes = toolbarThemes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view. The view is added afterwards only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was not found. Reaching the return means all three views were found.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.languageListRecycleView;
      RecyclerView languageListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (languageListRecycleView == null) {
        break missingId;
      }

      id = R.id.toolbarThemes;
      View toolbarThemes = ViewBindings.findChildViewById(rootView, id);
      if (toolbarThemes == null) {
        break missingId;
      }
      ToolbarContentBinding binding_toolbarThemes = ToolbarContentBinding.bind(toolbarThemes);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAppLanguageBinding((ConstraintLayout) rootView, constraintLayout,
          languageListRecycleView, binding_toolbarThemes);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message
    // identifies the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
