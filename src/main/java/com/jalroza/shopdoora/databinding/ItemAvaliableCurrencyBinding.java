/*
 * Binds the item_avaliable_currency layout: a ConstraintLayout row with a selection checkbox, a
 * country image and a country text view. Callers either inflate a fresh row, which is bound at
 * once, or bind an existing root. Either way, all three views are resolved once and kept as final
 * fields.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemAvaliableCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkSelect;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final TextView tvCountry;

  private ItemAvaliableCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkSelect, @NonNull ImageView imgCountry, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.chkSelect = chkSelect;
    this.imgCountry = imgCountry;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvaliableCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvaliableCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that the inflater returns the inflated root
    // itself, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_avaliable_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvaliableCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each view is found by ID anywhere under rootView, so its depth in the row's hierarchy does
      // not matter, only its ID and class.
      id = R.id.chk_select;
      CheckBox chkSelect = rootView.findViewById(id);
      if (chkSelect == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      ImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      return new ItemAvaliableCurrencyBinding((ConstraintLayout) rootView, chkSelect, imgCountry,
          tvCountry);
    }
    // Reached only after a break, so id always holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
