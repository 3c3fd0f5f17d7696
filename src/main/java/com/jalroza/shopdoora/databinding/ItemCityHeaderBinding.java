/*
 * Gives typed access to the item_city_header layout: a FrameLayout root, the
 * addNewHeaderCityContainer LinearLayout, and an included layout exposed as an
 * ItemDeliveryCityHeaderBinding. Inflation feeds bind, which checks the two ids in order. For the
 * included view it delegates to the nested class's bind, so that view's children are reachable
 * through includeHeaderCityItems. The first id not found is named in a NullPointerException.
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

public final class ItemCityHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addNewHeaderCityContainer;

  /**
   * Holds the nested binding built from the included view, so the header's inner views are read
   * through this object's own fields.
   */
  @NonNull
  public final ItemDeliveryCityHeaderBinding includeHeaderCityItems;

  private ItemCityHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addNewHeaderCityContainer,
      @NonNull ItemDeliveryCityHeaderBinding includeHeaderCityItems) {
    this.rootView = rootView;
    this.addNewHeaderCityContainer = addNewHeaderCityContainer;
    this.includeHeaderCityItems = includeHeaderCityItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false keep the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater. A requested attach is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id set to
    // whichever lookup came back null.
    missingId: {
      id = R.id.addNewHeaderCityContainer;
      LinearLayout addNewHeaderCityContainer = rootView.findViewById(id);
      if (addNewHeaderCityContainer == null) {
        break missingId;
      }

      id = R.id.includeHeaderCityItems;
      View includeHeaderCityItems = rootView.findViewById(id);
      if (includeHeaderCityItems == null) {
        break missingId;
      }
      // The included view's own children are resolved inside the nested bind, against that subtree
      // only.
      ItemDeliveryCityHeaderBinding binding_includeHeaderCityItems = ItemDeliveryCityHeaderBinding.bind(includeHeaderCityItems);

      return new ItemCityHeaderBinding((FrameLayout) rootView, addNewHeaderCityContainer,
          binding_includeHeaderCityItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
