/*
 * Binds the subcategory setup item layout: a LinearLayout root, also exposed as
 * constraintIconInfo, with an edit button, a category image and title, two inner LinearLayouts, a
 * RecyclerView, a toggle checkbox and an included sub-layout. inflate builds the tree and passes
 * it to bind. bind finds each child by ID and, for the included layout, wraps the found view in an
 * AddSubcategoryV2Binding, so callers reach that part through includeSub1Edit. A missing ID in
 * this layout ends bind with a NullPointerException naming it.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemSubcategorySetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintIconInfo;

  @NonNull
  public final ImageButton imgBtnItemCategoryEdit;

  /**
   * Holds a nested binding rather than a view, built in bind from the view found under
   * R.id.includeSub1Edit.
   */
  @NonNull
  public final AddSubcategoryV2Binding includeSub1Edit;

  @NonNull
  public final ImageView ivItemCategory;

  @NonNull
  public final LinearLayout lySub;

  @NonNull
  public final LinearLayout lySubInfo;

  @NonNull
  public final RecyclerView recThreeLevelSubCateList;

  @NonNull
  public final CheckBox toggleSubDetail;

  @NonNull
  public final TextView tvItemCategoryTitle;

  private ItemSubcategorySetupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintIconInfo, @NonNull ImageButton imgBtnItemCategoryEdit,
      @NonNull AddSubcategoryV2Binding includeSub1Edit, @NonNull ImageView ivItemCategory,
      @NonNull LinearLayout lySub, @NonNull LinearLayout lySubInfo,
      @NonNull RecyclerView recThreeLevelSubCateList, @NonNull CheckBox toggleSubDetail,
      @NonNull TextView tvItemCategoryTitle) {
    this.rootView = rootView;
    this.constraintIconInfo = constraintIconInfo;
    this.imgBtnItemCategoryEdit = imgBtnItemCategoryEdit;
    this.includeSub1Edit = includeSub1Edit;
    this.ivItemCategory = ivItemCategory;
    this.lySub = lySub;
    this.lySubInfo = lySubInfo;
    this.recThreeLevelSubCateList = recThreeLevelSubCateList;
    this.toggleSubDetail = toggleSubDetail;
    this.tvItemCategoryTitle = tvItemCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategorySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategorySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subcategory_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategorySetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as constraintIconInfo. The cast runs before any id is assigned and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout constraintIconInfo = (LinearLayout) rootView;

      id = R.id.imgBtn_item_categoryEdit;
      ImageButton imgBtnItemCategoryEdit = rootView.findViewById(id);
      if (imgBtnItemCategoryEdit == null) {
        break missingId;
      }

      id = R.id.includeSub1Edit;
      // Looked up as a plain View because only its presence is checked here; the view is then
      // passed to AddSubcategoryV2Binding.bind.
      View includeSub1Edit = rootView.findViewById(id);
      if (includeSub1Edit == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. It is called
      // before the remaining lookups, so it runs even if a later view in this layout turns out to
      // be missing.
      AddSubcategoryV2Binding binding_includeSub1Edit = AddSubcategoryV2Binding.bind(includeSub1Edit);

      id = R.id.iv_item_category;
      ImageView ivItemCategory = rootView.findViewById(id);
      if (ivItemCategory == null) {
        break missingId;
      }

      id = R.id.ly_sub;
      LinearLayout lySub = rootView.findViewById(id);
      if (lySub == null) {
        break missingId;
      }

      id = R.id.ly_sub_info;
      LinearLayout lySubInfo = rootView.findViewById(id);
      if (lySubInfo == null) {
        break missingId;
      }

      // The ID resource names mix underscores and camel case while the fields use camel case only.
      // When tracing this view in the layout, search by the ID string, here
      // recThreeLevel_SubCateList.
      id = R.id.recThreeLevel_SubCateList;
      RecyclerView recThreeLevelSubCateList = rootView.findViewById(id);
      if (recThreeLevelSubCateList == null) {
        break missingId;
      }

      id = R.id.toggle_Sub_Detail;
      CheckBox toggleSubDetail = rootView.findViewById(id);
      if (toggleSubDetail == null) {
        break missingId;
      }

      id = R.id.tv_item_categoryTitle;
      TextView tvItemCategoryTitle = rootView.findViewById(id);
      if (tvItemCategoryTitle == null) {
        break missingId;
      }

      return new ItemSubcategorySetupBinding((LinearLayout) rootView, constraintIconInfo,
          imgBtnItemCategoryEdit, binding_includeSub1Edit, ivItemCategory, lySub, lySubInfo,
          recThreeLevelSubCateList, toggleSubDetail, tvItemCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
