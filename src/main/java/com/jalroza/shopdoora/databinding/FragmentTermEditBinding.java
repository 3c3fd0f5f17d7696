/*
 * Gives typed access to nine child views of the fragment_term_edit layout, among them two
 * TextInputLayout fields, a TextInputEditText, a plain EditText and two MaterialButton fields.
 * inflate builds the layout and defers to bind. bind looks up each child and builds the binding
 * only if none is missing; otherwise it throws a NullPointerException carrying the missing id's
 * resource name.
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

public final class FragmentTermEditBinding implements ViewBinding {
  /**
   * Root view passed to bind and returned by getRoot.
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
   * Only bind calls this, and only with views it has already found.
   */
  private FragmentTermEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout customToolbar, @NonNull EditText etDescription,
      @NonNull TextInputEditText etTitle, @NonNull LinearLayout linearLayout9,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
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

  @NonNull
  public static FragmentTermEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating without a parent; the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would make it return the parent instead of the new layout, and bind
    // would then search the wrong view. Adding it afterwards keeps root pointing at the layout
    // itself, but attachToParent set to true with a null parent ends in a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_term_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result jumps past the return to the throw, with id left at the view that failed.
    // For example, a layout lacking btnSave reports btnSave's name, because btn_back and btnCancel
    // were found first.
    missingId: {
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
      // etDescription is a plain EditText while etTitle is a TextInputEditText. findViewById's
      // result is cast to the declared type on assignment, so a view of an incompatible class
      // fails here with ClassCastException rather than a missing-id error.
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

      return new FragmentTermEditBinding((ConstraintLayout) rootView, btnBack, btnCancel, btnSave,
          customToolbar, etDescription, etTitle, linearLayout9, tilDescription, tilTitle);
    }
    // getResourceName yields the full package:type/entry name, giving a readable message instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
