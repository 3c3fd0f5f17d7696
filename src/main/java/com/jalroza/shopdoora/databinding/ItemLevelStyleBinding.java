/*
 * Wraps a list row with a name label, two icons and a divider, all inside a ConstraintLayout root.
 * The inflate overloads create the row from its layout and delegate to bind. bind resolves
 * divider1, ivDelete, ivEdit and txtName in that order, stopping at the first missing one and
 * throwing a NullPointerException with its resource name. Once built, the binding keeps these
 * views, and callers reach them through the public fields.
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

public final class ItemLevelStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so no cast is applied and any view type with this id is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView txtName;

  private ItemLevelStyleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is a separate addView step, so bind
    // always receives the row root.
    View root = inflater.inflate(R.layout.item_level_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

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

      id = R.id.txtName;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemLevelStyleBinding((ConstraintLayout) rootView, divider1, ivDelete, ivEdit,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
