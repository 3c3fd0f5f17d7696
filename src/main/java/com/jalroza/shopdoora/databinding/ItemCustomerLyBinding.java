/*
 * Binds the item_customer_ly layout, a LinearLayout root with two TextViews, txtID and txtName.
 * inflate produces the root and forwards it to bind. bind checks both ids in order and either
 * constructs the binding or throws a NullPointerException with the first missing id's name.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemCustomerLyBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtName;

  private ItemCustomerLyBinding(@NonNull LinearLayout rootView, @NonNull TextView txtID,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.txtID = txtID;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerLyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_ly, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerLyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // txtID is looked up before txtName, so it is the one reported when both are absent.
      id = R.id.txtID;
      TextView txtID = rootView.findViewById(id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemCustomerLyBinding((LinearLayout) rootView, txtID, txtName);
    }
    // getResourceName gives the id's full name, which is joined onto the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
