/*
 * Gives typed access to the city footer row, whose LinearLayout root holds a city autocomplete
 * field, a fee input, accept and cancel buttons and a city name label. Callers get an instance
 * only from inflate or bind; inflate builds the tree and always ends in bind. Bind looks up the
 * five children in order and throws with the resource name of the first missing ID. The root
 * appears twice, as getRoot() and as itemCityContainer.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemDeliveryCityFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoDeliveryCity;

  @NonNull
  public final EditText etDeliveryFee;

  @NonNull
  public final ImageButton imgBtnAcceptCity;

  @NonNull
  public final ImageButton imgBtnCancel;

  /**
   * Refers to the root view itself; bind casts rootView into it instead of searching by ID.
   */
  @NonNull
  public final LinearLayout itemCityContainer;

  @NonNull
  public final TextView tvItemCityName;

  private ItemDeliveryCityFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoDeliveryCity, @NonNull EditText etDeliveryFee,
      @NonNull ImageButton imgBtnAcceptCity, @NonNull ImageButton imgBtnCancel,
      @NonNull LinearLayout itemCityContainer, @NonNull TextView tvItemCityName) {
    this.rootView = rootView;
    this.autoDeliveryCity = autoDeliveryCity;
    this.etDeliveryFee = etDeliveryFee;
    this.imgBtnAcceptCity = imgBtnAcceptCity;
    this.imgBtnCancel = imgBtnCancel;
    this.itemCityContainer = itemCityContainer;
    this.tvItemCityName = tvItemCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryCityFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryCityFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the footer root itself; the explicit addView below
    // is the only way it joins the parent.
    View root = inflater.inflate(R.layout.item_delivery_city_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryCityFooterBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.auto_deliveryCity;
      AutoCompleteTextView autoDeliveryCity = rootView.findViewById(id);
      if (autoDeliveryCity == null) {
        break missingId;
      }

      id = R.id.et_deliveryFee;
      EditText etDeliveryFee = rootView.findViewById(id);
      if (etDeliveryFee == null) {
        break missingId;
      }

      id = R.id.imgBtn_acceptCity;
      ImageButton imgBtnAcceptCity = rootView.findViewById(id);
      if (imgBtnAcceptCity == null) {
        break missingId;
      }

      // If the accept button exists but the cancel button does not, the thrown message names
      // imgBtn_cancel and tv_itemCityName is never searched.
      id = R.id.imgBtn_cancel;
      ImageButton imgBtnCancel = rootView.findViewById(id);
      if (imgBtnCancel == null) {
        break missingId;
      }

      // This step cannot break out, so id is not reassigned; a root of a type other than
      // LinearLayout throws ClassCastException here instead.
      LinearLayout itemCityContainer = (LinearLayout) rootView;

      id = R.id.tv_itemCityName;
      TextView tvItemCityName = rootView.findViewById(id);
      if (tvItemCityName == null) {
        break missingId;
      }

      // All five lookups succeeded; rootView is cast again for the root parameter, the same object
      // as itemCityContainer.
      return new ItemDeliveryCityFooterBinding((LinearLayout) rootView, autoDeliveryCity,
          etDeliveryFee, imgBtnAcceptCity, imgBtnCancel, itemCityContainer, tvItemCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
