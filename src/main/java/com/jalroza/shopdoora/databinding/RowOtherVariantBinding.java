/*
 * Binds row_other_variant, a LinearLayout row with a variant image and a variant value text. The
 * inflate overloads inflate the layout, add it to a parent if asked, and pass the root to bind.
 * bind finds both children by ID or throws, naming the missing one.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class RowOtherVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVariantImage;

  @NonNull
  public final TextView tvVariantValue;

  private RowOtherVariantBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVariantImage,
      @NonNull TextView tvVariantValue) {
    this.rootView = rootView;
    this.ivVariantImage = ivVariantImage;
    this.tvVariantValue = tvVariantValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOtherVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOtherVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout params only. Attaching happens in the if below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.row_other_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOtherVariantBinding bind(@NonNull View rootView) {
    // Set before each lookup. If ivVariantImage is present but tvVariantValue is absent, id holds
    // R.id.tvVariantValue when the block is left.
    int id;
    missingId: {
      id = R.id.ivVariantImage;
      ImageView ivVariantImage = rootView.findViewById(id);
      if (ivVariantImage == null) {
        break missingId;
      }

      id = R.id.tvVariantValue;
      TextView tvVariantValue = rootView.findViewById(id);
      if (tvVariantValue == null) {
        break missingId;
      }

      // Both children were found. The root must be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new RowOtherVariantBinding((LinearLayout) rootView, ivVariantImage, tvVariantValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
