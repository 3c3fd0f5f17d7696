/*
 * Gives typed access to the seven required children of view_tyre_order_price_info: one EditText
 * and six TextViews. inflate creates the tree and passes its root to bind. bind checks the
 * children one by one and fails with a NullPointerException naming the first absent id. A binding
 * that exists therefore always holds all seven views.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Holds the views of view_tyre_order_price_info. The prices and remark of a pre-order; the root must be a LinearLayout.
 */
public final class ViewTyreOrderPriceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvCommercialTax;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEstTime;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTotal;

  private ViewTyreOrderPriceInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark, @NonNull TextView tvCommercialTax, @NonNull TextView tvDeliveryFee, @NonNull TextView tvDiscount, @NonNull TextView tvEstTime, @NonNull TextView tvSubTotal, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.tvCommercialTax = tvCommercialTax;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDiscount = tvDiscount;
    this.tvEstTime = tvEstTime;
    this.tvSubTotal = tvSubTotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTyreOrderPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTyreOrderPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params of the parent's type.
    // The explicit addView below then attaches the view.
    View root = inflater.inflate(R.layout.view_tyre_order_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTyreOrderPriceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, etRemark first and tvTotal last. For example, if tvDiscount is
    // absent, the block breaks with id equal to R.id.tvDiscount. tvEstTime, tvSubTotal and tvTotal
    // are then never looked up.
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tvCommercialTax;
      TextView tvCommercialTax = rootView.findViewById(id);
      if (tvCommercialTax == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      TextView tvDeliveryFee = rootView.findViewById(id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvEstTime;
      TextView tvEstTime = rootView.findViewById(id);
      if (tvEstTime == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = rootView.findViewById(id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast to LinearLayout, which
      // throws ClassCastException otherwise.
      return new ViewTyreOrderPriceInfoBinding((LinearLayout) rootView, etRemark, tvCommercialTax, tvDeliveryFee, tvDiscount, tvEstTime, tvSubTotal, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
