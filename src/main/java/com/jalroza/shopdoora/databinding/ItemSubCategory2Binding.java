/*
 * Binds the second-level subcategory item layout, whose ConstraintLayout root is exposed both
 * through getRoot and as containerChild. It also holds an image and two text views located by ID.
 * inflate produces the view tree and forwards it to bind. bind either returns a binding with every
 * field set or throws naming the first missing ID.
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

public final class ItemSubCategory2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerChild;

  @NonNull
  public final ImageView ivSubCategory2;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSubCategoryName2;

  private ItemSubCategory2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerChild, @NonNull ImageView ivSubCategory2,
      @NonNull TextView tvSelected, @NonNull TextView tvSubCategoryName2) {
    this.rootView = rootView;
    this.containerChild = containerChild;
    this.ivSubCategory2 = ivSubCategory2;
    this.tvSelected = tvSelected;
    this.tvSubCategoryName2 = tvSubCategoryName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_category2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategory2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerChild is the root view cast to ConstraintLayout before any lookup, and id is not
      // yet assigned at this point. A root of another type therefore fails with ClassCastException
      // rather than the missing-ID error.
      ConstraintLayout containerChild = (ConstraintLayout) rootView;

      // The three children are checked in the order ivSubCategory2, tvSelected,
      // tvSubCategoryName2. The first null one ends the block with id still set to its ID.
      id = R.id.ivSubCategory2;
      ImageView ivSubCategory2 = rootView.findViewById(id);
      if (ivSubCategory2 == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryName2;
      TextView tvSubCategoryName2 = rootView.findViewById(id);
      if (tvSubCategoryName2 == null) {
        break missingId;
      }

      return new ItemSubCategory2Binding((ConstraintLayout) rootView, containerChild,
          ivSubCategory2, tvSelected, tvSubCategoryName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
