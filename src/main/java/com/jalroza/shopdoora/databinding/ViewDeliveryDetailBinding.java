/*
 * Holds final typed references to the views of a delivery detail layout: names, address, phone,
 * buyer note, images and two linear containers. Either inflate overload produces the tree and
 * passes its root to bind. bind takes the root itself as one field and finds thirteen further
 * children by ID in a fixed order before calling the private constructor. A missing child stops
 * binding with an exception that names the first absent ID, so dropping any of these IDs from the
 * layout makes bind fail.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewDeliveryDetailBinding implements ViewBinding {
  /**
   * Same object as containerDeliveryDetail, because bind passes the one root view for both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID; as the root view, it exists whenever bind succeeds and needs no null
   * check.
   */
  @NonNull
  public final ConstraintLayout containerDeliveryDetail;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final ImageView ivDeliveryLogo;

  /**
   * A CircleImageView from the de.hdodenhof library; the view under this ID must be that class, or
   * bind's cast throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivOrderDetailUserImage;

  @NonNull
  public final LinearLayout layoutLandMartOrd;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuyerNote;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDeliveryName;

  @NonNull
  public final TextView tvDeliveryPostfix;

  @NonNull
  public final TextView tvG10Info;

  @NonNull
  public final TextView tvLandMartkOr;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LinearLayout userInfoContainer;

  private ViewDeliveryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDeliveryDetail, @NonNull ImageView icLocation,
      @NonNull ImageView ivDeliveryLogo, @NonNull CircleImageView ivOrderDetailUserImage,
      @NonNull LinearLayout layoutLandMartOrd, @NonNull TextView tvAddress,
      @NonNull TextView tvBuyerNote, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDeliveryName, @NonNull TextView tvDeliveryPostfix,
      @NonNull TextView tvG10Info, @NonNull TextView tvLandMartkOr, @NonNull TextView tvPhone,
      @NonNull LinearLayout userInfoContainer) {
    this.rootView = rootView;
    this.containerDeliveryDetail = containerDeliveryDetail;
    this.icLocation = icLocation;
    this.ivDeliveryLogo = ivDeliveryLogo;
    this.ivOrderDetailUserImage = ivOrderDetailUserImage;
    this.layoutLandMartOrd = layoutLandMartOrd;
    this.tvAddress = tvAddress;
    this.tvBuyerNote = tvBuyerNote;
    this.tvCustomerName = tvCustomerName;
    this.tvDeliveryName = tvDeliveryName;
    this.tvDeliveryPostfix = tvDeliveryPostfix;
    this.tvG10Info = tvG10Info;
    this.tvLandMartkOr = tvLandMartkOr;
    this.tvPhone = tvPhone;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root; the parent, if given, only
    // supplies layout parameters, and addView does the attaching.
    View root = inflater.inflate(R.layout.view_delivery_detail, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryDetailBinding bind(@NonNull View rootView) {
    // Assigned right before each findViewById, so after a break it holds the ID that failed, and
    // the error names that view.
    int id;
    missingId: {
      // The root view itself is the delivery detail container.
      ConstraintLayout containerDeliveryDetail = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout has already thrown ClassCastException by this point,
      // before any child lookup runs.
      id = R.id.ic_location;
      ImageView icLocation = (ImageView) rootView.findViewById(id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.iv_delivery_logo;
      ImageView ivDeliveryLogo = (ImageView) rootView.findViewById(id);
      if (ivDeliveryLogo == null) {
        break missingId;
      }

      id = R.id.iv_orderDetailUserImage;
      CircleImageView ivOrderDetailUserImage = (CircleImageView) rootView.findViewById(id);
      if (ivOrderDetailUserImage == null) {
        break missingId;
      }

      id = R.id.layoutLandMartOrd;
      LinearLayout layoutLandMartOrd = (LinearLayout) rootView.findViewById(id);
      if (layoutLandMartOrd == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buyer_note;
      TextView tvBuyerNote = (TextView) rootView.findViewById(id);
      if (tvBuyerNote == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      TextView tvCustomerName = (TextView) rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_name;
      TextView tvDeliveryName = (TextView) rootView.findViewById(id);
      if (tvDeliveryName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_postfix;
      TextView tvDeliveryPostfix = (TextView) rootView.findViewById(id);
      if (tvDeliveryPostfix == null) {
        break missingId;
      }

      id = R.id.tvG10Info;
      TextView tvG10Info = (TextView) rootView.findViewById(id);
      if (tvG10Info == null) {
        break missingId;
      }

      id = R.id.tvLandMartkOr;
      TextView tvLandMartkOr = (TextView) rootView.findViewById(id);
      if (tvLandMartkOr == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      LinearLayout userInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups returned views, so every argument is non-null, as the
      // constructor requires.
      return new ViewDeliveryDetailBinding((ConstraintLayout) rootView, containerDeliveryDetail,
          icLocation, ivDeliveryLogo, ivOrderDetailUserImage, layoutLandMartOrd, tvAddress,
          tvBuyerNote, tvCustomerName, tvDeliveryName, tvDeliveryPostfix, tvG10Info, tvLandMartkOr,
          tvPhone, userInfoContainer);
    }
    // For example, a tree missing both tv_phone and userInfoContainer fails at tv_phone, because
    // it is checked first, and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
