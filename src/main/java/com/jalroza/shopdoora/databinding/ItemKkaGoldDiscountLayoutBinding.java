/*
 * Holds the three text views of a layout rooted in a LinearLayout. inflate builds the layout and
 * calls bind, which looks the three ids up in order and constructs the binding only when all
 * exist. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * public and final, so callers set the displayed text directly on them.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemKkaGoldDiscountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtKkaGoldWeight;

  @NonNull
  public final TextView txtKkaOriginPrice;

  @NonNull
  public final TextView txtKkaTotalPrice;

  private ItemKkaGoldDiscountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtKkaGoldWeight, @NonNull TextView txtKkaOriginPrice,
      @NonNull TextView txtKkaTotalPrice) {
    this.rootView = rootView;
    this.txtKkaGoldWeight = txtKkaGoldWeight;
    this.txtKkaOriginPrice = txtKkaOriginPrice;
    this.txtKkaTotalPrice = txtKkaTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKkaGoldDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKkaGoldDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kka_gold_discount_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since the view is added to it
      // only after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKkaGoldDiscountLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_kka_gold_weight;
      // These ids mix case styles, as in txt_kka_OriginPrice; each must match the layout's id
      // exactly, or the lookup returns null and bind fails.
      TextView txtKkaGoldWeight = (TextView) rootView.findViewById(id);
      if (txtKkaGoldWeight == null) {
        break missingId;
      }

      id = R.id.txt_kka_OriginPrice;
      TextView txtKkaOriginPrice = (TextView) rootView.findViewById(id);
      if (txtKkaOriginPrice == null) {
        break missingId;
      }

      id = R.id.txt_kka_TotalPrice;
      TextView txtKkaTotalPrice = (TextView) rootView.findViewById(id);
      if (txtKkaTotalPrice == null) {
        break missingId;
      }

      return new ItemKkaGoldDiscountLayoutBinding((LinearLayout) rootView, txtKkaGoldWeight,
          txtKkaOriginPrice, txtKkaTotalPrice);
    }
    // Reached only by break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
