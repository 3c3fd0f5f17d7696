/*
 * Exposes the item_pos_price_info layout as eight typed fields: a nested LinearLayout and seven
 * TextViews, three of which have a get_one counterpart. Either inflate overload creates the tree
 * and passes it to bind, which requires every id and casts the root to LinearLayout. bind either
 * returns or throws and never yields a partial result, so code holding an instance can use any
 * field without null checks.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemPosPriceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout posGetOneLy;

  @NonNull
  public final TextView tvPosItemOriginPrice;

  @NonNull
  public final TextView tvPosItemProductName;

  @NonNull
  public final TextView tvPosItemProductNameGetOne;

  @NonNull
  public final TextView tvPosItemProductPrice;

  @NonNull
  public final TextView tvPosItemProductPriceGetOne;

  @NonNull
  public final TextView tvPosItemQty;

  @NonNull
  public final TextView tvPosItemQtyGetOne;

  private ItemPosPriceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout posGetOneLy, @NonNull TextView tvPosItemOriginPrice,
      @NonNull TextView tvPosItemProductName, @NonNull TextView tvPosItemProductNameGetOne,
      @NonNull TextView tvPosItemProductPrice, @NonNull TextView tvPosItemProductPriceGetOne,
      @NonNull TextView tvPosItemQty, @NonNull TextView tvPosItemQtyGetOne) {
    this.rootView = rootView;
    this.posGetOneLy = posGetOneLy;
    this.tvPosItemOriginPrice = tvPosItemOriginPrice;
    this.tvPosItemProductName = tvPosItemProductName;
    this.tvPosItemProductNameGetOne = tvPosItemProductNameGetOne;
    this.tvPosItemProductPrice = tvPosItemProductPrice;
    this.tvPosItemProductPriceGetOne = tvPosItemProductPriceGetOne;
    this.tvPosItemQty = tvPosItemQty;
    this.tvPosItemQtyGetOne = tvPosItemQtyGetOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root LinearLayout gets no layout params from XML until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape layout params without adding the
    // view. The addView below is the only attach step, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pos_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosPriceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Eight lookups run in field order, and the first null leaves id on that view's id. For
      // example, a missing tv_pos_item_qty reports tv_pos_item_qty even if tv_pos_item_qty_get_one
      // is also absent.
      id = R.id.posGetOneLy;
      LinearLayout posGetOneLy = rootView.findViewById(id);
      if (posGetOneLy == null) {
        break missingId;
      }

      id = R.id.tv_pos_item_originPrice;
      TextView tvPosItemOriginPrice = rootView.findViewById(id);
      if (tvPosItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_item_productName;
      TextView tvPosItemProductName = rootView.findViewById(id);
      if (tvPosItemProductName == null) {
        break missingId;
      }

      // The get_one ids are separate resources, so a layout that keeps only
      // tv_pos_item_productName still fails here.
      id = R.id.tv_pos_item_productName_get_one;
      TextView tvPosItemProductNameGetOne = rootView.findViewById(id);
      if (tvPosItemProductNameGetOne == null) {
        break missingId;
      }

      id = R.id.tv_pos_item_productPrice;
      TextView tvPosItemProductPrice = rootView.findViewById(id);
      if (tvPosItemProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_item_productPrice_get_one;
      TextView tvPosItemProductPriceGetOne = rootView.findViewById(id);
      if (tvPosItemProductPriceGetOne == null) {
        break missingId;
      }

      id = R.id.tv_pos_item_qty;
      TextView tvPosItemQty = rootView.findViewById(id);
      if (tvPosItemQty == null) {
        break missingId;
      }

      id = R.id.tv_pos_item_qty_get_one;
      TextView tvPosItemQtyGetOne = rootView.findViewById(id);
      if (tvPosItemQtyGetOne == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type throws ClassCastException before the
      // binding exists.
      return new ItemPosPriceInfoBinding((LinearLayout) rootView, posGetOneLy, tvPosItemOriginPrice,
          tvPosItemProductName, tvPosItemProductNameGetOne, tvPosItemProductPrice,
          tvPosItemProductPriceGetOne, tvPosItemQty, tvPosItemQtyGetOne);
    }
    // Only reached after a break; getResourceName formats the id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
