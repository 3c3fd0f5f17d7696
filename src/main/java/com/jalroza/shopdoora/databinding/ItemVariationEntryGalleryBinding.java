/*
 * Binds the item_variation_entry_gallery layout, a ConstraintLayout root with a Material button, a
 * divider, four images, a radio group, two radio buttons, a text input layout with its edit text,
 * and two text views. bind looks up all thirteen children in declaration order and constructs the
 * binding only after each lookup returns a view; inflate produces the view tree and passes its
 * root to bind. Each public field is final and set once by the private constructor.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ItemVariationEntryGalleryBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; the thirteen public fields all point at views found at
   * or beneath this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etVariationName;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * rdGallery, rdNormal and rgViewType are bound independently, each by its own id; the binding
   * does not relate the buttons to the group.
   */
  @NonNull
  public final RadioButton rdGallery;

  @NonNull
  public final RadioButton rdNormal;

  @NonNull
  public final RadioGroup rgViewType;

  @NonNull
  public final TextInputLayout tilVariationName;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Argument order matches the lookup order in bind; with fourteen parameters of overlapping
   * types, swapping two ImageViews would compile and bind the wrong views.
   */
  private ItemVariationEntryGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddView, @NonNull View divider,
      @NonNull TextInputEditText etVariationName, @NonNull ImageView iv,
      @NonNull ImageView ivDelete, @NonNull ImageView ivRemove, @NonNull ImageView ivThumbnail,
      @NonNull RadioButton rdGallery, @NonNull RadioButton rdNormal, @NonNull RadioGroup rgViewType,
      @NonNull TextInputLayout tilVariationName, @NonNull TextView tvImageTitle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAddView = btnAddView;
    this.divider = divider;
    this.etVariationName = etVariationName;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ivRemove = ivRemove;
    this.ivThumbnail = ivThumbnail;
    this.rdGallery = rdGallery;
    this.rdNormal = rdNormal;
    this.rgViewType = rgViewType;
    this.tilVariationName = tilVariationName;
    this.tvImageTitle = tvImageTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariationEntryGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root has no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationEntryGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so the returned root is the layout's own root;
    // addView then attaches it when asked, and throws if the parent is null.
    View root = inflater.inflate(R.layout.item_variation_entry_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationEntryGalleryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // First lookup; a layout lacking btnAddView fails here and no later view is searched.
      id = R.id.btnAddView;
      // findViewById searches the root and its descendants, and the cast throws ClassCastException
      // if the matching view is not a MaterialButton.
      MaterialButton btnAddView = (MaterialButton) rootView.findViewById(id);
      if (btnAddView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etVariationName;
      TextInputEditText etVariationName = (TextInputEditText) rootView.findViewById(id);
      if (etVariationName == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = (ImageView) rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = (ImageView) rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.rdGallery;
      RadioButton rdGallery = (RadioButton) rootView.findViewById(id);
      if (rdGallery == null) {
        break missingId;
      }

      id = R.id.rdNormal;
      RadioButton rdNormal = (RadioButton) rootView.findViewById(id);
      if (rdNormal == null) {
        break missingId;
      }

      // The group is looked up after the two radio buttons, so a layout missing both rdNormal and
      // rgViewType reports rdNormal.
      id = R.id.rgViewType;
      RadioGroup rgViewType = (RadioGroup) rootView.findViewById(id);
      if (rgViewType == null) {
        break missingId;
      }

      id = R.id.tilVariationName;
      TextInputLayout tilVariationName = (TextInputLayout) rootView.findViewById(id);
      if (tilVariationName == null) {
        break missingId;
      }

      id = R.id.tvImageTitle;
      TextView tvImageTitle = (TextView) rootView.findViewById(id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only once all thirteen locals are non-null, which upholds the NonNull annotations on
      // every field.
      return new ItemVariationEntryGalleryBinding((ConstraintLayout) rootView, btnAddView, divider,
          etVariationName, iv, ivDelete, ivRemove, ivThumbnail, rdGallery, rdNormal, rgViewType,
          tilVariationName, tvImageTitle, tvName);
    }
    // Turns the failed id into its package:id/entry name; for a missing tvImageTitle the message
    // ends in id/tvImageTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
