/*
 * Wraps an inflated view_voucher_customer_info layout whose root is a LinearLayout, holding typed
 * references to six TextViews found by id. Both inflate overloads build the tree and pass it to
 * bind, which resolves each child once and throws on the first one it cannot find. Callers that
 * already hold the view tree can call bind directly. The binding keeps no state beyond these final
 * references, so they are only meaningful while that tree is in use.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewVoucherCustomerInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers attach or return the whole layout
   * rather than one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVoucherAddress;

  @NonNull
  public final TextView tvVoucherCompanyName;

  @NonNull
  public final TextView tvVoucherCustomerAddress;

  @NonNull
  public final TextView tvVoucherCustomerName;

  @NonNull
  public final TextView tvVoucherCustomerPhone;

  @NonNull
  public final TextView tvVoucherPhone;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded against the
   * same root.
   */
  private ViewVoucherCustomerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVoucherAddress, @NonNull TextView tvVoucherCompanyName,
      @NonNull TextView tvVoucherCustomerAddress, @NonNull TextView tvVoucherCustomerName,
      @NonNull TextView tvVoucherCustomerPhone, @NonNull TextView tvVoucherPhone) {
    this.rootView = rootView;
    this.tvVoucherAddress = tvVoucherAddress;
    this.tvVoucherCompanyName = tvVoucherCompanyName;
    this.tvVoucherCustomerAddress = tvVoucherCustomerAddress;
    this.tvVoucherCustomerName = tvVoucherCustomerName;
    this.tvVoucherCustomerPhone = tvVoucherCustomerPhone;
    this.tvVoucherPhone = tvVoucherPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params
    // and returns the layout's own root; attaching is done separately by addView so that bind
    // receives that root instead of the parent.
    View root = inflater.inflate(R.layout.view_voucher_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherCustomerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the constructor and jumps to the exception below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.tv_voucher_address;
      TextView tvVoucherAddress = rootView.findViewById(id);
      if (tvVoucherAddress == null) {
        break missingId;
      }

      id = R.id.tv_voucher_companyName;
      TextView tvVoucherCompanyName = rootView.findViewById(id);
      if (tvVoucherCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_customerAddress;
      TextView tvVoucherCustomerAddress = rootView.findViewById(id);
      if (tvVoucherCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_voucher_customerName;
      TextView tvVoucherCustomerName = rootView.findViewById(id);
      if (tvVoucherCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_customerPhone;
      TextView tvVoucherCustomerPhone = rootView.findViewById(id);
      if (tvVoucherCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_voucher_phone;
      TextView tvVoucherPhone = rootView.findViewById(id);
      if (tvVoucherPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind must be
      // given the layout's root view.
      return new ViewVoucherCustomerInfoBinding((LinearLayout) rootView, tvVoucherAddress,
          tvVoucherCompanyName, tvVoucherCustomerAddress, tvVoucherCustomerName,
          tvVoucherCustomerPhone, tvVoucherPhone);
    }
    // getResourceName yields the full package:type/entry name, so the message names the missing id
    // rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
