/*
 * Gives typed, non-null access to the root and six child views of the item_category_list layout.
 * Both inflate overloads build the tree and pass its root to bind, which resolves each field by id
 * in a fixed order. A missing id stops bind with a NullPointerException naming that id. The root
 * ConstraintLayout is stored twice, as the private rootView returned by getRoot and as
 * containerCategory, so both refer to one object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  /**
   * Filled from the root itself rather than by an id lookup, so changes made through this field
   * also apply to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout containerCategory;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvName;

  private ItemCategoryListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull ConstraintLayout containerCategory, @NonNull View divider,
      @NonNull ImageView ivLogo, @NonNull RecyclerView rvChild, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.containerCategory = containerCategory;
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.rvChild = rvChild;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A true attachToParent adds the root afterwards, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break skips the return and falls to the throw. For example, a layout lacking only tvName
    // gets through four lookups and leaves id equal to R.id.tvName.
    missingId: {
      id = R.id.cbSelected;
      CheckBox cbSelected = rootView.findViewById(id);
      if (cbSelected == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the divider,
      // ivLogo, rvChild and tvName checks run.
      ConstraintLayout containerCategory = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = rootView.findViewById(id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCategoryListBinding((ConstraintLayout) rootView, cbSelected, containerCategory,
          divider, ivLogo, rvChild, tvName);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
