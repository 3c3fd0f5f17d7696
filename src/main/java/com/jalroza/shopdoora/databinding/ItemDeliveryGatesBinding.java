/*
 * Holds typed references to the views of the item_delivery_gates layout: a LinearLayout root with
 * two EditText fields and an ImageButton. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which finds each
 * child by id and builds the object through the private constructor, so every field is set once
 * and is non-null from then on.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemDeliveryGatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGateFee;

  @NonNull
  public final EditText etGateNames;

  @NonNull
  public final ImageButton imgBtnDelete;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every view before calling
   * it.
   */
  private ItemDeliveryGatesBinding(@NonNull LinearLayout rootView, @NonNull EditText etGateFee,
      @NonNull EditText etGateNames, @NonNull ImageButton imgBtnDelete) {
    this.rootView = rootView;
    this.etGateFee = etGateFee;
    this.etGateNames = etGateNames;
    this.imgBtnDelete = imgBtnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryGatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryGatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent, when given, only supplies layout parameters.
    // Attaching happens through addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_gates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryGatesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.et_gateFee;
      EditText etGateFee = (EditText) rootView.findViewById(id);
      if (etGateFee == null) {
        break missingId;
      }

      id = R.id.et_gateNames;
      EditText etGateNames = (EditText) rootView.findViewById(id);
      if (etGateNames == null) {
        break missingId;
      }

      id = R.id.imgBtn_delete;
      ImageButton imgBtnDelete = (ImageButton) rootView.findViewById(id);
      if (imgBtnDelete == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException; a
      // child of the wrong class fails the same way at its own cast.
      return new ItemDeliveryGatesBinding((LinearLayout) rootView, etGateFee, etGateNames,
          imgBtnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
