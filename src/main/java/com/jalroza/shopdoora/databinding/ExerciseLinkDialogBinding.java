/*
 * Binds a dialog laid out inside a MaterialCardView: a text input layout with its edit field, save
 * and cancel material buttons, close and broken-link image views, a play image button, three text
 * views, two frame layouts, two constraint layouts and a VimeoPlayerView. inflate builds the tree
 * and sends its root to bind. bind finds all fifteen child views by id and returns a holder with
 * every field set. Any absent id stops the lookup and raises an exception naming it, so no holder
 * is ever created partly bound.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ExerciseLinkDialogBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root it receives to that class. getRoot hands
   * back this card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout brokenLinkContainer;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final MaterialButton btnDialogSave;

  @NonNull
  public final TextInputEditText etVideoLink;

  /**
   * This field and videoFrameContainer are both FrameLayouts resolved by different ids, so each
   * points to its own view and the two must not be swapped when editing the layout.
   */
  @NonNull
  public final FrameLayout frameDialogVideoContainer;

  @NonNull
  public final ImageButton imgBtnDialogPlayVideo;

  @NonNull
  public final ImageView ivBrokenLink;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBorkenLinkInfo;

  @NonNull
  public final TextView tvDialogNoPreviewInfo;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextInputLayout txtInputVideoLink;

  @NonNull
  public final FrameLayout videoFrameContainer;

  @NonNull
  public final ConstraintLayout vvContainer;

  /**
   * The VimeoPlayerView comes from the androidvimeoplayer library. bind only locates it, so any
   * setup of the player is left to whoever holds this binding.
   */
  @NonNull
  public final VimeoPlayerView vvDialogThumbnail;

  /**
   * Private so that instances come only from bind, after all fifteen lookups have succeeded.
   */
  private ExerciseLinkDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout brokenLinkContainer, @NonNull MaterialButton btnDialogCancel,
      @NonNull MaterialButton btnDialogSave, @NonNull TextInputEditText etVideoLink,
      @NonNull FrameLayout frameDialogVideoContainer, @NonNull ImageButton imgBtnDialogPlayVideo,
      @NonNull ImageView ivBrokenLink, @NonNull ImageView ivClose,
      @NonNull TextView tvBorkenLinkInfo, @NonNull TextView tvDialogNoPreviewInfo,
      @NonNull TextView tvVideo, @NonNull TextInputLayout txtInputVideoLink,
      @NonNull FrameLayout videoFrameContainer, @NonNull ConstraintLayout vvContainer,
      @NonNull VimeoPlayerView vvDialogThumbnail) {
    this.rootView = rootView;
    this.brokenLinkContainer = brokenLinkContainer;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSave = btnDialogSave;
    this.etVideoLink = etVideoLink;
    this.frameDialogVideoContainer = frameDialogVideoContainer;
    this.imgBtnDialogPlayVideo = imgBtnDialogPlayVideo;
    this.ivBrokenLink = ivBrokenLink;
    this.ivClose = ivClose;
    this.tvBorkenLinkInfo = tvBorkenLinkInfo;
    this.tvDialogNoPreviewInfo = tvDialogNoPreviewInfo;
    this.tvVideo = tvVideo;
    this.txtInputVideoLink = txtInputVideoLink;
    this.videoFrameContainer = videoFrameContainer;
    this.vvContainer = vvContainer;
    this.vvDialogThumbnail = vvDialogThumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated card gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to derive layout params at inflation. Attaching is a
    // separate step below and requires a non-null parent.
    View root = inflater.inflate(R.layout.exercise_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseLinkDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in declaration order, starting with brokenLinkContainer. When several ids are
    // absent, only the earliest one reaches the exception. A view of the wrong class under a
    // correct id throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.brokenLinkContainer;
      ConstraintLayout brokenLinkContainer = rootView.findViewById(id);
      if (brokenLinkContainer == null) {
        break missingId;
      }

      id = R.id.btnDialogCancel;
      MaterialButton btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogSave;
      MaterialButton btnDialogSave = rootView.findViewById(id);
      if (btnDialogSave == null) {
        break missingId;
      }

      // The et_videoLink id also appears in the YouTube link dialog binding. findViewById searches
      // only within this root, so the two layouts do not interfere.
      id = R.id.et_videoLink;
      TextInputEditText etVideoLink = rootView.findViewById(id);
      if (etVideoLink == null) {
        break missingId;
      }

      id = R.id.frameDialogVideoContainer;
      FrameLayout frameDialogVideoContainer = rootView.findViewById(id);
      if (frameDialogVideoContainer == null) {
        break missingId;
      }

      id = R.id.imgBtn_dialogPlayVideo;
      ImageButton imgBtnDialogPlayVideo = rootView.findViewById(id);
      if (imgBtnDialogPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivBrokenLink;
      ImageView ivBrokenLink = rootView.findViewById(id);
      if (ivBrokenLink == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBorkenLinkInfo;
      TextView tvBorkenLinkInfo = rootView.findViewById(id);
      if (tvBorkenLinkInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialogNoPreviewInfo;
      TextView tvDialogNoPreviewInfo = rootView.findViewById(id);
      if (tvDialogNoPreviewInfo == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.txtInputVideoLink;
      TextInputLayout txtInputVideoLink = rootView.findViewById(id);
      if (txtInputVideoLink == null) {
        break missingId;
      }

      id = R.id.videoFrameContainer;
      FrameLayout videoFrameContainer = rootView.findViewById(id);
      if (videoFrameContainer == null) {
        break missingId;
      }

      id = R.id.vvContainer;
      ConstraintLayout vvContainer = rootView.findViewById(id);
      if (vvContainer == null) {
        break missingId;
      }

      id = R.id.vv_dialogThumbnail;
      VimeoPlayerView vvDialogThumbnail = rootView.findViewById(id);
      if (vvDialogThumbnail == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found. The root cast throws ClassCastException
      // if the layout's top element is not a MaterialCardView.
      return new ExerciseLinkDialogBinding((MaterialCardView) rootView, brokenLinkContainer,
          btnDialogCancel, btnDialogSave, etVideoLink, frameDialogVideoContainer, imgBtnDialogPlayVideo,
          ivBrokenLink, ivClose, tvBorkenLinkInfo, tvDialogNoPreviewInfo, tvVideo, txtInputVideoLink,
          videoFrameContainer, vvContainer, vvDialogThumbnail);
    }
    // The resource name, for example package:id/ivClose, makes the exception point at the exact
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
