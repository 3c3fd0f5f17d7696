/*
 * Holds direct references to the views of the fragment_delivery_type_edit layout, so callers can
 * reach them without repeated lookups. Both inflate overloads create the view tree and pass its
 * root to bind. bind finds each required view by id and stops at the first one that is absent;
 * otherwise it passes all of them to the private constructor. The resulting object keeps the root
 * and every looked-up view in final fields, so the references stay fixed for the life of the
 * binding and point into whichever view tree was bound.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentDeliveryTypeEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same view that was passed to bind, cast
   * to ConstraintLayout.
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
  public final View divider6;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPerson;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etTown;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPerson;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilTown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewBtn;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentDeliveryTypeEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout customToolbar, @NonNull View divider6, @NonNull EditText etAddress,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPerson,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etTown,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPlaceHolder, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPerson,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilTown,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewBtn) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.customToolbar = customToolbar;
    this.divider6 = divider6;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPerson = etPerson;
    this.etPhone = etPhone;
    this.etTown = etTown;
    this.guidelineCenter = guidelineCenter;
    this.ivPhoto = ivPhoto;
    this.ivPlaceHolder = ivPlaceHolder;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPerson = tilPerson;
    this.tilPhone = tilPhone;
    this.tilTown = tilTown;
    this.tvTitle = tvTitle;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDeliveryTypeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryTypeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent is still passed
    // so the root gets layout params built for that container, and attaching is done separately
    // just below.
    View root = inflater.inflate(R.layout.fragment_delivery_type_edit, parent, false);
    // Attaching requires a non-null parent: with attachToParent true and parent null, the addView
    // call throws NullPointerException. The root is added before bind runs, so it stays attached
    // even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view beneath rootView in a fixed order and builds the binding only if
   * all are present. It works on any inflated view, not only on trees created by inflate.
   */
  @NonNull
  public static FragmentDeliveryTypeEditBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after an early exit it still names the missing view,
    // and the error message reports that view.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the exception below. The return inside the block is the only successful exit.
    missingId: {
      id = R.id.btnBack;
      // findViewById checks rootView itself and its descendants and returns null when no view has
      // the id. The result is assigned to the declared type, so a view of an incompatible class
      // under this id throws ClassCastException instead of taking the null path.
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

      // The resource id is custom_toolbar while the field is customToolbar, so renaming one does
      // not rename the other.
      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      // Unlike the other et fields, this one is typed as plain EditText, so any EditText subclass
      // in the layout satisfies it.
      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPerson;
      TextInputEditText etPerson = rootView.findViewById(id);
      if (etPerson == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTown;
      TextInputEditText etTown = rootView.findViewById(id);
      if (etTown == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPlaceHolder;
      ImageView ivPlaceHolder = rootView.findViewById(id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = rootView.findViewById(id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = rootView.findViewById(id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPerson;
      TextInputLayout tilPerson = rootView.findViewById(id);
      if (tilPerson == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilTown;
      TextInputLayout tilTown = rootView.findViewById(id);
      if (tilTown == null) {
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

      // Casts rootView to ConstraintLayout; a root of any other class throws ClassCastException
      // here, after every lookup has already succeeded.
      return new FragmentDeliveryTypeEditBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnSave, customToolbar, divider6, etAddress, etCity, etEmail, etName, etPerson, etPhone,
          etTown, guidelineCenter, ivPhoto, ivPlaceHolder, tilAddress, tilCity, tilEmail, tilName,
          tilPerson, tilPhone, tilTown, tvTitle, viewBtn);
    }
    // Example: if btnBack and btnCancel are found but btnSave is not, id still equals
    // R.id.btnSave. getResourceName turns that number into its full resource name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
