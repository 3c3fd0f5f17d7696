/*
 * Wraps a small layout whose ConstraintLayout root holds a single RecyclerView, exposed as
 * rcDeliveryTypePlaces. Its bind is also called by ViewDeliveryTypeDetailInfoBinding for that
 * class's included subtree. Any change to the lookup or cast here therefore changes what the outer
 * binding accepts too.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewDeliveryTypePlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcDeliveryTypePlaces;

  private ViewDeliveryTypePlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcDeliveryTypePlaces) {
    this.rootView = rootView;
    this.rcDeliveryTypePlaces = rcDeliveryTypePlaces;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryTypePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryTypePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root and not parent. A requested
    // attachment is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_delivery_type_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryTypePlacesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rc_deliveryType_places;
      RecyclerView rcDeliveryTypePlaces = rootView.findViewById(id);
      if (rcDeliveryTypePlaces == null) {
        break missingId;
      }

      // The cast runs only after the RecyclerView is found, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-id error.
      return new ViewDeliveryTypePlacesBinding((ConstraintLayout) rootView, rcDeliveryTypePlaces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
