/*
 * Binds the item_cities_footer layout, whose FrameLayout root holds a LinearLayout container and
 * an included sub-layout. bind finds both by id, then wraps the included view in its own
 * ItemDeliveryCityFooterBinding so its children are reached through includeCityItems. A missing id
 * here ends binding with a NullPointerException naming that id.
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

public final class ItemCitiesFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addNewCityContainer;

  /**
   * A nested binding rather than a plain view, so its fields are resolved against the included
   * subtree, not against this root.
   */
  @NonNull
  public final ItemDeliveryCityFooterBinding includeCityItems;

  private ItemCitiesFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addNewCityContainer,
      @NonNull ItemDeliveryCityFooterBinding includeCityItems) {
    this.rootView = rootView;
    this.addNewCityContainer = addNewCityContainer;
    this.includeCityItems = includeCityItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitiesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitiesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null for addView
    // to succeed.
    View root = inflater.inflate(R.layout.item_cities_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitiesFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // On a break, id names the view that was not found; for example, it is R.id.includeCityItems
    // when only the container exists.
    missingId: {
      id = R.id.addNewCityContainer;
      LinearLayout addNewCityContainer = rootView.findViewById(id);
      if (addNewCityContainer == null) {
        break missingId;
      }

      id = R.id.includeCityItems;
      View includeCityItems = rootView.findViewById(id);
      if (includeCityItems == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      ItemDeliveryCityFooterBinding binding_includeCityItems = ItemDeliveryCityFooterBinding.bind(includeCityItems);

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new ItemCitiesFooterBinding((FrameLayout) rootView, addNewCityContainer,
          binding_includeCityItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
