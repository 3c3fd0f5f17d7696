/*
 * Binds the city header row, whose LinearLayout root carries a city autocomplete field, a fee
 * input, accept and cancel buttons and a city name label, to typed final fields. Inflate builds
 * the tree with the root unattached and optionally adds it to the parent. Bind then resolves the
 * five children by ID in order. The first lookup that returns null stops bind and raises a
 * NullPointerException whose message carries that view's resource name.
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

public final class ItemDeliveryCityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoHeaderDeliveryCity;

  @NonNull
  public final EditText etHeaderDeliveryFee;

  @NonNull
  public final ImageButton imgBtnHeaderAccept;

  @NonNull
  public final ImageButton imgBtnHeaderCancel;

  /**
   * Not a child: this is the same LinearLayout as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout itemCityContainer;

  @NonNull
  public final TextView tvHeaderCityName;

  private ItemDeliveryCityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoHeaderDeliveryCity, @NonNull EditText etHeaderDeliveryFee,
      @NonNull ImageButton imgBtnHeaderAccept, @NonNull ImageButton imgBtnHeaderCancel,
      @NonNull LinearLayout itemCityContainer, @NonNull TextView tvHeaderCityName) {
    this.rootView = rootView;
    this.autoHeaderDeliveryCity = autoHeaderDeliveryCity;
    this.etHeaderDeliveryFee = etHeaderDeliveryFee;
    this.imgBtnHeaderAccept = imgBtnHeaderAccept;
    this.imgBtnHeaderCancel = imgBtnHeaderCancel;
    this.itemCityContainer = itemCityContainer;
    this.tvHeaderCityName = tvHeaderCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so only the unattached header root is
    // produced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_city_header, parent, false);
    // parent is nullable, but this branch calls addView on it, so attachToParent true needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryCityHeaderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    // Leaving this block by break is the only way to reach the throw below; success returns from
    // inside it.
    missingId: {
      id = R.id.auto_headerDeliveryCity;
      AutoCompleteTextView autoHeaderDeliveryCity = rootView.findViewById(id);
      if (autoHeaderDeliveryCity == null) {
        break missingId;
      }

      id = R.id.et_headerDeliveryFee;
      EditText etHeaderDeliveryFee = rootView.findViewById(id);
      if (etHeaderDeliveryFee == null) {
        break missingId;
      }

      id = R.id.imgBtn_headerAccept;
      ImageButton imgBtnHeaderAccept = rootView.findViewById(id);
      if (imgBtnHeaderAccept == null) {
        break missingId;
      }

      id = R.id.imgBtn_headerCancel;
      ImageButton imgBtnHeaderCancel = rootView.findViewById(id);
      if (imgBtnHeaderCancel == null) {
        break missingId;
      }

      // Taking the root needs no ID, so no break is possible here; the cast fails with
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout itemCityContainer = (LinearLayout) rootView;

      id = R.id.tv_headerCityName;
      TextView tvHeaderCityName = rootView.findViewById(id);
      if (tvHeaderCityName == null) {
        break missingId;
      }

      return new ItemDeliveryCityHeaderBinding((LinearLayout) rootView, autoHeaderDeliveryCity,
          etHeaderDeliveryFee, imgBtnHeaderAccept, imgBtnHeaderCancel, itemCityContainer,
          tvHeaderCityName);
    }
    // Example: a header layout lacking et_headerDeliveryFee leaves id at
    // R.id.et_headerDeliveryFee, so the message ends with id/et_headerDeliveryFee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
