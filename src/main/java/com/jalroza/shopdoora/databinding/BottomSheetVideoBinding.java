/*
 * Binds the bottom_sheet_video layout, whose root is a ConstraintLayout, to typed fields for a
 * header, a text input pair, images and text views. inflate creates the layout and hands its root
 * to bind. bind looks up eleven child views by id, treats the root itself as a twelfth field, then
 * calls the private constructor. A binding is returned only when every lookup succeeded; otherwise
 * bind throws.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomSheetVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetHeader;

  /**
   * Unlike the other public fields this is not looked up: bind assigns the root itself, so this
   * field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout btmSheetVideoContainer;

  /**
   * Kept apart from tilLink. In Material Components, hints and errors are shown on the
   * TextInputLayout, while the typed text is read from the TextInputEditText.
   */
  @NonNull
  public final TextInputEditText etBtmSheetYoutubeLink;

  /**
   * CircleImageView, from the de.hdodenhof library, draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivBtmSheetTitle;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextInputLayout tilLink;

  @NonNull
  public final TextView tvBtmSheetOkay;

  @NonNull
  public final TextView tvBtmSheetTitle;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View viewBtmSheet;

  private BottomSheetVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetHeader,
      @NonNull ConstraintLayout btmSheetVideoContainer,
      @NonNull TextInputEditText etBtmSheetYoutubeLink, @NonNull CircleImageView ivBtmSheetTitle,
      @NonNull ImageView ivPlay, @NonNull ImageView ivThumbnail, @NonNull TextView textView6,
      @NonNull TextInputLayout tilLink, @NonNull TextView tvBtmSheetOkay,
      @NonNull TextView tvBtmSheetTitle, @NonNull TextView tvVideoDuration,
      @NonNull View viewBtmSheet) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.btmSheetVideoContainer = btmSheetVideoContainer;
    this.etBtmSheetYoutubeLink = etBtmSheetYoutubeLink;
    this.ivBtmSheetTitle = ivBtmSheetTitle;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.textView6 = textView6;
    this.tilLink = tilLink;
    this.tvBtmSheetOkay = tvBtmSheetOkay;
    this.tvBtmSheetTitle = tvBtmSheetTitle;
    this.tvVideoDuration = tvVideoDuration;
    this.viewBtmSheet = viewBtmSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater makes it return the layout's root rather than parent; a true
   * attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static BottomSheetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomSheet_header;
      ConstraintLayout bottomSheetHeader = rootView.findViewById(id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      // The root cast happens here, after the bottomSheet_header lookup but before the rest. A
      // root that is not a ConstraintLayout therefore throws ClassCastException even when later
      // views are also missing.
      ConstraintLayout btmSheetVideoContainer = (ConstraintLayout) rootView;

      id = R.id.et_btmSheet_youtubeLink;
      TextInputEditText etBtmSheetYoutubeLink = rootView.findViewById(id);
      if (etBtmSheetYoutubeLink == null) {
        break missingId;
      }

      id = R.id.iv_btmSheet_title;
      CircleImageView ivBtmSheetTitle = rootView.findViewById(id);
      if (ivBtmSheetTitle == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.til_link;
      TextInputLayout tilLink = rootView.findViewById(id);
      if (tilLink == null) {
        break missingId;
      }

      id = R.id.tv_btmSheetOkay;
      TextView tvBtmSheetOkay = rootView.findViewById(id);
      if (tvBtmSheetOkay == null) {
        break missingId;
      }

      id = R.id.tv_btmSheet_title;
      TextView tvBtmSheetTitle = rootView.findViewById(id);
      if (tvBtmSheetTitle == null) {
        break missingId;
      }

      id = R.id.tv_videoDuration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.view_btmSheet;
      View viewBtmSheet = rootView.findViewById(id);
      if (viewBtmSheet == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field, so it and btmSheetVideoContainer
      // hold the same view.
      return new BottomSheetVideoBinding((ConstraintLayout) rootView, bottomSheetHeader,
          btmSheetVideoContainer, etBtmSheetYoutubeLink, ivBtmSheetTitle, ivPlay, ivThumbnail,
          textView6, tilLink, tvBtmSheetOkay, tvBtmSheetTitle, tvVideoDuration, viewBtmSheet);
    }
    // If, say, til_link is absent, id is R.id.til_link here and the message names it by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
