/*
 * Binds row_selected_sku_color_item, a ConstraintLayout holding a SKU image and a tick image. Two
 * children are found by ID. layoutBorder needs no lookup because it is the root itself, so it and
 * getRoot() return the same object. Either inflate overload ends in bind, which throws on the
 * first missing child.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class RowSelectedSkuColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSKUImage;

  @NonNull
  public final ImageView ivSelectedTick;

  /**
   * The same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout layoutBorder;

  private RowSelectedSkuColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSKUImage, @NonNull ImageView ivSelectedTick,
      @NonNull ConstraintLayout layoutBorder) {
    this.rootView = rootView;
    this.ivSKUImage = ivSKUImage;
    this.ivSelectedTick = ivSelectedTick;
    this.layoutBorder = layoutBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectedSkuColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectedSkuColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.row_selected_sku_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectedSkuColorItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. For example, with ivSKUImage found and ivSelectedTick absent,
    // it holds R.id.ivSelectedTick for the error message.
    int id;
    missingId: {
      id = R.id.ivSKUImage;
      ImageView ivSKUImage = rootView.findViewById(id);
      if (ivSKUImage == null) {
        break missingId;
      }

      id = R.id.ivSelectedTick;
      ImageView ivSelectedTick = rootView.findViewById(id);
      if (ivSelectedTick == null) {
        break missingId;
      }

      // The border layout is the root view itself.
      ConstraintLayout layoutBorder = (ConstraintLayout) rootView;

      // Reached only if both image lookups succeed. This cast and the one above throw a
      // ClassCastException when the root is not a ConstraintLayout.
      return new RowSelectedSkuColorItemBinding((ConstraintLayout) rootView, ivSKUImage,
          ivSelectedTick, layoutBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
