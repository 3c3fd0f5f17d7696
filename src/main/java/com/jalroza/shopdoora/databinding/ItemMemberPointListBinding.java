/*
 * Binds the item_member_point_list row, a ConstraintLayout holding two icon views, a nested
 * RecyclerView and text views for date, point and price values with their units. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing tree to bind. In
 * both cases all ten child views must exist before a binding is returned. Fields are final and
 * public, so each instance maps to exactly one view tree and its references cannot be reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemMemberPointListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDatePostFix;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  private ItemMemberPointListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull RecyclerView rvList, @NonNull TextView tvDate,
      @NonNull TextView tvDatePostFix, @NonNull TextView tvEqual, @NonNull TextView tvPoint,
      @NonNull TextView tvPointUnit, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rvList = rvList;
    this.tvDate = tvDate;
    this.tvDatePostFix = tvDatePostFix;
    this.tvEqual = tvEqual;
    this.tvPoint = tvPoint;
    this.tvPointUnit = tvPointUnit;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPointListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false here so the inflater returns the row root rather than the
    // parent. Adding it by hand afterwards needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_member_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPointListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Ten lookups run in declaration order. If tvDate is the first one absent, ivDelete, ivEdit
    // and rvList have been found and id equals R.id.tvDate. The exception then names that id, and
    // the later views are never checked.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDatePostFix;
      TextView tvDatePostFix = rootView.findViewById(id);
      if (tvDatePostFix == null) {
        break missingId;
      }

      id = R.id.tvEqual;
      TextView tvEqual = rootView.findViewById(id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointUnit;
      TextView tvPointUnit = rootView.findViewById(id);
      if (tvPointUnit == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found. A root of another type
      // therefore surfaces as a ClassCastException, not as a missing-view error.
      return new ItemMemberPointListBinding((ConstraintLayout) rootView, ivDelete, ivEdit, rvList,
          tvDate, tvDatePostFix, tvEqual, tvPoint, tvPointUnit, tvPrice, tvPriceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
