/*
 * Holds typed references to the views of the item_yuta_yoga_imagebox layout: two image buttons, a
 * thumbnail container and a preview image inside a ConstraintLayout root. Either inflate overload
 * builds the tree and passes its root to bind. bind finds the four children by id and only then
 * constructs the binding, so callers get either a fully set instance or an exception.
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

import com.jalroza.shopdoora.R;

public final class ItemYutaYogaImageboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnExerciseAddPhoto;

  @NonNull
  public final ImageButton imgBtnSaveImage;

  @NonNull
  public final FrameLayout itemAddThumbnailContainer;

  @NonNull
  public final ImageView ivExercisePhotoPreview;

  private ItemYutaYogaImageboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnExerciseAddPhoto, @NonNull ImageButton imgBtnSaveImage,
      @NonNull FrameLayout itemAddThumbnailContainer, @NonNull ImageView ivExercisePhotoPreview) {
    this.rootView = rootView;
    this.imgBtnExerciseAddPhoto = imgBtnExerciseAddPhoto;
    this.imgBtnSaveImage = imgBtnSaveImage;
    this.itemAddThumbnailContainer = itemAddThumbnailContainer;
    this.ivExercisePhotoPreview = ivExercisePhotoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYutaYogaImageboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_ attributes on the layout's root are not resolved against a
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYutaYogaImageboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a non-null parent only supplies layout params. If
    // attachToParent is true, parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.item_yuta_yoga_imagebox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYutaYogaImageboxBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the block, so with both buttons missing
      // only imgBtn_exerciseAddPhoto is reported.
      id = R.id.imgBtn_exerciseAddPhoto;
      ImageButton imgBtnExerciseAddPhoto = rootView.findViewById(id);
      if (imgBtnExerciseAddPhoto == null) {
        break missingId;
      }

      id = R.id.imgBtn_saveImage;
      ImageButton imgBtnSaveImage = rootView.findViewById(id);
      if (imgBtnSaveImage == null) {
        break missingId;
      }

      id = R.id.itemAddThumbnailContainer;
      FrameLayout itemAddThumbnailContainer = rootView.findViewById(id);
      if (itemAddThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.iv_exercisePhotoPreview;
      ImageView ivExercisePhotoPreview = rootView.findViewById(id);
      if (ivExercisePhotoPreview == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemYutaYogaImageboxBinding((ConstraintLayout) rootView, imgBtnExerciseAddPhoto,
          imgBtnSaveImage, itemAddThumbnailContainer, ivExercisePhotoPreview);
    }
    // Only reachable by break; id names the first missing view, and getResourceName turns it into
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
