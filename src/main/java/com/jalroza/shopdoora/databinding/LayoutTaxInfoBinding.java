/*
 * Binds the tax-info layout and holds its root with four child views: a MaterialButton, a
 * TextInputEditText, a clear ImageButton and a TextInputLayout. Both inflate overloads inflate
 * R.layout.layout_tax_info without attaching, optionally add it to the parent, and call bind. bind
 * resolves the children by ID in a fixed order and throws at the first absent one.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class LayoutTaxInfoBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind. getRoot hands back this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTempAddTax;

  @NonNull
  public final TextInputEditText etTax;

  @NonNull
  public final ImageButton imgBtnClear;

  @NonNull
  public final TextInputLayout tilTax;

  private LayoutTaxInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTempAddTax, @NonNull TextInputEditText etTax,
      @NonNull ImageButton imgBtnClear, @NonNull TextInputLayout tilTax) {
    this.rootView = rootView;
    this.btnTempAddTax = btnTempAddTax;
    this.etTax = etTax;
    this.imgBtnClear = imgBtnClear;
    this.tilTax = tilTax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns this layout's root rather than the
    // parent, whatever attachToParent says.
    View root = inflater.inflate(R.layout.layout_tax_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaxInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks this block, jumping past the return to the throw.
    missingId: {
      id = R.id.btnTempAddTax;
      MaterialButton btnTempAddTax = rootView.findViewById(id);
      if (btnTempAddTax == null) {
        break missingId;
      }

      id = R.id.etTax;
      TextInputEditText etTax = rootView.findViewById(id);
      if (etTax == null) {
        break missingId;
      }

      id = R.id.imgBtnClear;
      ImageButton imgBtnClear = rootView.findViewById(id);
      if (imgBtnClear == null) {
        break missingId;
      }

      id = R.id.tilTax;
      TextInputLayout tilTax = rootView.findViewById(id);
      if (tilTax == null) {
        break missingId;
      }

      return new LayoutTaxInfoBinding((ConstraintLayout) rootView, btnTempAddTax, etTax,
          imgBtnClear, tilTax);
    }
    // Converts the failing ID to its resource name so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
