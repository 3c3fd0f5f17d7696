/*
 * Wraps the item_pre_order_variant layout, exposing one ImageView and three TextViews under a
 * ConstraintLayout root as final fields. The inflate overloads create the tree and route it
 * through bind. bind resolves ivSelectedItem, tvOrPrice, tvSelectedItem and tvVariant in order and
 * builds the binding only when all four exist.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemPreOrderVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectedItem;

  @NonNull
  public final TextView tvOrPrice;

  @NonNull
  public final TextView tvSelectedItem;

  @NonNull
  public final TextView tvVariant;

  private ItemPreOrderVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectedItem, @NonNull TextView tvOrPrice,
      @NonNull TextView tvSelectedItem, @NonNull TextView tvVariant) {
    this.rootView = rootView;
    this.ivSelectedItem = ivSelectedItem;
    this.tvOrPrice = tvOrPrice;
    this.tvSelectedItem = tvSelectedItem;
    this.tvVariant = tvVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreOrderVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ XML attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreOrderVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching waits for addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pre_order_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreOrderVariantBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivSelectedItem;
      ImageView ivSelectedItem = rootView.findViewById(id);
      if (ivSelectedItem == null) {
        break missingId;
      }

      // If ivSelectedItem is found but tvOrPrice is not, the break leaves id at R.id.tvOrPrice and
      // the message names tvOrPrice.
      id = R.id.tvOrPrice;
      TextView tvOrPrice = rootView.findViewById(id);
      if (tvOrPrice == null) {
        break missingId;
      }

      id = R.id.tvSelectedItem;
      TextView tvSelectedItem = rootView.findViewById(id);
      if (tvSelectedItem == null) {
        break missingId;
      }

      id = R.id.tvVariant;
      TextView tvVariant = rootView.findViewById(id);
      if (tvVariant == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemPreOrderVariantBinding((ConstraintLayout) rootView, ivSelectedItem, tvOrPrice,
          tvSelectedItem, tvVariant);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
