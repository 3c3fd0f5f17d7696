/*
 * Binds the views of the dialog_payment_customer layout, rooted at a LinearLayout, to typed final
 * fields for a dialog built from that layout. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up nine child views by id, in the order they are listed, and
 * returns the instance only if every lookup succeeds. The first lookup that returns null ends the
 * search, and bind throws a NullPointerException naming that id. The binding holds view references
 * and nothing else.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class DialogPaymentCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout containerButton;

  /**
   * Found by its own id, separately from tilCheckNote; bind does not check that this field sits
   * inside that layout.
   */
  @NonNull
  public final TextInputEditText etCheckNote;

  @NonNull
  public final ImageView ivDialog;

  /**
   * Filled from R.id.rc_orderStatus; bind only finds the list, so its adapter and layout manager
   * must be set by the caller.
   */
  @NonNull
  public final RecyclerView rcOrderStatus;

  @NonNull
  public final TextInputLayout tilCheckNote;

  @NonNull
  public final TextView tvDialogInfoName;

  /**
   * Filled from R.id.tvTitleSuccess, the last id checked, so it is reported only when all eight
   * earlier lookups succeeded.
   */
  @NonNull
  public final TextView tvTitleSuccess;

  private DialogPaymentCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull LinearLayout containerButton, @NonNull TextInputEditText etCheckNote,
      @NonNull ImageView ivDialog, @NonNull RecyclerView rcOrderStatus,
      @NonNull TextInputLayout tilCheckNote, @NonNull TextView tvDialogInfoName,
      @NonNull TextView tvTitleSuccess) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.containerButton = containerButton;
    this.etCheckNote = etCheckNote;
    this.ivDialog = ivDialog;
    this.rcOrderStatus = rcOrderStatus;
    this.tilCheckNote = tilCheckNote;
    this.tvDialogInfoName = tvDialogInfoName;
    this.tvTitleSuccess = tvTitleSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout
    // parameters; the optional addView below then attaches it. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_payment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this block to the throw, so the views are checked in order
    // and the first missing one is reported. For example, if iv_dialog and rc_orderStatus are both
    // absent, id is R.id.iv_dialog when the break happens, and only that one is named.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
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

      id = R.id.etCheckNote;
      TextInputEditText etCheckNote = rootView.findViewById(id);
      if (etCheckNote == null) {
        break missingId;
      }

      id = R.id.iv_dialog;
      ImageView ivDialog = rootView.findViewById(id);
      if (ivDialog == null) {
        break missingId;
      }

      id = R.id.rc_orderStatus;
      RecyclerView rcOrderStatus = rootView.findViewById(id);
      if (rcOrderStatus == null) {
        break missingId;
      }

      id = R.id.tilCheckNote;
      TextInputLayout tilCheckNote = rootView.findViewById(id);
      if (tilCheckNote == null) {
        break missingId;
      }

      id = R.id.tv_dialogInfoName;
      TextView tvDialogInfoName = rootView.findViewById(id);
      if (tvDialogInfoName == null) {
        break missingId;
      }

      id = R.id.tvTitleSuccess;
      TextView tvTitleSuccess = rootView.findViewById(id);
      if (tvTitleSuccess == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a LinearLayout; any other type throws
      // ClassCastException at this point.
      return new DialogPaymentCustomerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          containerButton, etCheckNote, ivDialog, rcOrderStatus, tilCheckNote, tvDialogInfoName,
          tvTitleSuccess);
    }
    // Reached only through a break, so id is always the last one assigned, which is the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
