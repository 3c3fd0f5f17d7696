/*
 * Gives typed access to the one fragment container in the brand layout, whose root must be a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind finds the
 * container by ID and either returns a binding holding both views or throws a NullPointerException
 * naming the missing ID.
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

public final class ActivityBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostBrandFragment;

  private ActivityBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostBrandFragment) {
    this.rootView = rootView;
    this.navHostBrandFragment = navHostBrandFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to the addView
    // call so that bind always runs on the inflated root.
    View root = inflater.inflate(R.layout.activity_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.nav_host_brand_fragment;
      FragmentContainerView navHostBrandFragment = rootView.findViewById(id);
      if (navHostBrandFragment == null) {
        break missingId;
      }

      // The root cast happens only after the container is found, so a missing container is
      // reported before a wrong root type would surface as a ClassCastException.
      return new ActivityBrandBinding((ConstraintLayout) rootView, navHostBrandFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
