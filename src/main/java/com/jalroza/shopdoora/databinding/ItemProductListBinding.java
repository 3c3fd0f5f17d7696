/*
 * Holds typed references to every child of the product-list item layout: three images, a unit
 * label, promo and price containers, and text views for date, hot badge, from-to labels, name,
 * prices, percent, points and SKU, with quantity as a CheckedTextView. inflate creates the layout
 * and passes the root to bind. bind looks up all eighteen children by ID in one pass and builds
 * the binding only if each one is present; otherwise it throws with the first missing ID. After
 * construction the fields are final and non-null, so callers can use them without checks.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView lbUnit;

  @NonNull
  public final LinearLayout lyPromo;

  @NonNull
  public final FrameLayout priceContainer;

  @NonNull
  public final ConstraintLayout simplePriceContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvItemFromTo;

  @NonNull
  public final TextView tvItemFromToOr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared as CheckedTextView, so the layout element with the tvQty ID must be that type or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CheckedTextView tvQty;

  @NonNull
  public final TextView tvSkuName;

  /**
   * The argument order in bind must match this parameter list exactly: many parameters share the
   * TextView type, so swapping two would still compile but wire the wrong views.
   */
  private ItemProductListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHot,
      @NonNull ImageView ivMenu, @NonNull ImageView ivPhoto, @NonNull TextView lbUnit,
      @NonNull LinearLayout lyPromo, @NonNull FrameLayout priceContainer,
      @NonNull ConstraintLayout simplePriceContainer, @NonNull TextView tvDate,
      @NonNull TextView tvHot, @NonNull TextView tvItemFromTo, @NonNull TextView tvItemFromToOr,
      @NonNull TextView tvName, @NonNull TextView tvOriginPrice, @NonNull TextView tvPercent,
      @NonNull TextView tvPoint, @NonNull TextView tvPrice, @NonNull CheckedTextView tvQty,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.ivMenu = ivMenu;
    this.ivPhoto = ivPhoto;
    this.lbUnit = lbUnit;
    this.lyPromo = lyPromo;
    this.priceContainer = priceContainer;
    this.simplePriceContainer = simplePriceContainer;
    this.tvDate = tvDate;
    this.tvHot = tvHot;
    this.tvItemFromTo = tvItemFromTo;
    this.tvItemFromToOr = tvItemFromToOr;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPercent = tvPercent;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout parameters; passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed; a full pass falls through to the return
    // inside the block.
    missingId: {
      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lbUnit;
      TextView lbUnit = rootView.findViewById(id);
      if (lbUnit == null) {
        break missingId;
      }

      id = R.id.lyPromo;
      LinearLayout lyPromo = rootView.findViewById(id);
      if (lyPromo == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      FrameLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.simplePriceContainer;
      ConstraintLayout simplePriceContainer = rootView.findViewById(id);
      if (simplePriceContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      // The resource ID is spelled tv_item_fromTo while the field is tvItemFromTo, so renaming the
      // layout ID means updating this line, not just the field.
      id = R.id.tv_item_fromTo;
      TextView tvItemFromTo = rootView.findViewById(id);
      if (tvItemFromTo == null) {
        break missingId;
      }

      // Also required here; a layout variant without tv_item_fromTo_or fails bind with that ID in
      // the message.
      id = R.id.tv_item_fromTo_or;
      TextView tvItemFromToOr = rootView.findViewById(id);
      if (tvItemFromToOr == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQty;
      // The type is inferred from the assignment, so a non-CheckedTextView element with this ID
      // raises a ClassCastException instead of the missing-view error.
      CheckedTextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = rootView.findViewById(id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast; all eighteen located children
      // are passed in constructor order.
      return new ItemProductListBinding((ConstraintLayout) rootView, ivHot, ivMenu, ivPhoto, lbUnit,
          lyPromo, priceContainer, simplePriceContainer, tvDate, tvHot, tvItemFromTo, tvItemFromToOr,
          tvName, tvOriginPrice, tvPercent, tvPoint, tvPrice, tvQty, tvSkuName);
    }
    // For example, if ivHot and ivMenu resolve but ivPhoto does not, id is R.id.ivPhoto here and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
