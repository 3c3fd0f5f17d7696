/*
 * Holds typed references to the views of the item_order_list_placeholder layout, whose root is a
 * MaterialCardView. inflate builds the view tree from that layout and passes the root to bind.
 * bind looks up twelve child views by ID in a fixed order and fails on the first one it cannot
 * find. The root is exposed twice, through getRoot and through rootOrderListLayout, and both point
 * at the same card object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class ItemOrderListPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout deleteInfoContainer;

  @NonNull
  public final ImageView ivItemOrderMember;

  @NonNull
  public final ImageView ivOrderList;

  @NonNull
  public final ConstraintLayout paymentStatusContainer;

  /**
   * Same object as rootView. bind sets it by casting the root rather than by an ID lookup, so it
   * is never null-checked.
   */
  @NonNull
  public final MaterialCardView rootOrderListLayout;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvItemOrderDate;

  @NonNull
  public final TextView tvItemOrderId;

  @NonNull
  public final TextView tvItemOrderStatus;

  @NonNull
  public final TextView tvItemPaymentStatus;

  @NonNull
  public final TextView tvItemPoint;

  @NonNull
  public final TextView tvItemTotalCount;

  @NonNull
  public final TextView tvItemTotalPrice;

  private ItemOrderListPlaceholderBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout deleteInfoContainer, @NonNull ImageView ivItemOrderMember,
      @NonNull ImageView ivOrderList, @NonNull ConstraintLayout paymentStatusContainer,
      @NonNull MaterialCardView rootOrderListLayout, @NonNull TextView textView8,
      @NonNull TextView tvItemOrderDate, @NonNull TextView tvItemOrderId,
      @NonNull TextView tvItemOrderStatus, @NonNull TextView tvItemPaymentStatus,
      @NonNull TextView tvItemPoint, @NonNull TextView tvItemTotalCount,
      @NonNull TextView tvItemTotalPrice) {
    this.rootView = rootView;
    this.deleteInfoContainer = deleteInfoContainer;
    this.ivItemOrderMember = ivItemOrderMember;
    this.ivOrderList = ivOrderList;
    this.paymentStatusContainer = paymentStatusContainer;
    this.rootOrderListLayout = rootOrderListLayout;
    this.textView8 = textView8;
    this.tvItemOrderDate = tvItemOrderDate;
    this.tvItemOrderId = tvItemOrderId;
    this.tvItemOrderStatus = tvItemOrderStatus;
    this.tvItemPaymentStatus = tvItemPaymentStatus;
    this.tvItemPoint = tvItemPoint;
    this.tvItemTotalCount = tvItemTotalCount;
    this.tvItemTotalPrice = tvItemTotalPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added explicitly,
    // and that call throws on a null parent.
    View root = inflater.inflate(R.layout.item_order_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with findViewById and assigned to its declared type. A view found under
   * the right ID but of another class therefore throws ClassCastException instead of being
   * reported as missing.
   */
  @NonNull
  public static ItemOrderListPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which ID is named when several are absent. If both
      // deleteInfoContainer and textView8 are missing, only deleteInfoContainer appears in the
      // message.
      id = R.id.deleteInfoContainer;
      FrameLayout deleteInfoContainer = rootView.findViewById(id);
      if (deleteInfoContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_orderMember;
      ImageView ivItemOrderMember = rootView.findViewById(id);
      if (ivItemOrderMember == null) {
        break missingId;
      }

      id = R.id.iv_orderList;
      ImageView ivOrderList = rootView.findViewById(id);
      if (ivOrderList == null) {
        break missingId;
      }

      id = R.id.paymentStatusContainer;
      ConstraintLayout paymentStatusContainer = rootView.findViewById(id);
      if (paymentStatusContainer == null) {
        break missingId;
      }

      // This cast runs only after the first four lookups succeed, so a root that is not a
      // MaterialCardView throws ClassCastException here rather than the missing-view exception.
      MaterialCardView rootOrderListLayout = (MaterialCardView) rootView;

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_item_orderDate;
      TextView tvItemOrderDate = rootView.findViewById(id);
      if (tvItemOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_item_orderId;
      TextView tvItemOrderId = rootView.findViewById(id);
      if (tvItemOrderId == null) {
        break missingId;
      }

      id = R.id.tv_item_orderStatus;
      TextView tvItemOrderStatus = rootView.findViewById(id);
      if (tvItemOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_paymentStatus;
      TextView tvItemPaymentStatus = rootView.findViewById(id);
      if (tvItemPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_point;
      TextView tvItemPoint = rootView.findViewById(id);
      if (tvItemPoint == null) {
        break missingId;
      }

      id = R.id.tv_item_totalCount;
      TextView tvItemTotalCount = rootView.findViewById(id);
      if (tvItemTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_item_totalPrice;
      TextView tvItemTotalPrice = rootView.findViewById(id);
      if (tvItemTotalPrice == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootOrderListLayout end up as the
      // same reference.
      return new ItemOrderListPlaceholderBinding((MaterialCardView) rootView, deleteInfoContainer,
          ivItemOrderMember, ivOrderList, paymentStatusContainer, rootOrderListLayout, textView8,
          tvItemOrderDate, tvItemOrderId, tvItemOrderStatus, tvItemPaymentStatus, tvItemPoint,
          tvItemTotalCount, tvItemTotalPrice);
    }
    // This line is reached only through a break. id still holds the last ID tried, which is the
    // one that failed, and getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
