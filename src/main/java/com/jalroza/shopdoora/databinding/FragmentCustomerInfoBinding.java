/*
 * Gives typed access to the ten views of the fragment_customer_info layout: three TextInputLayout
 * wrappers, two TextInputEditText fields, an AutoCompleteTextView, a Button, an ImageButton, a
 * CircleImageView and an ImageView. inflate creates the view tree from the resource and hands its
 * root to bind. bind finds each view by id in order and builds the instance only if none is
 * missing. A missing view stops the lookups and becomes a NullPointerException naming that id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCusAdd;

  @NonNull
  public final ImageButton cusImgBack;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the layout must
   * declare that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView customerProfile;

  @NonNull
  public final TextInputEditText etCusMail;

  /**
   * etCusName is an AutoCompleteTextView while the other two inputs are TextInputEditText, so only
   * this field offers a suggestion dropdown fed by an adapter.
   */
  @NonNull
  public final AutoCompleteTextView etCusName;

  @NonNull
  public final TextInputEditText etCusPhnum;

  @NonNull
  public final ImageView scanQr;

  @NonNull
  public final TextInputLayout tilContactNumber;

  @NonNull
  public final TextInputLayout tilCusMail;

  @NonNull
  public final TextInputLayout tilCusName;

  private FragmentCustomerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCusAdd, @NonNull ImageButton cusImgBack,
      @NonNull CircleImageView customerProfile, @NonNull TextInputEditText etCusMail,
      @NonNull AutoCompleteTextView etCusName, @NonNull TextInputEditText etCusPhnum,
      @NonNull ImageView scanQr, @NonNull TextInputLayout tilContactNumber,
      @NonNull TextInputLayout tilCusMail, @NonNull TextInputLayout tilCusName) {
    this.rootView = rootView;
    this.btnCusAdd = btnCusAdd;
    this.cusImgBack = cusImgBack;
    this.customerProfile = customerProfile;
    this.etCusMail = etCusMail;
    this.etCusName = etCusName;
    this.etCusPhnum = etCusPhnum;
    this.scanQr = scanQr;
    this.tilContactNumber = tilContactNumber;
    this.tilCusMail = tilCusMail;
    this.tilCusName = tilCusName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; the
    // optional addView below then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last looked-up id names it in the exception.
    int id;
    missingId: {
      id = R.id.btnCusAdd;
      Button btnCusAdd = rootView.findViewById(id);
      if (btnCusAdd == null) {
        break missingId;
      }

      // The id cus_img_back maps to the field cusImgBack: underscores are dropped and the next
      // letter is capitalised.
      id = R.id.cus_img_back;
      ImageButton cusImgBack = rootView.findViewById(id);
      if (cusImgBack == null) {
        break missingId;
      }

      id = R.id.customerProfile;
      CircleImageView customerProfile = rootView.findViewById(id);
      if (customerProfile == null) {
        break missingId;
      }

      id = R.id.etCusMail;
      TextInputEditText etCusMail = rootView.findViewById(id);
      if (etCusMail == null) {
        break missingId;
      }

      id = R.id.etCusName;
      AutoCompleteTextView etCusName = rootView.findViewById(id);
      if (etCusName == null) {
        break missingId;
      }

      id = R.id.etCusPhnum;
      TextInputEditText etCusPhnum = rootView.findViewById(id);
      if (etCusPhnum == null) {
        break missingId;
      }

      id = R.id.scanQr;
      ImageView scanQr = rootView.findViewById(id);
      if (scanQr == null) {
        break missingId;
      }

      // The three TextInputLayout fields are distinct views from the edit texts, so
      // TextInputLayout methods such as setError are called on these fields, not on etCusMail or
      // etCusPhnum.
      id = R.id.tilContactNumber;
      TextInputLayout tilContactNumber = rootView.findViewById(id);
      if (tilContactNumber == null) {
        break missingId;
      }

      id = R.id.tilCusMail;
      TextInputLayout tilCusMail = rootView.findViewById(id);
      if (tilCusMail == null) {
        break missingId;
      }

      id = R.id.tilCusName;
      TextInputLayout tilCusName = rootView.findViewById(id);
      if (tilCusName == null) {
        break missingId;
      }

      // All ten lookups have succeeded here. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException instead of the NullPointerException below.
      return new FragmentCustomerInfoBinding((ConstraintLayout) rootView, btnCusAdd, cusImgBack,
          customerProfile, etCusMail, etCusName, etCusPhnum, scanQr, tilContactNumber, tilCusMail,
          tilCusName);
    }
    // For example, a missing scanQr gives "Missing required view with ID:
    // com.jalroza.shopdoora:id/scanQr".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
