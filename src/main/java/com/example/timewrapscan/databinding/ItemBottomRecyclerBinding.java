/*
 * Binds the item_bottom_recycler layout to typed fields. inflate builds the tree and passes its
 * root to bind, which finds each required child by id and then calls the private constructor. Five
 * children are looked up; the sixth reference, langListItem, is the root itself, so it and getRoot
 * return the same ConstraintLayout. Any missing child makes bind throw, so an instance never holds
 * a null field.
 */
package com.example.timewrapscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.timewrapscan.R;

public final class ItemBottomRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLine;

  @NonNull
  public final ImageView imgFlag;

  /**
   * Declared as a RadioButton, so the layout must put a RadioButton or a subclass under
   * img_selected_item. Any other widget type there fails at the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final RadioButton imgSelectedItem;

  @NonNull
  public final ConstraintLayout langListItem;

  @NonNull
  public final TextView langName;

  @NonNull
  public final TextView languageStyle;

  private ItemBottomRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icLine,
      @NonNull ImageView imgFlag, @NonNull RadioButton imgSelectedItem,
      @NonNull ConstraintLayout langListItem, @NonNull TextView langName,
      @NonNull TextView languageStyle) {
    this.rootView = rootView;
    this.icLine = icLine;
    this.imgFlag = imgFlag;
    this.imgSelectedItem = imgSelectedItem;
    this.langListItem = langListItem;
    this.langName = langName;
    this.languageStyle = languageStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters during inflation. Adding to it
    // happens separately, so the inflated root is what bind receives, and attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_line;
      ImageView icLine = ViewBindings.findChildViewById(rootView, id);
      if (icLine == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.img_selected_item;
      RadioButton imgSelectedItem = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedItem == null) {
        break missingId;
      }

      // The root needs no lookup. Casting it here means a layout whose top element is not a
      // ConstraintLayout fails with ClassCastException, but only after the three earlier lookups
      // have succeeded.
      ConstraintLayout langListItem = (ConstraintLayout) rootView;

      id = R.id.langName;
      TextView langName = ViewBindings.findChildViewById(rootView, id);
      if (langName == null) {
        break missingId;
      }

      id = R.id.language_style;
      TextView languageStyle = ViewBindings.findChildViewById(rootView, id);
      if (languageStyle == null) {
        break missingId;
      }

      return new ItemBottomRecyclerBinding((ConstraintLayout) rootView, icLine, imgFlag,
          imgSelectedItem, langListItem, langName, languageStyle);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name, so
    // a missing language_style view gives a message naming language_style.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
