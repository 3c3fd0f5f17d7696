/*
 * Binds the item_class_list layout, exposing its divider, guideline, two image views and two text
 * views as typed fields. Either inflate overload inflates the layout and calls bind. bind finds
 * the six views by id in declaration order and throws a NullPointerException naming the first one
 * absent. The root is cast to ConstraintLayout only when the binding is built, after every lookup
 * has passed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemClassListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  /**
   * Guideline is a ConstraintLayout helper that positions sibling constraints and draws nothing.
   * It must still exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView txtClassName;

  @NonNull
  public final TextView txtPrice;

  private ItemClassListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull Guideline guideline, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull TextView txtClassName, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.guideline = guideline;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.txtClassName = txtClassName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw, so callers that attach must
    // pass a container.
    View root = inflater.inflate(R.layout.item_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run divider1, guideline, ivDelete, ivEdit, txt_className, then txt_price. If ivEdit
    // were absent, id would still be R.id.ivEdit at the break, so the message would name it, and
    // the last two views would never be searched.
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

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

      id = R.id.txt_className;
      TextView txtClassName = rootView.findViewById(id);
      if (txtClassName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemClassListBinding((ConstraintLayout) rootView, divider1, guideline, ivDelete,
          ivEdit, txtClassName, txtPrice);
    }
    // Resolves the failing numeric id to its package:type/entry name only on the error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
