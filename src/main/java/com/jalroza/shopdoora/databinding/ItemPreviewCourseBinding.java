/*
 * Wraps an inflated course-preview item layout and keeps direct references to its play button, two
 * thumbnail frames, two image views, three preview containers, course name text and Vimeo player
 * view. Callers get an instance from inflate, which inflates the layout and hands the root to
 * bind, or from bind on a view that is already inflated. bind resolves every child once, in a
 * fixed order, and either returns a fully populated binding or throws. Because of that, the public
 * fields are assigned exactly once and are non-null from then on.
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

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.jalroza.shopdoora.R;

public final class ItemPreviewCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnItemExercisePlayVd;

  @NonNull
  public final FrameLayout itemAddThumbnailContainer;

  @NonNull
  public final FrameLayout itemThumbnailContainer;

  @NonNull
  public final ImageView ivItemExercisePhoto;

  @NonNull
  public final ImageView ivItemExerciseThumbnail;

  @NonNull
  public final ConstraintLayout previewDescriptionContainer;

  @NonNull
  public final ConstraintLayout previewImageContainer;

  @NonNull
  public final ConstraintLayout previewVideoContainer;

  @NonNull
  public final TextView tvItemCourseName;

  /**
   * Type comes from the Vimeo player library; bind finds it through the vv_item_exercise ID like
   * every other view.
   */
  @NonNull
  public final VimeoPlayerView vvItemExercise;

  /**
   * Private, so instances come only from bind, after all ten child views have been found.
   */
  private ItemPreviewCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnItemExercisePlayVd,
      @NonNull FrameLayout itemAddThumbnailContainer,
      @NonNull FrameLayout itemThumbnailContainer, @NonNull ImageView ivItemExercisePhoto,
      @NonNull ImageView ivItemExerciseThumbnail,
      @NonNull ConstraintLayout previewDescriptionContainer,
      @NonNull ConstraintLayout previewImageContainer,
      @NonNull ConstraintLayout previewVideoContainer, @NonNull TextView tvItemCourseName,
      @NonNull VimeoPlayerView vvItemExercise) {
    this.rootView = rootView;
    this.imgBtnItemExercisePlayVd = imgBtnItemExercisePlayVd;
    this.itemAddThumbnailContainer = itemAddThumbnailContainer;
    this.itemThumbnailContainer = itemThumbnailContainer;
    this.ivItemExercisePhoto = ivItemExercisePhoto;
    this.ivItemExerciseThumbnail = ivItemExerciseThumbnail;
    this.previewDescriptionContainer = previewDescriptionContainer;
    this.previewImageContainer = previewImageContainer;
    this.previewVideoContainer = previewVideoContainer;
    this.tvItemCourseName = tvItemCourseName;
    this.vvItemExercise = vvItemExercise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: with no parent and attachToParent false, the view is not added
    // anywhere, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters, and attaching happens
    // separately through addView. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_preview_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block with id still holding the ID that was
    // not found; reaching the return means all ten views exist.
    missingId: {
      // Lookups run in this order, so only the first missing view is reported; if the play button
      // exists but itemAddThumbnailContainer does not, id is R.id.itemAddThumbnailContainer at the
      // break.
      id = R.id.imgBtn_item_exercisePlayVd;
      ImageButton imgBtnItemExercisePlayVd = rootView.findViewById(id);
      if (imgBtnItemExercisePlayVd == null) {
        break missingId;
      }

      id = R.id.itemAddThumbnailContainer;
      FrameLayout itemAddThumbnailContainer = rootView.findViewById(id);
      if (itemAddThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.itemThumbnailContainer;
      FrameLayout itemThumbnailContainer = rootView.findViewById(id);
      if (itemThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_exercisePhoto;
      ImageView ivItemExercisePhoto = rootView.findViewById(id);
      if (ivItemExercisePhoto == null) {
        break missingId;
      }

      id = R.id.iv_item_exercise_thumbnail;
      ImageView ivItemExerciseThumbnail = rootView.findViewById(id);
      if (ivItemExerciseThumbnail == null) {
        break missingId;
      }

      id = R.id.previewDescriptionContainer;
      ConstraintLayout previewDescriptionContainer = rootView.findViewById(id);
      if (previewDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.previewImageContainer;
      ConstraintLayout previewImageContainer = rootView.findViewById(id);
      if (previewImageContainer == null) {
        break missingId;
      }

      id = R.id.previewVideoContainer;
      ConstraintLayout previewVideoContainer = rootView.findViewById(id);
      if (previewVideoContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_CourseName;
      TextView tvItemCourseName = rootView.findViewById(id);
      if (tvItemCourseName == null) {
        break missingId;
      }

      id = R.id.vv_item_exercise;
      // findViewById infers the target type from the assignment, so the element with this ID must
      // be a VimeoPlayerView or a subclass, otherwise a ClassCastException is thrown.
      VimeoPlayerView vvItemExercise = rootView.findViewById(id);
      if (vvItemExercise == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast; the arguments follow the
      // constructor's parameter order.
      return new ItemPreviewCourseBinding((ConstraintLayout) rootView, imgBtnItemExercisePlayVd,
          itemAddThumbnailContainer, itemThumbnailContainer, ivItemExercisePhoto,
          ivItemExerciseThumbnail, previewDescriptionContainer, previewImageContainer,
          previewVideoContainer, tvItemCourseName, vvItemExercise);
    }
    // Converts the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, which keeps the @NonNull
    // contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
