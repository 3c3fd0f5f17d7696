/*
 * Binds the views of the item_yutayoga_video_box layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up seven child ids in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. If all seven are found, it wraps the root and the seven views in an instance
 * whose fields never change; getRoot hands back that same root.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemYutayogaVideoBoxBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot. This is the same view that bind was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnExerciseAddVideo;

  @NonNull
  public final ImageButton imgBtnExercisePlayVid;

  @NonNull
  public final ImageButton imgBtnSave;

  @NonNull
  public final FrameLayout itemAddThumbnail;

  @NonNull
  public final FrameLayout itemVideoBox;

  @NonNull
  public final ImageView ivExerciseVideoThumbnail;

  @NonNull
  public final VideoView vvExercise;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling here.
   */
  private ItemYutayogaVideoBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnExerciseAddVideo, @NonNull ImageButton imgBtnExercisePlayVid,
      @NonNull ImageButton imgBtnSave, @NonNull FrameLayout itemAddThumbnail,
      @NonNull FrameLayout itemVideoBox, @NonNull ImageView ivExerciseVideoThumbnail,
      @NonNull VideoView vvExercise) {
    this.rootView = rootView;
    this.imgBtnExerciseAddVideo = imgBtnExerciseAddVideo;
    this.imgBtnExercisePlayVid = imgBtnExercisePlayVid;
    this.imgBtnSave = imgBtnSave;
    this.itemAddThumbnail = itemAddThumbnail;
    this.itemVideoBox = itemVideoBox;
    this.ivExerciseVideoThumbnail = ivExerciseVideoThumbnail;
    this.vvExercise = vvExercise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYutayogaVideoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the root gets no layout params from a container, so
    // the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYutayogaVideoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params for it. Attaching is done by
    // hand below, and a true flag with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_yutayoga_video_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYutayogaVideoBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the first
    // missing view, and later ids are never checked. For example, if imgBtn_save is absent, the
    // two button lookups above succeed and the error names imgBtn_save.
    missingId: {
      id = R.id.imgBtn_exerciseAddVideo;
      ImageButton imgBtnExerciseAddVideo = rootView.findViewById(id);
      if (imgBtnExerciseAddVideo == null) {
        break missingId;
      }

      id = R.id.imgBtn_exercisePlayVid;
      ImageButton imgBtnExercisePlayVid = rootView.findViewById(id);
      if (imgBtnExercisePlayVid == null) {
        break missingId;
      }

      id = R.id.imgBtn_save;
      ImageButton imgBtnSave = rootView.findViewById(id);
      if (imgBtnSave == null) {
        break missingId;
      }

      id = R.id.itemAddThumbnail;
      FrameLayout itemAddThumbnail = rootView.findViewById(id);
      if (itemAddThumbnail == null) {
        break missingId;
      }

      id = R.id.itemVideoBox;
      FrameLayout itemVideoBox = rootView.findViewById(id);
      if (itemVideoBox == null) {
        break missingId;
      }

      id = R.id.iv_exerciseVideoThumbnail;
      ImageView ivExerciseVideoThumbnail = rootView.findViewById(id);
      if (ivExerciseVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.vv_exercise;
      VideoView vvExercise = rootView.findViewById(id);
      if (vvExercise == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemYutayogaVideoBoxBinding((ConstraintLayout) rootView, imgBtnExerciseAddVideo,
          imgBtnExercisePlayVid, imgBtnSave, itemAddThumbnail, itemVideoBox,
          ivExerciseVideoThumbnail, vvExercise);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
