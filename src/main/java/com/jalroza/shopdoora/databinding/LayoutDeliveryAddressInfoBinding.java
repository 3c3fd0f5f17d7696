/*
 * Binds the layout_delivery_address_info layout. Its root ConstraintLayout doubles as the
 * lyAddressDetailInfo field, and six children are found by id. inflate builds the tree and passes
 * it to bind, which throws a NullPointerException naming the first id it cannot find. Otherwise
 * bind returns a holder whose fields stay fixed for its life.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class LayoutDeliveryAddressInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView customerAddress;

  /**
   * The same object as the private root; bind assigns the root here without a lookup.
   */
  @NonNull
  public final ConstraintLayout lyAddressDetailInfo;

  @NonNull
  public final LinearLayout lyDeliDropDown;

  @NonNull
  public final CheckBox toggleSubDetail;

  @NonNull
  public final TextView tvCusAddress;

  @NonNull
  public final TextView txtAddressType;

  @NonNull
  public final TextView txtDeliAddress;

  /**
   * Private, so only bind constructs instances, after all six lookups have returned non-null.
   */
  private LayoutDeliveryAddressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView customerAddress, @NonNull ConstraintLayout lyAddressDetailInfo,
      @NonNull LinearLayout lyDeliDropDown, @NonNull CheckBox toggleSubDetail,
      @NonNull TextView tvCusAddress, @NonNull TextView txtAddressType,
      @NonNull TextView txtDeliAddress) {
    this.rootView = rootView;
    this.customerAddress = customerAddress;
    this.lyAddressDetailInfo = lyAddressDetailInfo;
    this.lyDeliDropDown = lyDeliDropDown;
    this.toggleSubDetail = toggleSubDetail;
    this.tvCusAddress = tvCusAddress;
    this.txtAddressType = txtAddressType;
    this.txtDeliAddress = txtDeliAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the caller to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root; a given parent only supplies
    // layout params. Attaching is manual, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_delivery_address_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryAddressInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the first missing one for the throw.
    // Example: if tv_cus_address is absent, customerAddress, lyDeli_dropDown and toggle_Sub_Detail
    // are found first, the error names tv_cus_address, and txtAddressType and txtDeliAddress are
    // never checked.
    missingId: {
      id = R.id.customerAddress;
      CardView customerAddress = rootView.findViewById(id);
      if (customerAddress == null) {
        break missingId;
      }

      // The cast happens right after the first lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before the remaining five ids are searched.
      ConstraintLayout lyAddressDetailInfo = (ConstraintLayout) rootView;

      id = R.id.lyDeli_dropDown;
      LinearLayout lyDeliDropDown = rootView.findViewById(id);
      if (lyDeliDropDown == null) {
        break missingId;
      }

      id = R.id.toggle_Sub_Detail;
      CheckBox toggleSubDetail = rootView.findViewById(id);
      if (toggleSubDetail == null) {
        break missingId;
      }

      id = R.id.tv_cus_address;
      TextView tvCusAddress = rootView.findViewById(id);
      if (tvCusAddress == null) {
        break missingId;
      }

      id = R.id.txtAddressType;
      TextView txtAddressType = rootView.findViewById(id);
      if (txtAddressType == null) {
        break missingId;
      }

      id = R.id.txtDeliAddress;
      TextView txtDeliAddress = rootView.findViewById(id);
      if (txtDeliAddress == null) {
        break missingId;
      }

      return new LayoutDeliveryAddressInfoBinding((ConstraintLayout) rootView, customerAddress,
          lyAddressDetailInfo, lyDeliDropDown, toggleSubDetail, tvCusAddress, txtAddressType,
          txtDeliAddress);
    }
    // The stored id is resolved to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
