/*
 * Exposes the nine views of the item_category layout, a ConstraintLayout root with a divider view,
 * edit and delete buttons, an image inside a MaterialCardView and three text views. Both inflate
 * overloads inflate that layout and pass the root to bind. bind fills each field by id lookup,
 * except categoryEntryContainer, which is the root itself, and throws for the first required child
 * that is missing.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the ViewLine id satisfies the lookup.
   */
  @NonNull
  public final View ViewLine;

  /**
   * Same object as rootView; bind assigns it by casting the root, so it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout categoryEntryContainer;

  @NonNull
  public final ImageButton imgDeleteCategory;

  @NonNull
  public final ImageButton imgEditCategory;

  @NonNull
  public final MaterialCardView ivContainer;

  @NonNull
  public final ImageView ivItemCategory;

  @NonNull
  public final TextView tvItemBrandCount;

  @NonNull
  public final TextView tvItemCategoryName;

  @NonNull
  public final TextView tvItemSubCategoryCount;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View ViewLine,
      @NonNull ConstraintLayout categoryEntryContainer, @NonNull ImageButton imgDeleteCategory,
      @NonNull ImageButton imgEditCategory, @NonNull MaterialCardView ivContainer,
      @NonNull ImageView ivItemCategory, @NonNull TextView tvItemBrandCount,
      @NonNull TextView tvItemCategoryName, @NonNull TextView tvItemSubCategoryCount) {
    this.rootView = rootView;
    this.ViewLine = ViewLine;
    this.categoryEntryContainer = categoryEntryContainer;
    this.imgDeleteCategory = imgDeleteCategory;
    this.imgEditCategory = imgEditCategory;
    this.ivContainer = ivContainer;
    this.ivItemCategory = ivItemCategory;
    this.tvItemBrandCount = tvItemBrandCount;
    this.tvItemCategoryName = tvItemCategoryName;
    this.tvItemSubCategoryCount = tvItemSubCategoryCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below does the attaching and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break reports the first missing child in the order
    // below.
    missingId: {
      // ViewLine is checked before the root cast, so a missing divider is reported even when the
      // root is also the wrong type.
      id = R.id.ViewLine;
      View ViewLine = rootView.findViewById(id);
      if (ViewLine == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a ConstraintLayout; this
      // happens only after ViewLine was found.
      ConstraintLayout categoryEntryContainer = (ConstraintLayout) rootView;

      id = R.id.imgDeleteCategory;
      ImageButton imgDeleteCategory = rootView.findViewById(id);
      if (imgDeleteCategory == null) {
        break missingId;
      }

      id = R.id.imgEditCategory;
      ImageButton imgEditCategory = rootView.findViewById(id);
      if (imgEditCategory == null) {
        break missingId;
      }

      // This card is a child found by id inside the ConstraintLayout root, not the root itself as
      // in the catalog color layout.
      id = R.id.ivContainer;
      MaterialCardView ivContainer = rootView.findViewById(id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_category;
      ImageView ivItemCategory = rootView.findViewById(id);
      if (ivItemCategory == null) {
        break missingId;
      }

      id = R.id.tv_item_brand_count;
      TextView tvItemBrandCount = rootView.findViewById(id);
      if (tvItemBrandCount == null) {
        break missingId;
      }

      id = R.id.tv_item_categoryName;
      TextView tvItemCategoryName = rootView.findViewById(id);
      if (tvItemCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_item_subCategoryCount;
      TextView tvItemSubCategoryCount = rootView.findViewById(id);
      if (tvItemSubCategoryCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView and categoryEntryContainer receive
      // the same root object.
      return new ItemCategoryBinding((ConstraintLayout) rootView, ViewLine,
          categoryEntryContainer, imgDeleteCategory, imgEditCategory, ivContainer, ivItemCategory,
          tvItemBrandCount, tvItemCategoryName, tvItemSubCategoryCount);
    }
    // The message names the first missing view by its resource entry, such as one ending in
    // id/tv_item_brand_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
