/*
 * Binds the item_variation_footer layout. Either inflate overload builds the tree and calls bind,
 * which finds each required child in order and constructs the binding only if all are present;
 * otherwise it throws with the resource name of the first missing id. The FrameLayout root is
 * stored twice, privately as rootView and publicly as fotLy, so both fields refer to the same
 * object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class ItemVariationFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddVariation;

  @NonNull
  public final EditText etFooterVariationName;

  @NonNull
  public final FrameLayout fotLy;

  @NonNull
  public final ImageButton imgBtnFooterAcceptVariation;

  @NonNull
  public final ImageButton imgBtnFooterCancelVariation;

  @NonNull
  public final ConstraintLayout itemVariationFooterEdit;

  @NonNull
  public final RecyclerView recCategoryColorCatalog;

  @NonNull
  public final TextView txtAvaCatalog;

  /**
   * Only bind reaches this constructor, and only after every lookup succeeded, which is what lets
   * the fields be marked non-null.
   */
  private ItemVariationFooterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddVariation, @NonNull EditText etFooterVariationName,
      @NonNull FrameLayout fotLy, @NonNull ImageButton imgBtnFooterAcceptVariation,
      @NonNull ImageButton imgBtnFooterCancelVariation,
      @NonNull ConstraintLayout itemVariationFooterEdit,
      @NonNull RecyclerView recCategoryColorCatalog, @NonNull TextView txtAvaCatalog) {
    this.rootView = rootView;
    this.btnAddVariation = btnAddVariation;
    this.etFooterVariationName = etFooterVariationName;
    this.fotLy = fotLy;
    this.imgBtnFooterAcceptVariation = imgBtnFooterAcceptVariation;
    this.imgBtnFooterCancelVariation = imgBtnFooterCancelVariation;
    this.itemVariationFooterEdit = itemVariationFooterEdit;
    this.recCategoryColorCatalog = recCategoryColorCatalog;
    this.txtAvaCatalog = txtAvaCatalog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params but
    // still returns the footer's own root for bind to search.
    View root = inflater.inflate(R.layout.item_variation_footer, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, so callers must
    // supply a parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits to the error path with id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_addVariation;
      MaterialButton btnAddVariation = rootView.findViewById(id);
      if (btnAddVariation == null) {
        break missingId;
      }

      id = R.id.et_footer_variationName;
      EditText etFooterVariationName = rootView.findViewById(id);
      if (etFooterVariationName == null) {
        break missingId;
      }

      // fotLy involves no lookup: it is the root itself, so id is left unchanged and this step
      // never triggers the missing-view error. A root that is not a FrameLayout throws
      // ClassCastException here, before the remaining five lookups run.
      FrameLayout fotLy = (FrameLayout) rootView;

      id = R.id.imgBtn_footer_acceptVariation;
      ImageButton imgBtnFooterAcceptVariation = rootView.findViewById(id);
      if (imgBtnFooterAcceptVariation == null) {
        break missingId;
      }

      id = R.id.imgBtn_footer_cancelVariation;
      ImageButton imgBtnFooterCancelVariation = rootView.findViewById(id);
      if (imgBtnFooterCancelVariation == null) {
        break missingId;
      }

      id = R.id.item_variationFooterEdit;
      ConstraintLayout itemVariationFooterEdit = rootView.findViewById(id);
      if (itemVariationFooterEdit == null) {
        break missingId;
      }

      id = R.id.rec_category_color_catalog;
      RecyclerView recCategoryColorCatalog = rootView.findViewById(id);
      if (recCategoryColorCatalog == null) {
        break missingId;
      }

      id = R.id.txt_ava_catalog;
      TextView txtAvaCatalog = rootView.findViewById(id);
      if (txtAvaCatalog == null) {
        break missingId;
      }

      // This casts the same object already held as fotLy, so getRoot() and fotLy return one view.
      return new ItemVariationFooterBinding((FrameLayout) rootView, btnAddVariation,
          etFooterVariationName, fotLy, imgBtnFooterAcceptVariation, imgBtnFooterCancelVariation,
          itemVariationFooterEdit, recCategoryColorCatalog, txtAvaCatalog);
    }
    // Example: if et_footer_variationName were absent, the break leaves id at
    // R.id.et_footer_variationName, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
