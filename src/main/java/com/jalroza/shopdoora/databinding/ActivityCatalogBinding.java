/*
 * Exposes the single FragmentContainerView of the catalog layout together with its
 * ConstraintLayout root. Both inflate overloads create the layout and pass its root to bind, which
 * looks up the container by ID. If the container is absent, bind throws a NullPointerException
 * carrying the resource name; otherwise it returns a binding whose two fields are non-null.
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

public final class ActivityCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostLoginFragment;

  private ActivityCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostLoginFragment) {
    this.rootView = rootView;
    this.navHostLoginFragment = navHostLoginFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.nav_host_login_fragment;
      FragmentContainerView navHostLoginFragment = rootView.findViewById(id);
      if (navHostLoginFragment == null) {
        break missingId;
      }

      return new ActivityCatalogBinding((ConstraintLayout) rootView, navHostLoginFragment);
    }
    // The ID is turned into its resource name so the error shows a readable name rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
