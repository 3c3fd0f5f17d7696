/*
 * Wraps the views of the item_currency_from_auto_price layout so callers can reach an ImageView
 * and two TextViews without repeated lookups. Callers can use either inflate overload, which
 * inflates the layout and then delegates to bind, or they can pass an already inflated root to
 * bind directly. bind resolves the three child views by id, stops at the first missing one, and
 * otherwise stores them with the root, which getRoot returns.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemCurrencyFromAutoPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final TextView tvFromApiRate;

  @NonNull
  public final TextView tvFromCountry;

  private ItemCurrencyFromAutoPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCountry, @NonNull TextView tvFromApiRate,
      @NonNull TextView tvFromCountry) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.tvFromApiRate = tvFromApiRate;
    this.tvFromCountry = tvFromCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyFromAutoPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyFromAutoPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated item root rather than
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_currency_from_auto_price, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyFromAutoPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgCountry;
      ImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.tvFromApiRate;
      TextView tvFromApiRate = rootView.findViewById(id);
      if (tvFromApiRate == null) {
        break missingId;
      }

      id = R.id.tvFromCountry;
      TextView tvFromCountry = rootView.findViewById(id);
      if (tvFromCountry == null) {
        break missingId;
      }

      return new ItemCurrencyFromAutoPriceBinding((ConstraintLayout) rootView, imgCountry,
          tvFromApiRate, tvFromCountry);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with ":id/tvFromApiRate" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
