/*
 * Binds the activity_others_info layout, whose ConstraintLayout root holds one
 * FragmentContainerView. inflate creates the tree unattached, adds it to parent if asked, and
 * calls bind; bind checks for the container by id and either returns the binding or throws with
 * the container's resource name.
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

public final class ActivityOthersInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostAddOthersInfo;

  private ActivityOthersInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostAddOthersInfo) {
    this.rootView = rootView;
    this.navHostAddOthersInfo = navHostAddOthersInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOthersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view the layout root even with a parent, so bind gets the
    // view it casts.
    View root = inflater.inflate(R.layout.activity_others_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOthersInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The resource id nav_host_add_others_info maps to the camelCase field navHostAddOthersInfo;
      // an error message shows the id form.
      id = R.id.nav_host_add_others_info;
      FragmentContainerView navHostAddOthersInfo = rootView.findViewById(id);
      if (navHostAddOthersInfo == null) {
        break missingId;
      }

      // Reached only once the container is found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityOthersInfoBinding((ConstraintLayout) rootView, navHostAddOthersInfo);
    }
    // Resolves the id to its package:id/name form so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
