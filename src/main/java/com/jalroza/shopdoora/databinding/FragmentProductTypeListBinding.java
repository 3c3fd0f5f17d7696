/*
 * Binds the views of the fragment_product_type_list layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds eleven required views by id beneath that root and passes them, with the root,
 * to the private constructor. The resulting object holds only final references fixed at
 * construction, and getRoot returns the root for the host to display. A layout lacking any of the
 * ids makes bind throw rather than return an object with null fields.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentProductTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RecyclerView rvProductType;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvTotalType;

  @NonNull
  public final ConstraintLayout viewInput;

  /**
   * Only reached through bind, which checks every argument for null and casts the root to
   * ConstraintLayout before calling this.
   */
  private FragmentProductTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout customToolbar, @NonNull View divider,
      @NonNull TextInputEditText etName, @NonNull ImageView ivCancel, @NonNull ImageView ivSave,
      @NonNull RecyclerView rvProductType, @NonNull TextInputLayout tilName,
      @NonNull TextView tvTotalType, @NonNull ConstraintLayout viewInput) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.customToolbar = customToolbar;
    this.divider = divider;
    this.etName = etName;
    this.ivCancel = ivCancel;
    this.ivSave = ivSave;
    this.rvProductType = rvProductType;
    this.tilName = tilName;
    this.tvTotalType = tvTotalType;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that inflate created, or the view a caller passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentProductTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root.
    // Attaching is a separate step below, so a true attachToParent requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_product_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductTypeListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // A null from any lookup breaks out of this labelled block and skips the return. The lookups
    // run in a fixed order, so only the first missing id is reported, even if several are absent.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.rvProductType;
      RecyclerView rvProductType = rootView.findViewById(id);
      if (rvProductType == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tvTotalType;
      TextView tvTotalType = rootView.findViewById(id);
      if (tvTotalType == null) {
        break missingId;
      }

      id = R.id.viewInput;
      ConstraintLayout viewInput = rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FragmentProductTypeListBinding((ConstraintLayout) rootView, btnAdd, btnBack,
          customToolbar, divider, etName, ivCancel, ivSave, rvProductType, tilName, tvTotalType,
          viewInput);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if ivSave is
    // the first missing view, the message ends in com.jalroza.shopdoora:id/ivSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
