/*
 * Binds the item_variation layout, a LinearLayout root with a chip group, a horizontal scroll
 * view, an auto-complete field, an edit text and a Material text input layout. inflate creates the
 * tree and delegates to bind, which looks up five children by id and builds the binding only if
 * each exists. containerColor is not looked up: it is the root itself, so getRoot and
 * containerColor return the same object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ItemVariationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Same object as rootView, taken from the root in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout containerColor;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final AutoCompleteTextView spVariation;

  @NonNull
  public final EditText textInputEditText;

  @NonNull
  public final TextInputLayout tilVariation;

  private ItemVariationBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull LinearLayout containerColor,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull AutoCompleteTextView spVariation, @NonNull EditText textInputEditText,
      @NonNull TextInputLayout tilVariation) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.containerColor = containerColor;
    this.horizontalScrollView = horizontalScrollView;
    this.spVariation = spVariation;
    this.textInputEditText = textInputEditText;
    this.tilVariation = tilVariation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_variation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      // The root is used as containerColor directly, so no id is tried here and this step can
      // never reach the missing-view path; id still holds R.id.chipGroup until the next
      // assignment.
      LinearLayout containerColor = (LinearLayout) rootView;

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // The view with sp_variation must be an AutoCompleteTextView or a subclass, or this cast
      // throws ClassCastException.
      id = R.id.sp_variation;
      AutoCompleteTextView spVariation = (AutoCompleteTextView) rootView.findViewById(id);
      if (spVariation == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      EditText textInputEditText = (EditText) rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.til_variation;
      TextInputLayout tilVariation = (TextInputLayout) rootView.findViewById(id);
      if (tilVariation == null) {
        break missingId;
      }

      // Both the first argument and containerColor are the same LinearLayout.
      return new ItemVariationBinding((LinearLayout) rootView, chipGroup, containerColor,
          horizontalScrollView, spVariation, textInputEditText, tilVariation);
    }
    // The id here is the last one assigned before the break, for example R.id.til_variation when
    // only the text input layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
