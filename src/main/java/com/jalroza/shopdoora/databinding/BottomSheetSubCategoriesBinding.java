/*
 * Binds the sub-categories bottom sheet, whose root is a CoordinatorLayout, to a container field,
 * a nested binding for an included layout and a LinearLayout. inflate hands the inflated root to
 * bind. bind reuses that root as the container, wraps the included view in
 * ViewMotionCategoryIconsBinding and then finds the LinearLayout. If a lookup fails, bind throws
 * with the missing id's name.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class BottomSheetSubCategoriesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout btmSheetSubCategoryContainer;

  @NonNull
  public final ViewMotionCategoryIconsBinding inCludenMotion;

  /**
   * The child view with id root, not the sheet's top view; getRoot returns rootView, which is a
   * different object.
   */
  @NonNull
  public final LinearLayout root;

  private BottomSheetSubCategoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout btmSheetSubCategoryContainer,
      @NonNull ViewMotionCategoryIconsBinding inCludenMotion, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.btmSheetSubCategoryContainer = btmSheetSubCategoryContainer;
    this.inCludenMotion = inCludenMotion;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSubCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSubCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_sub_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSubCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as the container, so this field and rootView are the same object;
      // the cast runs before any lookup and throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout btmSheetSubCategoryContainer = (CoordinatorLayout) rootView;
      id = R.id.inCludenMotion;
      View inCludenMotion = rootView.findViewById(id);
      if (inCludenMotion == null) {
        break missingId;
      }
      // The found view is passed to ViewMotionCategoryIconsBinding.bind, and anything that call
      // throws is not caught here.
      ViewMotionCategoryIconsBinding binding_inCludenMotion = ViewMotionCategoryIconsBinding.bind(inCludenMotion);

      id = R.id.root;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // The root is passed twice because it fills both the private rootView and the public
      // container field.
      return new BottomSheetSubCategoriesBinding(btmSheetSubCategoryContainer,
          btmSheetSubCategoryContainer, binding_inCludenMotion, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
