/*
 * Holds typed references to the views of the item_yuta_course_list layout, a larger row than the
 * add-course item with extra text views for batch, status, expiry, percent and discounted price.
 * Either inflate overload builds the view tree and passes its root to bind. bind checks the eleven
 * required children one after another and only then calls the private constructor. bind can also
 * be used alone on a row that is already inflated. A returned instance always has every field
 * filled, because any missing child makes bind throw instead of returning.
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

public final class ItemYutaCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind passes the root cast to ConstraintLayout rather than
   * looking up a child with this id.
   */
  @NonNull
  public final ConstraintLayout courseContainer;

  @NonNull
  public final ImageButton imgBtnMenu;

  @NonNull
  public final FrameLayout ivContainer;

  @NonNull
  public final ImageView ivItemYogaList;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView tvItemBatch;

  @NonNull
  public final TextView tvItemCourseStatus;

  @NonNull
  public final TextView tvItemExpir;

  @NonNull
  public final TextView tvItemPercent;

  @NonNull
  public final TextView tvItemYogaListDisPrice;

  @NonNull
  public final TextView tvItemYogaListName;

  @NonNull
  public final TextView tvItemYogaListPrice;

  private ItemYutaCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseContainer, @NonNull ImageButton imgBtnMenu,
      @NonNull FrameLayout ivContainer, @NonNull ImageView ivItemYogaList,
      @NonNull LinearLayout priceContainer, @NonNull TextView tvItemBatch,
      @NonNull TextView tvItemCourseStatus, @NonNull TextView tvItemExpir,
      @NonNull TextView tvItemPercent, @NonNull TextView tvItemYogaListDisPrice,
      @NonNull TextView tvItemYogaListName, @NonNull TextView tvItemYogaListPrice) {
    this.rootView = rootView;
    this.courseContainer = courseContainer;
    this.imgBtnMenu = imgBtnMenu;
    this.ivContainer = ivContainer;
    this.ivItemYogaList = ivItemYogaList;
    this.priceContainer = priceContainer;
    this.tvItemBatch = tvItemBatch;
    this.tvItemCourseStatus = tvItemCourseStatus;
    this.tvItemExpir = tvItemExpir;
    this.tvItemPercent = tvItemPercent;
    this.tvItemYogaListDisPrice = tvItemYogaListDisPrice;
    this.tvItemYogaListName = tvItemYogaListName;
    this.tvItemYogaListPrice = tvItemYogaListPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYutaCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the row unattached, and any layout_ attributes on its root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYutaCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only supplies layout params
    // here. When attachToParent is true, parent must be non-null, since addView below is called on
    // it.
    View root = inflater.inflate(R.layout.item_yuta_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYutaCourseListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; any other view type fails here with
      // ClassCastException before any child is searched.
      ConstraintLayout courseContainer = (ConstraintLayout) rootView;

      // findViewById searches the root and its descendants. It returns null when no view has the
      // id, and each null jumps straight to the throw below.
      id = R.id.imgBtnMenu;
      ImageButton imgBtnMenu = rootView.findViewById(id);
      if (imgBtnMenu == null) {
        break missingId;
      }

      id = R.id.ivContainer;
      FrameLayout ivContainer = rootView.findViewById(id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_yoga_list;
      ImageView ivItemYogaList = rootView.findViewById(id);
      if (ivItemYogaList == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      // The order of these checks decides which view the error names. If tvItemBatch and
      // tvItemExpir were both missing, only tvItemBatch would be reported, because the first break
      // ends the block.
      id = R.id.tv_item_batch;
      TextView tvItemBatch = rootView.findViewById(id);
      if (tvItemBatch == null) {
        break missingId;
      }

      id = R.id.tv_item_courseStatus;
      TextView tvItemCourseStatus = rootView.findViewById(id);
      if (tvItemCourseStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_expir;
      TextView tvItemExpir = rootView.findViewById(id);
      if (tvItemExpir == null) {
        break missingId;
      }

      id = R.id.tv_item_Percent;
      TextView tvItemPercent = rootView.findViewById(id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tv_item_yoga_listDisPrice;
      TextView tvItemYogaListDisPrice = rootView.findViewById(id);
      if (tvItemYogaListDisPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_yoga_listName;
      TextView tvItemYogaListName = rootView.findViewById(id);
      if (tvItemYogaListName == null) {
        break missingId;
      }

      // Passing this last check means all eleven children exist, so the constructor receives no
      // nulls.
      id = R.id.tv_item_yoga_listPrice;
      TextView tvItemYogaListPrice = rootView.findViewById(id);
      if (tvItemYogaListPrice == null) {
        break missingId;
      }

      return new ItemYutaCourseListBinding((ConstraintLayout) rootView, courseContainer, imgBtnMenu,
          ivContainer, ivItemYogaList, priceContainer, tvItemBatch, tvItemCourseStatus,
          tvItemExpir, tvItemPercent, tvItemYogaListDisPrice, tvItemYogaListName,
          tvItemYogaListPrice);
    }
    // Only reachable by break, so id is the first missing one; getResourceName produces the
    // package:type/entry name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
