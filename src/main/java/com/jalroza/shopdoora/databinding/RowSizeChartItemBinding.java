/*
 * Binds row_size_chart_item: a ConstraintLayout root with delete and upload images, an image
 * container and an upload container, all four found by ID. Each inflate overload inflates the
 * layout and calls bind. bind checks the children in a fixed order, and the first that is absent
 * stops the lookups and triggers a NullPointerException naming it.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class RowSizeChartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageDelete;

  @NonNull
  public final ImageView ivImageUpload;

  /**
   * Looked up by the layoutImage ID, with no cast of the root. Its type differs from
   * layoutUpload's, so each needs its own cast target.
   */
  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final LinearLayout layoutUpload;

  private RowSizeChartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageDelete, @NonNull ImageView ivImageUpload,
      @NonNull ConstraintLayout layoutImage, @NonNull LinearLayout layoutUpload) {
    this.rootView = rootView;
    this.ivImageDelete = ivImageDelete;
    this.ivImageUpload = ivImageUpload;
    this.layoutImage = layoutImage;
    this.layoutUpload = layoutUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSizeChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSizeChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_size_chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSizeChartItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. If the two images and layoutImage are found but
    // layoutUpload is not, the break leaves R.id.layoutUpload here.
    int id;
    missingId: {
      id = R.id.ivImageDelete;
      ImageView ivImageDelete = rootView.findViewById(id);
      if (ivImageDelete == null) {
        break missingId;
      }

      id = R.id.ivImageUpload;
      ImageView ivImageUpload = rootView.findViewById(id);
      if (ivImageUpload == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutUpload;
      LinearLayout layoutUpload = rootView.findViewById(id);
      if (layoutUpload == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed, and the root cast then requires a
      // ConstraintLayout.
      return new RowSizeChartItemBinding((ConstraintLayout) rootView, ivImageDelete, ivImageUpload,
          layoutImage, layoutUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
