/*
 * Binds the view_category_add_video layout, exposing its FrameLayout root and eight id'd children
 * as typed fields. The inflate overloads create the tree, and bind resolves the children in
 * declaration order before constructing the object. If any child is absent, bind throws
 * NullPointerException with that child's resource name, and no binding is built.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCategoryAddVideoBinding implements ViewBinding {
  /**
   * Exposed only by getRoot; the same object that bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout constraintVideoInfoLayout;

  @NonNull
  public final FrameLayout frameVideoLayout;

  @NonNull
  public final ImageButton imgBtnRemoveVideo;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivThumbnailCategory;

  @NonNull
  public final LinearLayout linearVideoInfo;

  @NonNull
  public final TextView tvAddVideo;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private ViewCategoryAddVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView circleImageView,
      @NonNull ConstraintLayout constraintVideoInfoLayout,
      @NonNull FrameLayout frameVideoLayout, @NonNull ImageButton imgBtnRemoveVideo,
      @NonNull ImageView ivAddVideo, @NonNull ImageView ivThumbnailCategory,
      @NonNull LinearLayout linearVideoInfo, @NonNull TextView tvAddVideo) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.constraintVideoInfoLayout = constraintVideoInfoLayout;
    this.frameVideoLayout = frameVideoLayout;
    this.imgBtnRemoveVideo = imgBtnRemoveVideo;
    this.ivAddVideo = ivAddVideo;
    this.ivThumbnailCategory = ivThumbnailCategory;
    this.linearVideoInfo = linearVideoInfo;
    this.tvAddVideo = tvAddVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryAddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; attachment happens only in the
    // branch below, so bind always receives the layout's own root rather than the parent. A true
    // attachToParent with a null parent fails inside that branch.
    View root = inflater.inflate(R.layout.view_category_add_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryAddVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: circleImageView, constraint_videoInfoLayout, frame_videoLayout,
    // and on through tv_addVideo. The first missing one ends the block with id still set to it, so
    // only that one is reported even if several are absent.
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = rootView.findViewById(id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.constraint_videoInfoLayout;
      ConstraintLayout constraintVideoInfoLayout = rootView.findViewById(id);
      if (constraintVideoInfoLayout == null) {
        break missingId;
      }

      id = R.id.frame_videoLayout;
      FrameLayout frameVideoLayout = rootView.findViewById(id);
      if (frameVideoLayout == null) {
        break missingId;
      }

      id = R.id.imgBtn_removeVideo;
      ImageButton imgBtnRemoveVideo = rootView.findViewById(id);
      if (imgBtnRemoveVideo == null) {
        break missingId;
      }

      id = R.id.iv_addVideo;
      ImageView ivAddVideo = rootView.findViewById(id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.iv_thumbnailCategory;
      ImageView ivThumbnailCategory = rootView.findViewById(id);
      if (ivThumbnailCategory == null) {
        break missingId;
      }

      id = R.id.linear_videoInfo;
      LinearLayout linearVideoInfo = rootView.findViewById(id);
      if (linearVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_addVideo;
      TextView tvAddVideo = rootView.findViewById(id);
      if (tvAddVideo == null) {
        break missingId;
      }

      // Casting here needs the inflated or supplied root to be a FrameLayout, otherwise
      // ClassCastException is thrown.
      return new ViewCategoryAddVideoBinding((FrameLayout) rootView, circleImageView,
          constraintVideoInfoLayout, frameVideoLayout, imgBtnRemoveVideo, ivAddVideo,
          ivThumbnailCategory, linearVideoInfo, tvAddVideo);
    }
    // Turns the last assigned id into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
