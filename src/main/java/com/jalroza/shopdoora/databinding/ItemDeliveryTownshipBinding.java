/*
 * Wraps the item_delivery_township layout: a LinearLayout holding an EditText, a ConstraintLayout
 * named priceContainer, a SwitchMaterial and two TextViews. Inflating a new view and binding an
 * existing one both end in bind. bind finds each child under the root by id and throws before any
 * object exists if one is absent. The resulting fields are final and non-null, so callers can read
 * them without null checks.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroza.shopdoora.R;

public final class ItemDeliveryTownshipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final SwitchMaterial switchTownShip;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvItemTownShipName;

  private ItemDeliveryTownshipBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull ConstraintLayout priceContainer, @NonNull SwitchMaterial switchTownShip,
      @NonNull TextView textView10, @NonNull TextView tvItemTownShipName) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.priceContainer = priceContainer;
    this.switchTownShip = switchTownShip;
    this.textView10 = textView10;
    this.tvItemTownShipName = tvItemTownShipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTownshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent only for layout parameters and is added to parent
   * afterwards only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ItemDeliveryTownshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_township, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTownshipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookup order decides which id is reported: if both et_price and textView10 are absent, the
    // message names et_price because the block breaks at the first null.
    missingId: {
      id = R.id.et_price;
      EditText etPrice = (EditText) rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      ConstraintLayout priceContainer = (ConstraintLayout) rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.switch_townShip;
      SwitchMaterial switchTownShip = (SwitchMaterial) rootView.findViewById(id);
      if (switchTownShip == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_item_townShipName;
      TextView tvItemTownShipName = (TextView) rootView.findViewById(id);
      if (tvItemTownShipName == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind gets a root of another type,
      // even if all five children are present.
      return new ItemDeliveryTownshipBinding((LinearLayout) rootView, etPrice, priceContainer,
          switchTownShip, textView10, tvItemTownShipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
