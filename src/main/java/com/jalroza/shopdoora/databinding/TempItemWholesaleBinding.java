/*
 * Binds a layout with a ConstraintLayout root to ten child views found by id in bind: two
 * ImageButtons, two TextInputEditText fields with matching TextInputLayouts, an ImageView, and a
 * RadioGroup with two RadioButtons. Both inflate overloads reach bind, the only caller of the
 * private constructor, so a binding exists only once every lookup has succeeded. A missing id
 * stops bind with a NullPointerException naming that id, and the order of the lookups decides
 * which one is named when several are absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class TempItemWholesaleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, so a root of any other class fails the
   * cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDecrease;

  @NonNull
  public final ImageButton btnIncrease;

  @NonNull
  public final TextInputEditText etMaterialName;

  @NonNull
  public final TextInputEditText etMaterialPrice;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RadioButton rdGallery;

  @NonNull
  public final RadioButton rdNormal;

  /**
   * The RadioGroup and its two RadioButtons are bound as separate references; this class does not
   * track which button is checked.
   */
  @NonNull
  public final RadioGroup rgViewType;

  @NonNull
  public final TextInputLayout tilMaterialName;

  @NonNull
  public final TextInputLayout tilMaterialPrice;

  /**
   * Stores the views exactly as given; all lookups and null checks happen in bind before this is
   * called.
   */
  private TempItemWholesaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDecrease, @NonNull ImageButton btnIncrease,
      @NonNull TextInputEditText etMaterialName, @NonNull TextInputEditText etMaterialPrice,
      @NonNull ImageView ivDelete, @NonNull RadioButton rdGallery, @NonNull RadioButton rdNormal,
      @NonNull RadioGroup rgViewType, @NonNull TextInputLayout tilMaterialName,
      @NonNull TextInputLayout tilMaterialPrice) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etMaterialName = etMaterialName;
    this.etMaterialPrice = etMaterialPrice;
    this.ivDelete = ivDelete;
    this.rdGallery = rdGallery;
    this.rdNormal = rdNormal;
    this.rgViewType = rgViewType;
    this.tilMaterialName = tilMaterialName;
    this.tilMaterialPrice = tilMaterialPrice;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempItemWholesaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempItemWholesaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields parent-based layout params without adding the view;
    // addView below does the attach once if requested.
    View root = inflater.inflate(R.layout.temp_item_wholesale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempItemWholesaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // id is overwritten before each lookup and read only after a break, so it always names the
    // lookup that returned null. Example: if etMaterialPrice is absent, id holds
    // R.id.etMaterialPrice, and ivDelete and the lookups after it are skipped.
    missingId: {
      id = R.id.btnDecrease;
      ImageButton btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageButton btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.etMaterialName;
      // The generic findViewById casts unchecked, so a plain EditText under this id would throw
      // ClassCastException here instead of reaching the null check.
      TextInputEditText etMaterialName = rootView.findViewById(id);
      if (etMaterialName == null) {
        break missingId;
      }

      id = R.id.etMaterialPrice;
      TextInputEditText etMaterialPrice = rootView.findViewById(id);
      if (etMaterialPrice == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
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

      id = R.id.tilMaterialName;
      TextInputLayout tilMaterialName = rootView.findViewById(id);
      if (tilMaterialName == null) {
        break missingId;
      }

      id = R.id.tilMaterialPrice;
      TextInputLayout tilMaterialPrice = rootView.findViewById(id);
      if (tilMaterialPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all ten children were found.
      return new TempItemWholesaleBinding((ConstraintLayout) rootView, btnDecrease, btnIncrease,
          etMaterialName, etMaterialPrice, ivDelete, rdGallery, rdNormal, rgViewType,
          tilMaterialName, tilMaterialPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
