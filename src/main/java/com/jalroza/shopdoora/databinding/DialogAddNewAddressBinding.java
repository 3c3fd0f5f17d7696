/*
 * Gives typed, non-null access to the views of the dialog_add_new_address layout, among them an
 * address field, a spinner, a RecyclerView and a NestedScrollView. inflate builds the view tree
 * and hands it to bind. bind looks up each view by id in a fixed order and constructs the binding
 * only when all of them exist. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * An instance only holds references found under one root; it sets no listeners, adapters or text
 * of its own.
 */
public final class DialogAddNewAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final LinearLayout lyBtnSC;

  @NonNull
  public final LinearLayout lyState;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final RecyclerView recContactLst;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogOkay;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reachable only from bind, which passes views it has already null-checked.
   */
  private DialogAddNewAddressBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAddress,
      @NonNull ImageButton imgBtnClose, @NonNull LinearLayout lyBtnSC,
      @NonNull LinearLayout lyState, @NonNull NestedScrollView nestView,
      @NonNull RecyclerView recContactLst, @NonNull Spinner spinnerState,
      @NonNull TextInputLayout tilAddress, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogOkay, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.imgBtnClose = imgBtnClose;
    this.lyBtnSC = lyBtnSC;
    this.lyState = lyState;
    this.nestView = nestView;
    this.recContactLst = recContactLst;
    this.spinnerState = spinnerState;
    this.tilAddress = tilAddress;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOkay = tvDialogOkay;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no container shapes the root's layout
   * parameters.
   */
  @NonNull
  public static DialogAddNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the new root rather than the parent;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_add_new_address, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, and id
    // keeps the last id tried. If etAddress through lyState are found but nestView is missing, the
    // message names nestView.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }
      id = R.id.img_btn_close;
      ImageButton imgBtnClose = rootView.findViewById(id);
      if (imgBtnClose == null) {
        break missingId;
      }
      id = R.id.lyBtnSC;
      LinearLayout lyBtnSC = rootView.findViewById(id);
      if (lyBtnSC == null) {
        break missingId;
      }
      id = R.id.lyState;
      LinearLayout lyState = rootView.findViewById(id);
      if (lyState == null) {
        break missingId;
      }
      id = R.id.nestView;
      NestedScrollView nestView = rootView.findViewById(id);
      if (nestView == null) {
        break missingId;
      }
      id = R.id.recContactLst;
      // bind attaches no adapter to this RecyclerView or to the Spinner below, so the caller must
      // set them up before either shows data.
      RecyclerView recContactLst = rootView.findViewById(id);
      if (recContactLst == null) {
        break missingId;
      }
      id = R.id.spinnerState;
      Spinner spinnerState = rootView.findViewById(id);
      if (spinnerState == null) {
        break missingId;
      }
      id = R.id.til_address;
      TextInputLayout tilAddress = rootView.findViewById(id);
      if (tilAddress == null) {
        break missingId;
      }
      id = R.id.tvDialogCancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }
      id = R.id.tvDialogOkay;
      TextView tvDialogOkay = rootView.findViewById(id);
      if (tvDialogOkay == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // lookups succeeded.
      return new DialogAddNewAddressBinding((ConstraintLayout) rootView, etAddress, imgBtnClose,
          lyBtnSC, lyState, nestView, recContactLst, spinnerState, tilAddress, tvDialogCancel,
          tvDialogOkay, txtTitle);
    }
    // Only a break leads here. getResourceName turns the stored id into a full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
