/*
 * Wraps the views of the R.layout.tyre_from_to_price layout in one object: two price edit texts,
 * their TextInputLayout wrappers, a switch, an image button, a text view and a LinearLayout
 * container. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated view to bind. Both paths end in bind, which looks up each child by id and
 * passes them to the private constructor. A binding therefore only exists once every listed view
 * was found, and the root must be a ConstraintLayout or the cast in bind fails.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class TyreFromToPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etTyreFromPrice;

  @NonNull
  public final TextInputEditText etTyreToPrice;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Holds the same object as rootView. bind assigns the cast root here instead of looking up a
   * child, so the layout's root itself is the view named mainLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final SwitchMaterial switchFromToPrice;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextInputLayout tilTyreFromPrice;

  @NonNull
  public final TextInputLayout tilTyreToPrice;

  @NonNull
  public final LinearLayout tyrePriceContainer;

  private TyreFromToPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etTyreFromPrice, @NonNull TextInputEditText etTyreToPrice,
      @NonNull ImageButton imageButton, @NonNull ConstraintLayout mainLayout,
      @NonNull SwitchMaterial switchFromToPrice, @NonNull TextView textView19,
      @NonNull TextInputLayout tilTyreFromPrice, @NonNull TextInputLayout tilTyreToPrice,
      @NonNull LinearLayout tyrePriceContainer) {
    this.rootView = rootView;
    this.etTyreFromPrice = etTyreFromPrice;
    this.etTyreToPrice = etTyreToPrice;
    this.imageButton = imageButton;
    this.mainLayout = mainLayout;
    this.switchFromToPrice = switchFromToPrice;
    this.textView19 = textView19;
    this.tilTyreFromPrice = tilTyreFromPrice;
    this.tilTyreToPrice = tilTyreToPrice;
    this.tyrePriceContainer = tyrePriceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyreFromToPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and gets no
    // LayoutParams generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TyreFromToPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because inflate with true would
    // return the parent instead of the layout root. The parent still supplies LayoutParams, and
    // addView then attaches the real root so that bind receives it.
    View root = inflater.inflate(R.layout.tyre_from_to_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyreFromToPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failing id, which
    // skips the constructor call and reaches the exception below. Lookups run in field order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.et_tyreFromPrice;
      TextInputEditText etTyreFromPrice = (TextInputEditText) rootView.findViewById(id);
      if (etTyreFromPrice == null) {
        break missingId;
      }

      id = R.id.et_tyreToPrice;
      TextInputEditText etTyreToPrice = (TextInputEditText) rootView.findViewById(id);
      if (etTyreToPrice == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = (ImageButton) rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.switchFromToPrice;
      SwitchMaterial switchFromToPrice = (SwitchMaterial) rootView.findViewById(id);
      if (switchFromToPrice == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = (TextView) rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.til_tyreFromPrice;
      TextInputLayout tilTyreFromPrice = (TextInputLayout) rootView.findViewById(id);
      if (tilTyreFromPrice == null) {
        break missingId;
      }

      id = R.id.til_tyreToPrice;
      TextInputLayout tilTyreToPrice = (TextInputLayout) rootView.findViewById(id);
      if (tilTyreToPrice == null) {
        break missingId;
      }

      id = R.id.tyrePriceContainer;
      LinearLayout tyrePriceContainer = (LinearLayout) rootView.findViewById(id);
      if (tyrePriceContainer == null) {
        break missingId;
      }

      return new TyreFromToPriceBinding((ConstraintLayout) rootView, etTyreFromPrice, etTyreToPrice,
          imageButton, mainLayout, switchFromToPrice, textView19, tilTyreFromPrice, tilTyreToPrice,
          tyrePriceContainer);
    }
    // Turns the numeric id into its full resource name so the NullPointerException names the
    // missing view; for example, com.jalroza.shopdoora:id/et_tyreFromPrice when the first lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
