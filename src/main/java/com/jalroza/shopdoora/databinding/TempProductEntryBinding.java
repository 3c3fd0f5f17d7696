/*
 * Holds typed references to the thirty-four views that the temp_product_entry layout must contain,
 * so callers use public final fields instead of repeated lookups. Either inflate overload inflates
 * the layout and passes its root to bind; bind can also be called directly on a view tree that
 * already exists. bind resolves each id beneath the root in a fixed order, stops at the first id
 * it cannot find and throws a NullPointerException naming it, so a returned instance never has a
 * null field. Every field is assigned once in the private constructor, and getRoot returns the
 * ConstraintLayout root.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Implements ViewBinding only through getRoot; every other view is reached through the public
 * fields, none of which is reassigned after construction.
 */
public final class TempProductEntryBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ChipGroup cgTag;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Typed as plain EditText and bound from R.id.et_description, whereas etName, etPrice,
   * etStartPrice and etEndPrice are TextInputEditText, so the element under this id may be any
   * EditText subclass.
   */
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextInputEditText etEndPrice;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etStartPrice;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView lbPreOrder;

  @NonNull
  public final AutoCompleteTextView spBrand;

  @NonNull
  public final AutoCompleteTextView spStyle;

  @NonNull
  public final SwitchMaterial switchPreOrder;

  @NonNull
  public final EditText textInputEditText;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextInputLayout tilBrand;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilEndPrice;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextInputLayout tilStartPrice;

  @NonNull
  public final TextInputLayout tilStyle;

  @NonNull
  public final TextView tvHelper;

  /**
   * Typed only as View, so any view class under R.id.view6 passes bind, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final RelativeLayout viewBtn;

  @NonNull
  public final RelativeLayout viewPreOrder;

  @NonNull
  public final HorizontalScrollView wrapChipInput;

  @NonNull
  public final ScrollView wrapTag;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type (four TextView, seven TextInputLayout, three ImageView), so the
   * parameter order here and the argument order in bind must agree; a swap would still compile and
   * would silently wire the wrong view to a field.
   */
  private TempProductEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ChipGroup cgTag, @NonNull ChipGroup chipGroup,
      @NonNull ConstraintLayout contentView, @NonNull EditText etDescription,
      @NonNull TextInputEditText etEndPrice, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPrice, @NonNull TextInputEditText etStartPrice,
      @NonNull ImageView imageView5, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull TextView lbPreOrder, @NonNull AutoCompleteTextView spBrand,
      @NonNull AutoCompleteTextView spStyle, @NonNull SwitchMaterial switchPreOrder,
      @NonNull EditText textInputEditText, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextInputLayout tilBrand, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout tilEndPrice, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPrice, @NonNull TextInputLayout tilStartPrice,
      @NonNull TextInputLayout tilStyle, @NonNull TextView tvHelper, @NonNull View view6,
      @NonNull RelativeLayout viewBtn, @NonNull RelativeLayout viewPreOrder,
      @NonNull HorizontalScrollView wrapChipInput, @NonNull ScrollView wrapTag) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cgTag = cgTag;
    this.chipGroup = chipGroup;
    this.contentView = contentView;
    this.etDescription = etDescription;
    this.etEndPrice = etEndPrice;
    this.etName = etName;
    this.etPrice = etPrice;
    this.etStartPrice = etStartPrice;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.lbPreOrder = lbPreOrder;
    this.spBrand = spBrand;
    this.spStyle = spStyle;
    this.switchPreOrder = switchPreOrder;
    this.textInputEditText = textInputEditText;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.tilBrand = tilBrand;
    this.tilDescription = tilDescription;
    this.tilEndPrice = tilEndPrice;
    this.tilName = tilName;
    this.tilPrice = tilPrice;
    this.tilStartPrice = tilStartPrice;
    this.tilStyle = tilStyle;
    this.tvHelper = tvHelper;
    this.view6 = view6;
    this.viewBtn = viewBtn;
    this.viewPreOrder = viewPreOrder;
    this.wrapChipInput = wrapChipInput;
    this.wrapTag = wrapTag;
  }

  /**
   * Returns the same root object on every call; the ConstraintLayout return type narrows
   * ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater drops the root's layout_width and layout_height
   * attributes, and a caller that adds the root to a container must supply LayoutParams itself.
   */
  @NonNull
  public static TempProductEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempProductEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the inflated root itself, which bind
    // needs; a non-null parent still supplies the LayoutParams type used for the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.temp_product_entry, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly; the root
    // is added before bind runs, so a bind failure throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout containing these ids, not only one
   * built by inflate. findViewById searches rootView and its descendants, so each id may sit at
   * any depth. A view found under an id but of another class fails with ClassCastException at the
   * typed assignment rather than taking the null path.
   */
  @NonNull
  public static TempProductEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The labeled block replaces thirty-four nested ifs: any break jumps past the constructor
    // call, so the lines after the block run only after a failed lookup.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first is
      // reported. For example, if btnNext and cgTag resolve but chipGroup does not, the break
      // leaves id equal to R.id.chipGroup and the remaining lookups never run.
      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cgTag;
      ChipGroup cgTag = rootView.findViewById(id);
      if (cgTag == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // Six ids are snake case (et_description, et_name, et_price, til_description, til_name,
      // til_price) while the others match their field names, so a field name does not always equal
      // its id name.
      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEndPrice;
      TextInputEditText etEndPrice = rootView.findViewById(id);
      if (etEndPrice == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextInputEditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etStartPrice;
      TextInputEditText etStartPrice = rootView.findViewById(id);
      if (etStartPrice == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.lbPreOrder;
      TextView lbPreOrder = rootView.findViewById(id);
      if (lbPreOrder == null) {
        break missingId;
      }

      id = R.id.spBrand;
      AutoCompleteTextView spBrand = rootView.findViewById(id);
      if (spBrand == null) {
        break missingId;
      }

      id = R.id.spStyle;
      AutoCompleteTextView spStyle = rootView.findViewById(id);
      if (spStyle == null) {
        break missingId;
      }

      id = R.id.switchPreOrder;
      SwitchMaterial switchPreOrder = rootView.findViewById(id);
      if (switchPreOrder == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      EditText textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tilBrand;
      TextInputLayout tilBrand = rootView.findViewById(id);
      if (tilBrand == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tilEndPrice;
      TextInputLayout tilEndPrice = rootView.findViewById(id);
      if (tilEndPrice == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_price;
      TextInputLayout tilPrice = rootView.findViewById(id);
      if (tilPrice == null) {
        break missingId;
      }

      id = R.id.tilStartPrice;
      TextInputLayout tilStartPrice = rootView.findViewById(id);
      if (tilStartPrice == null) {
        break missingId;
      }

      id = R.id.tilStyle;
      TextInputLayout tilStyle = rootView.findViewById(id);
      if (tilStyle == null) {
        break missingId;
      }

      id = R.id.tvHelper;
      TextView tvHelper = rootView.findViewById(id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      RelativeLayout viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.viewPreOrder;
      RelativeLayout viewPreOrder = rootView.findViewById(id);
      if (viewPreOrder == null) {
        break missingId;
      }

      id = R.id.wrapChipInput;
      HorizontalScrollView wrapChipInput = rootView.findViewById(id);
      if (wrapChipInput == null) {
        break missingId;
      }

      id = R.id.wrapTag;
      ScrollView wrapTag = rootView.findViewById(id);
      if (wrapTag == null) {
        break missingId;
      }

      // Casts without a check; a root that is not a ConstraintLayout throws ClassCastException
      // here, after every lookup has succeeded.
      return new TempProductEntryBinding((ConstraintLayout) rootView, btnNext, cgTag, chipGroup,
          contentView, etDescription, etEndPrice, etName, etPrice, etStartPrice, imageView5,
          imageView7, imageView8, lbPreOrder, spBrand, spStyle, switchPreOrder, textInputEditText,
          textView11, textView12, textView13, textView14, tilBrand, tilDescription, tilEndPrice,
          tilName, tilPrice, tilStartPrice, tilStyle, tvHelper, view6, viewBtn, viewPreOrder,
          wrapChipInput, wrapTag);
    }
    // Gives the full resource name, such as "com.jalroza.shopdoora:id/btnNext", rather than the bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller never receives a partly filled binding; each
    // failure names exactly one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
