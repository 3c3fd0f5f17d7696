/*
 * Binds the item_currency_fix_price layout, exposing eleven child views as public final fields:
 * three TextInputEditTexts, three TextInputLayouts, two LinearLayouts, two TextViews and an
 * ImageView. inflate builds the tree and delegates to bind. bind resolves the ids in a fixed order
 * and builds the holder only after all eleven are present. The first id that finds nothing ends
 * the search and is reported by resource name in a NullPointerException.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Its views include all seven of ItemCurrencyFixFromPriceBinding's under the same ids and field
 * names, plus et_display_price, item_currencyType, lyPr and txtInputLayout_price.
 */
public final class ItemCurrencyFixPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etDisplayPrice;

  @NonNull
  public final TextInputEditText etFromPrice;

  @NonNull
  public final TextInputEditText etToPrice;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final TextView itemCurrencyType;

  @NonNull
  public final LinearLayout layoutFromToPrice;

  @NonNull
  public final LinearLayout lyPr;

  @NonNull
  public final TextView tempKs;

  @NonNull
  public final TextInputLayout txtInputLayoutFromPrice;

  @NonNull
  public final TextInputLayout txtInputLayoutPrice;

  @NonNull
  public final TextInputLayout txtInputLayoutToPrice;

  /**
   * Private; only bind calls it, after confirming all eleven views, so no argument is null.
   */
  private ItemCurrencyFixPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etDisplayPrice, @NonNull TextInputEditText etFromPrice,
      @NonNull TextInputEditText etToPrice, @NonNull ImageView imgCountry,
      @NonNull TextView itemCurrencyType, @NonNull LinearLayout layoutFromToPrice,
      @NonNull LinearLayout lyPr, @NonNull TextView tempKs,
      @NonNull TextInputLayout txtInputLayoutFromPrice, @NonNull TextInputLayout txtInputLayoutPrice,
      @NonNull TextInputLayout txtInputLayoutToPrice) {
    this.rootView = rootView;
    this.etDisplayPrice = etDisplayPrice;
    this.etFromPrice = etFromPrice;
    this.etToPrice = etToPrice;
    this.imgCountry = imgCountry;
    this.itemCurrencyType = itemCurrencyType;
    this.layoutFromToPrice = layoutFromToPrice;
    this.lyPr = lyPr;
    this.tempKs = tempKs;
    this.txtInputLayoutFromPrice = txtInputLayoutFromPrice;
    this.txtInputLayoutPrice = txtInputLayoutPrice;
    this.txtInputLayoutToPrice = txtInputLayoutToPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyFixPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyFixPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root, which is what bind must
    // receive; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_currency_fix_price, parent, false);
    // attachToParent true with a null parent fails on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyFixPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order. If only lyPr is absent, six lookups succeed, id is R.id.lyPr
      // at the break, and the remaining four are never tried.
      id = R.id.et_display_price;
      TextInputEditText etDisplayPrice = rootView.findViewById(id);
      if (etDisplayPrice == null) {
        break missingId;
      }

      id = R.id.et_FromPrice;
      TextInputEditText etFromPrice = rootView.findViewById(id);
      if (etFromPrice == null) {
        break missingId;
      }

      id = R.id.et_ToPrice;
      TextInputEditText etToPrice = rootView.findViewById(id);
      if (etToPrice == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      ImageView imgCountry = rootView.findViewById(id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.item_currencyType;
      TextView itemCurrencyType = rootView.findViewById(id);
      if (itemCurrencyType == null) {
        break missingId;
      }

      id = R.id.layoutFromToPrice;
      LinearLayout layoutFromToPrice = rootView.findViewById(id);
      if (layoutFromToPrice == null) {
        break missingId;
      }

      id = R.id.lyPr;
      LinearLayout lyPr = rootView.findViewById(id);
      if (lyPr == null) {
        break missingId;
      }

      id = R.id.tempKs;
      TextView tempKs = rootView.findViewById(id);
      if (tempKs == null) {
        break missingId;
      }

      id = R.id.txtInputLayout_fromPrice;
      TextInputLayout txtInputLayoutFromPrice = rootView.findViewById(id);
      if (txtInputLayoutFromPrice == null) {
        break missingId;
      }

      id = R.id.txtInputLayout_price;
      TextInputLayout txtInputLayoutPrice = rootView.findViewById(id);
      if (txtInputLayoutPrice == null) {
        break missingId;
      }

      id = R.id.txtInputLayout_ToPrice;
      TextInputLayout txtInputLayoutToPrice = rootView.findViewById(id);
      if (txtInputLayoutToPrice == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException before
      // the holder exists.
      return new ItemCurrencyFixPriceBinding((ConstraintLayout) rootView, etDisplayPrice,
          etFromPrice, etToPrice, imgCountry, itemCurrencyType, layoutFromToPrice, lyPr, tempKs,
          txtInputLayoutFromPrice, txtInputLayoutPrice, txtInputLayoutToPrice);
    }
    // Looks up the resource name for the message, of the form package:id/entry, so the exception
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
