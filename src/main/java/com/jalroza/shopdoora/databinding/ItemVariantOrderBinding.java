/*
 * Exposes the item_variant_order layout's RecyclerView and TextView, under a LinearLayout root, as
 * final fields. Instances come only from bind, reached directly or through inflate, and bind
 * throws instead of returning a partial binding when a child is missing.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemVariantOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView is only referenced here; this code sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcSubVariant;

  @NonNull
  public final TextView tvVariation;

  private ItemVariantOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcSubVariant, @NonNull TextView tvVariation) {
    this.rootView = rootView;
    this.rcSubVariant = rcSubVariant;
    this.tvVariation = tvVariation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariantOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false gives the root layout params suited to
    // that container without adding it yet.
    View root = inflater.inflate(R.layout.item_variant_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // The layout ids use underscores, rc_subVariant and tv_variation, while the fields use camel
      // case; renaming an id in the layout changes the R.id constant read here.
      id = R.id.rc_subVariant;
      RecyclerView rcSubVariant = (RecyclerView) rootView.findViewById(id);
      if (rcSubVariant == null) {
        break missingId;
      }

      id = R.id.tv_variation;
      TextView tvVariation = (TextView) rootView.findViewById(id);
      if (tvVariation == null) {
        break missingId;
      }

      return new ItemVariantOrderBinding((LinearLayout) rootView, rcSubVariant, tvVariation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
