/*
 * Binds the item_variation_phase_two layout, a ConstraintLayout root with nine required children.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up each child in
 * order and calls the private constructor only once all are found; otherwise it throws naming the
 * first absent id. Several ids here, such as chipGroup and tvName, share names with another item
 * binding, but bind only searches the root it is given.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.jalroza.shopdoora.R;

public final class ItemVariationPhaseTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final HorizontalScrollView horizontalScrollOne;

  @NonNull
  public final FrameLayout layoutType;

  @NonNull
  public final AppCompatSpinner spinnerVariationType;

  @NonNull
  public final EditText textInputEditText;

  @NonNull
  public final TextView tvDuplicate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowHelper;

  /**
   * Called only from bind after each lookup returned a view, so none of the stored fields is null.
   */
  private ItemVariationPhaseTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull View divider,
      @NonNull HorizontalScrollView horizontalScrollOne, @NonNull FrameLayout layoutType,
      @NonNull AppCompatSpinner spinnerVariationType, @NonNull EditText textInputEditText,
      @NonNull TextView tvDuplicate, @NonNull TextView tvName, @NonNull TextView tvShowHelper) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.divider = divider;
    this.horizontalScrollOne = horizontalScrollOne;
    this.layoutType = layoutType;
    this.spinnerVariationType = spinnerVariationType;
    this.textInputEditText = textInputEditText;
    this.tvDuplicate = tvDuplicate;
    this.tvName = tvName;
    this.tvShowHelper = tvShowHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariationPhaseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationPhaseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root proper layout params but keeps this
    // layout's root as the returned view.
    View root = inflater.inflate(R.layout.item_variation_phase_two, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationPhaseTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to that view, so the error names the
    // first missing view in this order.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.horizontalScrollOne;
      HorizontalScrollView horizontalScrollOne = rootView.findViewById(id);
      if (horizontalScrollOne == null) {
        break missingId;
      }

      id = R.id.layoutType;
      FrameLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      // The assignment casts whatever findViewById returns, so a widget under this id that is not
      // an AppCompatSpinner throws ClassCastException rather than reaching the null check.
      id = R.id.spinnerVariationType;
      AppCompatSpinner spinnerVariationType = rootView.findViewById(id);
      if (spinnerVariationType == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      EditText textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.tvDuplicate;
      TextView tvDuplicate = rootView.findViewById(id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShowHelper;
      TextView tvShowHelper = rootView.findViewById(id);
      if (tvShowHelper == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; another root type throws
      // ClassCastException once every lookup has passed.
      return new ItemVariationPhaseTwoBinding((ConstraintLayout) rootView, chipGroup, divider,
          horizontalScrollOne, layoutType, spinnerVariationType, textInputEditText, tvDuplicate,
          tvName, tvShowHelper);
    }
    // Example: with layoutType absent, the three lookups before it pass, and id is R.id.layoutType
    // when its resource name is fetched for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
