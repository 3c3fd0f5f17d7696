/*
 * Binds the new address form layout, rooted in a ConstraintLayout, to typed fields for an add
 * button, three chips in a ChipGroup, two EditTexts, a back button and five TextViews. One more
 * field, mainAddressLy, is the root itself. inflate builds the view tree and forwards its root to
 * bind. bind resolves each child by id in a fixed order and either returns a complete binding or
 * throws, naming the first missing id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalroza.shopdoora.R;

public final class FragmentNewAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final Chip chipHome;

  @NonNull
  public final Chip chipOther;

  @NonNull
  public final Chip chipWork;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etLandmark;

  @NonNull
  public final ImageButton imgBackBtn;

  @NonNull
  public final ChipGroup lyAddress;

  /**
   * mainAddressLy refers to the same object that getRoot returns, because bind takes it from the
   * root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout mainAddressLy;

  @NonNull
  public final TextView spinnerCity;

  @NonNull
  public final TextView txtSelectCity;

  @NonNull
  public final TextView txtSelectTown;

  @NonNull
  public final TextView txtTitT;

  @NonNull
  public final TextView txtTitle;

  private FragmentNewAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull Chip chipHome, @NonNull Chip chipOther,
      @NonNull Chip chipWork, @NonNull EditText etAddress, @NonNull EditText etLandmark,
      @NonNull ImageButton imgBackBtn, @NonNull ChipGroup lyAddress,
      @NonNull ConstraintLayout mainAddressLy, @NonNull TextView spinnerCity,
      @NonNull TextView txtSelectCity, @NonNull TextView txtSelectTown, @NonNull TextView txtTitT,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.chipHome = chipHome;
    this.chipOther = chipOther;
    this.chipWork = chipWork;
    this.etAddress = etAddress;
    this.etLandmark = etLandmark;
    this.imgBackBtn = imgBackBtn;
    this.lyAddress = lyAddress;
    this.mainAddressLy = mainAddressLy;
    this.spinnerCity = spinnerCity;
    this.txtSelectCity = txtSelectCity;
    this.txtSelectTown = txtSelectTown;
    this.txtTitT = txtTitT;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done below. attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break anywhere in this block skips straight to the throw, so no binding is built with a
    // null field.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.chipHome;
      Chip chipHome = rootView.findViewById(id);
      if (chipHome == null) {
        break missingId;
      }

      id = R.id.chipOther;
      Chip chipOther = rootView.findViewById(id);
      if (chipOther == null) {
        break missingId;
      }

      id = R.id.chipWork;
      Chip chipWork = rootView.findViewById(id);
      if (chipWork == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etLandmark;
      EditText etLandmark = rootView.findViewById(id);
      if (etLandmark == null) {
        break missingId;
      }

      id = R.id.imgBackBtn;
      ImageButton imgBackBtn = rootView.findViewById(id);
      if (imgBackBtn == null) {
        break missingId;
      }

      id = R.id.lyAddress;
      ChipGroup lyAddress = rootView.findViewById(id);
      if (lyAddress == null) {
        break missingId;
      }

      // The root is cast rather than found, so no id is recorded and no null check applies. A
      // non-ConstraintLayout root throws ClassCastException here, before the remaining lookups
      // run.
      ConstraintLayout mainAddressLy = (ConstraintLayout) rootView;

      // Lookups continue after the cast, and id is reassigned, so a later failure still reports
      // the correct view.
      id = R.id.spinnerCity;
      TextView spinnerCity = rootView.findViewById(id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.txtSelectCity;
      TextView txtSelectCity = rootView.findViewById(id);
      if (txtSelectCity == null) {
        break missingId;
      }

      id = R.id.txtSelectTown;
      TextView txtSelectTown = rootView.findViewById(id);
      if (txtSelectTown == null) {
        break missingId;
      }

      id = R.id.txtTitT;
      TextView txtTitT = rootView.findViewById(id);
      if (txtTitT == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside mainAddressLy, so the constructor
      // receives the same object twice.
      return new FragmentNewAddressBinding((ConstraintLayout) rootView, btnAdd, chipHome, chipOther,
          chipWork, etAddress, etLandmark, imgBackBtn, lyAddress, mainAddressLy, spinnerCity,
          txtSelectCity, txtSelectTown, txtTitT, txtTitle);
    }
    // id holds the constant of the first lookup that returned null. For example, if txtSelectTown
    // were absent, the message would carry that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
