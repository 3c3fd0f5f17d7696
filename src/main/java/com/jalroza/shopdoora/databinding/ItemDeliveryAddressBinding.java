/*
 * Exposes the delivery address item's selection icon and its two text views as typed fields over a
 * ConstraintLayout root. Inflation goes through inflate, which always hands the fresh tree to
 * bind. Bind resolves the three children in a fixed order and throws a NullPointerException
 * carrying the resource name of the first missing one, so a returned binding never holds null.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectedItem;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAddressType;

  private ItemDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectedItem, @NonNull TextView txtAddress,
      @NonNull TextView txtAddressType) {
    this.rootView = rootView;
    this.ivSelectedItem = ivSelectedItem;
    this.txtAddress = txtAddress;
    this.txtAddressType = txtAddressType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryAddressBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.ivSelectedItem;
      ImageView ivSelectedItem = rootView.findViewById(id);
      if (ivSelectedItem == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      // Checked last: if both earlier views exist but this one does not, the message ends with
      // id/txtAddressType.
      id = R.id.txtAddressType;
      TextView txtAddressType = rootView.findViewById(id);
      if (txtAddressType == null) {
        break missingId;
      }

      // rootView is cast only at construction, so with all three children present a root of
      // another type throws ClassCastException.
      return new ItemDeliveryAddressBinding((ConstraintLayout) rootView, ivSelectedItem, txtAddress,
          txtAddressType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
