/*
 * Binds the views of the dialog_payment_update layout, rooted at a LinearLayout, to sixteen typed
 * final fields. These include a radio group with two radio buttons, a note input, and several
 * status and title texts. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. When every lookup succeeds, it passes all sixteen views to the private
 * constructor. The binding keeps only these references; reading and changing the views is left to
 * its callers.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class DialogPaymentUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final LinearLayout containerConfirm;

  @NonNull
  public final RelativeLayout customToolbar;

  /**
   * Found by its own id, separately from tilCheckNote; bind does not check how the two are nested.
   */
  @NonNull
  public final TextInputEditText etCheckNote;

  @NonNull
  public final RadioGroup rdgPayment;

  /**
   * Looked up from the root, not through rdgPayment, so bind does not check that this button
   * belongs to that group.
   */
  @NonNull
  public final RadioButton rdoAuto;

  /**
   * Looked up the same way as rdoAuto; group membership is not checked here either.
   */
  @NonNull
  public final RadioButton rdoManual;

  @NonNull
  public final TextInputLayout tilCheckNote;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvSellerTopUpMsg;

  /**
   * Filled from R.id.tv_status, so the id's spelling differs from this field's name.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleFail;

  @NonNull
  public final TextView tvTitleSuccess;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogPaymentUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnConfirm, @NonNull LinearLayout containerButton,
      @NonNull LinearLayout containerConfirm, @NonNull RelativeLayout customToolbar,
      @NonNull TextInputEditText etCheckNote, @NonNull RadioGroup rdgPayment,
      @NonNull RadioButton rdoAuto, @NonNull RadioButton rdoManual,
      @NonNull TextInputLayout tilCheckNote, @NonNull TextView tvOwnerName,
      @NonNull TextView tvSellerTopUpMsg, @NonNull TextView tvStatus, @NonNull TextView tvTitleFail,
      @NonNull TextView tvTitleSuccess) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.containerButton = containerButton;
    this.containerConfirm = containerConfirm;
    this.customToolbar = customToolbar;
    this.etCheckNote = etCheckNote;
    this.rdgPayment = rdgPayment;
    this.rdoAuto = rdoAuto;
    this.rdoManual = rdoManual;
    this.tilCheckNote = tilCheckNote;
    this.tvOwnerName = tvOwnerName;
    this.tvSellerTopUpMsg = tvSellerTopUpMsg;
    this.tvStatus = tvStatus;
    this.tvTitleFail = tvTitleFail;
    this.tvTitleSuccess = tvTitleSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given layout parameters by a
    // container nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching happens below, and only
    // on request. A true attachToParent with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_payment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Sixteen lookups run in the order the fields are declared, and each null result breaks to the
    // throw with id still holding that lookup's id. Order decides which view is reported. If both
    // tvTitleFail and tvTitleSuccess are missing, the first fourteen lookups succeed, id is
    // R.id.tvTitleFail at the break, and tvTitleSuccess is never looked up.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.containerButton;
      LinearLayout containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.containerConfirm;
      LinearLayout containerConfirm = rootView.findViewById(id);
      if (containerConfirm == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      RelativeLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.etCheckNote;
      TextInputEditText etCheckNote = rootView.findViewById(id);
      if (etCheckNote == null) {
        break missingId;
      }

      id = R.id.rdgPayment;
      RadioGroup rdgPayment = rootView.findViewById(id);
      if (rdgPayment == null) {
        break missingId;
      }

      id = R.id.rdoAuto;
      RadioButton rdoAuto = rootView.findViewById(id);
      if (rdoAuto == null) {
        break missingId;
      }

      id = R.id.rdoManual;
      RadioButton rdoManual = rootView.findViewById(id);
      if (rdoManual == null) {
        break missingId;
      }

      id = R.id.tilCheckNote;
      TextInputLayout tilCheckNote = rootView.findViewById(id);
      if (tilCheckNote == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvSellerTopUpMsg;
      TextView tvSellerTopUpMsg = rootView.findViewById(id);
      if (tvSellerTopUpMsg == null) {
        break missingId;
      }

      // The lookup uses R.id.tv_status, so a layout that names this view tvStatus fails here and
      // the message shows tv_status.
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleFail;
      TextView tvTitleFail = rootView.findViewById(id);
      if (tvTitleFail == null) {
        break missingId;
      }

      id = R.id.tvTitleSuccess;
      TextView tvTitleSuccess = rootView.findViewById(id);
      if (tvTitleSuccess == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a LinearLayout; a different root type throws
      // ClassCastException only after all sixteen lookups have passed.
      return new DialogPaymentUpdateBinding((LinearLayout) rootView, btnCancel, btnClose,
          btnConfirm, containerButton, containerConfirm, customToolbar, etCheckNote, rdgPayment,
          rdoAuto, rdoManual, tilCheckNote, tvOwnerName, tvSellerTopUpMsg, tvStatus, tvTitleFail,
          tvTitleSuccess);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
