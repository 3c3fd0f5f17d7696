/*
 * Binds the delivery detail screen layout, R.layout.activity_delivery_detail, to its one required
 * view, a fragment container found under the id nav_host_delivery. The inflate overloads build the
 * layout and delegate to bind, which also works on an already inflated tree.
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

public final class ActivityDeliveryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostDelivery;

  private ActivityDeliveryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostDelivery) {
    this.rootView = rootView;
    this.navHostDelivery = navHostDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterward only on request, so bind receives the
    // layout root rather than parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delivery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Other bindings search this same id in their own layouts. findViewById only searches
      // rootView and its descendants, so a match here always lies inside this tree.
      id = R.id.nav_host_delivery;
      FragmentContainerView navHostDelivery = rootView.findViewById(id);
      if (navHostDelivery == null) {
        break missingId;
      }

      return new ActivityDeliveryDetailBinding((ConstraintLayout) rootView, navHostDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
