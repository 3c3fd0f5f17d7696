/*
 * Inflates dialog_order_cancel and binds nine children of a MaterialCardView root to final public
 * fields, among them btnClose, which is an ImageView rather than a button, a CheckBox, an EditText
 * and three TextViews. Control runs from inflate to bind and then to the private constructor. bind
 * checks ids in the listed order and stops at the first one the tree lacks, so the constructor
 * only ever receives non-null views.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class DialogOrderCancelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as ImageView; if the layout gives btnClose a type that is not an ImageView, the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CheckBox chkDelete;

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

  private DialogOrderCancelBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnConfirm,
      @NonNull CheckBox chkDelete, @NonNull LinearLayout containerConfirm,
      @NonNull EditText etCustomerMsg, @NonNull ImageView imageView, @NonNull TextView tvInfo,
      @NonNull TextView tvOwnerName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.chkDelete = chkDelete;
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
  public static DialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, since attaching through the inflater would return parent and bind
    // would search and cast that view instead of the new root.
    View root = inflater.inflate(R.layout.dialog_order_cancel, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCancelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step stores the id before looking it up, so at any break id is the one that failed;
    // views found earlier are simply dropped as locals.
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

      id = R.id.chkDelete;
      CheckBox chkDelete = rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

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

      // The id spelling here, tv_status, differs from the field name tvStatus; renaming the id in
      // the layout means changing this lookup too.
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new DialogOrderCancelBinding((MaterialCardView) rootView, btnClose, btnConfirm,
          chkDelete, containerConfirm, etCustomerMsg, imageView, tvInfo, tvOwnerName, tvStatus);
    }
    // Reached only by a break. Example: with tvInfo missing, the six earlier lookups succeed, id
    // is R.id.tvInfo, and the exception reads Missing required view with ID: followed by its
    // package:id/tvInfo name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
