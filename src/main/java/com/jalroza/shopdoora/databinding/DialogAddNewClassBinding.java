/*
 * Binds the views of the dialog_add_new_class layout: two TextInputLayouts with their edit fields
 * for a name and an amount, a close button, two action Buttons and a title. inflate creates the
 * tree and bind resolves each view by id in a fixed order. bind returns a binding only when every
 * lookup succeeds and otherwise throws a NullPointerException naming the first missing id. Unlike
 * the other dialog bindings, the cancel and okay views are typed as Button, so the layout must
 * supply Buttons under those ids.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Stores references only; reading or validating the name and amount text is left to the caller.
 */
public final class DialogAddNewClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout classTIL;

  @NonNull
  public final TextInputLayout classTIL1;

  @NonNull
  public final TextInputEditText etClassAmt;

  @NonNull
  public final TextInputEditText etClassName;

  @NonNull
  public final ImageButton imgBtnDialogClose;

  @NonNull
  public final LinearLayout linearLayout21;

  /**
   * Typed as Button, so the view under tv_dialogCancel must be a Button or a subclass of it.
   */
  @NonNull
  public final Button tvDialogCancel;

  @NonNull
  public final Button tvDialogOkay;

  @NonNull
  public final TextView txtClassTitle;

  /**
   * Private, so only bind, after its null checks, creates instances.
   */
  private DialogAddNewClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout classTIL, @NonNull TextInputLayout classTIL1,
      @NonNull TextInputEditText etClassAmt, @NonNull TextInputEditText etClassName,
      @NonNull ImageButton imgBtnDialogClose, @NonNull LinearLayout linearLayout21,
      @NonNull Button tvDialogCancel, @NonNull Button tvDialogOkay,
      @NonNull TextView txtClassTitle) {
    this.rootView = rootView;
    this.classTIL = classTIL;
    this.classTIL1 = classTIL1;
    this.etClassAmt = etClassAmt;
    this.etClassName = etClassName;
    this.imgBtnDialogClose = imgBtnDialogClose;
    this.linearLayout21 = linearLayout21;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOkay = tvDialogOkay;
    this.txtClassTitle = txtClassTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the root, so the call returns the root and not the
    // parent. A given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_add_new_class, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it on the view that failed. If classTIL
    // and classTIL1 are found but et_classAmt is not, the error names et_classAmt.
    missingId: {
      id = R.id.classTIL;
      TextInputLayout classTIL = rootView.findViewById(id);
      if (classTIL == null) {
        break missingId;
      }
      id = R.id.classTIL1;
      TextInputLayout classTIL1 = rootView.findViewById(id);
      if (classTIL1 == null) {
        break missingId;
      }
      id = R.id.et_classAmt;
      TextInputEditText etClassAmt = rootView.findViewById(id);
      if (etClassAmt == null) {
        break missingId;
      }
      id = R.id.et_className;
      TextInputEditText etClassName = rootView.findViewById(id);
      if (etClassName == null) {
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
      // findViewById infers Button here, so a view of another type under this id fails with a
      // ClassCastException rather than the missing-view error.
      Button tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }
      id = R.id.tv_dialogOkay;
      Button tvDialogOkay = rootView.findViewById(id);
      if (tvDialogOkay == null) {
        break missingId;
      }
      id = R.id.txt_class_title;
      TextView txtClassTitle = rootView.findViewById(id);
      if (txtClassTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws a ClassCastException if the layout's root is of
      // any other type.
      return new DialogAddNewClassBinding((ConstraintLayout) rootView, classTIL, classTIL1,
          etClassAmt, etClassName, imgBtnDialogClose, linearLayout21, tvDialogCancel, tvDialogOkay,
          txtClassTitle);
    }
    // Reached only after a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
