/*
 * Gives typed access to the item_variation_edit layout: a ConstraintLayout root with a chip group,
 * a divider, two text views, a Material text input field and its layout. bind resolves six
 * children by id in a fixed order and only then calls the private constructor; inflate builds the
 * view tree first and routes it through bind. containerColor is the root view itself, so it never
 * causes a lookup failure.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ItemVariationEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Refers to the root ConstraintLayout, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerColor;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final TextView lbVariation;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout tilVariation;

  @NonNull
  public final TextView tvHelper;

  /**
   * Takes the root twice, once as rootView and once as containerColor, in the order bind passes
   * them.
   */
  private ItemVariationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout containerColor,
      @NonNull View dividerCenter, @NonNull TextView lbVariation,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout tilVariation,
      @NonNull TextView tvHelper) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.containerColor = containerColor;
    this.dividerCenter = dividerCenter;
    this.lbVariation = lbVariation;
    this.textInputEditText = textInputEditText;
    this.tilVariation = tilVariation;
    this.tvHelper = tvHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_variation_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      // No lookup and no null check: this cast succeeds whenever the later root cast would, and
      // otherwise throws ClassCastException before the remaining children are looked up.
      ConstraintLayout containerColor = (ConstraintLayout) rootView;

      id = R.id.dividerCenter;
      View dividerCenter = rootView.findViewById(id);
      if (dividerCenter == null) {
        break missingId;
      }

      id = R.id.lbVariation;
      TextView lbVariation = (TextView) rootView.findViewById(id);
      if (lbVariation == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      // Typed as TextInputEditText here, unlike the plain EditText in the item_variation binding,
      // so the view with this id must be that Material class.
      TextInputEditText textInputEditText = (TextInputEditText) rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.tilVariation;
      TextInputLayout tilVariation = (TextInputLayout) rootView.findViewById(id);
      if (tilVariation == null) {
        break missingId;
      }

      // Last lookup; if only tvHelper is missing, every earlier view is found and the exception
      // names tvHelper.
      id = R.id.tvHelper;
      TextView tvHelper = (TextView) rootView.findViewById(id);
      if (tvHelper == null) {
        break missingId;
      }

      return new ItemVariationEditBinding((ConstraintLayout) rootView, chipGroup, containerColor,
          dividerCenter, lbVariation, textInputEditText, tilVariation, tvHelper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
