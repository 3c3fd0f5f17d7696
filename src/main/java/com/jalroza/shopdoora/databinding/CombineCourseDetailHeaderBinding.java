/*
 * Wraps the combine_course_detail_header layout: inflate builds the view tree from that layout and
 * passes its root to bind, which looks up nine child views by id and stores them, with the
 * ConstraintLayout root, in public final fields. bind can also be called on a root inflated
 * elsewhere. It either returns a binding with every field filled or throws, so a caller never
 * holds a binding with a null view. The root must be a ConstraintLayout and each child must be of
 * its field's class, or a cast fails with ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class CombineCourseDetailHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot hands it out typed as ConstraintLayout, which narrows the
   * plain View return type declared by ViewBinding.getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnClearCover;

  @NonNull
  public final FrameLayout ivContainer;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final ImageView ivTempCourseCover;

  @NonNull
  public final RecyclerView recCombine;

  @NonNull
  public final TextView txtCrTitle;

  @NonNull
  public final TextView txtUpImg;

  @NonNull
  public final TextView txtWarn;

  @NonNull
  public final LinearLayout viewUpload;

  /**
   * Private, so bind is the only route to an instance, and it passes only views it has already
   * checked for null.
   */
  private CombineCourseDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnClearCover, @NonNull FrameLayout ivContainer,
      @NonNull ImageView ivCourseCover, @NonNull ImageView ivTempCourseCover,
      @NonNull RecyclerView recCombine, @NonNull TextView txtCrTitle, @NonNull TextView txtUpImg,
      @NonNull TextView txtWarn, @NonNull LinearLayout viewUpload) {
    this.rootView = rootView;
    this.imgBtnClearCover = imgBtnClearCover;
    this.ivContainer = ivContainer;
    this.ivCourseCover = ivCourseCover;
    this.ivTempCourseCover = ivTempCourseCover;
    this.recCombine = recCombine;
    this.txtCrTitle = txtCrTitle;
    this.txtUpImg = txtUpImg;
    this.txtWarn = txtWarn;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombineCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false. The inflater then uses parent only to
   * build the root's layout params and returns the layout's own root, not parent, so bind gets the
   * right view; the root is then attached by hand. A true attachToParent needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static CombineCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.combine_course_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in the fixed order below, so when several are missing the first in that order
   * is the one reported. A view found under an id but of another class fails its cast, before the
   * null test is reached.
   */
  @NonNull
  public static CombineCourseDetailHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.imgBtn_clearCover;
      ImageButton imgBtnClearCover = (ImageButton) rootView.findViewById(id);
      if (imgBtnClearCover == null) {
        break missingId;
      }

      id = R.id.ivContainer;
      FrameLayout ivContainer = (FrameLayout) rootView.findViewById(id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_courseCover;
      ImageView ivCourseCover = (ImageView) rootView.findViewById(id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_tempCourseCover;
      ImageView ivTempCourseCover = (ImageView) rootView.findViewById(id);
      if (ivTempCourseCover == null) {
        break missingId;
      }

      id = R.id.rec_combine;
      RecyclerView recCombine = (RecyclerView) rootView.findViewById(id);
      if (recCombine == null) {
        break missingId;
      }

      id = R.id.txtCrTitle;
      TextView txtCrTitle = (TextView) rootView.findViewById(id);
      if (txtCrTitle == null) {
        break missingId;
      }

      id = R.id.txt_UpImg;
      TextView txtUpImg = (TextView) rootView.findViewById(id);
      if (txtUpImg == null) {
        break missingId;
      }

      id = R.id.txtWarn;
      TextView txtWarn = (TextView) rootView.findViewById(id);
      if (txtWarn == null) {
        break missingId;
      }

      id = R.id.viewUpload;
      LinearLayout viewUpload = (LinearLayout) rootView.findViewById(id);
      if (viewUpload == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root itself is cast only here.
      return new CombineCourseDetailHeaderBinding((ConstraintLayout) rootView, imgBtnClearCover,
          ivContainer, ivCourseCover, ivTempCourseCover, recCombine, txtCrTitle, txtUpImg, txtWarn,
          viewUpload);
    }
    // The name has the form package:type/entry, for example "com.jalroza.shopdoora:id/txtWarn".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with imgBtn_clearCover present and ivContainer absent, id still holds
    // R.id.ivContainer when the block is left, so that name goes into the message. A
    // NullPointerException, not a null return, keeps the @NonNull result promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
