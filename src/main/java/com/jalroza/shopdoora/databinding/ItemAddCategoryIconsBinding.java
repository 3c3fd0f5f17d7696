/*
 * Binds the item_add_category_icons layout: a MaterialCardView root with two ImageViews found by
 * ID. inflate hands the inflated root to bind. bind looks up iv_item_addCategory and then
 * iv_item_color, and returns a binding only if both exist; otherwise the first missing ID is named
 * in a NullPointerException.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class ItemAddCategoryIconsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivItemAddCategory;

  @NonNull
  public final ImageView ivItemColor;

  private ItemAddCategoryIconsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivItemAddCategory, @NonNull ImageView ivItemColor) {
    this.rootView = rootView;
    this.ivItemAddCategory = ivItemAddCategory;
    this.ivItemColor = ivItemColor;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCategoryIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCategoryIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here. Attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_category_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCategoryIconsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after a break can name it.
    int id;
    missingId: {
      id = R.id.iv_item_addCategory;
      ImageView ivItemAddCategory = rootView.findViewById(id);
      if (ivItemAddCategory == null) {
        break missingId;
      }

      id = R.id.iv_item_color;
      ImageView ivItemColor = rootView.findViewById(id);
      if (ivItemColor == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root that is not a MaterialCardView
      // fails here with ClassCastException rather than with a missing-ID error.
      return new ItemAddCategoryIconsBinding((MaterialCardView) rootView, ivItemAddCategory,
          ivItemColor);
    }
    // Reached only when a lookup broke out of the block. For example, if iv_item_color is absent,
    // id still holds that ID, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
