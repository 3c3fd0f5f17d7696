/*
 * Wraps the category layout's ConstraintLayout root and its one FragmentContainerView. inflate
 * creates the views and calls bind on the new root. bind finds the container by ID and, only if it
 * is present, casts the root and builds the binding; otherwise it throws a NullPointerException
 * naming the ID.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostCategoryFragment;

  private ActivityCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostCategoryFragment) {
    this.rootView = rootView;
    this.navHostCategoryFragment = navHostCategoryFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. With attachToParent true, addView below
    // attaches the root, and bind then reads the same root either way.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.nav_host_category_fragment;
      // A miss leaves id set to this container's ID, which the code after the block turns into its
      // resource name for the error.
      FragmentContainerView navHostCategoryFragment = rootView.findViewById(id);
      if (navHostCategoryFragment == null) {
        break missingId;
      }

      return new ActivityCategoryBinding((ConstraintLayout) rootView, navHostCategoryFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
