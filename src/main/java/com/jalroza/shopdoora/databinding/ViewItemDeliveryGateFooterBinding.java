/*
 * Binds the view_item_delivery_gate_footer layout, a LinearLayout holding a city
 * AutoCompleteTextView, two EditTexts and accept and cancel ImageButtons. inflate creates the row
 * and passes its root to bind. bind checks the five children in turn and throws on the first one
 * missing. It then reuses the root itself as itemCityContainer, so a binding exists only when all
 * five children are present and the root is a LinearLayout.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewItemDeliveryGateFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoDeliveryCity;

  @NonNull
  public final EditText etGateFeeFooter;

  @NonNull
  public final EditText etGateFooter;

  @NonNull
  public final ImageButton imgBtnGateAccept;

  @NonNull
  public final ImageButton imgBtnGateCancel;

  @NonNull
  public final LinearLayout itemCityContainer;

  private ViewItemDeliveryGateFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoDeliveryCity, @NonNull EditText etGateFeeFooter,
      @NonNull EditText etGateFooter, @NonNull ImageButton imgBtnGateAccept,
      @NonNull ImageButton imgBtnGateCancel, @NonNull LinearLayout itemCityContainer) {
    this.rootView = rootView;
    this.autoDeliveryCity = autoDeliveryCity;
    this.etGateFeeFooter = etGateFeeFooter;
    this.etGateFooter = etGateFooter;
    this.imgBtnGateAccept = imgBtnGateAccept;
    this.imgBtnGateCancel = imgBtnGateCancel;
    this.itemCityContainer = itemCityContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDeliveryGateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDeliveryGateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attachToParent true requires a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.view_item_delivery_gate_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDeliveryGateFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order auto_deliveryCity, et_gateFeeFooter, et_gateFooter,
    // imgBtn_gateAccept, imgBtn_gateCancel. The first absent one is the one reported, even if
    // later ones are absent too.
    missingId: {
      id = R.id.auto_deliveryCity;
      AutoCompleteTextView autoDeliveryCity = rootView.findViewById(id);
      if (autoDeliveryCity == null) {
        break missingId;
      }

      id = R.id.et_gateFeeFooter;
      EditText etGateFeeFooter = rootView.findViewById(id);
      if (etGateFeeFooter == null) {
        break missingId;
      }

      id = R.id.et_gateFooter;
      EditText etGateFooter = rootView.findViewById(id);
      if (etGateFooter == null) {
        break missingId;
      }

      id = R.id.imgBtn_gateAccept;
      ImageButton imgBtnGateAccept = rootView.findViewById(id);
      if (imgBtnGateAccept == null) {
        break missingId;
      }

      id = R.id.imgBtn_gateCancel;
      ImageButton imgBtnGateCancel = rootView.findViewById(id);
      if (imgBtnGateCancel == null) {
        break missingId;
      }

      // itemCityContainer is the root cast, not a looked-up child, so it and getRoot() are the
      // same LinearLayout. This cast comes after the lookups, so a wrong root type surfaces as
      // ClassCastException only once every child was found.
      LinearLayout itemCityContainer = (LinearLayout) rootView;

      return new ViewItemDeliveryGateFooterBinding((LinearLayout) rootView, autoDeliveryCity,
          etGateFeeFooter, etGateFooter, imgBtnGateAccept, imgBtnGateCancel, itemCityContainer);
    }
    // For example, a layout lacking imgBtn_gateCancel passes the four earlier checks, breaks here
    // with that id, and gives a message ending in id/imgBtn_gateCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
