/*
 * Binds the course detail header layout to typed fields. inflate expands
 * R.layout.view_course_detail_header and passes the root to bind, which finds five views by id and
 * builds the instance. Callers then use the clear button, the FrameLayout container, the two cover
 * ImageViews and the title text through its final fields, with getRoot returning the
 * ConstraintLayout to display.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewCourseDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnClearCover;

  @NonNull
  public final FrameLayout ivContainer;

  /**
   * Two separate ImageViews are bound for the cover; nothing here decides which one is visible,
   * which is left to callers.
   */
  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final ImageView ivTempCourseCover;

  @NonNull
  public final TextView tvAddCourseTitle;

  private ViewCourseDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnClearCover, @NonNull FrameLayout ivContainer,
      @NonNull ImageView ivCourseCover, @NonNull ImageView ivTempCourseCover,
      @NonNull TextView tvAddCourseTitle) {
    this.rootView = rootView;
    this.imgBtnClearCover = imgBtnClearCover;
    this.ivContainer = ivContainer;
    this.ivCourseCover = ivCourseCover;
    this.ivTempCourseCover = ivTempCourseCover;
    this.tvAddCourseTitle = tvAddCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the header root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is this layout's own top view for bind, and any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.view_course_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so only the earliest missing id of the five is reported.
    missingId: {
      id = R.id.imgBtn_clearCover;
      ImageButton imgBtnClearCover = rootView.findViewById(id);
      if (imgBtnClearCover == null) {
        break missingId;
      }

      id = R.id.ivContainer;
      FrameLayout ivContainer = rootView.findViewById(id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_courseCover;
      ImageView ivCourseCover = rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_tempCourseCover;
      ImageView ivTempCourseCover = rootView.findViewById(id);
      if (ivTempCourseCover == null) {
        break missingId;
      }

      id = R.id.tv_addCourseTitle;
      TextView tvAddCourseTitle = rootView.findViewById(id);
      if (tvAddCourseTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new ViewCourseDetailHeaderBinding((ConstraintLayout) rootView, imgBtnClearCover,
          ivContainer, ivCourseCover, ivTempCourseCover, tvAddCourseTitle);
    }
    // getResourceName gives the full id name, e.g. com.jalroza.shopdoora:id/ivContainer, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
