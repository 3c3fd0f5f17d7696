/*
 * Holds typed references to the views of the item_order_list_buyer layout, whose root is a
 * MaterialCardView. The inflate overloads inflate that layout and hand the root to bind, which
 * finds each child by id and throws naming the first one that is missing. Several layout ids use
 * underscores while the fields are camel case, for example R.id.tv_item_orderDate feeds
 * tvItemOrderDate, so a field must be matched to its id in bind rather than by name. The root is
 * stored both as the private root and as rootOrderListLayout.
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

public final class ItemOrderListBuyerBinding implements ViewBinding {
  /**
   * The card passed to bind; getRoot returns it, and rootOrderListLayout refers to the same
   * object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout deleteInfoContainer;

  @NonNull
  public final ImageView ivItemOrderMember;

  @NonNull
  public final ImageView ivOrderList;

  @NonNull
  public final TextView orderTag;

  @NonNull
  public final ConstraintLayout paymentStatusContainer;

  /**
   * Refers to the root card itself, not to a child, because bind assigns rootView here without any
   * lookup.
   */
  @NonNull
  public final MaterialCardView rootOrderListLayout;

  @NonNull
  public final TextView tempComma;

  /**
   * Field name matches its layout id exactly, R.id.textView8.
   */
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

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTotalTemp;

  /**
   * Private; bind is its only caller, and only after all child lookups succeeded, so no field is
   * ever null.
   */
  private ItemOrderListBuyerBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout deleteInfoContainer, @NonNull ImageView ivItemOrderMember,
      @NonNull ImageView ivOrderList, @NonNull TextView orderTag,
      @NonNull ConstraintLayout paymentStatusContainer,
      @NonNull MaterialCardView rootOrderListLayout, @NonNull TextView tempComma,
      @NonNull TextView textView8, @NonNull TextView tvItemOrderDate,
      @NonNull TextView tvItemOrderId, @NonNull TextView tvItemOrderStatus,
      @NonNull TextView tvItemPaymentStatus, @NonNull TextView tvItemPoint,
      @NonNull TextView tvItemTotalCount, @NonNull TextView tvItemTotalPrice,
      @NonNull TextView tvOrderDesc, @NonNull TextView tvPlus, @NonNull TextView tvPoint,
      @NonNull TextView tvTotalTemp) {
    this.rootView = rootView;
    this.deleteInfoContainer = deleteInfoContainer;
    this.ivItemOrderMember = ivItemOrderMember;
    this.ivOrderList = ivOrderList;
    this.orderTag = orderTag;
    this.paymentStatusContainer = paymentStatusContainer;
    this.rootOrderListLayout = rootOrderListLayout;
    this.tempComma = tempComma;
    this.textView8 = textView8;
    this.tvItemOrderDate = tvItemOrderDate;
    this.tvItemOrderId = tvItemOrderId;
    this.tvItemOrderStatus = tvItemOrderStatus;
    this.tvItemPaymentStatus = tvItemPaymentStatus;
    this.tvItemPoint = tvItemPoint;
    this.tvItemTotalCount = tvItemTotalCount;
    this.tvItemTotalPrice = tvItemTotalPrice;
    this.tvOrderDesc = tvOrderDesc;
    this.tvPlus = tvPlus;
    this.tvPoint = tvPoint;
    this.tvTotalTemp = tvTotalTemp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the MaterialCardView type, so callers get card methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemOrderListBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the parent gives layout params to the
    // root while attaching happens exactly once.
    View root = inflater.inflate(R.layout.item_order_list_buyer, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBuyerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block past the return, so the code after it runs
    // only on failure, with id holding the id that was not found.
    missingId: {
      id = R.id.deleteInfoContainer;
      FrameLayout deleteInfoContainer = rootView.findViewById(id);
      if (deleteInfoContainer == null) {
        break missingId;
      }

      // The id is snake case, iv_item_orderMember, while the field is ivItemOrderMember; the error
      // message shows the id spelling.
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

      id = R.id.order_tag;
      TextView orderTag = rootView.findViewById(id);
      if (orderTag == null) {
        break missingId;
      }

      id = R.id.paymentStatusContainer;
      ConstraintLayout paymentStatusContainer = rootView.findViewById(id);
      if (paymentStatusContainer == null) {
        break missingId;
      }

      // The root is cast directly, so no id is recorded and no null check is made. id keeps the
      // paymentStatusContainer id, which no break can report because temp_comma is assigned next.
      MaterialCardView rootOrderListLayout = (MaterialCardView) rootView;

      id = R.id.temp_comma;
      TextView tempComma = rootView.findViewById(id);
      if (tempComma == null) {
        break missingId;
      }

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

      id = R.id.tvOrderDesc;
      TextView tvOrderDesc = rootView.findViewById(id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      TextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_total_temp;
      TextView tvTotalTemp = rootView.findViewById(id);
      if (tvTotalTemp == null) {
        break missingId;
      }

      // Casting rootView to MaterialCardView cannot fail here, since the same cast already
      // succeeded for rootOrderListLayout; a different root type would have thrown
      // ClassCastException at that earlier cast.
      return new ItemOrderListBuyerBinding((MaterialCardView) rootView, deleteInfoContainer,
          ivItemOrderMember, ivOrderList, orderTag, paymentStatusContainer, rootOrderListLayout,
          tempComma, textView8, tvItemOrderDate, tvItemOrderId, tvItemOrderStatus,
          tvItemPaymentStatus, tvItemPoint, tvItemTotalCount, tvItemTotalPrice, tvOrderDesc,
          tvPlus, tvPoint, tvTotalTemp);
    }
    // The entry name shown is the layout id, so a missing tvTotalTemp field is reported as
    // "com.jalroza.shopdoora:id/tv_total_temp".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports only the first missing view; later views in the order are
    // not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
