/*
 * Holds typed references to the views of the bottom_sheet_variant_editor layout, whose top-level
 * view is a NestedScrollView. Both inflate methods build that layout and pass its root to bind.
 * bind finds twenty-one child views by id and only then calls the private constructor, so a
 * binding exists only when every view was found. Callers keep the binding, use getRoot as the view
 * to attach or display, and read the public fields to fill in or listen to individual views.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class BottomSheetVariantEditorBinding implements ViewBinding {
  /**
   * The layout's top-level view, private so callers reach it only through getRoot; bind casts the
   * root to NestedScrollView, so the layout must have that type at its top.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once by the constructor to a view that bind found non-null,
   * so no field changes or becomes null for the life of the binding.
   */
  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final LinearLayout layoutVariant1;

  @NonNull
  public final LinearLayout layoutVariant2;

  @NonNull
  public final LinearLayout layoutVariant3;

  @NonNull
  public final LinearLayout layoutVariant4;

  /**
   * These four RecyclerView fields are found under rvVariant1 to rvVariant4; a RecyclerView lays
   * out no items until it has an adapter and layout manager, and this class sets neither.
   */
  @NonNull
  public final RecyclerView rvVariant1;

  @NonNull
  public final RecyclerView rvVariant2;

  @NonNull
  public final RecyclerView rvVariant3;

  @NonNull
  public final RecyclerView rvVariant4;

  @NonNull
  public final TextView tvAvailableQty;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOriginalPriceVSheet;

  @NonNull
  public final TextView tvPromoPriceVSheet;

  @NonNull
  public final TextView tvSelectV1;

  @NonNull
  public final TextView tvSelectV2;

  @NonNull
  public final TextView tvSelectV3;

  @NonNull
  public final TextView tvTitleVariation;

  @NonNull
  public final TextView tvVariant1;

  @NonNull
  public final TextView tvVariant2;

  @NonNull
  public final TextView tvVariant3;

  @NonNull
  public final TextView tvVariant4;

  /**
   * Private, so a binding can only come from bind or the inflate methods; the arguments arrive in
   * the order bind looks them up.
   */
  private BottomSheetVariantEditorBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivItem, @NonNull LinearLayout layoutVariant1,
      @NonNull LinearLayout layoutVariant2, @NonNull LinearLayout layoutVariant3,
      @NonNull LinearLayout layoutVariant4, @NonNull RecyclerView rvVariant1,
      @NonNull RecyclerView rvVariant2, @NonNull RecyclerView rvVariant3,
      @NonNull RecyclerView rvVariant4, @NonNull TextView tvAvailableQty,
      @NonNull TextView tvItemName, @NonNull TextView tvOriginalPriceVSheet,
      @NonNull TextView tvPromoPriceVSheet, @NonNull TextView tvSelectV1,
      @NonNull TextView tvSelectV2, @NonNull TextView tvSelectV3,
      @NonNull TextView tvTitleVariation, @NonNull TextView tvVariant1,
      @NonNull TextView tvVariant2, @NonNull TextView tvVariant3, @NonNull TextView tvVariant4) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.layoutVariant1 = layoutVariant1;
    this.layoutVariant2 = layoutVariant2;
    this.layoutVariant3 = layoutVariant3;
    this.layoutVariant4 = layoutVariant4;
    this.rvVariant1 = rvVariant1;
    this.rvVariant2 = rvVariant2;
    this.rvVariant3 = rvVariant3;
    this.rvVariant4 = rvVariant4;
    this.tvAvailableQty = tvAvailableQty;
    this.tvItemName = tvItemName;
    this.tvOriginalPriceVSheet = tvOriginalPriceVSheet;
    this.tvPromoPriceVSheet = tvPromoPriceVSheet;
    this.tvSelectV1 = tvSelectV1;
    this.tvSelectV2 = tvSelectV2;
    this.tvSelectV3 = tvSelectV3;
    this.tvTitleVariation = tvTitleVariation;
    this.tvVariant1 = tvVariant1;
    this.tvVariant2 = tvVariant2;
    this.tvVariant3 = tvVariant3;
    this.tvVariant4 = tvVariant4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no layout params for the root and the
   * container it is later added to supplies them.
   */
  @NonNull
  public static BottomSheetVariantEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so LayoutInflater returns the layout's own root rather than
   * parent while still using parent to build matching layout params; attaching is then done by
   * addView. When attachToParent is true, parent must be non-null because addView is called on it
   * directly.
   */
  @NonNull
  public static BottomSheetVariantEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_variant_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups sit in a labelled block and each miss breaks out with id still holding the failing
   * id. Example: if ivItem and layoutVariant1 exist but layoutVariant2 does not, id ends as
   * R.id.layoutVariant2, the later lookups never run, and the message ends with a name of the form
   * package:id/layoutVariant2.
   */
  @NonNull
  public static BottomSheetVariantEditorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivItem;
      // findViewById searches rootView and its descendants and returns null when nothing has the
      // id; a view of another class fails at this assignment with ClassCastException, which is not
      // caught.
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.layoutVariant1;
      LinearLayout layoutVariant1 = rootView.findViewById(id);
      if (layoutVariant1 == null) {
        break missingId;
      }

      id = R.id.layoutVariant2;
      LinearLayout layoutVariant2 = rootView.findViewById(id);
      if (layoutVariant2 == null) {
        break missingId;
      }

      id = R.id.layoutVariant3;
      LinearLayout layoutVariant3 = rootView.findViewById(id);
      if (layoutVariant3 == null) {
        break missingId;
      }

      id = R.id.layoutVariant4;
      LinearLayout layoutVariant4 = rootView.findViewById(id);
      if (layoutVariant4 == null) {
        break missingId;
      }

      id = R.id.rvVariant1;
      RecyclerView rvVariant1 = rootView.findViewById(id);
      if (rvVariant1 == null) {
        break missingId;
      }

      id = R.id.rvVariant2;
      RecyclerView rvVariant2 = rootView.findViewById(id);
      if (rvVariant2 == null) {
        break missingId;
      }

      id = R.id.rvVariant3;
      RecyclerView rvVariant3 = rootView.findViewById(id);
      if (rvVariant3 == null) {
        break missingId;
      }

      id = R.id.rvVariant4;
      RecyclerView rvVariant4 = rootView.findViewById(id);
      if (rvVariant4 == null) {
        break missingId;
      }

      id = R.id.tvAvailableQty;
      TextView tvAvailableQty = rootView.findViewById(id);
      if (tvAvailableQty == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPriceVSheet;
      TextView tvOriginalPriceVSheet = rootView.findViewById(id);
      if (tvOriginalPriceVSheet == null) {
        break missingId;
      }

      id = R.id.tvPromoPriceVSheet;
      TextView tvPromoPriceVSheet = rootView.findViewById(id);
      if (tvPromoPriceVSheet == null) {
        break missingId;
      }

      id = R.id.tvSelectV1;
      TextView tvSelectV1 = rootView.findViewById(id);
      if (tvSelectV1 == null) {
        break missingId;
      }

      id = R.id.tvSelectV2;
      TextView tvSelectV2 = rootView.findViewById(id);
      if (tvSelectV2 == null) {
        break missingId;
      }

      id = R.id.tvSelectV3;
      TextView tvSelectV3 = rootView.findViewById(id);
      if (tvSelectV3 == null) {
        break missingId;
      }

      id = R.id.tvTitleVariation;
      TextView tvTitleVariation = rootView.findViewById(id);
      if (tvTitleVariation == null) {
        break missingId;
      }

      id = R.id.tvVariant1;
      TextView tvVariant1 = rootView.findViewById(id);
      if (tvVariant1 == null) {
        break missingId;
      }

      id = R.id.tvVariant2;
      TextView tvVariant2 = rootView.findViewById(id);
      if (tvVariant2 == null) {
        break missingId;
      }

      id = R.id.tvVariant3;
      TextView tvVariant3 = rootView.findViewById(id);
      if (tvVariant3 == null) {
        break missingId;
      }

      id = R.id.tvVariant4;
      TextView tvVariant4 = rootView.findViewById(id);
      if (tvVariant4 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root cast comes last, so a root
      // that is not a NestedScrollView throws ClassCastException instead of the missing-view
      // message.
      return new BottomSheetVariantEditorBinding((NestedScrollView) rootView, ivItem,
          layoutVariant1, layoutVariant2, layoutVariant3, layoutVariant4, rvVariant1, rvVariant2,
          rvVariant3, rvVariant4, tvAvailableQty, tvItemName, tvOriginalPriceVSheet,
          tvPromoPriceVSheet, tvSelectV1, tvSelectV2, tvSelectV3, tvTitleVariation, tvVariant1,
          tvVariant2, tvVariant3, tvVariant4);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
