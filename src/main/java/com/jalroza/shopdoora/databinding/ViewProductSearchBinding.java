/*
 * Wraps the product search layout so callers reach its title, name field, brand, category and
 * stock pickers, tag chip group, and reset, search and close buttons through typed final fields
 * instead of repeated lookups. Both inflate overloads read the layout resource and hand its root
 * to bind. Bind finds every view by ID, stops at the first one that is absent, and only then calls
 * the private constructor. A finished instance therefore holds a non-null reference for each
 * field, all resolved once from the same root.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Holds nothing but view references, and since the constructor is private, bind is the only way to
 * build one.
 */
public final class ViewProductSearchBinding implements ViewBinding {
  /**
   * The inflated top-level view itself, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ChipGroup cgTags;

  @NonNull
  public final MaterialAutoCompleteTextView etName;

  @NonNull
  public final TextView lbBrand;

  @NonNull
  public final TextView lbCategory;

  @NonNull
  public final TextView lbName;

  @NonNull
  public final TextView lbStock;

  @NonNull
  public final TextView lbTags;

  @NonNull
  public final AutoCompleteTextView spBrand;

  @NonNull
  public final AutoCompleteTextView spCategory;

  @NonNull
  public final AutoCompleteTextView spStock;

  @NonNull
  public final ScrollView svTags;

  @NonNull
  public final TextInputLayout tilBrand;

  @NonNull
  public final TextInputLayout tilCategory;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilStock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field ever
   * holds null.
   */
  private ViewProductSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnReset, @NonNull MaterialButton btnSearch,
      @NonNull ChipGroup cgTags, @NonNull MaterialAutoCompleteTextView etName,
      @NonNull TextView lbBrand, @NonNull TextView lbCategory, @NonNull TextView lbName,
      @NonNull TextView lbStock, @NonNull TextView lbTags, @NonNull AutoCompleteTextView spBrand,
      @NonNull AutoCompleteTextView spCategory, @NonNull AutoCompleteTextView spStock,
      @NonNull ScrollView svTags, @NonNull TextInputLayout tilBrand,
      @NonNull TextInputLayout tilCategory, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilStock, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.cgTags = cgTags;
    this.etName = etName;
    this.lbBrand = lbBrand;
    this.lbCategory = lbCategory;
    this.lbName = lbName;
    this.lbStock = lbStock;
    this.lbTags = lbTags;
    this.spBrand = spBrand;
    this.spCategory = spCategory;
    this.spStock = spStock;
    this.svTags = svTags;
    this.tilBrand = tilBrand;
    this.tilCategory = tilCategory;
    this.tilName = tilName;
    this.tilStock = tilStock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static ViewProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is still used to build the root's layout parameters even when attachToParent
   * is false.
   */
  @NonNull
  public static ViewProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which is the
    // view bind needs; any attaching is done separately below.
    View root = inflater.inflate(R.layout.view_product_search, parent, false);
    // Attaching needs a non-null parent, and addView places the root after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, and findViewById searches rootView and all of its
   * descendants.
   */
  @NonNull
  public static ViewProductSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the failed
    // lookup, which the message below then names.
    int id;
    // Each break skips the constructor and falls through to the exception, and the block itself
    // can only end with a return.
    missingId: {
      // Lookups run in field order and stop at the first null, so only one absent view is
      // reported: with both tilName and tvTitle gone, the error names tilName.
      id = R.id.btnClose;
      // The result is cast to the declared type, so a view with this ID but a different class
      // fails with ClassCastException instead of the missing-view error.
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cgTags;
      ChipGroup cgTags = rootView.findViewById(id);
      if (cgTags == null) {
        break missingId;
      }

      id = R.id.etName;
      MaterialAutoCompleteTextView etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.lbBrand;
      TextView lbBrand = rootView.findViewById(id);
      if (lbBrand == null) {
        break missingId;
      }

      id = R.id.lbCategory;
      TextView lbCategory = rootView.findViewById(id);
      if (lbCategory == null) {
        break missingId;
      }

      id = R.id.lbName;
      TextView lbName = rootView.findViewById(id);
      if (lbName == null) {
        break missingId;
      }

      id = R.id.lbStock;
      TextView lbStock = rootView.findViewById(id);
      if (lbStock == null) {
        break missingId;
      }

      id = R.id.lbTags;
      TextView lbTags = rootView.findViewById(id);
      if (lbTags == null) {
        break missingId;
      }

      id = R.id.spBrand;
      AutoCompleteTextView spBrand = rootView.findViewById(id);
      if (spBrand == null) {
        break missingId;
      }

      id = R.id.spCategory;
      AutoCompleteTextView spCategory = rootView.findViewById(id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.spStock;
      AutoCompleteTextView spStock = rootView.findViewById(id);
      if (spStock == null) {
        break missingId;
      }

      id = R.id.svTags;
      ScrollView svTags = rootView.findViewById(id);
      if (svTags == null) {
        break missingId;
      }

      id = R.id.tilBrand;
      TextInputLayout tilBrand = rootView.findViewById(id);
      if (tilBrand == null) {
        break missingId;
      }

      id = R.id.tilCategory;
      TextInputLayout tilCategory = rootView.findViewById(id);
      if (tilCategory == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilStock;
      TextInputLayout tilStock = rootView.findViewById(id);
      if (tilStock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even though every child was found.
      return new ViewProductSearchBinding((ConstraintLayout) rootView, btnClose, btnReset,
          btnSearch, cgTags, etName, lbBrand, lbCategory, lbName, lbStock, lbTags, spBrand,
          spCategory, spStock, svTags, tilBrand, tilCategory, tilName, tilStock, tvTitle);
    }
    // Turns the numeric ID into its full resource name for the message, e.g.
    // "com.jalroza.shopdoora:id/btnClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
