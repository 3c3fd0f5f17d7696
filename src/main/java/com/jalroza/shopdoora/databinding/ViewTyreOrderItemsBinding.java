/*
 * Binds the view_tyre_order_items layout into typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by id in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find. The constructor is private, so
 * instances come only from these factory methods.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Holds the views of view_tyre_order_items. The voucher number, order date and product list of a pre-order; the root must be a LinearLayout.
 */
public final class ViewTyreOrderItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderDetailContainer;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvVoucherNo;

  private ViewTyreOrderItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orderDetailContainer, @NonNull RecyclerView rvProduct, @NonNull TextView tvOrderDate, @NonNull TextView tvVoucherNo) {
    this.rootView = rootView;
    this.orderDetailContainer = orderDetailContainer;
    this.rvProduct = rvProduct;
    this.tvOrderDate = tvOrderDate;
    this.tvVoucherNo = tvVoucherNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTyreOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTyreOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the parent still supplies layout params,
    // then added by hand. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_tyre_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTyreOrderItemsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null. At that point id still
    // holds that lookup's id, so the message below names the exact missing view.
    missingId: {
      id = R.id.orderDetailContainer;
      LinearLayout orderDetailContainer = rootView.findViewById(id);
      if (orderDetailContainer == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvVoucherNo;
      TextView tvVoucherNo = rootView.findViewById(id);
      if (tvVoucherNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewTyreOrderItemsBinding((LinearLayout) rootView, orderDetailContainer, rvProduct, tvOrderDate, tvVoucherNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
