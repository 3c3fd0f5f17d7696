/*
 * Holds typed references to the ten required child views of one row: text fields inside input
 * layouts, an AutoCompleteTextView, two icons, a unit label and a divider. inflate creates the row
 * from its layout and calls bind. bind checks each id in a fixed order and either constructs the
 * binding or throws. Callers then read and write the public fields directly, and because the
 * fields are final, a binding always refers to the same views.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ItemGoldStyleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etStyleName;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Declared as an AutoCompleteTextView, so callers work with it through that widget's text and
   * adapter methods.
   */
  @NonNull
  public final AutoCompleteTextView spGoldType;

  @NonNull
  public final TextInputLayout tilGoldType;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemGoldStyleListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextInputEditText etPrice, @NonNull TextInputEditText etStyleName,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull AutoCompleteTextView spGoldType, @NonNull TextInputLayout tilGoldType,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPrice,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.divider = divider;
    this.etPrice = etPrice;
    this.etStyleName = etStyleName;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.spGoldType = spGoldType;
    this.tilGoldType = tilGoldType;
    this.tilName = tilName;
    this.tilPrice = tilPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gold_style_list, parent, false);
    // Attaching happens after inflation, so a null parent with attachToParent true makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldStyleListBinding bind(@NonNull View rootView) {
    // Each check assigns id before its lookup, so when the block is left by break, id still holds
    // the first id that was not found. For example, if divider and etPrice exist but et_styleName
    // does not, the message names the et_styleName resource.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etPrice;
      TextInputEditText etPrice = (TextInputEditText) rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_styleName;
      TextInputEditText etStyleName = (TextInputEditText) rootView.findViewById(id);
      if (etStyleName == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = (ImageView) rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.spGoldType;
      AutoCompleteTextView spGoldType = (AutoCompleteTextView) rootView.findViewById(id);
      if (spGoldType == null) {
        break missingId;
      }

      id = R.id.tilGoldType;
      TextInputLayout tilGoldType = (TextInputLayout) rootView.findViewById(id);
      if (tilGoldType == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = (TextInputLayout) rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPrice;
      TextInputLayout tilPrice = (TextInputLayout) rootView.findViewById(id);
      if (tilPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemGoldStyleListBinding((ConstraintLayout) rootView, divider, etPrice, etStyleName,
          ivDelete, ivEdit, spGoldType, tilGoldType, tilName, tilPrice, tvUnit);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
