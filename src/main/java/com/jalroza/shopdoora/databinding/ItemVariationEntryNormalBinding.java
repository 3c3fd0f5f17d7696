/*
 * Wraps one inflated item_variation_entry_normal layout and exposes its fourteen required child
 * views as typed public fields, so callers need no lookups of their own. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each child in a fixed order and
 * calls the private constructor only when all of them are found; otherwise it throws, naming the
 * first id that was absent. The root is kept privately and returned by getRoot.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Every field is final and the constructor is private, so an instance can only come from bind,
 * after each view has been found non-null.
 */
public final class ItemVariationEntryNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageButton ivEdit;

  @NonNull
  public final RadioButton rdGallery;

  @NonNull
  public final RadioButton rdNormal;

  @NonNull
  public final RadioGroup rgViewType;

  @NonNull
  public final AutoCompleteTextView spStyle;

  @NonNull
  public final EditText textInputEditText;

  @NonNull
  public final TextInputLayout tilStyle;

  @NonNull
  public final TextView tvDuplicate;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the references exactly as given and checks nothing, which is why only bind calls it,
   * after all fourteen lookups have passed.
   */
  private ItemVariationEntryNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull View divider,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivDelete,
      @NonNull ImageButton ivEdit, @NonNull RadioButton rdGallery, @NonNull RadioButton rdNormal,
      @NonNull RadioGroup rgViewType, @NonNull AutoCompleteTextView spStyle,
      @NonNull EditText textInputEditText, @NonNull TextInputLayout tilStyle,
      @NonNull TextView tvDuplicate, @NonNull TextView tvHelper, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.divider = divider;
    this.horizontalScrollView = horizontalScrollView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rdGallery = rdGallery;
    this.rdNormal = rdNormal;
    this.rgViewType = rgViewType;
    this.spStyle = spStyle;
    this.textInputEditText = textInputEditText;
    this.tilStyle = tilStyle;
    this.tvDuplicate = tvDuplicate;
    this.tvHelper = tvHelper;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariationEntryNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout_ attributes have no container to build params
    // from, and nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationEntryNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while the returned view stays the
    // layout's own root, which bind must search from.
    View root = inflater.inflate(R.layout.item_variation_entry_normal, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationEntryNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the constructor call to the error path with id still holding the failed
    // lookup; because lookups run in order, only the first missing view is reported.
    missingId: {
      id = R.id.chipGroup;
      // findViewById searches rootView and its descendants; the assignment casts the result, so a
      // view of another type under this id throws ClassCastException instead of reaching the null
      // check.
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageButton ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rdGallery;
      RadioButton rdGallery = rootView.findViewById(id);
      if (rdGallery == null) {
        break missingId;
      }

      id = R.id.rdNormal;
      RadioButton rdNormal = rootView.findViewById(id);
      if (rdNormal == null) {
        break missingId;
      }

      id = R.id.rgViewType;
      RadioGroup rgViewType = rootView.findViewById(id);
      if (rgViewType == null) {
        break missingId;
      }

      id = R.id.spStyle;
      AutoCompleteTextView spStyle = rootView.findViewById(id);
      if (spStyle == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      EditText textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.tilStyle;
      TextInputLayout tilStyle = rootView.findViewById(id);
      if (tilStyle == null) {
        break missingId;
      }

      id = R.id.tvDuplicate;
      TextView tvDuplicate = rootView.findViewById(id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tvHelper;
      TextView tvHelper = rootView.findViewById(id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new ItemVariationEntryNormalBinding((ConstraintLayout) rootView, chipGroup, divider,
          horizontalScrollView, ivDelete, ivEdit, rdGallery, rdNormal, rgViewType, spStyle,
          textInputEditText, tilStyle, tvDuplicate, tvHelper, tvName);
    }
    // Example: if every lookup through tilStyle succeeds but tvDuplicate is absent, id equals
    // R.id.tvDuplicate here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
