/*
 * Binds the view_tyre_delivery_service layout, a ConstraintLayout root holding one RecyclerView.
 * inflate creates the tree and calls bind. bind checks for the list by id and returns a binding
 * exposing it as rcDeliveryService, or throws naming the missing id.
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

public final class ViewTyreDeliveryServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcDeliveryService;

  private ViewTyreDeliveryServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcDeliveryService) {
    this.rootView = rootView;
    this.rcDeliveryService = rcDeliveryService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTyreDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTyreDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_tyre_delivery_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTyreDeliveryServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this id that is not a RecyclerView throws ClassCastException at the
      // assignment, not the missing-id exception.
      id = R.id.rcDeliveryService;
      RecyclerView rcDeliveryService = rootView.findViewById(id);
      if (rcDeliveryService == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewTyreDeliveryServiceBinding((ConstraintLayout) rootView, rcDeliveryService);
    }
    // Reached only when rcDeliveryService is absent. The message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
