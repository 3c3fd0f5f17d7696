/*
 * Wraps one inflated pre-order row layout and keeps direct references to its seven child views: a
 * price field, a quantity field with minus and plus buttons, a text input wrapper and two labels.
 * Callers get an instance in one of two ways. inflate builds the view tree and then calls bind, or
 * bind is called on an existing tree. bind looks up each child by ID once, so later code reads the
 * fields instead of searching again.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ItemSetPreOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etPrePrice;

  @NonNull
  public final EditText etQtyVariant;

  @NonNull
  public final ImageButton imgBtnMinus;

  @NonNull
  public final ImageButton imgBtnPlus;

  @NonNull
  public final TextInputLayout txtInputPr;

  @NonNull
  public final TextView txtOriginal;

  @NonNull
  public final TextView txtVariant;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the views
   * is null.
   */
  private ItemSetPreOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etPrePrice, @NonNull EditText etQtyVariant,
      @NonNull ImageButton imgBtnMinus, @NonNull ImageButton imgBtnPlus,
      @NonNull TextInputLayout txtInputPr, @NonNull TextView txtOriginal,
      @NonNull TextView txtVariant) {
    this.rootView = rootView;
    this.etPrePrice = etPrePrice;
    this.etQtyVariant = etQtyVariant;
    this.imgBtnMinus = imgBtnMinus;
    this.imgBtnPlus = imgBtnPlus;
    this.txtInputPr = txtInputPr;
    this.txtOriginal = txtOriginal;
    this.txtVariant = txtVariant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout parameters sized for that parent, but always with
    // attach set to false. Attaching, when asked, is done by the explicit addView below, so the
    // returned root is the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.item_set_pre_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetPreOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this labelled block leaves id
    // naming the view that was not found. The first missing view in this order ends the search.
    missingId: {
      id = R.id.etPrePrice;
      TextInputEditText etPrePrice = rootView.findViewById(id);
      if (etPrePrice == null) {
        break missingId;
      }

      id = R.id.etQty_variant;
      EditText etQtyVariant = rootView.findViewById(id);
      if (etQtyVariant == null) {
        break missingId;
      }

      id = R.id.imgBtnMinus;
      ImageButton imgBtnMinus = rootView.findViewById(id);
      if (imgBtnMinus == null) {
        break missingId;
      }

      id = R.id.imgBtnPlus;
      ImageButton imgBtnPlus = rootView.findViewById(id);
      if (imgBtnPlus == null) {
        break missingId;
      }

      id = R.id.txtInputPr;
      TextInputLayout txtInputPr = rootView.findViewById(id);
      if (txtInputPr == null) {
        break missingId;
      }

      id = R.id.txtOriginal;
      TextView txtOriginal = rootView.findViewById(id);
      if (txtOriginal == null) {
        break missingId;
      }

      id = R.id.txtVariant;
      TextView txtVariant = rootView.findViewById(id);
      if (txtVariant == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemSetPreOrderBinding((LinearLayout) rootView, etPrePrice, etQtyVariant,
          imgBtnMinus, imgBtnPlus, txtInputPr, txtOriginal, txtVariant);
    }
    // getResourceName gives the full package:type/entry form, so a missing quantity field is
    // reported as, for example, com.jalroza.shopdoora:id/etQty_variant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
