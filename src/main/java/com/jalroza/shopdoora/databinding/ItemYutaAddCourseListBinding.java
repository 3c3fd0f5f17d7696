/*
 * Holds typed references to the views of the item_yuta_add_course_list layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child by id and hands them all to the private constructor.
 * bind can also be called directly on a row that is already inflated, such as a recycled item
 * view. bind either returns an instance with every field set or throws, so no field is null
 * afterwards.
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

public final class ItemYutaAddCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind passes the root itself here, and no child is looked
   * up for it.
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
  public final TextView tvItemYogaListName;

  @NonNull
  public final TextView tvItemYogaListPrice;

  private ItemYutaAddCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseContainer, @NonNull ImageButton imgBtnMenu,
      @NonNull FrameLayout ivContainer, @NonNull ImageView ivItemYogaList,
      @NonNull LinearLayout priceContainer, @NonNull TextView tvItemYogaListName,
      @NonNull TextView tvItemYogaListPrice) {
    this.rootView = rootView;
    this.courseContainer = courseContainer;
    this.imgBtnMenu = imgBtnMenu;
    this.ivContainer = ivContainer;
    this.ivItemYogaList = ivItemYogaList;
    this.priceContainer = priceContainer;
    this.tvItemYogaListName = tvItemYogaListName;
    this.tvItemYogaListPrice = tvItemYogaListPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYutaAddCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_ attributes on the layout's root are not resolved against a
    // container, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYutaAddCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a non-null parent still supplies
    // the root's layout params. Attaching is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_yuta_add_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYutaAddCourseListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the given root is not a ConstraintLayout.
      ConstraintLayout courseContainer = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first missing view, so only that one is
      // reported; if both ivContainer and priceContainer were absent, the message would name
      // ivContainer only.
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

      id = R.id.tv_item_yoga_listName;
      TextView tvItemYogaListName = rootView.findViewById(id);
      if (tvItemYogaListName == null) {
        break missingId;
      }

      id = R.id.tv_item_yoga_listPrice;
      TextView tvItemYogaListPrice = rootView.findViewById(id);
      if (tvItemYogaListPrice == null) {
        break missingId;
      }

      return new ItemYutaAddCourseListBinding((ConstraintLayout) rootView, courseContainer,
          imgBtnMenu, ivContainer, ivItemYogaList, priceContainer, tvItemYogaListName,
          tvItemYogaListPrice);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
