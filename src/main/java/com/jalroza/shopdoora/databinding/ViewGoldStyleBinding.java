/*
 * Binds the view_gold_style layout, a ConstraintLayout row with name and unit labels, a price
 * input in its TextInputLayout, a gold-type AutoCompleteTextView in another TextInputLayout, edit
 * and delete icons and a divider. inflate builds the row and hands its root to bind. bind looks up
 * all nine children in a fixed order and constructs the binding only when each one is present, so
 * every public field stays non-null for the life of the object.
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

public final class ViewGoldStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final AutoCompleteTextView spGoldType;

  @NonNull
  public final TextInputLayout tilGoldType;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  private ViewGoldStyleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextInputEditText etPrice, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull AutoCompleteTextView spGoldType, @NonNull TextInputLayout tilGoldType,
      @NonNull TextInputLayout tilPrice, @NonNull TextView tvName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.divider = divider;
    this.etPrice = etPrice;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.spGoldType = spGoldType;
    this.tilGoldType = tilGoldType;
    this.tilPrice = tilPrice;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoldStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoldStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout parameters apply; when attachToParent
    // is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_gold_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoldStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup a single exit. A null result breaks out with id still
    // set to the view just searched for, and falling through to the end means all nine were found.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etPrice;
      TextInputEditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.spGoldType;
      // findViewById infers its return type from the variable, so a view with this id that is not
      // an AutoCompleteTextView fails with ClassCastException at this assignment rather than
      // reaching the null check.
      AutoCompleteTextView spGoldType = rootView.findViewById(id);
      if (spGoldType == null) {
        break missingId;
      }

      id = R.id.tilGoldType;
      TextInputLayout tilGoldType = rootView.findViewById(id);
      if (tilGoldType == null) {
        break missingId;
      }

      id = R.id.tilPrice;
      TextInputLayout tilPrice = rootView.findViewById(id);
      if (tilPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ViewGoldStyleBinding((ConstraintLayout) rootView, divider, etPrice, ivDelete,
          ivEdit, spGoldType, tilGoldType, tilPrice, tvName, tvUnit);
    }
    // For example, if ivEdit is missing, id still equals R.id.ivEdit and the message ends in
    // id/ivEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
