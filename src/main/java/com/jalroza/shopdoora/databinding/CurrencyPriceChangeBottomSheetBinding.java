/*
 * Binds the currency_price_change_bottom_sheet layout, rooted at a MaterialCardView, to seven
 * child view fields. inflate builds the tree and passes its root to bind. bind looks up the seven
 * ids in a fixed order, then either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

import pl.droidsonroids.gif.GifImageView;

public final class CurrencyPriceChangeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the divider id and does no cast for
   * it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etTotal;

  /**
   * Declared as GifImageView from the pl.droidsonroids.gif library. The view under the progressBar
   * id must be of that class, or the cast in bind throws.
   */
  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final TextInputLayout tilPr;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView txtSelect;

  private CurrencyPriceChangeBottomSheetBinding(@NonNull MaterialCardView rootView,
      @NonNull View divider, @NonNull TextInputEditText etTotal, @NonNull GifImageView progressBar,
      @NonNull TextInputLayout tilPr, @NonNull TextView tvCancel, @NonNull TextView tvHeader,
      @NonNull TextView txtSelect) {
    this.rootView = rootView;
    this.divider = divider;
    this.etTotal = etTotal;
    this.progressBar = progressBar;
    this.tilPr = tilPr;
    this.tvCancel = tvCancel;
    this.tvHeader = tvHeader;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyPriceChangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added with parent.addView. A true attachToParent
   * therefore needs a non-null parent, while a null parent with false yields a root with no layout
   * params from a container.
   */
  @NonNull
  public static CurrencyPriceChangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.currency_price_change_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyPriceChangeBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.divider;
      // No cast here, unlike the other lookups, because the field's declared type is View.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etTotal;
      TextInputEditText etTotal = (TextInputEditText) rootView.findViewById(id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.progressBar;
      GifImageView progressBar = (GifImageView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilPr;
      TextInputLayout tilPr = (TextInputLayout) rootView.findViewById(id);
      if (tilPr == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = (TextView) rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = (TextView) rootView.findViewById(id);
      if (txtSelect == null) {
        break missingId;
      }

      return new CurrencyPriceChangeBottomSheetBinding((MaterialCardView) rootView, divider,
          etTotal, progressBar, tilPr, tvCancel, tvHeader, txtSelect);
    }
    // Example: if tilPr is the first absent id, the lookups for divider, etTotal and progressBar
    // succeed, id is left equal to R.id.tilPr, and the message ends with that resource's full name
    // in the form package:id/tilPr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
