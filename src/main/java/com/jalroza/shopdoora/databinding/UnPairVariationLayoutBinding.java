/*
 * Binds the R.layout.un_pair_variation_layout layout to three typed fields (a ChipGroup, a
 * HorizontalScrollView and a TextView) under a ConstraintLayout root. Both inflate methods lead
 * into bind, which finds each child by id and checks it for null. It builds the binding only when
 * all three exist, so the fields are never null once construction succeeds.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.jalroza.shopdoora.R;

public final class UnPairVariationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgUnSku;

  @NonNull
  public final HorizontalScrollView hsvUnChip;

  @NonNull
  public final TextView txtUnPairVariation;

  private UnPairVariationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgUnSku, @NonNull HorizontalScrollView hsvUnChip,
      @NonNull TextView txtUnPairVariation) {
    this.rootView = rootView;
    this.cgUnSku = cgUnSku;
    this.hsvUnChip = hsvUnChip;
    this.txtUnPairVariation = txtUnPairVariation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnPairVariationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnPairVariationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here. Attaching is left to addView so that the
    // layout's own root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.un_pair_variation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnPairVariationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing child exits this block with id set to that child's id. The three lookups run in
    // the order cgUnSku, hsvUnChip, txtUnPairVariation, so a layout lacking several of them
    // reports only the first.
    missingId: {
      id = R.id.cgUnSku;
      ChipGroup cgUnSku = (ChipGroup) rootView.findViewById(id);
      if (cgUnSku == null) {
        break missingId;
      }

      id = R.id.hsvUnChip;
      HorizontalScrollView hsvUnChip = (HorizontalScrollView) rootView.findViewById(id);
      if (hsvUnChip == null) {
        break missingId;
      }

      id = R.id.txtUnPairVariation;
      TextView txtUnPairVariation = (TextView) rootView.findViewById(id);
      if (txtUnPairVariation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when all children were found.
      return new UnPairVariationLayoutBinding((ConstraintLayout) rootView, cgUnSku, hsvUnChip,
          txtUnPairVariation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
