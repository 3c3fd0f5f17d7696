/*
 * Holds typed references to the 22 required views of the delivery type edit screen. These include
 * a toolbar layout, text inputs with their TextInputLayout wrappers, image views, text views, a
 * guideline and buttons. inflate builds R.layout.activity_delivery_type_edit and passes the root
 * to bind, which searches the tree once per view in field order. Either every view is found and
 * the binding is built, or bind throws naming the first missing id, so callers never see a partly
 * filled binding.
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

public final class ActivityDeliveryTypeEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, not a button. The view under btnBack in the layout must be an
   * ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout customToolbar;

  /**
   * A plain View with no narrower type, so any view class under divider6 is accepted.
   */
  @NonNull
  public final View divider6;

  /**
   * Typed as EditText rather than TextInputEditText like etEmail, etName, etPerson and etPhone;
   * either class in the layout satisfies this field.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPerson;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * A Guideline draws no content, yet it is bound like any other required view, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlaceHolder;

  /**
   * Each til field matches an et field by name. bind looks the two up independently and does not
   * check that one contains the other.
   */
  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPerson;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTown;

  @NonNull
  public final LinearLayout viewBtn;

  private ActivityDeliveryTypeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout customToolbar, @NonNull View divider6, @NonNull EditText etAddress,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPerson, @NonNull TextInputEditText etPhone,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPlaceHolder, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPerson, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvCity, @NonNull TextView tvTitle, @NonNull TextView tvTown,
      @NonNull LinearLayout viewBtn) {
    // Only bind calls this constructor, after every lookup succeeded, so each assigned field is
    // non-null.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.customToolbar = customToolbar;
    this.divider6 = divider6;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPerson = etPerson;
    this.etPhone = etPhone;
    this.guidelineCenter = guidelineCenter;
    this.ivPhoto = ivPhoto;
    this.ivPlaceHolder = ivPlaceHolder;
    this.tilAddress = tilAddress;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPerson = tilPerson;
    this.tilPhone = tilPhone;
    this.tvCity = tvCity;
    this.tvTitle = tvTitle;
    this.tvTown = tvTown;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryTypeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryTypeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached while still passing parent lets parent's layout parameters apply. The
    // later addView runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_type_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryTypeEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the 22 searches, so on a break it names the view that
    // failed. For example, if tvCity and viewBtn are both absent, the message names tvCity because
    // it is checked first.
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

      // The id is custom_toolbar while the field is customToolbar; a change to the layout id must
      // be matched in this lookup.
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

      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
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

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTown;
      TextView tvTown = rootView.findViewById(id);
      if (tvTown == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      LinearLayout viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type, such as the five TextInputLayouts, so the compiler cannot catch a swap among them.
      return new ActivityDeliveryTypeEditBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnSave, customToolbar, divider6, etAddress, etEmail, etName, etPerson, etPhone,
          guidelineCenter, ivPhoto, ivPlaceHolder, tilAddress, tilEmail, tilName, tilPerson, tilPhone,
          tvCity, tvTitle, tvTown, viewBtn);
    }
    // Reached only through a break. Resolving the id to a name gives a message ending in, for
    // example, id/tvCity rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
