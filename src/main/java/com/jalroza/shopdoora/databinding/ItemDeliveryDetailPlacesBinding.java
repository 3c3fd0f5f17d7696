/*
 * Binds the delivery place card, a MaterialCardView root with a price detail button, an image and
 * place name and price labels, to typed fields. Inflate creates the card unattached, attaches it
 * on request and hands it to bind. Bind finds the four children by ID in a fixed order and raises
 * a NullPointerException naming the first absent one. The card root is reachable both through
 * getRoot() and as tempOther.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class ItemDeliveryDetailPlacesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDeliveryPriceDetail;

  @NonNull
  public final ImageView ivItemDeliveryPlaces;

  /**
   * The card root itself, not a nested card: bind assigns the cast root here without any ID
   * lookup.
   */
  @NonNull
  public final MaterialCardView tempOther;

  @NonNull
  public final TextView tvItemDeliveryPlaceName;

  @NonNull
  public final TextView tvItemDeliveryPrice;

  private ItemDeliveryDetailPlacesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDeliveryPriceDetail, @NonNull ImageView ivItemDeliveryPlaces,
      @NonNull MaterialCardView tempOther, @NonNull TextView tvItemDeliveryPlaceName,
      @NonNull TextView tvItemDeliveryPrice) {
    this.rootView = rootView;
    this.btnDeliveryPriceDetail = btnDeliveryPriceDetail;
    this.ivItemDeliveryPlaces = ivItemDeliveryPlaces;
    this.tempOther = tempOther;
    this.tvItemDeliveryPlaceName = tvItemDeliveryPlaceName;
    this.tvItemDeliveryPrice = tvItemDeliveryPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryDetailPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryDetailPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes this return the card, with layout params taken from parent when
    // one is given.
    View root = inflater.inflate(R.layout.item_delivery_detail_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryDetailPlacesBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // Each id assignment precedes its lookup so that a break leaves the failing ID in id; here a
      // missing button reports btn_deliveryPriceDetail.
      id = R.id.btn_deliveryPriceDetail;
      MaterialButton btnDeliveryPriceDetail = rootView.findViewById(id);
      if (btnDeliveryPriceDetail == null) {
        break missingId;
      }

      id = R.id.iv_item_deliveryPlaces;
      ImageView ivItemDeliveryPlaces = rootView.findViewById(id);
      if (ivItemDeliveryPlaces == null) {
        break missingId;
      }

      // Cast of the root between lookups; id stays R.id.iv_item_deliveryPlaces, and a root that is
      // not a MaterialCardView throws ClassCastException rather than the missing-view error.
      MaterialCardView tempOther = (MaterialCardView) rootView;

      id = R.id.tv_item_delivery_placeName;
      TextView tvItemDeliveryPlaceName = rootView.findViewById(id);
      if (tvItemDeliveryPlaceName == null) {
        break missingId;
      }

      id = R.id.tv_item_delivery_price;
      TextView tvItemDeliveryPrice = rootView.findViewById(id);
      if (tvItemDeliveryPrice == null) {
        break missingId;
      }

      // Reached only with all four lookups non-null; tempOther and the first argument are the same
      // card.
      return new ItemDeliveryDetailPlacesBinding((MaterialCardView) rootView,
          btnDeliveryPriceDetail, ivItemDeliveryPlaces, tempOther, tvItemDeliveryPlaceName,
          tvItemDeliveryPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
