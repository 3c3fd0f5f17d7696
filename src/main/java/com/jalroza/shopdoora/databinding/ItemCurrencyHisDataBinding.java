/*
 * Holds references to the item_currency_his_data layout's root LinearLayout, its two ImageViews
 * and its two TextViews. The inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and then hand the root to bind. bind can also be called on a root inflated
 * elsewhere. It looks up the four children in a fixed order and either builds the instance or
 * throws, naming the first absent id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemCurrencyHisDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgToCountry;

  @NonNull
  public final TextView txtPerPrice;

  @NonNull
  public final TextView txtPerToPrice;

  private ItemCurrencyHisDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCountry, @NonNull ImageView imgToCountry,
      @NonNull TextView txtPerPrice, @NonNull TextView txtPerToPrice) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.imgToCountry = imgToCountry;
    this.txtPerPrice = txtPerPrice;
    this.txtPerToPrice = txtPerToPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyHisDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyHisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit that
    // parent while still returning the item root.
    View root = inflater.inflate(R.layout.item_currency_his_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyHisDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in the order imgCountry, imgToCountry, txtPerPrice, txtPerToPrice; if both
    // txtPerPrice and txtPerToPrice are missing, id holds R.id.txtPerPrice when the block is left,
    // so only that name appears in the error.
    missingId: {
      id = R.id.imgCountry;
      ImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.imgToCountry;
      ImageView imgToCountry = rootView.findViewById(id);
      if (imgToCountry == null) {
        break missingId;
      }

      id = R.id.txtPerPrice;
      TextView txtPerPrice = rootView.findViewById(id);
      if (txtPerPrice == null) {
        break missingId;
      }

      id = R.id.txtPerToPrice;
      TextView txtPerToPrice = rootView.findViewById(id);
      if (txtPerToPrice == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ItemCurrencyHisDataBinding((LinearLayout) rootView, imgCountry, imgToCountry,
          txtPerPrice, txtPerToPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
