/*
 * Exposes the views of the dialog_add_new_catalog layout, a text field inside its TextInputLayout,
 * a close button, a row of two text actions and a title, as typed fields. Callers get an instance
 * from one of the inflate methods or from bind with an existing root. bind checks every view in
 * order and throws a NullPointerException naming the first id that is absent, so a returned
 * binding has no null fields.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Holds only final references, so a fresh binding is needed for each newly inflated view tree.
 */
public final class DialogAddNewCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout catalogTIL;

  @NonNull
  public final TextInputEditText etCatalogName;

  @NonNull
  public final ImageButton imgBtnDialogClose;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogOkay;

  @NonNull
  public final TextView txtCatalogTitle;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private DialogAddNewCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout catalogTIL, @NonNull TextInputEditText etCatalogName,
      @NonNull ImageButton imgBtnDialogClose, @NonNull LinearLayout linearLayout21,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogOkay,
      @NonNull TextView txtCatalogTitle) {
    this.rootView = rootView;
    this.catalogTIL = catalogTIL;
    this.etCatalogName = etCatalogName;
    this.imgBtnDialogClose = imgBtnDialogClose;
    this.linearLayout21 = linearLayout21;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOkay = tvDialogOkay;
    this.txtCatalogTitle = txtCatalogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogAddNewCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means this call returns the root view itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_add_new_catalog, parent, false);
    // The parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewCatalogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id before its lookup, so a break carries the failing id out of the
    // block. imgBtn_dialog_close and linearLayout21 also appear in other dialogs, but findViewById
    // searches only below rootView, so those views never match here.
    missingId: {
      id = R.id.catalogTIL;
      TextInputLayout catalogTIL = rootView.findViewById(id);
      if (catalogTIL == null) {
        break missingId;
      }
      id = R.id.et_catalogName;
      TextInputEditText etCatalogName = rootView.findViewById(id);
      if (etCatalogName == null) {
        break missingId;
      }
      id = R.id.imgBtn_dialog_close;
      ImageButton imgBtnDialogClose = rootView.findViewById(id);
      if (imgBtnDialogClose == null) {
        break missingId;
      }
      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = rootView.findViewById(id);
      if (linearLayout21 == null) {
        break missingId;
      }
      id = R.id.tv_dialogCancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }
      id = R.id.tv_dialogOkay;
      TextView tvDialogOkay = rootView.findViewById(id);
      if (tvDialogOkay == null) {
        break missingId;
      }
      id = R.id.txt_catalog_title;
      TextView txtCatalogTitle = rootView.findViewById(id);
      if (txtCatalogTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws a ClassCastException
      // here.
      return new DialogAddNewCatalogBinding((ConstraintLayout) rootView, catalogTIL, etCatalogName,
          imgBtnDialogClose, linearLayout21, tvDialogCancel, tvDialogOkay, txtCatalogTitle);
    }
    // Only reached by a break; the message names the resource entry for the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
