/*
 * Binds the placeholder variant of the product-list item layout and exposes seventeen typed child
 * views: images, unit label, promo and price containers, price and name texts, and a
 * CheckedTextView for quantity. Unlike the product-list binding, it looks up no tv_item_fromTo_or
 * view. inflate creates the layout from item_product_list_placeholder and delegates to bind. bind
 * checks each child in a fixed order and returns a complete binding or throws on the first absent
 * ID. The fields are final and set once, in the private constructor.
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

public final class ItemProductListPlaceholderBinding implements ViewBinding {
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
   * Must be a CheckedTextView in the placeholder layout as well, or the assignment in bind throws
   * a ClassCastException.
   */
  @NonNull
  public final CheckedTextView tvQty;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Parameter order must match the call in bind; since most of these are TextView, a reordering
   * would compile silently and bind views to the wrong fields.
   */
  private ItemProductListPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHot, @NonNull ImageView ivMenu, @NonNull ImageView ivPhoto,
      @NonNull TextView lbUnit, @NonNull LinearLayout lyPromo,
      @NonNull FrameLayout priceContainer, @NonNull ConstraintLayout simplePriceContainer,
      @NonNull TextView tvDate, @NonNull TextView tvHot, @NonNull TextView tvItemFromTo,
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
  public static ItemProductListPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reads the placeholder layout, not item_product_list, even though many IDs are shared.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_product_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the ID that was not found; only a complete pass reaches the
    // constructor call.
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

      // tv_item_fromTo is the only from-to text looked up; a layout that also contains
      // tv_item_fromTo_or still binds, but that view gets no field.
      id = R.id.tv_item_fromTo;
      TextView tvItemFromTo = rootView.findViewById(id);
      if (tvItemFromTo == null) {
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
      // The type is inferred from the assignment, so an element of a different class here fails
      // with ClassCastException, not the missing-view message.
      CheckedTextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = rootView.findViewById(id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast; seventeen children are passed in
      // constructor order.
      return new ItemProductListPlaceholderBinding((ConstraintLayout) rootView, ivHot, ivMenu,
          ivPhoto, lbUnit, lyPromo, priceContainer, simplePriceContainer, tvDate, tvHot,
          tvItemFromTo, tvName, tvOriginPrice, tvPercent, tvPoint, tvPrice, tvQty, tvSkuName);
    }
    // For example, if every view through tvHot resolves but tv_item_fromTo does not, id is
    // R.id.tv_item_fromTo and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
