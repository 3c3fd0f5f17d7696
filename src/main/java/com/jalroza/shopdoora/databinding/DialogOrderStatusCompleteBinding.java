/*
 * Inflates dialog_order_status_complete and binds eight children of a MaterialCardView root to
 * final public fields. The ids match DialogOrderCancelBinding's except that this layout has no
 * chkDelete, so the two holders share field names but are separate types over separate layouts.
 * The flow is inflate, then bind, then the private constructor. bind throws on the first absent id
 * and never returns a partly filled holder.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class DialogOrderStatusCompleteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout containerConfirm;

  @NonNull
  public final EditText etCustomerMsg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvStatus;

  private DialogOrderStatusCompleteBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnConfirm,
      @NonNull LinearLayout containerConfirm, @NonNull EditText etCustomerMsg,
      @NonNull ImageView imageView, @NonNull TextView tvInfo, @NonNull TextView tvOwnerName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.containerConfirm = containerConfirm;
    this.etCustomerMsg = etCustomerMsg;
    this.imageView = imageView;
    this.tvInfo = tvInfo;
    this.tvOwnerName = tvOwnerName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderStatusCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderStatusCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; attaching
    // through the inflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_order_status_complete, parent, false);
    if (attachToParent) {
      // Requires a parent when attachToParent is true; a null parent makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderStatusCompleteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Declared as LinearLayout, so changing containerConfirm in the layout to another ViewGroup
      // type throws ClassCastException at this assignment.
      id = R.id.containerConfirm;
      LinearLayout containerConfirm = rootView.findViewById(id);
      if (containerConfirm == null) {
        break missingId;
      }

      id = R.id.etCustomerMsg;
      EditText etCustomerMsg = rootView.findViewById(id);
      if (etCustomerMsg == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // Looked up as tv_status, an id spelling unlike the camel-case ids before it, while the
      // field is named tvStatus.
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new DialogOrderStatusCompleteBinding((MaterialCardView) rootView, btnClose, btnConfirm,
          containerConfirm, etCustomerMsg, imageView, tvInfo, tvOwnerName, tvStatus);
    }
    // Example: if only etCustomerMsg is missing, btnClose, btnConfirm and containerConfirm
    // resolve, the break leaves id at R.id.etCustomerMsg, and getResourceName turns it into the
    // package:id/etCustomerMsg name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
