/*
 * Holds typed references to the views of the fragment_user layout: a form with a toolbar, a photo,
 * name, phone, password, role and button views. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every required view by ID. It builds the object only when all 25 are found. Otherwise
 * it throws and names the first ID that could not be resolved. After construction every public
 * field is final and non-null, so screen code can use them without null checks.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Instances exist only through bind, so a live binding always means the layout contained every
 * listed view.
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNewConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Filled from R.id.spRole; the view carrying that ID must be an AutoCompleteTextView or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView spRole;

  @NonNull
  public final LinearLayout spinnerRoleLy;

  @NonNull
  public final Spinner spinnerSellerRole;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNewConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilRole;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewBtn;

  @NonNull
  public final LinearLayout viewNewPassword;

  /**
   * Private and only called from bind after every lookup succeeded, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private FragmentUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout customToolbar, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etNewConfirmPassword,
      @NonNull TextInputEditText etNewPassword, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPhone, @NonNull ImageView ivCamera, @NonNull ImageView ivPhoto,
      @NonNull AutoCompleteTextView spRole, @NonNull LinearLayout spinnerRoleLy,
      @NonNull Spinner spinnerSellerRole, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilNewConfirmPassword,
      @NonNull TextInputLayout tilNewPassword, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilRole, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewBtn, @NonNull LinearLayout viewNewPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.customToolbar = customToolbar;
    this.etConfirmPassword = etConfirmPassword;
    this.etName = etName;
    this.etNewConfirmPassword = etNewConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivCamera = ivCamera;
    this.ivPhoto = ivPhoto;
    this.spRole = spRole;
    this.spinnerRoleLy = spinnerRoleLy;
    this.spinnerSellerRole = spinnerSellerRole;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilName = tilName;
    this.tilNewConfirmPassword = tilNewConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tilRole = tilRole;
    this.tvTitle = tvTitle;
    this.viewBtn = viewBtn;
    this.viewNewPassword = viewNewPassword;
  }

  /**
   * Returns the same view object that was passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can get LayoutParams from it, but attaching is deferred.
    // With attachToRoot true, inflate would return the parent instead of the layout root, and bind
    // would then cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out past the return and falls through to the throw,
    // so lookups stop at the first gap. For example, if btnBack is found but btnCancel is not, id
    // still equals R.id.btnCancel when the throw runs.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The resource ID uses an underscore (custom_toolbar) while the field is customToolbar; a
      // rename in the layout must keep this ID.
      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNewConfirmPassword;
      TextInputEditText etNewConfirmPassword = rootView.findViewById(id);
      if (etNewConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.spRole;
      AutoCompleteTextView spRole = rootView.findViewById(id);
      if (spRole == null) {
        break missingId;
      }

      id = R.id.spinner_role_ly;
      LinearLayout spinnerRoleLy = rootView.findViewById(id);
      if (spinnerRoleLy == null) {
        break missingId;
      }

      id = R.id.spinnerSellerRole;
      Spinner spinnerSellerRole = rootView.findViewById(id);
      if (spinnerSellerRole == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNewConfirmPassword;
      TextInputLayout tilNewConfirmPassword = rootView.findViewById(id);
      if (tilNewConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = rootView.findViewById(id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilRole;
      TextInputLayout tilRole = rootView.findViewById(id);
      if (tilRole == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      LinearLayout viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.viewNewPassword;
      LinearLayout viewNewPassword = rootView.findViewById(id);
      if (viewNewPassword == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned views. The cast needs the given root itself to
      // be a ConstraintLayout, or a ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentUserBinding((ConstraintLayout) rootView, btnBack, btnCancel, btnSave,
          customToolbar, etConfirmPassword, etName, etNewConfirmPassword, etNewPassword,
          etPassword, etPhone, ivCamera, ivPhoto, spRole, spinnerRoleLy, spinnerSellerRole,
          tilConfirmPassword, tilName, tilNewConfirmPassword, tilNewPassword, tilPassword, tilPhone,
          tilRole, tvTitle, viewBtn, viewNewPassword);
    }
    // getResourceName turns the numeric ID into its package:id/entry form, so a missing etPhone
    // shows as "...:id/etPhone" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout that lacks a required view fails here, at bind time, rather than later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
