/*
 * Binds the second category entry screen layout and exposes each part as a final field: image
 * views, edit and cancel buttons, a name field, two lists, a scroll container and two included
 * layouts. inflate creates the layout and hands its root to bind. bind resolves the children by id
 * in a fixed order, wraps each include in its own binding type, and then builds the instance
 * through the private constructor. parentRoot is the root itself, and every other field comes from
 * a lookup that must succeed. The first lookup that fails stops binding with a
 * NullPointerException naming that id, so no partly filled instance is returned.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentCategoryEntryV2Binding implements ViewBinding {
  /**
   * The layout root, passed to the constructor as a ConstraintLayout; the same object is also
   * stored in parentRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView categoryImg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final Button editButton;

  /**
   * A ConstraintLayout Guideline, bound like any other child and required to be present.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * Declared and looked up as a TextView. The generic findViewById casts at assignment, so the
   * layout view with this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView imgBtnAddSubCategories;

  @NonNull
  public final ImageButton imgCateEdit;

  @NonNull
  public final ImageButton imgEdit;

  /**
   * Held as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final NestedScrollView nestedView;

  /**
   * Not found by id: bind assigns the root view itself, so parentRoot and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout parentRoot;

  @NonNull
  public final RecyclerView rcSubCategories;

  @NonNull
  public final RecyclerView recBrandsList;

  @NonNull
  public final ConstraintLayout subLy;

  @NonNull
  public final ConstraintLayout tbCategoryIcon;

  /**
   * Binding built by AddSubcategoryV2Binding.bind from the tempAddSub include's root; the raw
   * include view is not kept.
   */
  @NonNull
  public final AddSubcategoryV2Binding tempAddSub;

  /**
   * Binding built by ViewCategoryEmptyViewBinding.bind from the tempEmptyView include's root; the
   * raw include view is not kept.
   */
  @NonNull
  public final ViewCategoryEmptyViewBinding tempEmptyView;

  @NonNull
  public final LinearLayout tempLayout;

  @NonNull
  public final ImageButton tvBack;

  @NonNull
  public final TextView tvSaveCategory;

  @NonNull
  public final TextView tvSubCategoryTitle;

  @NonNull
  public final TextView txtBrand;

  /**
   * Looked up and stored as an ImageButton, so the layout view with this id must be one.
   */
  @NonNull
  public final ImageButton txtCatalogTitleEdit;

  @NonNull
  public final TextView txtCateName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ConstraintLayout viewUpload;

  /**
   * Only bind calls this, after every lookup has succeeded. It stores its arguments in the
   * matching fields, with rootView and parentRoot receiving the same view.
   */
  private FragmentCategoryEntryV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull ImageView categoryImg, @NonNull ImageView coverImg,
      @NonNull Button editButton, @NonNull Guideline guideline3,
      @NonNull TextView imgBtnAddSubCategories, @NonNull ImageButton imgCateEdit,
      @NonNull ImageButton imgEdit, @NonNull View line1, @NonNull View line2,
      @NonNull EditText nameEditText, @NonNull NestedScrollView nestedView,
      @NonNull ConstraintLayout parentRoot, @NonNull RecyclerView rcSubCategories,
      @NonNull RecyclerView recBrandsList, @NonNull ConstraintLayout subLy,
      @NonNull ConstraintLayout tbCategoryIcon, @NonNull AddSubcategoryV2Binding tempAddSub,
      @NonNull ViewCategoryEmptyViewBinding tempEmptyView, @NonNull LinearLayout tempLayout,
      @NonNull ImageButton tvBack, @NonNull TextView tvSaveCategory,
      @NonNull TextView tvSubCategoryTitle, @NonNull TextView txtBrand,
      @NonNull ImageButton txtCatalogTitleEdit, @NonNull TextView txtCateName,
      @NonNull TextView txtTitle, @NonNull ConstraintLayout viewUpload) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.categoryImg = categoryImg;
    this.coverImg = coverImg;
    this.editButton = editButton;
    this.guideline3 = guideline3;
    this.imgBtnAddSubCategories = imgBtnAddSubCategories;
    this.imgCateEdit = imgCateEdit;
    this.imgEdit = imgEdit;
    this.line1 = line1;
    this.line2 = line2;
    this.nameEditText = nameEditText;
    this.nestedView = nestedView;
    this.parentRoot = parentRoot;
    this.rcSubCategories = rcSubCategories;
    this.recBrandsList = recBrandsList;
    this.subLy = subLy;
    this.tbCategoryIcon = tbCategoryIcon;
    this.tempAddSub = tempAddSub;
    this.tempEmptyView = tempEmptyView;
    this.tempLayout = tempLayout;
    this.tvBack = tvBack;
    this.tvSaveCategory = tvSaveCategory;
    this.tvSubCategoryTitle = tvSubCategoryTitle;
    this.txtBrand = txtBrand;
    this.txtCatalogTitleEdit = txtCatalogTitleEdit;
    this.txtCateName = txtCateName;
    this.txtTitle = txtTitle;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryEntryV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryEntryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value as the layout root rather than parent.
    // Attachment, when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_entry_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryEntryV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Lookups follow the order of the constructor's parameters, and the first null leaves id on
    // that view's id. For example, if categoryImg and rc_subCategories are both absent, the
    // message names categoryImg, because the block exits before rc_subCategories is searched.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.categoryImg;
      ImageView categoryImg = rootView.findViewById(id);
      if (categoryImg == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imgBtn_addSubCategories;
      TextView imgBtnAddSubCategories = rootView.findViewById(id);
      if (imgBtnAddSubCategories == null) {
        break missingId;
      }

      id = R.id.imgCateEdit;
      ImageButton imgCateEdit = rootView.findViewById(id);
      if (imgCateEdit == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageButton imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      // This cast runs partway through the lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, before any check on rc_subCategories or later
      // views can report a missing id.
      ConstraintLayout parentRoot = (ConstraintLayout) rootView;

      id = R.id.rc_subCategories;
      RecyclerView rcSubCategories = rootView.findViewById(id);
      if (rcSubCategories == null) {
        break missingId;
      }

      id = R.id.recBrandsList;
      RecyclerView recBrandsList = rootView.findViewById(id);
      if (recBrandsList == null) {
        break missingId;
      }

      id = R.id.subLy;
      ConstraintLayout subLy = rootView.findViewById(id);
      if (subLy == null) {
        break missingId;
      }

      id = R.id.tb_category_icon;
      ConstraintLayout tbCategoryIcon = rootView.findViewById(id);
      if (tbCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tempAddSub;
      View tempAddSub = rootView.findViewById(id);
      if (tempAddSub == null) {
        break missingId;
      }
      // The include's root is converted to its own binding at once, before the remaining lookups
      // run.
      AddSubcategoryV2Binding binding_tempAddSub = AddSubcategoryV2Binding.bind(tempAddSub);

      id = R.id.tempEmptyView;
      View tempEmptyView = rootView.findViewById(id);
      if (tempEmptyView == null) {
        break missingId;
      }
      // The empty-view include gets the same handling: only its ViewCategoryEmptyViewBinding is
      // passed on.
      ViewCategoryEmptyViewBinding binding_tempEmptyView = ViewCategoryEmptyViewBinding.bind(tempEmptyView);

      id = R.id.tempLayout;
      LinearLayout tempLayout = rootView.findViewById(id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageButton tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_saveCategory;
      TextView tvSaveCategory = rootView.findViewById(id);
      if (tvSaveCategory == null) {
        break missingId;
      }

      id = R.id.tv_subCategoryTitle;
      TextView tvSubCategoryTitle = rootView.findViewById(id);
      if (tvSubCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      TextView txtBrand = rootView.findViewById(id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txt_catalog_title_Edit;
      ImageButton txtCatalogTitleEdit = rootView.findViewById(id);
      if (txtCatalogTitleEdit == null) {
        break missingId;
      }

      id = R.id.txtCateName;
      TextView txtCateName = rootView.findViewById(id);
      if (txtCateName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewUpload;
      ConstraintLayout viewUpload = rootView.findViewById(id);
      if (viewUpload == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside parentRoot, so both constructor arguments
      // are the same object.
      return new FragmentCategoryEntryV2Binding((ConstraintLayout) rootView, cancelButton,
          categoryImg, coverImg, editButton, guideline3, imgBtnAddSubCategories, imgCateEdit,
          imgEdit, line1, line2, nameEditText, nestedView, parentRoot, rcSubCategories,
          recBrandsList, subLy, tbCategoryIcon, binding_tempAddSub, binding_tempEmptyView,
          tempLayout, tvBack, tvSaveCategory, tvSubCategoryTitle, txtBrand, txtCatalogTitleEdit,
          txtCateName, txtTitle, viewUpload);
    }
    // Only reached through a break; getResourceName turns id into the full resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
