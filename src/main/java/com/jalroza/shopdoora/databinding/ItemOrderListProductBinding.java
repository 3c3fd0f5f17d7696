/*
 * Wraps the item_order_list_product layout as typed fields: a MaterialCardView root containing a
 * RecyclerView, an ImageView, two containers and five TextViews. inflate creates the view tree and
 * always hands it to bind. bind resolves the nine children by ID in the order they are declared
 * and returns a binding only when all are present. Otherwise it throws, naming the first absent
 * ID. rootProductList and getRoot return the same card.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class ItemOrderListProductBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ImageView ivItemOrderProduct;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcItemImage;

  /**
   * Alias of rootView, taken by casting the root rather than by a lookup, so it needs no null
   * check.
   */
  @NonNull
  public final MaterialCardView rootProductList;

  @NonNull
  public final LinearLayout tempLys;

  @NonNull
  public final TextView tvItemProductAmt;

  @NonNull
  public final TextView tvItemProductDescription;

  @NonNull
  public final TextView tvItemProductName;

  @NonNull
  public final TextView tvItemProductPrice;

  @NonNull
  public final TextView tvItemProductStocks;

  private ItemOrderListProductBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout infoContainer, @NonNull ImageView ivItemOrderProduct,
      @NonNull RecyclerView rcItemImage, @NonNull MaterialCardView rootProductList,
      @NonNull LinearLayout tempLys, @NonNull TextView tvItemProductAmt,
      @NonNull TextView tvItemProductDescription, @NonNull TextView tvItemProductName,
      @NonNull TextView tvItemProductPrice, @NonNull TextView tvItemProductStocks) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.ivItemOrderProduct = ivItemOrderProduct;
    this.rcItemImage = rcItemImage;
    this.rootProductList = rootProductList;
    this.tempLys = tempLys;
    this.tvItemProductAmt = tvItemProductAmt;
    this.tvItemProductDescription = tvItemProductDescription;
    this.tvItemProductName = tvItemProductName;
    this.tvItemProductPrice = tvItemProductPrice;
    this.tvItemProductStocks = tvItemProductStocks;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below. Inflating with the real parent but
    // false still lets that parent produce layout params for the root.
    View root = inflater.inflate(R.layout.item_order_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.infoContainer;
      ConstraintLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_orderProduct;
      ImageView ivItemOrderProduct = rootView.findViewById(id);
      if (ivItemOrderProduct == null) {
        break missingId;
      }

      id = R.id.rc_item_image;
      // A view with ID rc_item_image that is not a RecyclerView fails here with
      // ClassCastException, not with the missing-view message.
      RecyclerView rcItemImage = rootView.findViewById(id);
      if (rcItemImage == null) {
        break missingId;
      }

      // This cast sits between lookups. It throws ClassCastException if the root is not a
      // MaterialCardView, but only after infoContainer, the image and the list have been found.
      MaterialCardView rootProductList = (MaterialCardView) rootView;

      id = R.id.tempLys;
      LinearLayout tempLys = rootView.findViewById(id);
      if (tempLys == null) {
        break missingId;
      }

      id = R.id.tv_item_productAmt;
      TextView tvItemProductAmt = rootView.findViewById(id);
      if (tvItemProductAmt == null) {
        break missingId;
      }

      id = R.id.tv_item_productDescription;
      TextView tvItemProductDescription = rootView.findViewById(id);
      if (tvItemProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_productName;
      TextView tvItemProductName = rootView.findViewById(id);
      if (tvItemProductName == null) {
        break missingId;
      }

      id = R.id.tv_item_productPrice;
      TextView tvItemProductPrice = rootView.findViewById(id);
      if (tvItemProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_productStocks;
      TextView tvItemProductStocks = rootView.findViewById(id);
      if (tvItemProductStocks == null) {
        break missingId;
      }

      return new ItemOrderListProductBinding((MaterialCardView) rootView, infoContainer,
          ivItemOrderProduct, rcItemImage, rootProductList, tempLys, tvItemProductAmt,
          tvItemProductDescription, tvItemProductName, tvItemProductPrice, tvItemProductStocks);
    }
    // id holds the ID whose lookup returned null. For example, if tv_item_productPrice is absent,
    // the lookups before it succeeded, the message names tv_item_productPrice, and
    // tv_item_productStocks is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
