/*
 * Wraps the views of the dialog_add_catalog_item layout in one object, so callers reach them as
 * typed, non-null fields instead of repeated lookups. Both inflate methods end in bind, and bind
 * also accepts a root that has already been inflated. bind finds each required view by id under
 * the root and builds the nested binding for the included content. Only then does it call the
 * private constructor, so an instance exists only when every view was found. The first absent view
 * stops the search and raises a NullPointerException that names its id.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Holds only final view references and no other state, so an instance stays tied to the one view
 * tree it was bound to.
 */
public final class DialogAddCatalogItemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etColorName;

  @NonNull
  public final ImageButton imgBtnDialogClose;

  /**
   * A binding object, not a plain view. It is built by ViewCatalogDialogContentBinding.bind from
   * the view found under the include2 id.
   */
  @NonNull
  public final ViewCatalogDialogContentBinding include2;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final ChipGroup materialButtonToggleGroup;

  @NonNull
  public final TextInputLayout tilColorName;

  @NonNull
  public final Chip toggleColor;

  @NonNull
  public final Chip toggleImage;

  @NonNull
  public final TextView tvDialogColorCancel;

  @NonNull
  public final TextView tvDialogColorOkay;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Private, so bind is the only way to get an instance. It just stores views that bind has
   * already checked for null.
   */
  private DialogAddCatalogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etColorName, @NonNull ImageButton imgBtnDialogClose,
      @NonNull ViewCatalogDialogContentBinding include2, @NonNull LinearLayout linearLayout21,
      @NonNull ChipGroup materialButtonToggleGroup, @NonNull TextInputLayout tilColorName,
      @NonNull Chip toggleColor, @NonNull Chip toggleImage, @NonNull TextView tvDialogColorCancel,
      @NonNull TextView tvDialogColorOkay, @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.etColorName = etColorName;
    this.imgBtnDialogClose = imgBtnDialogClose;
    this.include2 = include2;
    this.linearLayout21 = linearLayout21;
    this.materialButtonToggleGroup = materialButtonToggleGroup;
    this.tilColorName = tilColorName;
    this.toggleColor = toggleColor;
    this.toggleImage = toggleImage;
    this.tvDialogColorCancel = tvDialogColorCancel;
    this.tvDialogColorOkay = tvDialogColorOkay;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's layout attributes have
   * no container to be resolved against.
   */
  @NonNull
  public static DialogAddCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root itself, so the call returns the
    // inflated root rather than the parent. A non-null parent is still used to build layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.dialog_add_catalog_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException. The root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCatalogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so after a break id still names the view
    // that failed. For example, if et_colorName is found but imgBtn_dialog_close is not, the block
    // ends at the second check and no later view is searched.
    missingId: {
      id = R.id.et_colorName;
      TextInputEditText etColorName = rootView.findViewById(id);
      if (etColorName == null) {
        break missingId;
      }
      id = R.id.imgBtn_dialog_close;
      ImageButton imgBtnDialogClose = rootView.findViewById(id);
      if (imgBtnDialogClose == null) {
        break missingId;
      }
      id = R.id.include2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      // The include2 view itself is not kept. Only the nested binding built from it reaches the
      // constructor.
      ViewCatalogDialogContentBinding binding_include2 = ViewCatalogDialogContentBinding.bind(include2);
      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = rootView.findViewById(id);
      if (linearLayout21 == null) {
        break missingId;
      }
      id = R.id.materialButtonToggleGroup;
      ChipGroup materialButtonToggleGroup = rootView.findViewById(id);
      if (materialButtonToggleGroup == null) {
        break missingId;
      }
      id = R.id.tilColorName;
      TextInputLayout tilColorName = rootView.findViewById(id);
      if (tilColorName == null) {
        break missingId;
      }
      id = R.id.toggleColor;
      Chip toggleColor = rootView.findViewById(id);
      if (toggleColor == null) {
        break missingId;
      }
      id = R.id.toggleImage;
      Chip toggleImage = rootView.findViewById(id);
      if (toggleImage == null) {
        break missingId;
      }
      id = R.id.tv_dialogColorCancel;
      TextView tvDialogColorCancel = rootView.findViewById(id);
      if (tvDialogColorCancel == null) {
        break missingId;
      }
      id = R.id.tv_dialogColorOkay;
      TextView tvDialogColorOkay = rootView.findViewById(id);
      if (tvDialogColorOkay == null) {
        break missingId;
      }
      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = rootView.findViewById(id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, even though every view was found.
      return new DialogAddCatalogItemBinding((ConstraintLayout) rootView, etColorName,
          imgBtnDialogClose, binding_include2, linearLayout21, materialButtonToggleGroup,
          tilColorName, toggleColor, toggleImage, tvDialogColorCancel, tvDialogColorOkay,
          txtDialogTitle);
    }
    // Reached only through a break. The id is turned into a name such as
    // com.jalroza.shopdoora:id/et_colorName, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
