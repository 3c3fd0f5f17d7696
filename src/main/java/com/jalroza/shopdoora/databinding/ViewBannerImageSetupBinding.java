/*
 * Binds the R.layout.view_banner_image_setup layout: a LinearLayout root holding image views, text
 * views, a FrameLayout, a ConstraintLayout and a nested LinearLayout, nine children in all. Both
 * inflate overloads produce the layout root and pass it to bind. bind fetches each child by id,
 * stops at the first one missing, and otherwise hands all nine to the private constructor. Every
 * public field is therefore non-null on a constructed binding, and the layout's root must really
 * be a LinearLayout for the cast in bind to pass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewBannerImageSetupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * the plain View of the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final ConstraintLayout constraintPhotoInfoLayout;

  @NonNull
  public final FrameLayout framePhotoLayout;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivThumbnailBanner;

  @NonNull
  public final LinearLayout linearVideoInfo;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView txtBannerSize;

  @NonNull
  public final TextView txtBannerSizeError;

  private ViewBannerImageSetupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circleImageView,
      @NonNull ConstraintLayout constraintPhotoInfoLayout,
      @NonNull FrameLayout framePhotoLayout, @NonNull ImageView ivAddPhoto,
      @NonNull ImageView ivThumbnailBanner, @NonNull LinearLayout linearVideoInfo,
      @NonNull TextView tvAddPhoto, @NonNull TextView txtBannerSize,
      @NonNull TextView txtBannerSizeError) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.constraintPhotoInfoLayout = constraintPhotoInfoLayout;
    this.framePhotoLayout = framePhotoLayout;
    this.ivAddPhoto = ivAddPhoto;
    this.ivThumbnailBanner = ivThumbnailBanner;
    this.linearVideoInfo = linearVideoInfo;
    this.tvAddPhoto = tvAddPhoto;
    this.txtBannerSize = txtBannerSize;
    this.txtBannerSizeError = txtBannerSizeError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerImageSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerImageSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView: the parent supplies LayoutParams, while bind still
    // receives the layout root. Passing a null parent and attachToParent false leaves the root
    // unattached.
    View root = inflater.inflate(R.layout.view_banner_image_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerImageSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, circleImageView first and txtBannerSizeError last. The first
    // null result breaks out with id set to that view's id, so later views are not searched.
    missingId: {
      id = R.id.circleImageView;
      ImageView circleImageView = (ImageView) rootView.findViewById(id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.constraint_photoInfoLayout;
      ConstraintLayout constraintPhotoInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintPhotoInfoLayout == null) {
        break missingId;
      }

      id = R.id.frame_photoLayout;
      FrameLayout framePhotoLayout = (FrameLayout) rootView.findViewById(id);
      if (framePhotoLayout == null) {
        break missingId;
      }

      id = R.id.iv_addPhoto;
      ImageView ivAddPhoto = (ImageView) rootView.findViewById(id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_thumbnailBanner;
      ImageView ivThumbnailBanner = (ImageView) rootView.findViewById(id);
      if (ivThumbnailBanner == null) {
        break missingId;
      }

      id = R.id.linear_videoInfo;
      LinearLayout linearVideoInfo = (LinearLayout) rootView.findViewById(id);
      if (linearVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_addPhoto;
      TextView tvAddPhoto = (TextView) rootView.findViewById(id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.txt_banner_size;
      TextView txtBannerSize = (TextView) rootView.findViewById(id);
      if (txtBannerSize == null) {
        break missingId;
      }

      id = R.id.txt_banner_size_error;
      TextView txtBannerSizeError = (TextView) rootView.findViewById(id);
      if (txtBannerSizeError == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child lookup
      // has already succeeded.
      return new ViewBannerImageSetupBinding((LinearLayout) rootView, circleImageView,
          constraintPhotoInfoLayout, framePhotoLayout, ivAddPhoto, ivThumbnailBanner,
          linearVideoInfo, tvAddPhoto, txtBannerSize, txtBannerSizeError);
    }
    // For instance, if only the size error text is absent, id holds R.id.txt_banner_size_error and
    // the message ends with com.jalroza.shopdoora:id/txt_banner_size_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
