/*
 * Binds the fragment_preview_course_detail layout, which holds an included loading layout, a
 * RecyclerView and an error TextView under a ConstraintLayout root. inflate leads to bind, which
 * resolves the three IDs in order and wraps the included layout in its own LoadingLayoutBinding
 * before building this object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentPreviewCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: the loading views are reached through its fields.
   */
  @NonNull
  public final LoadingLayoutBinding includeLoading;

  @NonNull
  public final RecyclerView rcPreviewCourse;

  @NonNull
  public final TextView tvError;

  private FragmentPreviewCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingLayoutBinding includeLoading, @NonNull RecyclerView rcPreviewCourse,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.includeLoading = includeLoading;
    this.rcPreviewCourse = rcPreviewCourse;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; attachment, if requested, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewCourseDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.includeLoading;
      // Fetched as a plain View because only the include's root is checked here; the views inside
      // it are resolved by LoadingLayoutBinding.bind.
      View includeLoading = rootView.findViewById(id);
      if (includeLoading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_includeLoading = LoadingLayoutBinding.bind(includeLoading);

      // The field name drops the underscore of the rc_previewCourse resource ID.
      id = R.id.rc_previewCourse;
      RecyclerView rcPreviewCourse = rootView.findViewById(id);
      if (rcPreviewCourse == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new FragmentPreviewCourseDetailBinding((ConstraintLayout) rootView,
          binding_includeLoading, rcPreviewCourse, tvError);
    }
    // For example, if the RecyclerView is missing, id is R.id.rc_previewCourse at the break and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
