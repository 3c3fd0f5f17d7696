/*
 * Holds typed references to the views of the item_yuta_yoga_contents layout. The layout groups a
 * description, an image and a video, each in its own container with its own delete button. It also
 * has a Material text input pair and a VimeoPlayerView. Either inflate overload builds the tree
 * and passes its root to bind. bind checks twelve children by id in a fixed order and constructs
 * the binding only when all are found. Unlike the course-list bindings, the root here is a
 * FrameLayout and is not itself exposed as a named field.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ItemYutaYogaContentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three containers and their matching delete buttons are all required views, so a layout
   * variant that drops any one of them fails in bind rather than leaving a null field.
   */
  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final TextInputEditText etItemExercise;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageButton imgBtnDescDelete;

  @NonNull
  public final ImageButton imgBtnImageDelete;

  @NonNull
  public final ImageButton imgBtnVideoDelete;

  @NonNull
  public final FrameLayout itemAddThumbnailContainer;

  @NonNull
  public final FrameLayout itemThumbnailContainer;

  @NonNull
  public final ImageView ivItemExercisePhoto;

  @NonNull
  public final TextInputLayout txtInputExercise;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final VimeoPlayerView vvItemExercise;

  private ItemYutaYogaContentsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout descriptionContainer, @NonNull TextInputEditText etItemExercise,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageButton imgBtnDescDelete,
      @NonNull ImageButton imgBtnImageDelete, @NonNull ImageButton imgBtnVideoDelete,
      @NonNull FrameLayout itemAddThumbnailContainer, @NonNull FrameLayout itemThumbnailContainer,
      @NonNull ImageView ivItemExercisePhoto, @NonNull TextInputLayout txtInputExercise,
      @NonNull ConstraintLayout videoContainer, @NonNull VimeoPlayerView vvItemExercise) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.etItemExercise = etItemExercise;
    this.imageContainer = imageContainer;
    this.imgBtnDescDelete = imgBtnDescDelete;
    this.imgBtnImageDelete = imgBtnImageDelete;
    this.imgBtnVideoDelete = imgBtnVideoDelete;
    this.itemAddThumbnailContainer = itemAddThumbnailContainer;
    this.itemThumbnailContainer = itemThumbnailContainer;
    this.ivItemExercisePhoto = ivItemExercisePhoto;
    this.txtInputExercise = txtInputExercise;
    this.videoContainer = videoContainer;
    this.vvItemExercise = vvItemExercise;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYutaYogaContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_ attributes on the layout's root are not resolved against a
    // container, and the view is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYutaYogaContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, while a non-null parent still provides layout
    // params. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_yuta_yoga_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYutaYogaContentsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Unlike the course-list bindings, this method does not cast the root up front, so every
      // child is looked up first. A root that is not a FrameLayout only fails with
      // ClassCastException at the constructor call, after all twelve lookups succeed.
      id = R.id.descriptionContainer;
      ConstraintLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.et_itemExercise;
      // The generic findViewById casts to the declared type, so a view with this id but a
      // different class throws ClassCastException here rather than breaking to the missing-view
      // path.
      TextInputEditText etItemExercise = rootView.findViewById(id);
      if (etItemExercise == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ConstraintLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imgBtn_descDelete;
      ImageButton imgBtnDescDelete = rootView.findViewById(id);
      if (imgBtnDescDelete == null) {
        break missingId;
      }

      id = R.id.imgBtn_imageDelete;
      ImageButton imgBtnImageDelete = rootView.findViewById(id);
      if (imgBtnImageDelete == null) {
        break missingId;
      }

      // Checks stop at the first missing id, so with imgBtnImageDelete and imgBtnVideoDelete both
      // absent, only imgBtnImageDelete appears in the message.
      id = R.id.imgBtn_videoDelete;
      ImageButton imgBtnVideoDelete = rootView.findViewById(id);
      if (imgBtnVideoDelete == null) {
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

      id = R.id.txtInputExercise;
      TextInputLayout txtInputExercise = rootView.findViewById(id);
      if (txtInputExercise == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.vv_item_exercise;
      // VimeoPlayerView comes from the external player library. It is required like every other
      // child, so the layout must contain one with this id for bind to succeed.
      VimeoPlayerView vvItemExercise = rootView.findViewById(id);
      if (vvItemExercise == null) {
        break missingId;
      }

      return new ItemYutaYogaContentsBinding((FrameLayout) rootView, descriptionContainer,
          etItemExercise, imageContainer, imgBtnDescDelete, imgBtnImageDelete, imgBtnVideoDelete,
          itemAddThumbnailContainer, itemThumbnailContainer, ivItemExercisePhoto, txtInputExercise,
          videoContainer, vvItemExercise);
    }
    // Only reachable through a break, with id still holding the failed lookup; its resource name,
    // not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
