/*
 * Binds the views of the dialog_order_status_packing layout, whose root is a MaterialCardView, to
 * typed final fields so callers can use them without their own lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up eight child views by id, stops
 * at the first one it cannot find, and throws with that id's resource name. When all eight are
 * found, it builds the instance through the private constructor. The instance holds references to
 * views that belong to the inflated tree and keeps no other state.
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

public final class DialogOrderStatusPackingBinding implements ViewBinding {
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

  /**
   * Filled from R.id.tv_status, so the id's spelling differs from this field's name.
   */
  @NonNull
  public final TextView tvStatus;

  private DialogOrderStatusPackingBinding(@NonNull MaterialCardView rootView,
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
  public static DialogOrderStatusPackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderStatusPackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root layout parameters from that
    // parent without adding it; adding is left to the step below. If attachToParent is true and
    // parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_order_status_packing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderStatusPackingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and reaches the throw below, with id
    // still holding the id that failed. For example, if btnConfirm is absent, btnClose is found
    // first, then id becomes R.id.btnConfirm, the lookup returns null, and the message names that
    // view.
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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a MaterialCardView; any other type throws
      // ClassCastException after all the lookups have succeeded.
      return new DialogOrderStatusPackingBinding((MaterialCardView) rootView, btnClose, btnConfirm,
          containerConfirm, etCustomerMsg, imageView, tvInfo, tvOwnerName, tvStatus);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
