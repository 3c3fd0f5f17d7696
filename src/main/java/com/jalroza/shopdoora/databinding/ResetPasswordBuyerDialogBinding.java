/*
 * Holds typed references to the views of the reset_password_buyer_dialog layout, whose root is a
 * ConstraintLayout. The views are a text input layout with its edit field, two buttons, a close
 * image button, an info image, a progress bar and two text views. inflate creates the view tree,
 * and bind resolves the nine ids in turn. bind builds the object only when all nine are found and
 * otherwise throws with the name of the id that failed.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ResetPasswordBuyerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout amtTIL;

  @NonNull
  public final Button btnDelCancel;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final TextInputEditText etPasswordReset;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDeleteNoted;

  @NonNull
  public final TextView tvResetMsg;

  private ResetPasswordBuyerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amtTIL, @NonNull Button btnDelCancel, @NonNull Button btnOkay,
      @NonNull TextInputEditText etPasswordReset, @NonNull ImageButton imgClose,
      @NonNull ImageView ivInfo, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDeleteNoted, @NonNull TextView tvResetMsg) {
    this.rootView = rootView;
    this.amtTIL = amtTIL;
    this.btnDelCancel = btnDelCancel;
    this.btnOkay = btnOkay;
    this.etPasswordReset = etPasswordReset;
    this.imgClose = imgClose;
    this.ivInfo = ivInfo;
    this.progressBar = progressBar;
    this.tvDeleteNoted = tvDeleteNoted;
    this.tvResetMsg = tvResetMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBuyerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach; when attachToParent is true, the root is added to
   * parent by hand, so parent must not be null in that case.
   */
  @NonNull
  public static ResetPasswordBuyerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_password_buyer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBuyerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids mix camelCase and snake_case, while the fields use camelCase, so R.id.et_password_reset
    // maps to etPasswordReset and R.id.img_close to imgClose. The checks run in this order, so if
    // both btnOkay and tv_reset_msg are absent, the exception names btnOkay.
    missingId: {
      id = R.id.amtTIL;
      TextInputLayout amtTIL = rootView.findViewById(id);
      if (amtTIL == null) {
        break missingId;
      }

      id = R.id.btnDelCancel;
      Button btnDelCancel = rootView.findViewById(id);
      if (btnDelCancel == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      Button btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.et_password_reset;
      TextInputEditText etPasswordReset = rootView.findViewById(id);
      if (etPasswordReset == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_delete_noted;
      TextView tvDeleteNoted = rootView.findViewById(id);
      if (tvDeleteNoted == null) {
        break missingId;
      }

      id = R.id.tv_reset_msg;
      TextView tvResetMsg = rootView.findViewById(id);
      if (tvResetMsg == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups succeed, so a root of another
      // type gives ClassCastException rather than the missing-view message.
      return new ResetPasswordBuyerDialogBinding((ConstraintLayout) rootView, amtTIL, btnDelCancel,
          btnOkay, etPasswordReset, imgClose, ivInfo, progressBar, tvDeleteNoted, tvResetMsg);
    }
    // id holds the last id tried, the one that returned null; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
