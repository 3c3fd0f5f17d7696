/*
 * Binds a voucher header layout, exposing a ConstraintLayout root, an ImageView, a LinearLayout
 * and four TextViews as typed fields. Both inflate overloads inflate
 * R.layout.medical_voucher_header without attaching, optionally add it to the parent, and delegate
 * to bind. bind resolves each child by ID in a fixed order and throws at the first one absent, so
 * a binding that is returned has every field non-null.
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

public final class MedicalVoucherHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoucherMedical;

  /**
   * Only the container itself is held. Any children inside it are not exposed by this binding.
   */
  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  private MedicalVoucherHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoucherMedical, @NonNull LinearLayout phoneContainer,
      @NonNull TextView textView7, @NonNull TextView tvAddress, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivVoucherMedical = ivVoucherMedical;
    this.phoneContainer = phoneContainer;
    this.textView7 = textView7;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalVoucherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalVoucherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this header's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.medical_voucher_header, parent, false);
    // Attached by hand only when asked. parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalVoucherHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on a null lookup skips the return and leads to the throw.
    missingId: {
      id = R.id.iv_voucherMedical;
      ImageView ivVoucherMedical = rootView.findViewById(id);
      if (ivVoucherMedical == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      LinearLayout phoneContainer = rootView.findViewById(id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new MedicalVoucherHeaderBinding((ConstraintLayout) rootView, ivVoucherMedical,
          phoneContainer, textView7, tvAddress, tvEmail, tvPhone);
    }
    // Expands the failing int ID to package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
