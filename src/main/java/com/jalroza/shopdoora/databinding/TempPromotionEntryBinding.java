/*
 * Gives typed access to the twelve views that temp_promotion_entry must contain, among them the
 * btnNext and btnPrevious buttons, the cgSku chip group and the price and style inputs. Either
 * inflate overload builds the layout and hands its root to bind. bind resolves every id beneath
 * that root in a fixed order and either constructs the immutable binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class TempPromotionEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final ChipGroup cgSku;

  /**
   * Resolved from R.id.et_price, the same id name TempProductEntryBinding uses for its price
   * field; each lookup is scoped to its own binding's root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final HorizontalScrollView hsvChip;

  @NonNull
  public final AutoCompleteTextView spStyle;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextInputLayout tilStyle;

  @NonNull
  public final View view5;

  @NonNull
  public final RelativeLayout viewBtn;

  /**
   * Private; the parameters include two MaterialButton, two TextView and two TextInputLayout, so
   * this order and the argument order in bind must match, or views would be silently swapped.
   */
  private TempPromotionEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious,
      @NonNull ChipGroup cgSku, @NonNull TextInputEditText etPrice,
      @NonNull HorizontalScrollView hsvChip, @NonNull AutoCompleteTextView spStyle,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextInputLayout tilPrice,
      @NonNull TextInputLayout tilStyle, @NonNull View view5, @NonNull RelativeLayout viewBtn) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cgSku = cgSku;
    this.etPrice = etPrice;
    this.hsvChip = hsvChip;
    this.spStyle = spStyle;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.tilPrice = tilPrice;
    this.tilStyle = tilStyle;
    this.view5 = view5;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempPromotionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempPromotionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root rather than parent, while
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.temp_promotion_entry, parent, false);
    // Requires a non-null parent when the flag is true; the root is attached before bind checks
    // its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempPromotionEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Breaking out skips the return, so the lines after this block run only when a lookup returned
    // null.
    missingId: {
      // If btnNext and btnPrevious resolve but cgSku does not, the break leaves id equal to
      // R.id.cgSku, and the nine later lookups are skipped.
      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MaterialButton btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.cgSku;
      ChipGroup cgSku = rootView.findViewById(id);
      if (cgSku == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextInputEditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.hsvChip;
      HorizontalScrollView hsvChip = rootView.findViewById(id);
      if (hsvChip == null) {
        break missingId;
      }

      id = R.id.spStyle;
      AutoCompleteTextView spStyle = rootView.findViewById(id);
      if (spStyle == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.til_price;
      TextInputLayout tilPrice = rootView.findViewById(id);
      if (tilPrice == null) {
        break missingId;
      }

      id = R.id.tilStyle;
      TextInputLayout tilStyle = rootView.findViewById(id);
      if (tilStyle == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      RelativeLayout viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      // Casts without a check, so a root other than a ConstraintLayout fails here with
      // ClassCastException.
      return new TempPromotionEntryBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          cgSku, etPrice, hsvChip, spStyle, textView15, textView16, tilPrice, tilStyle, view5,
          viewBtn);
    }
    // getResourceName turns the int into package:type/entry form, so the exception names the id
    // rather than a raw number, and only the first absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
