/*
 * Binds the item_currency layout, giving callers seven typed child views as public final fields on
 * one holder: TextViews, an ImageButton, an ImageView and a SwitchMaterial. inflate creates the
 * tree and delegates to bind, which finds each child by id in a fixed order and builds the holder
 * only when all seven exist. Any missing child stops the search and raises a NullPointerException
 * carrying that id's resource name.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroza.shopdoora.R;

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etCurrencyPr;

  @NonNull
  public final ImageButton imgBtnMore;

  @NonNull
  public final ImageView imgCountry;

  /**
   * The lookup in bind assigns into SwitchMaterial, so the view with id onCurrency must be a
   * SwitchMaterial or subclass. Otherwise bind fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final SwitchMaterial onCurrency;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView txtCurrencyPr;

  private ItemCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etCurrencyPr,
      @NonNull ImageButton imgBtnMore, @NonNull ImageView imgCountry,
      @NonNull SwitchMaterial onCurrency, @NonNull TextView tvCountry, @NonNull TextView tvDefault,
      @NonNull TextView txtCurrencyPr) {
    this.rootView = rootView;
    this.etCurrencyPr = etCurrencyPr;
    this.imgBtnMore = imgBtnMore;
    this.imgCountry = imgCountry;
    this.onCurrency = onCurrency;
    this.tvCountry = tvCountry;
    this.tvDefault = tvDefault;
    this.txtCurrencyPr = txtCurrencyPr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind receives the inflated root, not parent, while parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    // Attaches only on request; a null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If et_currency_pr is absent, id still holds it when the break fires and no further lookups
      // run, so only that first missing id is reported.
      id = R.id.et_currency_pr;
      TextView etCurrencyPr = rootView.findViewById(id);
      if (etCurrencyPr == null) {
        break missingId;
      }

      id = R.id.imgBtn_more;
      ImageButton imgBtnMore = rootView.findViewById(id);
      if (imgBtnMore == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      ImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.onCurrency;
      SwitchMaterial onCurrency = rootView.findViewById(id);
      if (onCurrency == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.txt_currency_pr;
      TextView txtCurrencyPr = rootView.findViewById(id);
      if (txtCurrencyPr == null) {
        break missingId;
      }

      return new ItemCurrencyBinding((ConstraintLayout) rootView, etCurrencyPr, imgBtnMore,
          imgCountry, onCurrency, tvCountry, tvDefault, txtCurrencyPr);
    }
    // getResourceName gives the package:type/entry form, so the message names the id as it is
    // written in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
