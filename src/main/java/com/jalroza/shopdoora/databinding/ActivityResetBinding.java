/*
 * Gives typed access to the nine child views of the activity_reset layout, whose root is a
 * ConstraintLayout: a TextInputLayout, two Buttons, a TextInputEditText, an ImageButton, an
 * ImageView, a ProgressBar and two TextViews. inflate builds the tree and calls bind. bind looks
 * up each child in the same order as the constructor parameters and returns an instance only when
 * all nine are found. The first one missing ends the search with an exception that names it.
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

public final class ActivityResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout amtTIL;

  @NonNull
  public final Button btnDelCancel;

  @NonNull
  public final Button btnOkay;

  /**
   * Looked up by its own ID, et_password_reset, instead of through amtTIL, so it binds wherever it
   * sits under the root.
   */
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

  private ActivityResetBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent-based layout parameters and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root instead of parent, which bind
    // needs as its argument.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the ID that
    // failed. For example, a missing img_close leaves id at R.id.img_close, and iv_info through
    // tv_reset_msg are never searched.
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

      // Reached only after all nine lookups returned non-null, which is why every field can be
      // @NonNull.
      return new ActivityResetBinding((ConstraintLayout) rootView, amtTIL, btnDelCancel, btnOkay,
          etPasswordReset, imgClose, ivInfo, progressBar, tvDeleteNoted, tvResetMsg);
    }
    // getResourceName turns the numeric ID into its package:id/name form, for example one ending
    // in id/tv_reset_msg when that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
