/*
 * Binds the item_contact_number layout, giving typed access to the etPhone EditText, the
 * imgBtnRemoveView ImageButton and the txtAddNew TextView under a ConstraintLayout root. inflate
 * builds the view and passes it to bind, which finds the three views in that order. It throws a
 * NullPointerException naming the first id that is not present.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemContactNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton imgBtnRemoveView;

  @NonNull
  public final TextView txtAddNew;

  private ItemContactNumberBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
      @NonNull ImageButton imgBtnRemoveView, @NonNull TextView txtAddNew) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.imgBtnRemoveView = imgBtnRemoveView;
    this.txtAddNew = txtAddNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflation never attaches. An attach request is carried out by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactNumberBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If etPhone is found but imgBtn_removeView is not, the break leaves id at
    // R.id.imgBtn_removeView and txtAddNew is never searched.
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.imgBtn_removeView;
      ImageButton imgBtnRemoveView = rootView.findViewById(id);
      if (imgBtnRemoveView == null) {
        break missingId;
      }

      id = R.id.txtAddNew;
      TextView txtAddNew = rootView.findViewById(id);
      if (txtAddNew == null) {
        break missingId;
      }

      // All three views are non-null here. A root other than ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemContactNumberBinding((ConstraintLayout) rootView, etPhone, imgBtnRemoveView,
          txtAddNew);
    }
    // Resolved only on failure, so the name lookup adds no work on the normal path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
