/*
 * Gives typed access to the item_delivery_type_list layout: a ConstraintLayout root with three
 * ImageViews and a TextView. inflate creates the view detached, adds it to a parent if asked, then
 * delegates to bind. bind resolves each child in order, reuses the root as rootDeliveryTypeList,
 * and builds the instance only when every lookup succeeded.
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

public final class ItemDeliveryTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout rootDeliveryTypeList;

  @NonNull
  public final TextView tvName;

  private ItemDeliveryTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout rootDeliveryTypeList, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivLogo = ivLogo;
    this.rootDeliveryTypeList = rootDeliveryTypeList;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to take layout parameters from and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTypeListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = (ImageView) rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // rootDeliveryTypeList is not looked up but is rootView itself, so it is the same object
      // getRoot() returns, and it can never be reported as missing.
      ConstraintLayout rootDeliveryTypeList = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDeliveryTypeListBinding((ConstraintLayout) rootView, ivDelete, ivEdit, ivLogo,
          rootDeliveryTypeList, tvName);
    }
    // id still holds the last value assigned before the break. For instance, when ivDelete is
    // found but ivEdit is absent, the name reported is that of R.id.ivEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
