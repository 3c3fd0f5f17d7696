/*
 * Gives typed access to the activity_qr_user_info layout and its nine views, one of which is the
 * root ConstraintLayout under the name qrInfoRoot. inflate produces the tree and calls bind. bind
 * resolves eight children in a fixed order and reuses the root for qrInfoRoot. It returns an
 * instance only when every lookup succeeds; otherwise it throws naming the first missing ID.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class ActivityQrUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGivePoint;

  @NonNull
  public final EditText etPointValue;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Same object as rootView, since bind sets it from the root itself, so getRoot() and qrInfoRoot
   * always refer to one view.
   */
  @NonNull
  public final ConstraintLayout qrInfoRoot;

  @NonNull
  public final TextView tvCodeReceiverName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private ActivityQrUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGivePoint, @NonNull EditText etPointValue,
      @NonNull ImageButton imgBtnBack, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull ConstraintLayout qrInfoRoot,
      @NonNull TextView tvCodeReceiverName, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnGivePoint = btnGivePoint;
    this.etPointValue = etPointValue;
    this.imgBtnBack = imgBtnBack;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.qrInfoRoot = qrInfoRoot;
    this.tvCodeReceiverName = tvCodeReceiverName;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout parameters from
    // parent yet still be the value returned.
    View root = inflater.inflate(R.layout.activity_qr_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnGivePoint;
      MaterialButton btnGivePoint = rootView.findViewById(id);
      if (btnGivePoint == null) {
        break missingId;
      }

      // The field names drop the underscores of the layout IDs, so the view found by et_pointValue
      // is held in etPointValue and the one found by imgBtn_back in imgBtnBack.
      id = R.id.et_pointValue;
      EditText etPointValue = rootView.findViewById(id);
      if (etPointValue == null) {
        break missingId;
      }

      id = R.id.imgBtn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // The root is used for qrInfoRoot without a lookup, so this step can never break out. The
      // cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      ConstraintLayout qrInfoRoot = (ConstraintLayout) rootView;

      id = R.id.tv_codeReceiverName;
      TextView tvCodeReceiverName = rootView.findViewById(id);
      if (tvCodeReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // If only view is missing, all seven earlier lookups have succeeded and id is left at
      // R.id.view when the block exits.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ActivityQrUserInfoBinding((ConstraintLayout) rootView, btnGivePoint, etPointValue,
          imgBtnBack, linearLayout6, linearLayout7, qrInfoRoot, tvCodeReceiverName, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
