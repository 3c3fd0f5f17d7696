/*
 * Wraps one inflated footer view and holds typed references to its root frame, a linear container
 * and a nested binding for an included sub-layout. The inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind looks up each required child by id and binds the
 * included view through the nested binding class. If a required id cannot be found, it throws a
 * NullPointerException naming the first one.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemGatesFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addNewGateContainer;

  @NonNull
  public final ViewItemDeliveryGateFooterBinding includeGateItems;

  private ItemGatesFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addNewGateContainer,
      @NonNull ViewItemDeliveryGateFooterBinding includeGateItems) {
    this.rootView = rootView;
    this.addNewGateContainer = addNewGateContainer;
    this.includeGateItems = includeGateItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view; parent is still used to derive layout
    // params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_gates_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatesFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addNewGateContainer;
      LinearLayout addNewGateContainer = (LinearLayout) rootView.findViewById(id);
      if (addNewGateContainer == null) {
        break missingId;
      }

      id = R.id.includeGateItems;
      View includeGateItems = rootView.findViewById(id);
      if (includeGateItems == null) {
        break missingId;
      }
      ViewItemDeliveryGateFooterBinding binding_includeGateItems = ViewItemDeliveryGateFooterBinding.bind(includeGateItems);

      return new ItemGatesFooterBinding((FrameLayout) rootView, addNewGateContainer,
          binding_includeGateItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
