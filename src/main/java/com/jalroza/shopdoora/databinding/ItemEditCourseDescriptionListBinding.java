/*
 * Holds the views of the item_edit_course_description_list layout: a ConstraintLayout tree with
 * text inputs, five ImageButtons, nested containers, two title TextViews and a VimeoPlayerView.
 * Instances come only from bind, which both inflate overloads call after inflating the layout
 * without attaching it. bind checks sixteen child ids in a fixed order and constructs the binding
 * only when all are found, so every public field is non-null from the start. The binding only
 * holds references and sets no listeners, text or visibility on the views.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ItemEditCourseDescriptionListBinding implements ViewBinding {
  /**
   * Private and read through getRoot(). None of the sixteen public fields points at the root,
   * since each one comes from a findViewById lookup in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnContainer;

  /**
   * etAddText is typed TextInputEditText and txtInputText TextInputLayout, so the layout must
   * declare those Material classes, or subclasses, under these ids, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextInputEditText etAddText;

  @NonNull
  public final EditText etItemDescription;

  @NonNull
  public final FrameLayout frameItemVideoContainer;

  @NonNull
  public final ImageButton imgBtnItemAccept;

  @NonNull
  public final ImageButton imgBtnItemDeleteText;

  @NonNull
  public final ImageButton imgBtnItemDeleteVideo;

  @NonNull
  public final ImageButton imgBtnItemEditText;

  @NonNull
  public final ImageButton imgBtnItemEditVideo;

  @NonNull
  public final ConstraintLayout itemDescriptionContainer;

  @NonNull
  public final LinearLayout itemVideoContainer;

  @NonNull
  public final ConstraintLayout layoutTextAndVideo;

  @NonNull
  public final TextView tvItemDescTitle;

  @NonNull
  public final TextView tvItemVideoTitle;

  @NonNull
  public final TextInputLayout txtInputText;

  @NonNull
  public final VimeoPlayerView vvItemCourseDetail;

  /**
   * The seventeen parameters follow the order bind passes them. Several share a type: five
   * ImageButtons, two FrameLayouts, two ConstraintLayouts besides the root, and two TextViews.
   * Reordering here without matching bind would still compile, but it would swap views silently.
   */
  private ItemEditCourseDescriptionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnContainer, @NonNull TextInputEditText etAddText,
      @NonNull EditText etItemDescription, @NonNull FrameLayout frameItemVideoContainer,
      @NonNull ImageButton imgBtnItemAccept, @NonNull ImageButton imgBtnItemDeleteText,
      @NonNull ImageButton imgBtnItemDeleteVideo, @NonNull ImageButton imgBtnItemEditText,
      @NonNull ImageButton imgBtnItemEditVideo,
      @NonNull ConstraintLayout itemDescriptionContainer, @NonNull LinearLayout itemVideoContainer,
      @NonNull ConstraintLayout layoutTextAndVideo, @NonNull TextView tvItemDescTitle,
      @NonNull TextView tvItemVideoTitle, @NonNull TextInputLayout txtInputText,
      @NonNull VimeoPlayerView vvItemCourseDetail) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.etAddText = etAddText;
    this.etItemDescription = etItemDescription;
    this.frameItemVideoContainer = frameItemVideoContainer;
    this.imgBtnItemAccept = imgBtnItemAccept;
    this.imgBtnItemDeleteText = imgBtnItemDeleteText;
    this.imgBtnItemDeleteVideo = imgBtnItemDeleteVideo;
    this.imgBtnItemEditText = imgBtnItemEditText;
    this.imgBtnItemEditVideo = imgBtnItemEditVideo;
    this.itemDescriptionContainer = itemDescriptionContainer;
    this.itemVideoContainer = itemVideoContainer;
    this.layoutTextAndVideo = layoutTextAndVideo;
    this.tvItemDescTitle = tvItemDescTitle;
    this.tvItemVideoTitle = tvItemVideoTitle;
    this.txtInputText = txtInputText;
    this.vvItemCourseDetail = vvItemCourseDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCourseDescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
    // from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCourseDescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; attaching is done by addView
    // below, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_course_description_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCourseDescriptionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The sixteen lookups run in field order and only the first null is reported, so once that
    // view is restored, another absent id may show up on the next run.
    missingId: {
      id = R.id.btnContainer;
      FrameLayout btnContainer = (FrameLayout) rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.et_addText;
      TextInputEditText etAddText = (TextInputEditText) rootView.findViewById(id);
      if (etAddText == null) {
        break missingId;
      }

      id = R.id.et_item_description;
      EditText etItemDescription = (EditText) rootView.findViewById(id);
      if (etItemDescription == null) {
        break missingId;
      }

      id = R.id.frame_itemVideoContainer;
      FrameLayout frameItemVideoContainer = (FrameLayout) rootView.findViewById(id);
      if (frameItemVideoContainer == null) {
        break missingId;
      }

      id = R.id.imgBtn_itemAccept;
      ImageButton imgBtnItemAccept = (ImageButton) rootView.findViewById(id);
      if (imgBtnItemAccept == null) {
        break missingId;
      }

      id = R.id.imgBtn_itemDeleteText;
      ImageButton imgBtnItemDeleteText = (ImageButton) rootView.findViewById(id);
      if (imgBtnItemDeleteText == null) {
        break missingId;
      }

      id = R.id.imgBtn_itemDeleteVideo;
      ImageButton imgBtnItemDeleteVideo = (ImageButton) rootView.findViewById(id);
      if (imgBtnItemDeleteVideo == null) {
        break missingId;
      }

      id = R.id.imgBtn_itemEditText;
      ImageButton imgBtnItemEditText = (ImageButton) rootView.findViewById(id);
      if (imgBtnItemEditText == null) {
        break missingId;
      }

      id = R.id.imgBtn_itemEditVideo;
      ImageButton imgBtnItemEditVideo = (ImageButton) rootView.findViewById(id);
      if (imgBtnItemEditVideo == null) {
        break missingId;
      }

      id = R.id.itemDescriptionContainer;
      // itemDescriptionContainer and layoutTextAndVideo are found by id like any other child, so
      // they are descendants of the root, not the root itself.
      ConstraintLayout itemDescriptionContainer = (ConstraintLayout) rootView.findViewById(id);
      if (itemDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.itemVideoContainer;
      LinearLayout itemVideoContainer = (LinearLayout) rootView.findViewById(id);
      if (itemVideoContainer == null) {
        break missingId;
      }

      id = R.id.layoutTextAndVideo;
      ConstraintLayout layoutTextAndVideo = (ConstraintLayout) rootView.findViewById(id);
      if (layoutTextAndVideo == null) {
        break missingId;
      }

      id = R.id.tv_itemDescTitle;
      TextView tvItemDescTitle = (TextView) rootView.findViewById(id);
      if (tvItemDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_itemVideoTitle;
      TextView tvItemVideoTitle = (TextView) rootView.findViewById(id);
      if (tvItemVideoTitle == null) {
        break missingId;
      }

      id = R.id.txtInputText;
      TextInputLayout txtInputText = (TextInputLayout) rootView.findViewById(id);
      if (txtInputText == null) {
        break missingId;
      }

      id = R.id.vv_itemCourseDetail;
      // findViewById searches rootView and all its descendants, so nesting depth does not matter;
      // only the id and the class have to match.
      VimeoPlayerView vvItemCourseDetail = (VimeoPlayerView) rootView.findViewById(id);
      if (vvItemCourseDetail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all sixteen lookups, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new ItemEditCourseDescriptionListBinding((ConstraintLayout) rootView, btnContainer,
          etAddText, etItemDescription, frameItemVideoContainer, imgBtnItemAccept,
          imgBtnItemDeleteText, imgBtnItemDeleteVideo, imgBtnItemEditText, imgBtnItemEditVideo,
          itemDescriptionContainer, itemVideoContainer, layoutTextAndVideo, tvItemDescTitle,
          tvItemVideoTitle, txtInputText, vvItemCourseDetail);
    }
    // id holds the value set just before the failed lookup, so the message names that view. For
    // example, if tv_itemVideoTitle is absent, the name is
    // "com.jalroza.shopdoora:id/tv_itemVideoTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for an absent view. The exception differs only if
    // getResourceName itself throws Resources.NotFoundException for an id the resources do not
    // know.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
