/*
 * Binds the item_course_combine layout: two image views, a nested ConstraintLayout, a LinearLayout
 * and two text views under a ConstraintLayout root. inflate builds the tree, and bind resolves the
 * six views by id in declaration order. It throws a NullPointerException naming the first id that
 * is absent. Unlike ItemCategoryListBinding, the inner ConstraintLayout here is a separate child
 * found by id, not the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemCourseCombineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageDelete;

  @NonNull
  public final ImageView ivImageUpload;

  /**
   * A child found by its own id, distinct from the root that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final LinearLayout layoutUpload;

  @NonNull
  public final TextView txtCoursePrice;

  @NonNull
  public final TextView txtCourseTitle;

  private ItemCourseCombineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageDelete, @NonNull ImageView ivImageUpload,
      @NonNull ConstraintLayout layoutImage, @NonNull LinearLayout layoutUpload,
      @NonNull TextView txtCoursePrice, @NonNull TextView txtCourseTitle) {
    this.rootView = rootView;
    this.ivImageDelete = ivImageDelete;
    this.ivImageUpload = ivImageUpload;
    this.layoutImage = layoutImage;
    this.layoutUpload = layoutUpload;
    this.txtCoursePrice = txtCoursePrice;
    this.txtCourseTitle = txtCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCombineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so passing attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.item_course_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCombineBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If layoutUpload is missing, ivImageDelete, ivImageUpload and layoutImage have already been
    // found, id is R.id.layoutUpload at the break, and the two text views are not searched.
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

      // Typed as ConstraintLayout, so the view with this id must be one, or the assignment throws
      // ClassCastException.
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

      id = R.id.txt_course_price;
      TextView txtCoursePrice = rootView.findViewById(id);
      if (txtCoursePrice == null) {
        break missingId;
      }

      id = R.id.txt_Course_title;
      TextView txtCourseTitle = rootView.findViewById(id);
      if (txtCourseTitle == null) {
        break missingId;
      }

      // Built only when all six views were found. The root cast to ConstraintLayout is checked
      // here.
      return new ItemCourseCombineBinding((ConstraintLayout) rootView, ivImageDelete, ivImageUpload,
          layoutImage, layoutUpload, txtCoursePrice, txtCourseTitle);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
