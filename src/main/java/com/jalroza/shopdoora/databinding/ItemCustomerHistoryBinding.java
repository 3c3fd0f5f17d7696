/*
 * Binds the item_customer_history layout: a ConstraintLayout root with two ImageViews, a nested
 * ConstraintLayout named paymentStatusContainer, and seven TextViews. inflate builds the root
 * without attaching it, adds it to the parent when asked, and passes it to bind. bind resolves the
 * ten children one after another and keeps the id of the current lookup in id. The first null
 * result ends the labeled block, and the thrown message names that view. Once all ten are found,
 * the constructor stores them with the root for getRoot.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemCustomerHistoryBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to ConstraintLayout and kept for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemOrderMember;

  @NonNull
  public final ImageView ivOrderList;

  /**
   * A ConstraintLayout nested inside the root, found by id like the other children; it is not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout paymentStatusContainer;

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

  /**
   * The parameter order matches the lookup order in bind; swapping two TextView arguments would
   * still compile and silently mix up the fields.
   */
  private ItemCustomerHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemOrderMember, @NonNull ImageView ivOrderList,
      @NonNull ConstraintLayout paymentStatusContainer, @NonNull TextView tvItemOrderDate,
      @NonNull TextView tvItemOrderId, @NonNull TextView tvItemOrderStatus,
      @NonNull TextView tvItemPaymentStatus, @NonNull TextView tvItemPoint,
      @NonNull TextView tvItemTotalCount, @NonNull TextView tvItemTotalPrice) {
    this.rootView = rootView;
    this.ivItemOrderMember = ivItemOrderMember;
    this.ivOrderList = ivOrderList;
    this.paymentStatusContainer = paymentStatusContainer;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are available during inflation and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root, which bind needs as
    // its starting view.
    View root = inflater.inflate(R.layout.item_customer_history, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ten lookups follow in a fixed order; for example, if tv_item_orderDate and tv_item_point are
    // both absent, the block is left at tv_item_orderDate and id keeps that value.
    missingId: {
      // Ids mix snake and camel case, such as iv_item_orderMember, while the fields are camelCase;
      // renaming a view id in the layout renames this constant.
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

      // Reached only when all ten references are non-null, so the @NonNull fields hold real views.
      return new ItemCustomerHistoryBinding((ConstraintLayout) rootView, ivItemOrderMember,
          ivOrderList, paymentStatusContainer, tvItemOrderDate, tvItemOrderId, tvItemOrderStatus,
          tvItemPaymentStatus, tvItemPoint, tvItemTotalCount, tvItemTotalPrice);
    }
    // Resolves the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
