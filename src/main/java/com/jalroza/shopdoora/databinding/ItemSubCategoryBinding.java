/*
 * Binds the subcategory item layout: a ConstraintLayout root, also exposed as containerChild, with
 * a checkbox, a divider, a logo image, name and selection labels, and a nested RecyclerView.
 * inflate builds the view tree and calls bind. bind finds each child once by ID and returns a
 * binding only when all six looked-up views are present.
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

public final class ItemSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final ConstraintLayout containerChild;

  /**
   * divider is typed as a plain View, so any view class under that ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvSubCategory2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelected;

  private ItemSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull ConstraintLayout containerChild,
      @NonNull View divider, @NonNull ImageView ivLogo, @NonNull RecyclerView rvSubCategory2,
      @NonNull TextView tvName, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.containerChild = containerChild;
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.rvSubCategory2 = rvSubCategory2;
    this.tvName = tvName;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbSelected;
      CheckBox cbSelected = rootView.findViewById(id);
      if (cbSelected == null) {
        break missingId;
      }

      // containerChild needs no lookup since it is the root. The cast sits between the cbSelected
      // and divider checks, so id is still R.id.cbSelected here, and it throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout containerChild = (ConstraintLayout) rootView;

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

      id = R.id.rvSubCategory2;
      // findViewById is generic, so the RecyclerView type comes from the assignment. A view of
      // another class under this ID fails with ClassCastException, not the missing-ID error.
      RecyclerView rvSubCategory2 = rootView.findViewById(id);
      if (rvSubCategory2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      return new ItemSubCategoryBinding((ConstraintLayout) rootView, cbSelected, containerChild,
          divider, ivLogo, rvSubCategory2, tvName, tvSelected);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null. For example,
    // it is R.id.divider when the layout has the checkbox but no divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
