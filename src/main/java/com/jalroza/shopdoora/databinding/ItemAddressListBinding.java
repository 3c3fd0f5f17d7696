/*
 * Binds the item_address_list layout: a ConstraintLayout root with address and phone icons, edit
 * and delete image buttons, and three text views for address, address detail and phone. Inflating
 * goes through bind, which resolves all seven views once and fails fast if any is absent, so a
 * returned instance never holds a null field.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageButton imgDelete;

  @NonNull
  public final ImageButton imgEdit;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAddressDetail;

  @NonNull
  public final TextView txtPhone;

  private ItemAddressListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAddress,
      @NonNull ImageButton imgDelete, @NonNull ImageButton imgEdit, @NonNull ImageView imgPhone,
      @NonNull TextView txtAddress, @NonNull TextView txtAddressDetail,
      @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.imgAddress = imgAddress;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgPhone = imgPhone;
    this.txtAddress = txtAddress;
    this.txtAddressDetail = txtAddressDetail;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root are not turned into layout params,
    // so whoever later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    // parent is dereferenced only here, so passing a null parent works only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path below,
    // with id still set to the failing view's ID. For example, id is R.id.imgEdit if the first two
    // views exist and the edit button does not.
    missingId: {
      id = R.id.imgAddress;
      ImageView imgAddress = rootView.findViewById(id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageButton imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageButton imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      ImageView imgPhone = rootView.findViewById(id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtAddressDetail;
      TextView txtAddressDetail = rootView.findViewById(id);
      if (txtAddressDetail == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      // Reached only after all seven lookups passed. Casting the root means bind needs a
      // ConstraintLayout as rootView, not one of its children.
      return new ItemAddressListBinding((ConstraintLayout) rootView, imgAddress, imgDelete, imgEdit,
          imgPhone, txtAddress, txtAddressDetail, txtPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
