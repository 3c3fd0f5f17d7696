/*
 * Inflates dialog_order_status_ongoing and binds fourteen children of a MaterialCardView root to
 * final public fields, including two EditTexts, two RadioButtons with a RadioGroup, a CheckBox and
 * a RecyclerView. inflate delegates to bind, which resolves the ids one by one in declaration
 * order. It calls the private constructor only once every id has been found. Any absent id ends
 * the search and throws with that id's resource name, so a holder either has all fourteen views or
 * is never created.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class DialogOrderStatusOngoingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CheckBox chkDelivery;

  @NonNull
  public final LinearLayout containerConfirm;

  /**
   * Plain View type: bind accepts any widget carrying the divider id without a type check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etDeliveryMsg;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RadioButton rbCOD;

  @NonNull
  public final RadioButton rbDelivery;

  @NonNull
  public final RadioGroup rgStatus;

  /**
   * Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDeliveryService;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvStatus;

  private DialogOrderStatusOngoingBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnConfirm,
      @NonNull CheckBox chkDelivery, @NonNull LinearLayout containerConfirm,
      @NonNull View divider, @NonNull EditText etDeliveryMsg, @NonNull EditText etSearch,
      @NonNull RadioButton rbCOD, @NonNull RadioButton rbDelivery, @NonNull RadioGroup rgStatus,
      @NonNull RecyclerView rvDeliveryService, @NonNull TextView tvHeader,
      @NonNull TextView tvOwnerName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.chkDelivery = chkDelivery;
    this.containerConfirm = containerConfirm;
    this.divider = divider;
    this.etDeliveryMsg = etDeliveryMsg;
    this.etSearch = etSearch;
    this.rbCOD = rbCOD;
    this.rbDelivery = rbDelivery;
    this.rgStatus = rgStatus;
    this.rvDeliveryService = rvDeliveryService;
    this.tvHeader = tvHeader;
    this.tvOwnerName = tvOwnerName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderStatusOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so layout_ attributes on
    // the XML root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderStatusOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with true the inflater would return parent, and bind would
    // search from it and cast it to MaterialCardView.
    View root = inflater.inflate(R.layout.dialog_order_status_ongoing, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderStatusOngoingBinding bind(@NonNull View rootView) {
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

      id = R.id.chkDelivery;
      CheckBox chkDelivery = rootView.findViewById(id);
      if (chkDelivery == null) {
        break missingId;
      }

      id = R.id.containerConfirm;
      LinearLayout containerConfirm = rootView.findViewById(id);
      if (containerConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etDeliveryMsg;
      EditText etDeliveryMsg = rootView.findViewById(id);
      if (etDeliveryMsg == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // Ids here mix camel case (rbCOD, rgStatus) with snake case (tv_header, tv_status); each
      // lookup must keep the exact spelling the layout declares.
      id = R.id.rbCOD;
      RadioButton rbCOD = rootView.findViewById(id);
      if (rbCOD == null) {
        break missingId;
      }

      id = R.id.rbDelivery;
      RadioButton rbDelivery = rootView.findViewById(id);
      if (rbDelivery == null) {
        break missingId;
      }

      // This layout's RadioGroup id is rgStatus, whereas DialogOrderStatusBinding looks up
      // rg_status for a field of the same name, so the two ids are not interchangeable.
      id = R.id.rgStatus;
      RadioGroup rgStatus = rootView.findViewById(id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.rvDeliveryService;
      RecyclerView rvDeliveryService = rootView.findViewById(id);
      if (rvDeliveryService == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast then requires the layout root to
      // be a MaterialCardView, or ClassCastException is thrown.
      return new DialogOrderStatusOngoingBinding((MaterialCardView) rootView, btnClose, btnConfirm,
          chkDelivery, containerConfirm, divider, etDeliveryMsg, etSearch, rbCOD, rbDelivery,
          rgStatus, rvDeliveryService, tvHeader, tvOwnerName, tvStatus);
    }
    // Example: if rvDeliveryService is missing, the ten lookups before it succeed, id is
    // R.id.rvDeliveryService at the break, and the message names it in
    // package:id/rvDeliveryService form; tv_header and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
