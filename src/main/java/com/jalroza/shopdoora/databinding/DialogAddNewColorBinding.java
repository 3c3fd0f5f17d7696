/*
 * Binds the dialog_add_new_color layout to typed fields with the same names, types and ids as the
 * new-catalog dialog binding, but inflates a different layout resource. Callers get an instance
 * from inflate or from bind on an existing root. bind finds each view in order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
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
 * Holds only final references to views under one root and keeps no other state.
 */
public final class DialogAddNewColorBinding implements ViewBinding {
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
   * Private, so bind's checks precede every instance.
   */
  private DialogAddNewColorBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static DialogAddNewColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the call return the root view, which bind needs as its argument.
    View root = inflater.inflate(R.layout.dialog_add_new_color, parent, false);
    // With attachToParent true a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids such as catalogTIL and et_catalogName match those of the catalog dialog, but lookups are
    // scoped to this root, so only this layout's views are found. A break leaves id on the lookup
    // that failed.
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

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new DialogAddNewColorBinding((ConstraintLayout) rootView, catalogTIL, etCatalogName,
          imgBtnDialogClose, linearLayout21, tvDialogCancel, tvDialogOkay, txtCatalogTitle);
    }
    // Only a break reaches this line; the message carries the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
