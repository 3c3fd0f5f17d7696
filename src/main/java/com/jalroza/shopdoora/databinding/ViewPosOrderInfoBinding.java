/*
 * Holds references to the views of the view_pos_order_info layout: a ConstraintLayout root with
 * two LinearLayouts and six TextViews. Callers either use an inflate method, which inflates the
 * layout and passes its root to bind, or call bind directly on a view they already hold. bind
 * looks up every required child by id and runs the private constructor only if all of them are
 * found. A built instance therefore always has all eight references set.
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

public final class ViewPosOrderInfoBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed only through getRoot; every public field
   * below is found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout orderCusContainer;

  @NonNull
  public final LinearLayout orderIdContainer;

  @NonNull
  public final TextView tvPosCashier;

  @NonNull
  public final TextView tvPosCounter;

  @NonNull
  public final TextView tvPosCusAddress;

  @NonNull
  public final TextView tvPosCustomer;

  @NonNull
  public final TextView tvPosDate;

  @NonNull
  public final TextView tvPosOrderId;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ViewPosOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout orderCusContainer, @NonNull LinearLayout orderIdContainer,
      @NonNull TextView tvPosCashier, @NonNull TextView tvPosCounter,
      @NonNull TextView tvPosCusAddress, @NonNull TextView tvPosCustomer,
      @NonNull TextView tvPosDate, @NonNull TextView tvPosOrderId) {
    this.rootView = rootView;
    this.orderCusContainer = orderCusContainer;
    this.orderIdContainer = orderIdContainer;
    this.tvPosCashier = tvPosCashier;
    this.tvPosCounter = tvPosCounter;
    this.tvPosCusAddress = tvPosCusAddress;
    this.tvPosCustomer = tvPosCustomer;
    this.tvPosDate = tvPosDate;
    this.tvPosOrderId = tvPosOrderId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: a given parent only supplies layout params, and the optional
    // add happens below, so bind receives the inflated root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.view_pos_order_info, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null triggers the break, id still names the first
    // missing view. Lookups run in field order: if both orderIdContainer and tv_pos_date are
    // absent, the error names orderIdContainer.
    missingId: {
      id = R.id.orderCusContainer;
      LinearLayout orderCusContainer = rootView.findViewById(id);
      if (orderCusContainer == null) {
        break missingId;
      }

      id = R.id.orderIdContainer;
      LinearLayout orderIdContainer = rootView.findViewById(id);
      if (orderIdContainer == null) {
        break missingId;
      }

      id = R.id.tv_pos_cashier;
      TextView tvPosCashier = rootView.findViewById(id);
      if (tvPosCashier == null) {
        break missingId;
      }

      id = R.id.tv_pos_counter;
      TextView tvPosCounter = rootView.findViewById(id);
      if (tvPosCounter == null) {
        break missingId;
      }

      id = R.id.tv_pos_cus_address;
      TextView tvPosCusAddress = rootView.findViewById(id);
      if (tvPosCusAddress == null) {
        break missingId;
      }

      id = R.id.tv_pos_customer;
      TextView tvPosCustomer = rootView.findViewById(id);
      if (tvPosCustomer == null) {
        break missingId;
      }

      id = R.id.tv_pos_date;
      TextView tvPosDate = rootView.findViewById(id);
      if (tvPosDate == null) {
        break missingId;
      }

      id = R.id.tv_pos_orderId;
      TextView tvPosOrderId = rootView.findViewById(id);
      if (tvPosOrderId == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ViewPosOrderInfoBinding((ConstraintLayout) rootView, orderCusContainer,
          orderIdContainer, tvPosCashier, tvPosCounter, tvPosCusAddress, tvPosCustomer, tvPosDate,
          tvPosOrderId);
    }
    // Reached only through a break. The local shares the label's name, which Java allows because
    // labels are kept apart from variables, and getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
