/*
 * Binds the activity_order_detail_phasell layout, whose root is a CoordinatorLayout holding one
 * FragmentContainerView. The inflate overloads create the tree and pass its root to bind, which
 * finds the container by id and builds the binding, or throws naming the missing id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ActivityOrderDetailPhasellBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView navOrderHost;

  private ActivityOrderDetailPhasellBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView navOrderHost) {
    this.rootView = rootView;
    this.navOrderHost = navOrderHost;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailPhasellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailPhasellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than parent;
    // attaching is then done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_detail_phasell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailPhasellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The id navOrderHost is the only one checked, so the binding depends on that single view
      // being in the tree.
      id = R.id.navOrderHost;
      FragmentContainerView navOrderHost = rootView.findViewById(id);
      if (navOrderHost == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException after
      // the lookup has already succeeded.
      return new ActivityOrderDetailPhasellBinding((CoordinatorLayout) rootView, navOrderHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
