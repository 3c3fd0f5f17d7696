/*
 * Binds the item_currency_fix_from_price layout, holding two TextInputEditTexts, two
 * TextInputLayouts, an ImageView, a LinearLayout and a TextView as public final references.
 * Callers get a holder from inflate, which builds the tree and passes its root to bind, or from
 * bind on an existing view. bind resolves the seven ids in order and returns only when every one
 * is found. Otherwise it throws a NullPointerException with the name of the first missing id.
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
 * Uses the same seven ids as ItemCurrencyFixPriceBinding, whose layout has four more views.
 * Because findViewById searches only under the given root, each binding finds the copies in its
 * own tree.
 */
public final class ItemCurrencyFixFromPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etFromPrice;

  @NonNull
  public final TextInputEditText etToPrice;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final LinearLayout layoutFromToPrice;

  @NonNull
  public final TextView tempKs;

  @NonNull
  public final TextInputLayout txtInputLayoutFromPrice;

  @NonNull
  public final TextInputLayout txtInputLayoutToPrice;

  private ItemCurrencyFixFromPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etFromPrice, @NonNull TextInputEditText etToPrice,
      @NonNull ImageView imgCountry, @NonNull LinearLayout layoutFromToPrice,
      @NonNull TextView tempKs, @NonNull TextInputLayout txtInputLayoutFromPrice,
      @NonNull TextInputLayout txtInputLayoutToPrice) {
    this.rootView = rootView;
    this.etFromPrice = etFromPrice;
    this.etToPrice = etToPrice;
    this.imgCountry = imgCountry;
    this.layoutFromToPrice = layoutFromToPrice;
    this.tempKs = tempKs;
    this.txtInputLayoutFromPrice = txtInputLayoutFromPrice;
    this.txtInputLayoutToPrice = txtInputLayoutToPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyFixFromPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyFixFromPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root that bind expects. The addView below
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_currency_fix_from_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyFixFromPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id on the failing view. For
      // example, a root missing only tempKs passes four lookups and reports tempKs.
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

      id = R.id.layoutFromToPrice;
      LinearLayout layoutFromToPrice = rootView.findViewById(id);
      if (layoutFromToPrice == null) {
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

      id = R.id.txtInputLayout_ToPrice;
      TextInputLayout txtInputLayoutToPrice = rootView.findViewById(id);
      if (txtInputLayoutToPrice == null) {
        break missingId;
      }

      // All seven references are non-null here; the cast to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new ItemCurrencyFixFromPriceBinding((ConstraintLayout) rootView, etFromPrice, etToPrice,
          imgCountry, layoutFromToPrice, tempKs, txtInputLayoutFromPrice, txtInputLayoutToPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
