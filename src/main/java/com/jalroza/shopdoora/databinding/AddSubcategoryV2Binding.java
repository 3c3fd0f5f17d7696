/*
 * Binds the add_subcategory_v2 layout's name field, its two image views, its two text actions and
 * the name input layout to typed fields. Inflate builds the tree and passes its root to bind. Bind
 * looks up all six children by id in order and either constructs the binding or throws, naming the
 * first id it could not find. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

// ------------------------------------------------------------
//   AddSubcategoryV2Binding
//   Binding class for add_subcategory_v2.xml
// ------------------------------------------------------------

public final class AddSubcategoryV2Binding implements ViewBinding {
/**
 * Returned by getRoot. The field's type matches the cast applied to the root in bind.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextInputEditText etName;

@NonNull
public final ImageButton imgSubBtnEdit;

@NonNull
public final ImageView imgSubCategory;

@NonNull
public final TextView tvDialogColorCancel;

@NonNull
public final TextView tvDialogColorOkay;

@NonNull
public final TextInputLayout txtInputLayoutName;

private AddSubcategoryV2Binding(
    @NonNull ConstraintLayout rootView,
    @NonNull TextInputEditText etName,
    @NonNull ImageButton imgSubBtnEdit,
    @NonNull ImageView imgSubCategory,
    @NonNull TextView tvDialogColorCancel,
    @NonNull TextView tvDialogColorOkay,
    @NonNull TextInputLayout txtInputLayoutName) {
  this.rootView = rootView;
  this.etName = etName;
  this.imgSubBtnEdit = imgSubBtnEdit;
  this.imgSubCategory = imgSubCategory;
  this.tvDialogColorCancel = tvDialogColorCancel;
  this.tvDialogColorOkay = tvDialogColorOkay;
  this.txtInputLayoutName = txtInputLayoutName;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static AddSubcategoryV2Binding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static AddSubcategoryV2Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // False is passed to LayoutInflater so it returns the layout root rather than the parent.
  // Attaching, if asked for, happens through addView, which needs a non-null parent.
  View root = inflater.inflate(R.layout.add_subcategory_v2, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static AddSubcategoryV2Binding bind(@NonNull View rootView) {
  int id;
  // Each lookup sets id before searching. A null result breaks out to the throw with that id still
  // stored, so only the first missing view is reported.
  missingId: {
    id = R.id.et_name;
    TextInputEditText etName = rootView.findViewById(id);
    if (etName == null) {
      break missingId;
    }

    id = R.id.imgSubBtnEdit;
    ImageButton imgSubBtnEdit = rootView.findViewById(id);
    if (imgSubBtnEdit == null) {
      break missingId;
    }

    id = R.id.imgSubCategory;
    ImageView imgSubCategory = rootView.findViewById(id);
    if (imgSubCategory == null) {
      break missingId;
    }

    id = R.id.tv_dialogColorCancel;
    TextView tvDialogColorCancel = rootView.findViewById(id);
    if (tvDialogColorCancel == null) {
      break missingId;
    }

    id = R.id.tv_dialogColorOkay;
    TextView tvDialogColorOkay = rootView.findViewById(id);
    if (tvDialogColorOkay == null) {
      break missingId;
    }

    // If this is the only absent view, the other five are found first and the message names
    // txtInputLayout_Name.
    id = R.id.txtInputLayout_Name;
    TextInputLayout txtInputLayoutName = rootView.findViewById(id);
    if (txtInputLayoutName == null) {
      break missingId;
    }

    // Reached only after all six lookups return non-null. Casting the root throws
    // ClassCastException if it is not a ConstraintLayout.
    return new AddSubcategoryV2Binding((ConstraintLayout) rootView, etName, imgSubBtnEdit,
        imgSubCategory, tvDialogColorCancel, tvDialogColorOkay, txtInputLayoutName);
  }
  // Converts the stored id into its resource name so the exception message is readable.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
