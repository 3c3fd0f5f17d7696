/*
 * Binds the item_currency_auto_price layout, exposing an ImageView, a LinearLayout and two
 * TextViews as public final fields. inflate builds the tree and passes its root to bind. bind
 * checks the four ids in order and returns a holder only if each is present; otherwise it throws a
 * NullPointerException naming the first one not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemCurrencyAutoPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final LinearLayout lyNormal;

  @NonNull
  public final TextView tvApiRate;

  @NonNull
  public final TextView tvNormalCountry;

  private ItemCurrencyAutoPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCountry, @NonNull LinearLayout lyNormal, @NonNull TextView tvApiRate,
      @NonNull TextView tvNormalCountry) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.lyNormal = lyNormal;
    this.tvApiRate = tvApiRate;
    this.tvNormalCountry = tvNormalCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyAutoPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyAutoPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params. Attaching is left to the check below,
    // so the returned view stays the inflated root.
    View root = inflater.inflate(R.layout.item_currency_auto_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyAutoPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the id that came
      // back null. For example, it holds R.id.tvApiRate if the first two views were found.
      id = R.id.imgCountry;
      ImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.lyNormal;
      LinearLayout lyNormal = rootView.findViewById(id);
      if (lyNormal == null) {
        break missingId;
      }

      id = R.id.tvApiRate;
      TextView tvApiRate = rootView.findViewById(id);
      if (tvApiRate == null) {
        break missingId;
      }

      id = R.id.tvNormalCountry;
      TextView tvNormalCountry = rootView.findViewById(id);
      if (tvNormalCountry == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must itself be a ConstraintLayout or
      // the cast throws.
      return new ItemCurrencyAutoPriceBinding((ConstraintLayout) rootView, imgCountry, lyNormal,
          tvApiRate, tvNormalCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
