/*
 * Binds an order history card: a MaterialCardView root holding a status dot image, a nested
 * RecyclerView for order lines and eight text fields. bind finds the ten children in order and
 * stops with a NullPointerException at the first missing id. If all are present, it passes them to
 * the private constructor. Both inflate overloads end in bind. This class only locates the nested
 * RecyclerView and configures nothing on it, so it shows no rows until a caller gives it a layout
 * manager and an adapter.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class ItemMemberOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgDot;

  /**
   * Each card binding holds its own nested list, separate from the one in any other inflated card.
   */
  @NonNull
  public final RecyclerView recOrderItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrice;

  private ItemMemberOrderHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgDot, @NonNull RecyclerView recOrderItem, @NonNull TextView tvDate,
      @NonNull TextView tvItem, @NonNull TextView tvOrderDesc, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvPoint, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.recOrderItem = recOrderItem;
    this.tvDate = tvDate;
    this.tvItem = tvItem;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the card, and it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the card root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberOrderHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view, skipping the
    // constructor call.
    missingId: {
      id = R.id.img_dot;
      ImageView imgDot = (ImageView) rootView.findViewById(id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.rec_order_item;
      // The cast requires rec_order_item to be a RecyclerView or subclass, or ClassCastException
      // is thrown.
      RecyclerView recOrderItem = (RecyclerView) rootView.findViewById(id);
      if (recOrderItem == null) {
        break missingId;
      }

      // The ids mix styles, such as tvDate next to tv_item and tv_orderNumber, so each R.id
      // constant must match the layout's spelling exactly.
      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = (TextView) rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvOrderDesc;
      TextView tvOrderDesc = (TextView) rootView.findViewById(id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_orderNumber;
      TextView tvOrderNumber = (TextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = (TextView) rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = (TextView) rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast only after all ten children exist; a root that is not a MaterialCardView
      // throws ClassCastException here.
      return new ItemMemberOrderHistoryBinding((MaterialCardView) rootView, imgDot, recOrderItem,
          tvDate, tvItem, tvOrderDesc, tvOrderNumber, tvOrderStatus, tvPaymentStatus, tvPoint,
          tvPrice);
    }
    // Only reached through a break, so id holds the first missing child in lookup order, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
