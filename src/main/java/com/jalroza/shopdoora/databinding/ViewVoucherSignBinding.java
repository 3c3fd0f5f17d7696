/*
 * Wraps an inflated view_voucher_sign layout with a ConstraintLayout root, exposing two
 * ImageViews, a LinearLayout and a TextView found by id. The inflate overloads create the tree and
 * pass it to bind, which resolves the four children in a fixed order and throws on the first one
 * missing. Once built, an instance only hands out the same final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewVoucherSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlueMark;

  @NonNull
  public final ImageView ivVoucherQrCode;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvVoucherNote;

  /**
   * Only bind calls this, and only after all four lookups have returned non-null views.
   */
  private ViewVoucherSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBlueMark,
      @NonNull ImageView ivVoucherQrCode, @NonNull LinearLayout linearLayout3,
      @NonNull TextView tvVoucherNote) {
    this.rootView = rootView;
    this.ivBlueMark = ivBlueMark;
    this.ivVoucherQrCode = ivVoucherQrCode;
    this.linearLayout3 = linearLayout3;
    this.tvVoucherNote = tvVoucherNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherSignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the layout root rather than parent is
    // returned and handed to bind.
    View root = inflater.inflate(R.layout.view_voucher_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order; if both ivBlueMark and tvVoucherNote are absent, only
    // iv_blueMark is reported because the first break ends the block.
    missingId: {
      id = R.id.iv_blueMark;
      ImageView ivBlueMark = rootView.findViewById(id);
      if (ivBlueMark == null) {
        break missingId;
      }

      id = R.id.iv_voucher_qrCode;
      ImageView ivVoucherQrCode = rootView.findViewById(id);
      if (ivVoucherQrCode == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      // The result is assigned as a LinearLayout, so a view of another class with this id fails
      // with ClassCastException instead of the missing-view exception.
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_voucher_note;
      TextView tvVoucherNote = rootView.findViewById(id);
      if (tvVoucherNote == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires bind to receive the layout's root, not a nested
      // child.
      return new ViewVoucherSignBinding((ConstraintLayout) rootView, ivBlueMark, ivVoucherQrCode,
          linearLayout3, tvVoucherNote);
    }
    // id holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
