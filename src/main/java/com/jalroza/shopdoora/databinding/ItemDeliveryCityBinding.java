/*
 * Binds a city row with a LinearLayout root: an autocomplete city field, a fee input, a delete
 * button and a city name label become typed fields. The inflate overloads create the tree and pass
 * it to bind. Bind finds each child by ID in a fixed order and throws, naming the first missing
 * one, if any lookup returns null. The root is also exposed a second time as itemCityContainer.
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

public final class ItemDeliveryCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoListCity;

  @NonNull
  public final EditText etListFee;

  @NonNull
  public final ImageButton imgBtnListDelete;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout itemCityContainer;

  @NonNull
  public final TextView tvListCityName;

  private ItemDeliveryCityBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoListCity, @NonNull EditText etListFee,
      @NonNull ImageButton imgBtnListDelete, @NonNull LinearLayout itemCityContainer,
      @NonNull TextView tvListCityName) {
    this.rootView = rootView;
    this.autoListCity = autoListCity;
    this.etListFee = etListFee;
    this.imgBtnListDelete = imgBtnListDelete;
    this.itemCityContainer = itemCityContainer;
    this.tvListCityName = tvListCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the row root; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_delivery_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryCityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.auto_list_city;
      AutoCompleteTextView autoListCity = rootView.findViewById(id);
      if (autoListCity == null) {
        break missingId;
      }

      id = R.id.et_list_fee;
      EditText etListFee = rootView.findViewById(id);
      if (etListFee == null) {
        break missingId;
      }

      id = R.id.imgBtn_list_delete;
      ImageButton imgBtnListDelete = rootView.findViewById(id);
      if (imgBtnListDelete == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.imgBtn_list_delete; the cast throws ClassCastException if
      // the root is not a LinearLayout, before tv_list_cityName is checked.
      LinearLayout itemCityContainer = (LinearLayout) rootView;

      id = R.id.tv_list_cityName;
      TextView tvListCityName = rootView.findViewById(id);
      if (tvListCityName == null) {
        break missingId;
      }

      return new ItemDeliveryCityBinding((LinearLayout) rootView, autoListCity, etListFee,
          imgBtnListDelete, itemCityContainer, tvListCityName);
    }
    // With tv_list_cityName missing, id holds that ID and the message reads Missing required view
    // with ID: followed by a name of the form package:id/tv_list_cityName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
