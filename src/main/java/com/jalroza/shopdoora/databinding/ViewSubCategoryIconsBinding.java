/*
 * Binds the sub-category icons layout, a ConstraintLayout holding a title, a TabLayout and a
 * ViewPager2, to typed fields. Inflation passes the root to bind, which finds the three children
 * in order and throws an error naming the first one it cannot find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.shopdoora.R;

/**
 * Every field is set once in the private constructor, and bind is the only path that reaches it.
 */
public final class ViewSubCategoryIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabCategories;

  @NonNull
  public final TextView tvViewCategoryTitle;

  @NonNull
  public final ViewPager2 vpCategoryIcons;

  private ViewSubCategoryIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabCategories, @NonNull TextView tvViewCategoryTitle,
      @NonNull ViewPager2 vpCategoryIcons) {
    this.rootView = rootView;
    this.tabCategories = tabCategories;
    this.tvViewCategoryTitle = tvViewCategoryTitle;
    this.vpCategoryIcons = vpCategoryIcons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubCategoryIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no container-based layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubCategoryIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the inflated root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.view_sub_category_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubCategoryIconsBinding bind(@NonNull View rootView) {
    // Holds the last attempted ID so the message after the block can name the view that was not
    // found.
    int id;
    missingId: {
      // Checked in the order tab, title, pager: with both the title and the pager absent, only
      // tv_view_categoryTitle appears in the error.
      id = R.id.tab_categories;
      TabLayout tabCategories = rootView.findViewById(id);
      if (tabCategories == null) {
        break missingId;
      }

      id = R.id.tv_view_categoryTitle;
      TextView tvViewCategoryTitle = rootView.findViewById(id);
      if (tvViewCategoryTitle == null) {
        break missingId;
      }

      id = R.id.vp_categoryIcons;
      ViewPager2 vpCategoryIcons = rootView.findViewById(id);
      if (vpCategoryIcons == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException after
      // all three lookups pass.
      return new ViewSubCategoryIconsBinding((ConstraintLayout) rootView, tabCategories,
          tvViewCategoryTitle, vpCategoryIcons);
    }
    // getResourceName turns the integer ID into the package-qualified name that ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
