/*
 * Binds the item_course_detail_description layout, exposing thirteen child views as public final
 * fields on one holder: an EditText, five ImageButtons, containers, two TextViews and a
 * VimeoPlayerView. Callers get a holder from inflate, which builds the view tree and hands its
 * root to bind, or by calling bind directly on an existing view. bind looks up each child by id in
 * a fixed order and builds the holder only once all thirteen are found. The first absent child
 * aborts the search with a NullPointerException naming that id.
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
import com.jalroza.shopdoora.R;

/**
 * Each instance holds direct references into one inflated tree, and the fields never change after
 * construction, so a holder stays tied to the views it was bound with.
 */
public final class ItemCourseDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnContainer;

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
  public final TextView tvItemDescTitle;

  @NonNull
  public final TextView tvItemVideoTitle;

  /**
   * Typed as VimeoPlayerView, so the lookup in bind assigns into that type, and the view with this
   * id must be that class or a subclass or bind throws ClassCastException.
   */
  @NonNull
  public final VimeoPlayerView vvItemCourseDetail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemCourseDetailDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnContainer, @NonNull EditText etItemDescription,
      @NonNull FrameLayout frameItemVideoContainer, @NonNull ImageButton imgBtnItemAccept,
      @NonNull ImageButton imgBtnItemDeleteText, @NonNull ImageButton imgBtnItemDeleteVideo,
      @NonNull ImageButton imgBtnItemEditText, @NonNull ImageButton imgBtnItemEditVideo,
      @NonNull ConstraintLayout itemDescriptionContainer, @NonNull LinearLayout itemVideoContainer,
      @NonNull TextView tvItemDescTitle, @NonNull TextView tvItemVideoTitle,
      @NonNull VimeoPlayerView vvItemCourseDetail) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.etItemDescription = etItemDescription;
    this.frameItemVideoContainer = frameItemVideoContainer;
    this.imgBtnItemAccept = imgBtnItemAccept;
    this.imgBtnItemDeleteText = imgBtnItemDeleteText;
    this.imgBtnItemDeleteVideo = imgBtnItemDeleteVideo;
    this.imgBtnItemEditText = imgBtnItemEditText;
    this.imgBtnItemEditVideo = imgBtnItemEditVideo;
    this.itemDescriptionContainer = itemDescriptionContainer;
    this.itemVideoContainer = itemVideoContainer;
    this.tvItemDescTitle = tvItemDescTitle;
    this.tvItemVideoTitle = tvItemVideoTitle;
    this.vvItemCourseDetail = vvItemCourseDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's type build the root's layout params while
    // inflate still returns the inflated root that bind needs; with true it would return the
    // parent instead.
    View root = inflater.inflate(R.layout.item_course_detail_description, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. If btnContainer is found but et_item_description is not, id
      // holds R.id.et_item_description at the break, and that is the name reported.
      id = R.id.btnContainer;
      FrameLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.et_item_description;
      EditText etItemDescription = rootView.findViewById(id);
      if (etItemDescription == null) {
        break missingId;
      }

      id = R.id.frame_itemVideoContainer;
      FrameLayout frameItemVideoContainer = rootView.findViewById(id);
      if (frameItemVideoContainer == null) {
        break missingId;
      }

      id = R.id.imgBtn_itemAccept;
      ImageButton imgBtnItemAccept = rootView.findViewById(id);
      if (imgBtnItemAccept == null) {
        break missingId;
      }

      id = R.id.imgBtn_itemDeleteText;
      ImageButton imgBtnItemDeleteText = rootView.findViewById(id);
      if (imgBtnItemDeleteText == null) {
        break missingId;
      }

      id = R.id.imgBtn_itemDeleteVideo;
      ImageButton imgBtnItemDeleteVideo = rootView.findViewById(id);
      if (imgBtnItemDeleteVideo == null) {
        break missingId;
      }

      id = R.id.imgBtn_itemEditText;
      ImageButton imgBtnItemEditText = rootView.findViewById(id);
      if (imgBtnItemEditText == null) {
        break missingId;
      }

      id = R.id.imgBtn_itemEditVideo;
      ImageButton imgBtnItemEditVideo = rootView.findViewById(id);
      if (imgBtnItemEditVideo == null) {
        break missingId;
      }

      id = R.id.itemDescriptionContainer;
      ConstraintLayout itemDescriptionContainer = rootView.findViewById(id);
      if (itemDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.itemVideoContainer;
      LinearLayout itemVideoContainer = rootView.findViewById(id);
      if (itemVideoContainer == null) {
        break missingId;
      }

      id = R.id.tv_itemDescTitle;
      TextView tvItemDescTitle = rootView.findViewById(id);
      if (tvItemDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_itemVideoTitle;
      TextView tvItemVideoTitle = rootView.findViewById(id);
      if (tvItemVideoTitle == null) {
        break missingId;
      }

      id = R.id.vv_itemCourseDetail;
      // This is the last lookup; reaching the return means all thirteen views were found, so no
      // constructor argument is null.
      VimeoPlayerView vvItemCourseDetail = rootView.findViewById(id);
      if (vvItemCourseDetail == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCourseDetailDescriptionBinding((ConstraintLayout) rootView, btnContainer,
          etItemDescription, frameItemVideoContainer, imgBtnItemAccept, imgBtnItemDeleteText,
          imgBtnItemDeleteVideo, imgBtnItemEditText, imgBtnItemEditVideo, itemDescriptionContainer,
          itemVideoContainer, tvItemDescTitle, tvItemVideoTitle, vvItemCourseDetail);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
