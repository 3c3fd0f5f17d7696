/*
 * Binds the city selection item layout, a ConstraintLayout root holding a checkbox and a city name
 * label, to typed fields. The inflate overloads build the tree and delegate to bind, which looks
 * up both children in order and throws naming the first one not found.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemDeliSelectionCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkCity;

  @NonNull
  public final TextView txtCityName;

  private ItemDeliSelectionCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkCity, @NonNull TextView txtCityName) {
    this.rootView = rootView;
    this.chkCity = chkCity;
    this.txtCityName = txtCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliSelectionCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliSelectionCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params. Adding to the
    // parent happens below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deli_selection_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliSelectionCityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // Set before the lookup so that, if chkCity is absent, the error after the block reports
      // chkCity; txtCityName is then never searched for.
      id = R.id.chkCity;
      CheckBox chkCity = rootView.findViewById(id);
      if (chkCity == null) {
        break missingId;
      }

      id = R.id.txtCityName;
      TextView txtCityName = rootView.findViewById(id);
      if (txtCityName == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found, so a root that is not a
      // ConstraintLayout, with both views present, fails with ClassCastException.
      return new ItemDeliSelectionCityBinding((ConstraintLayout) rootView, chkCity, txtCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
