/*
 * Wraps the fragment_policy layout, giving typed access to its ten required views. inflate builds
 * the tree and optionally attaches it to a parent before handing it to bind. bind looks each view
 * up in a fixed order and constructs the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent ID. getRoot returns the ConstraintLayout root held
 * privately.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView rather than a button class, so click handling is set on a plain image view;
   * filled from the XML ID btn_back.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout customToolbar;

  /**
   * A plain EditText, unlike etTitle, which is a TextInputEditText; code setting text or errors
   * must use the matching type's methods.
   */
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilTitle;

  /**
   * Private, so only bind can create instances, after every reference has been checked for null.
   */
  private FragmentPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnCancel, @NonNull ImageView btnDelete,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout customToolbar,
      @NonNull EditText etDescription, @NonNull TextInputEditText etTitle,
      @NonNull LinearLayout linearLayout9, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout tilTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.customToolbar = customToolbar;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.linearLayout9 = linearLayout9;
    this.tilDescription = tilDescription;
    this.tilTitle = tilTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and never attaches, so the caller adds getRoot
   * to a container itself.
   */
  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below so bind sees the same
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block, skipping construction. The current value of id
    // then names the view that failed.
    missingId: {
      // Lookups run in this order; if several views are absent, only the first in this sequence is
      // reported.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayout tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      return new FragmentPolicyBinding((ConstraintLayout) rootView, btnBack, btnCancel, btnDelete,
          btnSave, customToolbar, etDescription, etTitle, linearLayout9, tilDescription, tilTitle);
    }
    // Converts the numeric ID into its resource name, for example text ending in id/btn_back, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
