/*
 * Binds the course_link_dialog layout, whose root is a MaterialCardView, to eighteen typed child
 * view fields. inflate builds the tree and calls bind. bind finds each child by id under the root,
 * stops at the first one that is null, and calls the private constructor only when all eighteen
 * are present. The fields mix platform widgets, Material components such as TextInputLayout and
 * TextInputEditText, and a VimeoPlayerView. bind requires each of them, so a layout lacking any
 * one makes bind throw rather than return a partial binding.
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

public final class CourseLinkDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as MaterialCardView so callers can use card
   * methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout brokenLinkContainer;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final MaterialButton btnDialogSave;

  /**
   * Each edit text is found by its own id, separately from the TextInputLayout fields txtInputText
   * and txtInputVideoLink. bind does not check which layout an edit text sits inside.
   */
  @NonNull
  public final TextInputEditText etDialogAddText;

  @NonNull
  public final TextInputEditText etVideoLink;

  @NonNull
  public final FrameLayout frameDialogVideoContainer;

  @NonNull
  public final ImageButton imgBtnDialogPlayVideo;

  @NonNull
  public final ImageView ivBrokenLink;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up by the id textView8 like every other field. bind gives it no special handling.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvBorkenLinkInfo;

  @NonNull
  public final TextView tvDialogNoPreviewInfo;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextInputLayout txtInputText;

  @NonNull
  public final TextInputLayout txtInputVideoLink;

  @NonNull
  public final FrameLayout videoFrameContainer;

  @NonNull
  public final ConstraintLayout vvContainer;

  /**
   * Declared as VimeoPlayerView, so the element under vv_dialogThumbnail must be that class or a
   * subclass. Otherwise the cast in bind throws ClassCastException before the null check.
   */
  @NonNull
  public final VimeoPlayerView vvDialogThumbnail;

  /**
   * Stores the nineteen arguments as given. Many of them share a type (five TextViews, four
   * ImageView or ImageButton, three FrameLayout or ConstraintLayout), so swapping two here or in
   * the call in bind still compiles and silently binds the wrong views.
   */
  private CourseLinkDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout brokenLinkContainer, @NonNull MaterialButton btnDialogCancel,
      @NonNull MaterialButton btnDialogSave, @NonNull TextInputEditText etDialogAddText,
      @NonNull TextInputEditText etVideoLink, @NonNull FrameLayout frameDialogVideoContainer,
      @NonNull ImageButton imgBtnDialogPlayVideo, @NonNull ImageView ivBrokenLink,
      @NonNull ImageView ivClose, @NonNull TextView textView8, @NonNull TextView tvBorkenLinkInfo,
      @NonNull TextView tvDialogNoPreviewInfo, @NonNull TextView tvVideo,
      @NonNull TextInputLayout txtInputText, @NonNull TextInputLayout txtInputVideoLink,
      @NonNull FrameLayout videoFrameContainer, @NonNull ConstraintLayout vvContainer,
      @NonNull VimeoPlayerView vvDialogThumbnail) {
    this.rootView = rootView;
    this.brokenLinkContainer = brokenLinkContainer;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSave = btnDialogSave;
    this.etDialogAddText = etDialogAddText;
    this.etVideoLink = etVideoLink;
    this.frameDialogVideoContainer = frameDialogVideoContainer;
    this.imgBtnDialogPlayVideo = imgBtnDialogPlayVideo;
    this.ivBrokenLink = ivBrokenLink;
    this.ivClose = ivClose;
    this.textView8 = textView8;
    this.tvBorkenLinkInfo = tvBorkenLinkInfo;
    this.tvDialogNoPreviewInfo = tvDialogNoPreviewInfo;
    this.tvVideo = tvVideo;
    this.txtInputText = txtInputText;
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

  /**
   * Delegates with a null parent and false. The root therefore gets no layout params from a
   * container and stays unattached until the caller places it.
   */
  @NonNull
  public static CourseLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating, but with attach false, gives the root layout params suited to
   * parent without adding it. With attach true the inflater would return parent, and bind would
   * then search from the wrong view. If attachToParent is true, parent must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static CourseLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and then its descendants. If two views share an id, the
   * lookup returns whichever one the search reaches first.
   */
  @NonNull
  public static CourseLinkDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is reassigned just before each lookup, so after any break it names exactly the view
      // that was not found.
      id = R.id.brokenLinkContainer;
      ConstraintLayout brokenLinkContainer = (ConstraintLayout) rootView.findViewById(id);
      if (brokenLinkContainer == null) {
        break missingId;
      }

      id = R.id.btnDialogCancel;
      MaterialButton btnDialogCancel = (MaterialButton) rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogSave;
      MaterialButton btnDialogSave = (MaterialButton) rootView.findViewById(id);
      if (btnDialogSave == null) {
        break missingId;
      }

      id = R.id.et_dialogAddText;
      TextInputEditText etDialogAddText = (TextInputEditText) rootView.findViewById(id);
      if (etDialogAddText == null) {
        break missingId;
      }

      id = R.id.et_videoLink;
      TextInputEditText etVideoLink = (TextInputEditText) rootView.findViewById(id);
      if (etVideoLink == null) {
        break missingId;
      }

      id = R.id.frameDialogVideoContainer;
      FrameLayout frameDialogVideoContainer = (FrameLayout) rootView.findViewById(id);
      if (frameDialogVideoContainer == null) {
        break missingId;
      }

      id = R.id.imgBtn_dialogPlayVideo;
      ImageButton imgBtnDialogPlayVideo = (ImageButton) rootView.findViewById(id);
      if (imgBtnDialogPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivBrokenLink;
      ImageView ivBrokenLink = (ImageView) rootView.findViewById(id);
      if (ivBrokenLink == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvBorkenLinkInfo;
      TextView tvBorkenLinkInfo = (TextView) rootView.findViewById(id);
      if (tvBorkenLinkInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialogNoPreviewInfo;
      TextView tvDialogNoPreviewInfo = (TextView) rootView.findViewById(id);
      if (tvDialogNoPreviewInfo == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = (TextView) rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.txtInputText;
      TextInputLayout txtInputText = (TextInputLayout) rootView.findViewById(id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.txtInputVideoLink;
      TextInputLayout txtInputVideoLink = (TextInputLayout) rootView.findViewById(id);
      if (txtInputVideoLink == null) {
        break missingId;
      }

      id = R.id.videoFrameContainer;
      FrameLayout videoFrameContainer = (FrameLayout) rootView.findViewById(id);
      if (videoFrameContainer == null) {
        break missingId;
      }

      id = R.id.vvContainer;
      ConstraintLayout vvContainer = (ConstraintLayout) rootView.findViewById(id);
      if (vvContainer == null) {
        break missingId;
      }

      id = R.id.vv_dialogThumbnail;
      VimeoPlayerView vvDialogThumbnail = (VimeoPlayerView) rootView.findViewById(id);
      if (vvDialogThumbnail == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, after all eighteen child lookups. A root
      // of another class passes every check and then fails with ClassCastException at this point.
      return new CourseLinkDialogBinding((MaterialCardView) rootView, brokenLinkContainer,
          btnDialogCancel, btnDialogSave, etDialogAddText, etVideoLink, frameDialogVideoContainer,
          imgBtnDialogPlayVideo, ivBrokenLink, ivClose, textView8, tvBorkenLinkInfo,
          tvDialogNoPreviewInfo, tvVideo, txtInputText, txtInputVideoLink, videoFrameContainer,
          vvContainer, vvDialogThumbnail);
    }
    // The message carries the full resource name, for example
    // "com.jalroza.shopdoora:id/vv_dialogThumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout holding everything but vv_dialogThumbnail passes seventeen checks, breaks
    // on the last one, and throws with that id's name. Throwing rather than returning null keeps
    // the @NonNull result promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
