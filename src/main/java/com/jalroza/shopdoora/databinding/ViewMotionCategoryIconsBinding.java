/*
 * Binds the view_motion_category_icons layout inside a caller-supplied parent: a MotionLayout
 * bottom sheet with an included header, sub-category tabs, a variation-type radio group, a name
 * field and a RecyclerView of category icons. inflate adds the layout's views directly to the
 * parent and binds against that parent, so the parent becomes the binding's root. bind resolves
 * sixteen views in a fixed order, wraps the included header in its own binding, and throws on the
 * first absent view instead of returning a partial binding.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.shopdoora.R;

public final class ViewMotionCategoryIconsBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to inflate or bind, normally the
   * parent, not a node of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MotionLayout btmSheetMotionContainer;

  @NonNull
  public final View btmSheetView2;

  @NonNull
  public final LinearLayout constraint1;

  @NonNull
  public final EditText etSubCategoryName;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageButton imgBtnAddVariation;

  /**
   * Wraps the included header; its inner views are reached through this nested binding rather than
   * through fields of this class.
   */
  @NonNull
  public final ViewBtmSheetHeaderBinding includeHeader;

  @NonNull
  public final LinearLayout kkaGoldExceptionContainer;

  @NonNull
  public final RadioButton rbGoldType;

  @NonNull
  public final RadioButton rbNormalType;

  @NonNull
  public final RadioGroup rgVariationType;

  @NonNull
  public final TabLayout tabSubCategories;

  @NonNull
  public final TextView tvVariationTitle;

  @NonNull
  public final View variationDivider2;

  @NonNull
  public final View variationTypeLine;

  @NonNull
  public final RecyclerView vpCategoryIcons;

  private ViewMotionCategoryIconsBinding(@NonNull View rootView,
      @NonNull MotionLayout btmSheetMotionContainer, @NonNull View btmSheetView2,
      @NonNull LinearLayout constraint1, @NonNull EditText etSubCategoryName,
      @NonNull Guideline guideline5, @NonNull ImageButton imgBtnAddVariation,
      @NonNull ViewBtmSheetHeaderBinding includeHeader,
      @NonNull LinearLayout kkaGoldExceptionContainer, @NonNull RadioButton rbGoldType,
      @NonNull RadioButton rbNormalType, @NonNull RadioGroup rgVariationType,
      @NonNull TabLayout tabSubCategories, @NonNull TextView tvVariationTitle,
      @NonNull View variationDivider2, @NonNull View variationTypeLine,
      @NonNull RecyclerView vpCategoryIcons) {
    this.rootView = rootView;
    this.btmSheetMotionContainer = btmSheetMotionContainer;
    this.btmSheetView2 = btmSheetView2;
    this.constraint1 = constraint1;
    this.etSubCategoryName = etSubCategoryName;
    this.guideline5 = guideline5;
    this.imgBtnAddVariation = imgBtnAddVariation;
    this.includeHeader = includeHeader;
    this.kkaGoldExceptionContainer = kkaGoldExceptionContainer;
    this.rbGoldType = rbGoldType;
    this.rbNormalType = rbNormalType;
    this.rgVariationType = rgVariationType;
    this.tabSubCategories = tabSubCategories;
    this.tvVariationTitle = tvVariationTitle;
    this.variationDivider2 = variationDivider2;
    this.variationTypeLine = variationTypeLine;
    this.vpCategoryIcons = vpCategoryIcons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMotionCategoryIconsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails fast with a NullPointerException
    // naming the argument before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null root, the two-argument inflate attaches the new views to parent.
    // bind(parent) then searches the parent's whole subtree, so another view under parent sharing
    // one of these ids may be returned instead of this layout's view.
    inflater.inflate(R.layout.view_motion_category_icons, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMotionCategoryIconsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a null result breaks out with id naming the missing view.
    // Reaching the return means all sixteen lookups succeeded.
    missingId: {
      id = R.id.btmSheetMotionContainer;
      MotionLayout btmSheetMotionContainer = rootView.findViewById(id);
      if (btmSheetMotionContainer == null) {
        break missingId;
      }

      id = R.id.btmSheet_view2;
      View btmSheetView2 = rootView.findViewById(id);
      if (btmSheetView2 == null) {
        break missingId;
      }

      id = R.id.constraint1;
      LinearLayout constraint1 = rootView.findViewById(id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.et_subCategoryName;
      EditText etSubCategoryName = rootView.findViewById(id);
      if (etSubCategoryName == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imgBtn_addVariation;
      ImageButton imgBtnAddVariation = rootView.findViewById(id);
      if (imgBtnAddVariation == null) {
        break missingId;
      }

      // Only the include's top view is found here; ViewBtmSheetHeaderBinding.bind resolves the
      // views inside it, and the resulting binding, not the raw view, is what the constructor
      // stores.
      id = R.id.include_header;
      View include_header = rootView.findViewById(id);
      if (include_header == null) {
        break missingId;
      }
      ViewBtmSheetHeaderBinding includeHeader = ViewBtmSheetHeaderBinding.bind(include_header);

      id = R.id.kkaGoldExceptionContainer;
      LinearLayout kkaGoldExceptionContainer = rootView.findViewById(id);
      if (kkaGoldExceptionContainer == null) {
        break missingId;
      }

      id = R.id.rb_goldType;
      RadioButton rbGoldType = rootView.findViewById(id);
      if (rbGoldType == null) {
        break missingId;
      }

      id = R.id.rb_normalType;
      RadioButton rbNormalType = rootView.findViewById(id);
      if (rbNormalType == null) {
        break missingId;
      }

      id = R.id.rgVariationType;
      RadioGroup rgVariationType = rootView.findViewById(id);
      if (rgVariationType == null) {
        break missingId;
      }

      id = R.id.tab_sub_categories;
      TabLayout tabSubCategories = rootView.findViewById(id);
      if (tabSubCategories == null) {
        break missingId;
      }

      id = R.id.tv_variationTitle;
      TextView tvVariationTitle = rootView.findViewById(id);
      if (tvVariationTitle == null) {
        break missingId;
      }

      id = R.id.variationDivider2;
      View variationDivider2 = rootView.findViewById(id);
      if (variationDivider2 == null) {
        break missingId;
      }

      id = R.id.variationTypeLine;
      View variationTypeLine = rootView.findViewById(id);
      if (variationTypeLine == null) {
        break missingId;
      }

      id = R.id.vp_categoryIcons;
      RecyclerView vpCategoryIcons = rootView.findViewById(id);
      if (vpCategoryIcons == null) {
        break missingId;
      }

      // rootView is passed without a cast, so a parent of any view type is accepted as the root.
      return new ViewMotionCategoryIconsBinding(rootView, btmSheetMotionContainer, btmSheetView2,
          constraint1, etSubCategoryName, guideline5, imgBtnAddVariation, includeHeader,
          kkaGoldExceptionContainer, rbGoldType, rbNormalType, rgVariationType, tabSubCategories,
          tvVariationTitle, variationDivider2, variationTypeLine, vpCategoryIcons);
    }
    // For example, if rb_goldType is absent, id still holds R.id.rb_goldType, and the message ends
    // in id/rb_goldType, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
