/*
 * Wraps the dialog_expiry_content layout so its ten named child views can be used without repeated
 * lookups. inflate builds the view tree and passes its root to bind, which finds each child by id
 * and stores it, with the root, in final fields. The root must be a ConstraintLayout, and every id
 * must resolve, or bind throws before any binding object exists. Callers show or attach the tree
 * through getRoot and then read the public fields directly.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Holds references only: it sets no text, listeners or state on the views, so all behaviour comes
 * from the code that creates the binding.
 */
public final class DialogExpiryContentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrowed ConstraintLayout type rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etQty;

  @NonNull
  public final ImageButton imgBtnDec;

  @NonNull
  public final ImageButton imgBtnInc;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvBbd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvManufactureDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextInputLayout txtInputQty;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogExpiryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etQty, @NonNull ImageButton imgBtnDec,
      @NonNull ImageButton imgBtnInc, @NonNull ProgressBar progress, @NonNull TextView tvBbd,
      @NonNull TextView tvCancel, @NonNull TextView tvExpireDate,
      @NonNull TextView tvManufactureDate, @NonNull TextView tvSave,
      @NonNull TextInputLayout txtInputQty) {
    this.rootView = rootView;
    this.etQty = etQty;
    this.imgBtnDec = imgBtnDec;
    this.imgBtnInc = imgBtnInc;
    this.progress = progress;
    this.tvBbd = tvBbd;
    this.tvCancel = tvCancel;
    this.tvExpireDate = tvExpireDate;
    this.tvManufactureDate = tvManufactureDate;
    this.tvSave = tvSave;
    this.txtInputQty = txtInputQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own layout size attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. Attaching is
    // always refused here and done by addView below, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.dialog_expiry_content, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiryContentBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in constructor order and stop at the first absent id. For example, with et_qty
      // present but imgBtn_dec absent, id still holds R.id.imgBtn_dec at the break, so the message
      // names that entry and the eight later ids are never searched.
      id = R.id.et_qty;
      // findViewById searches rootView and its descendants and returns the first match in
      // traversal order, so a duplicated id binds whichever view comes first.
      TextInputEditText etQty = rootView.findViewById(id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.imgBtn_dec;
      ImageButton imgBtnDec = rootView.findViewById(id);
      if (imgBtnDec == null) {
        break missingId;
      }

      id = R.id.imgBtn_inc;
      ImageButton imgBtnInc = rootView.findViewById(id);
      if (imgBtnInc == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_bbd;
      TextView tvBbd = rootView.findViewById(id);
      if (tvBbd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_expireDate;
      TextView tvExpireDate = rootView.findViewById(id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_manufactureDate;
      TextView tvManufactureDate = rootView.findViewById(id);
      if (tvManufactureDate == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.txtInput_qty;
      TextInputLayout txtInputQty = rootView.findViewById(id);
      if (txtInputQty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another class fails
      // here with ClassCastException even after all ten children were found.
      return new DialogExpiryContentBinding((ConstraintLayout) rootView, etQty, imgBtnDec,
          imgBtnInc, progress, tvBbd, tvCancel, tvExpireDate, tvManufactureDate, tvSave,
          txtInputQty);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
