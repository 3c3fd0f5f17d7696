/*
 * Holds the three views of the delivery fee types layout, which are an ImageButton, a LinearLayout
 * and a RecyclerView under a ConstraintLayout root, so callers can reach them as fields. inflate
 * builds the layout and passes the root to bind. bind returns an instance only if all three ids
 * are found and otherwise throws a NullPointerException naming the first missing one.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentDeliveryFeeTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtn;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Only the list widget is stored; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView rcDeliveryFee;

  private FragmentDeliveryFeeTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtn, @NonNull LinearLayout linearLayout8,
      @NonNull RecyclerView rcDeliveryFee) {
    this.rootView = rootView;
    this.imgBtn = imgBtn;
    this.linearLayout8 = linearLayout8;
    this.rcDeliveryFee = rcDeliveryFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryFeeTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryFeeTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delivery_fee_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryFeeTypesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // Lookup order is imgBtn, linearLayout8, rc_deliveryFee; for example, if only rc_deliveryFee
    // is missing, the first two lookups succeed and id ends as R.id.rc_deliveryFee.
    missingId: {
      id = R.id.imgBtn;
      ImageButton imgBtn = rootView.findViewById(id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.rc_deliveryFee;
      RecyclerView rcDeliveryFee = rootView.findViewById(id);
      if (rcDeliveryFee == null) {
        break missingId;
      }

      return new FragmentDeliveryFeeTypesBinding((ConstraintLayout) rootView, imgBtn,
          linearLayout8, rcDeliveryFee);
    }
    // The resource name of that id, not its integer value, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
