/*
 * Binds the medical_voucher_info layout to typed fields: three payment check boxes, two linear
 * containers and five text views. Both inflate methods end in bind, and callers can also call bind
 * on a view they have already inflated. bind looks up all ten children by id and builds the
 * instance only when each one is found; otherwise it throws, naming the first id it could not
 * find. Every field is final and set once, so the binding holds no state beyond these view
 * references.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalroza.shopdoora.R;

public final class MedicalVoucherInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbBank;

  @NonNull
  public final MaterialCheckBox cbCash;

  @NonNull
  public final MaterialCheckBox cbCheque;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvNoValue;

  /**
   * Private, so bind is the only way to get an instance, and each view is stored exactly as bind
   * found it.
   */
  private MedicalVoucherInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbBank, @NonNull MaterialCheckBox cbCash,
      @NonNull MaterialCheckBox cbCheque, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout12, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDateValue,
      @NonNull TextView tvInvoiceTitle, @NonNull TextView tvNoValue) {
    this.rootView = rootView;
    this.cbBank = cbBank;
    this.cbCash = cbCash;
    this.cbCheque = cbCheque;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.tvCompanyName = tvCompanyName;
    this.tvCustomerName = tvCustomerName;
    this.tvDateValue = tvDateValue;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvNoValue = tvNoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static MedicalVoucherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalVoucherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters, and attaching
    // happens separately below. Inflating with attachment would return the parent instead of the
    // layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.medical_voucher_info, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the missing-view case, this throws ClassCastException if rootView is not a
   * ConstraintLayout, or if a found view's class does not match its field, because findViewById
   * casts its result to the type it is assigned to.
   */
  @NonNull
  public static MedicalVoucherInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cb_bank;
      MaterialCheckBox cbBank = rootView.findViewById(id);
      if (cbBank == null) {
        break missingId;
      }

      id = R.id.cb_cash;
      MaterialCheckBox cbCash = rootView.findViewById(id);
      if (cbCash == null) {
        break missingId;
      }

      id = R.id.cb_cheque;
      MaterialCheckBox cbCheque = rootView.findViewById(id);
      if (cbCheque == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = rootView.findViewById(id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = rootView.findViewById(id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      TextView tvDateValue = rootView.findViewById(id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_invoiceTitle;
      TextView tvInvoiceTitle = rootView.findViewById(id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tvNoValue;
      TextView tvNoValue = rootView.findViewById(id);
      if (tvNoValue == null) {
        break missingId;
      }

      return new MedicalVoucherInfoBinding((ConstraintLayout) rootView, cbBank, cbCash, cbCheque,
          linearLayout11, linearLayout12, tvCompanyName, tvCustomerName, tvDateValue, tvInvoiceTitle,
          tvNoValue);
    }
    // id still holds the last id tried. For example, if both cb_cash and tvNoValue are absent, the
    // message names only cb_cash, because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
