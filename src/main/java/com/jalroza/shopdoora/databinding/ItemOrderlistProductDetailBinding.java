/*
 * Holds references to the views of the item_orderlist_product_detail layout: a ConstraintLayout
 * root with a CircleImageView, a LinearLayout container and five TextViews. inflate builds the
 * views from the layout and defers to bind. bind resolves the seven children by ID one after
 * another and returns the binding only when every lookup succeeds. A missing child ends the
 * lookups and raises an exception that names its ID.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOrderlistProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivItemProductDetail;

  /**
   * Typed as LinearLayout here, so the view with ID paymentStatusContainer in this layout must be
   * a LinearLayout, or bind throws ClassCastException. In item_order_list_placeholder the same ID
   * is bound as a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout paymentStatusContainer;

  @NonNull
  public final TextView tvItemOrderStatus;

  @NonNull
  public final TextView tvItemPaymentStatus;

  @NonNull
  public final TextView tvItemProductDetailCustomerName;

  @NonNull
  public final TextView tvItemProductDetailDate;

  @NonNull
  public final TextView tvItemProductDetailName;

  private ItemOrderlistProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivItemProductDetail,
      @NonNull LinearLayout paymentStatusContainer, @NonNull TextView tvItemOrderStatus,
      @NonNull TextView tvItemPaymentStatus, @NonNull TextView tvItemProductDetailCustomerName,
      @NonNull TextView tvItemProductDetailDate, @NonNull TextView tvItemProductDetailName) {
    this.rootView = rootView;
    this.ivItemProductDetail = ivItemProductDetail;
    this.paymentStatusContainer = paymentStatusContainer;
    this.tvItemOrderStatus = tvItemOrderStatus;
    this.tvItemPaymentStatus = tvItemPaymentStatus;
    this.tvItemProductDetailCustomerName = tvItemProductDetailCustomerName;
    this.tvItemProductDetailDate = tvItemProductDetailDate;
    this.tvItemProductDetailName = tvItemProductDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderlistProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderlistProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, not by the inflater. A true flag with
    // a null parent throws at that call.
    View root = inflater.inflate(R.layout.item_orderlist_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must already contain all seven IDs. bind inflates nothing and takes no
   * parent.
   */
  @NonNull
  public static ItemOrderlistProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_item_productDetail;
      CircleImageView ivItemProductDetail = rootView.findViewById(id);
      if (ivItemProductDetail == null) {
        break missingId;
      }

      id = R.id.paymentStatusContainer;
      LinearLayout paymentStatusContainer = rootView.findViewById(id);
      if (paymentStatusContainer == null) {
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

      // Lookup order follows field order, so when several IDs are absent, the earliest in this
      // sequence is the one reported.
      id = R.id.tv_item_productDetail_customerName;
      TextView tvItemProductDetailCustomerName = rootView.findViewById(id);
      if (tvItemProductDetailCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_item_productDetail_date;
      TextView tvItemProductDetailDate = rootView.findViewById(id);
      if (tvItemProductDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_item_productDetail_name;
      TextView tvItemProductDetailName = rootView.findViewById(id);
      if (tvItemProductDetailName == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after all lookups, so a root of another type is
      // reported through ClassCastException.
      return new ItemOrderlistProductDetailBinding((ConstraintLayout) rootView, ivItemProductDetail,
          paymentStatusContainer, tvItemOrderStatus, tvItemPaymentStatus,
          tvItemProductDetailCustomerName, tvItemProductDetailDate, tvItemProductDetailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
