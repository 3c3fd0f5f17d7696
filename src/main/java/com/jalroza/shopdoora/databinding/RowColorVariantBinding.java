/*
 * Binds the row_color_variant layout: a LinearLayout root holding an image, a FrameLayout and a
 * text view. bind looks up the three children in order and builds the object, or throws naming the
 * first id that returned null. Both inflate overloads funnel into bind.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class RowColorVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVariantImage;

  /**
   * Found by id, so unlike the root it may sit anywhere in the tree below rootView.
   */
  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final TextView tvVariantValue;

  private RowColorVariantBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVariantImage,
      @NonNull FrameLayout layoutFrame, @NonNull TextView tvVariantValue) {
    this.rootView = rootView;
    this.ivVariantImage = ivVariantImage;
    this.layoutFrame = layoutFrame;
    this.tvVariantValue = tvVariantValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowColorVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, so parent only contributes layout parameters;
   * attachToParent true then calls addView, which needs a non-null parent.
   */
  @NonNull
  public static RowColorVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_color_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowColorVariantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides the report: if layoutFrame and tvVariantValue are both absent, the
    // block exits at layoutFrame with id set to R.id.layoutFrame.
    missingId: {
      id = R.id.ivVariantImage;
      ImageView ivVariantImage = rootView.findViewById(id);
      if (ivVariantImage == null) {
        break missingId;
      }

      id = R.id.layoutFrame;
      FrameLayout layoutFrame = rootView.findViewById(id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.tvVariantValue;
      TextView tvVariantValue = rootView.findViewById(id);
      if (tvVariantValue == null) {
        break missingId;
      }

      return new RowColorVariantBinding((LinearLayout) rootView, ivVariantImage, layoutFrame,
          tvVariantValue);
    }
    // Turns the numeric id into its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
