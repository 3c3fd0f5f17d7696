/*
 * Binds the item_three_level_category layout to public fields: a ConstraintLayout root with a
 * button, an image button, an image, a LinearLayout, two text views and an included layout. The
 * inflate overloads inflate it and pass the root to bind, which looks the views up by id in a
 * fixed order. The included view is wrapped in its own AddSubcategoryV2Binding by calling that
 * class's bind. The first lookup that finds nothing ends bind with a NullPointerException naming
 * that id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

@SuppressWarnings("UnusedVariable")
public final class ItemThreeLevelCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout, built from the view found under R.id.addThreeLevel,
   * rather than that view itself.
   */
  @NonNull
  public final AddSubcategoryV2Binding addThreeLevel;

  @NonNull
  public final MaterialButton btnAddSubCategory;

  @NonNull
  public final ImageButton imgBtnItemCategoryEdit;

  @NonNull
  public final ImageView ivItemThreeCategory;

  @NonNull
  public final LinearLayout lySubThreeInfo;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView tvItemThreeCategoryTitle;

  private ItemThreeLevelCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddSubcategoryV2Binding addThreeLevel, @NonNull MaterialButton btnAddSubCategory,
      @NonNull ImageButton imgBtnItemCategoryEdit, @NonNull ImageView ivItemThreeCategory,
      @NonNull LinearLayout lySubThreeInfo, @NonNull TextView textViewSubTitle,
      @NonNull TextView tvItemThreeCategoryTitle) {
    this.rootView = rootView;
    this.addThreeLevel = addThreeLevel;
    this.btnAddSubCategory = btnAddSubCategory;
    this.imgBtnItemCategoryEdit = imgBtnItemCategoryEdit;
    this.ivItemThreeCategory = ivItemThreeCategory;
    this.lySubThreeInfo = lySubThreeInfo;
    this.textViewSubTitle = textViewSubTitle;
    this.tvItemThreeCategoryTitle = tvItemThreeCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeLevelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with parent only supplying layout params, then attached by
   * hand so that bind sees this layout's root. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ItemThreeLevelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_three_level_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeLevelCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addThreeLevel;
      View addThreeLevel = rootView.findViewById(id);
      if (addThreeLevel == null) {
        break missingId;
      }
      // Runs as soon as the included view is found, before btn_addSubCategory and the rest are
      // checked. Any exception from AddSubcategoryV2Binding.bind is not caught here and reaches
      // the caller unchanged.
      AddSubcategoryV2Binding binding_addThreeLevel = AddSubcategoryV2Binding.bind(addThreeLevel);

      // Reassigning id here means a later break reports this view or a following one, not
      // addThreeLevel.
      id = R.id.btn_addSubCategory;
      MaterialButton btnAddSubCategory = rootView.findViewById(id);
      if (btnAddSubCategory == null) {
        break missingId;
      }

      id = R.id.imgBtn_item_categoryEdit;
      ImageButton imgBtnItemCategoryEdit = rootView.findViewById(id);
      if (imgBtnItemCategoryEdit == null) {
        break missingId;
      }

      id = R.id.iv_item_three_category;
      ImageView ivItemThreeCategory = rootView.findViewById(id);
      if (ivItemThreeCategory == null) {
        break missingId;
      }

      id = R.id.ly_sub_three_info;
      LinearLayout lySubThreeInfo = rootView.findViewById(id);
      if (lySubThreeInfo == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = rootView.findViewById(id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_three_categoryTitle;
      TextView tvItemThreeCategoryTitle = rootView.findViewById(id);
      if (tvItemThreeCategoryTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or the cast throws, even after all seven lookups have
      // succeeded.
      return new ItemThreeLevelCategoryBinding((ConstraintLayout) rootView, binding_addThreeLevel,
          btnAddSubCategory, imgBtnItemCategoryEdit, ivItemThreeCategory, lySubThreeInfo,
          textViewSubTitle, tvItemThreeCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
