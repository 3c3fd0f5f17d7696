/*
 * Binds a layout rooted in a FrameLayout to sixteen typed fields in four groups named cancel,
 * check, fail and success. Each group is made of a ConstraintLayout, an ImageView, a TextView and
 * a close ImageButton. Inflation hands the root to bind, which finds every child by ID, throws
 * naming the first one absent, and only then constructs the instance, so no field is null.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * The private constructor means instances come only from bind after all sixteen lookups succeed.
 */
public final class ViewThNotiInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCloseCancel;

  @NonNull
  public final ImageButton btnCloseCheck;

  @NonNull
  public final ImageButton btnCloseFail;

  @NonNull
  public final ImageButton btnCloseSuccess;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * The four ConstraintLayouts are found by ID like the other children, not taken from the root.
   */
  @NonNull
  public final ConstraintLayout notiCancel;

  @NonNull
  public final ConstraintLayout notiCheck;

  @NonNull
  public final ConstraintLayout notiFail;

  @NonNull
  public final ConstraintLayout notiSuccess;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvSuccess;

  private ViewThNotiInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnCloseCancel, @NonNull ImageButton btnCloseCheck,
      @NonNull ImageButton btnCloseFail, @NonNull ImageButton btnCloseSuccess,
      @NonNull ImageView ivCancel, @NonNull ImageView ivCheck, @NonNull ImageView ivFail,
      @NonNull ImageView ivSuccess, @NonNull ConstraintLayout notiCancel,
      @NonNull ConstraintLayout notiCheck, @NonNull ConstraintLayout notiFail,
      @NonNull ConstraintLayout notiSuccess, @NonNull TextView tvCancel, @NonNull TextView tvCheck,
      @NonNull TextView tvFail, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnCloseCancel = btnCloseCancel;
    this.btnCloseCheck = btnCloseCheck;
    this.btnCloseFail = btnCloseFail;
    this.btnCloseSuccess = btnCloseSuccess;
    this.ivCancel = ivCancel;
    this.ivCheck = ivCheck;
    this.ivFail = ivFail;
    this.ivSuccess = ivSuccess;
    this.notiCancel = notiCancel;
    this.notiCheck = notiCheck;
    this.notiFail = notiFail;
    this.notiSuccess = notiSuccess;
    this.tvCancel = tvCancel;
    this.tvCheck = tvCheck;
    this.tvFail = tvFail;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThNotiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThNotiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated FrameLayout root rather than the parent, and that root is what
    // bind expects.
    View root = inflater.inflate(R.layout.view_th_noti_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThNotiInfoBinding bind(@NonNull View rootView) {
    // Declared before the block so the failing ID is still known after a break.
    int id;
    missingId: {
      // Lookups are grouped by type, not by panel: all close buttons first, then icons, panels and
      // texts. With both notiSuccess and btnCloseSuccess absent, the error names btnCloseSuccess.
      id = R.id.btnCloseCancel;
      ImageButton btnCloseCancel = rootView.findViewById(id);
      if (btnCloseCancel == null) {
        break missingId;
      }

      id = R.id.btnCloseCheck;
      ImageButton btnCloseCheck = rootView.findViewById(id);
      if (btnCloseCheck == null) {
        break missingId;
      }

      id = R.id.btnCloseFail;
      ImageButton btnCloseFail = rootView.findViewById(id);
      if (btnCloseFail == null) {
        break missingId;
      }

      id = R.id.btnCloseSuccess;
      ImageButton btnCloseSuccess = rootView.findViewById(id);
      if (btnCloseSuccess == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivFail;
      ImageView ivFail = rootView.findViewById(id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.notiCancel;
      ConstraintLayout notiCancel = rootView.findViewById(id);
      if (notiCancel == null) {
        break missingId;
      }

      id = R.id.notiCheck;
      ConstraintLayout notiCheck = rootView.findViewById(id);
      if (notiCheck == null) {
        break missingId;
      }

      id = R.id.notiFail;
      ConstraintLayout notiFail = rootView.findViewById(id);
      if (notiFail == null) {
        break missingId;
      }

      id = R.id.notiSuccess;
      ConstraintLayout notiSuccess = rootView.findViewById(id);
      if (notiSuccess == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvFail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException after every
      // child was found.
      return new ViewThNotiInfoBinding((FrameLayout) rootView, btnCloseCancel, btnCloseCheck,
          btnCloseFail, btnCloseSuccess, ivCancel, ivCheck, ivFail, ivSuccess, notiCancel,
          notiCheck, notiFail, notiSuccess, tvCancel, tvCheck, tvFail, tvSuccess);
    }
    // Turns the numeric ID into its resource name for the message, e.g.
    // "com.jalroza.shopdoora:id/notiFail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
