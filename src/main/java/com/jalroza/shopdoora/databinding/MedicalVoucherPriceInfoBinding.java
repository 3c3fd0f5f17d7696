/*
 * Binds the medical_voucher_price_info layout to typed fields: two linear containers and six text
 * views. Either inflate method inflates the layout and passes its root to bind. bind looks up all
 * eight children by id in a fixed order and builds the instance only when every one is found. The
 * result keeps just these references and the root, all final, so any change to the layout's ids or
 * view classes must be matched here.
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

public final class MedicalVoucherPriceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final TextView tvAdvanceValue;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvNetAmtValue;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotalAmtValue;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private MedicalVoucherPriceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout13, @NonNull LinearLayout linearLayout14,
      @NonNull TextView tvAdvanceValue, @NonNull TextView tvBalanceValue,
      @NonNull TextView tvDiscountValue, @NonNull TextView tvNetAmtValue,
      @NonNull TextView tvRemark, @NonNull TextView tvTotalAmtValue) {
    this.rootView = rootView;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.tvAdvanceValue = tvAdvanceValue;
    this.tvBalanceValue = tvBalanceValue;
    this.tvDiscountValue = tvDiscountValue;
    this.tvNetAmtValue = tvNetAmtValue;
    this.tvRemark = tvRemark;
    this.tvTotalAmtValue = tvTotalAmtValue;
  }

  /**
   * Returns the view bind received. When attachToParent was true this view is already a child of
   * the parent, so adding it to another container again would fail.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalVoucherPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalVoucherPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters. Attaching is deferred so that bind
    // receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.medical_voucher_price_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalVoucherPriceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor straight to the error,
    // with id left at the value that failed.
    missingId: {
      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = rootView.findViewById(id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = rootView.findViewById(id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.tv_advanceValue;
      TextView tvAdvanceValue = rootView.findViewById(id);
      if (tvAdvanceValue == null) {
        break missingId;
      }

      id = R.id.tv_balanceValue;
      TextView tvBalanceValue = rootView.findViewById(id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_discountValue;
      TextView tvDiscountValue = rootView.findViewById(id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_netAmtValue;
      TextView tvNetAmtValue = rootView.findViewById(id);
      if (tvNetAmtValue == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_totalAmtValue;
      TextView tvTotalAmtValue = rootView.findViewById(id);
      if (tvTotalAmtValue == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all eight lookups have succeeded.
      return new MedicalVoucherPriceInfoBinding((ConstraintLayout) rootView, linearLayout13,
          linearLayout14, tvAdvanceValue, tvBalanceValue, tvDiscountValue, tvNetAmtValue, tvRemark,
          tvTotalAmtValue);
    }
    // For example, if tv_discountValue and tvRemark are both absent, only tv_discountValue is
    // named, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
