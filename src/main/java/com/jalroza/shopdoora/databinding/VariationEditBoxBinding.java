/*
 * Binds the R.layout.variation_edit_box layout: an EditText and an ImageButton looked up by id,
 * plus the ConstraintLayout root exposed a second time as variationHeaderContainer. Each inflate
 * path hands the layout root to bind, which builds the binding only after both child lookups
 * return non-null views.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class VariationEditBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etHeaderVariationName;

  @NonNull
  public final ImageButton imgBtnHeaderAcceptVariation;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout variationHeaderContainer;

  private VariationEditBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etHeaderVariationName,
      @NonNull ImageButton imgBtnHeaderAcceptVariation,
      @NonNull ConstraintLayout variationHeaderContainer) {
    this.rootView = rootView;
    this.etHeaderVariationName = etHeaderVariationName;
    this.imgBtnHeaderAcceptVariation = imgBtnHeaderAcceptVariation;
    this.variationHeaderContainer = variationHeaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariationEditBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariationEditBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its LayoutParams but is attached only by addView,
    // so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.variation_edit_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariationEditBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only two lookups can fail here. If either returns null, the block is left with id naming
    // that view and the code below throws.
    missingId: {
      id = R.id.et_headerVariationName;
      EditText etHeaderVariationName = (EditText) rootView.findViewById(id);
      if (etHeaderVariationName == null) {
        break missingId;
      }

      id = R.id.imgBtn_header_acceptVariation;
      ImageButton imgBtnHeaderAcceptVariation = (ImageButton) rootView.findViewById(id);
      if (imgBtnHeaderAcceptVariation == null) {
        break missingId;
      }

      // Needs no null check because rootView is declared @NonNull. A root of another type fails
      // this cast with ClassCastException before the constructor runs.
      ConstraintLayout variationHeaderContainer = (ConstraintLayout) rootView;

      return new VariationEditBoxBinding((ConstraintLayout) rootView, etHeaderVariationName,
          imgBtnHeaderAcceptVariation, variationHeaderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
