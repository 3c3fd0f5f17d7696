/*
 * Binds the view_gate_list layout, whose root ConstraintLayout holds a RecyclerView and a city
 * title TextView. inflate creates the tree and defers to bind, which either returns a fully
 * populated binding or throws, naming the first missing child.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewGateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gatesRoot;

  @NonNull
  public final RecyclerView rcDeliveryGatesSetup;

  @NonNull
  public final TextView tvCityTitle;

  private ViewGateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gatesRoot, @NonNull RecyclerView rcDeliveryGatesSetup,
      @NonNull TextView tvCityTitle) {
    this.rootView = rootView;
    this.gatesRoot = gatesRoot;
    this.rcDeliveryGatesSetup = rcDeliveryGatesSetup;
    this.tvCityTitle = tvCityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step, so
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.view_gate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout gatesRoot = (ConstraintLayout) rootView;

    int id;
    // id always holds the most recently requested id, so after a break it identifies the missing
    // view; rc_deliveryGatesSetup is checked before tv_city_title.
    missingId: {
      id = R.id.rc_deliveryGatesSetup;
      RecyclerView rcDeliveryGatesSetup = rootView.findViewById(id);
      if (rcDeliveryGatesSetup == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = rootView.findViewById(id);
      if (tvCityTitle == null) {
        break missingId;
      }

      return new ViewGateListBinding((ConstraintLayout) rootView, gatesRoot, rcDeliveryGatesSetup,
          tvCityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
