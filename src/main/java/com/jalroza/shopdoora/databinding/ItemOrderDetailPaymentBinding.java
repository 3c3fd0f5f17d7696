/*
 * Binds item_order_detail_payment, a RelativeLayout root exposed through 21 public fields. Twenty
 * are children found by id: eight TextViews, six LinearLayouts, two Buttons, two ImageViews, a
 * RecyclerView and a CheckBox. The last, itemDetail, is the root itself. Both inflate overloads
 * end in bind, which looks the children up one by one in a fixed order, stops at the first missing
 * one and throws an exception naming its id. Only when every lookup succeeds does bind call the
 * private constructor, so any instance has all fields non-null.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemOrderDetailPaymentBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as itemDetail, because bind passes the root to both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView PhNoOrBankNo;

  @NonNull
  public final Button btnFail;

  @NonNull
  public final Button btnSuccess;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final LinearLayout containerPaymentDate;

  @NonNull
  public final LinearLayout containerPaymentInfo;

  @NonNull
  public final LinearLayout containerPaymentPhone;

  @NonNull
  public final LinearLayout containerPaymentStatus;

  @NonNull
  public final LinearLayout containerPaymentType;

  /**
   * Not found by id but cast from the root, so it refers to the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout itemDetail;

  @NonNull
  public final ImageView ivPaymentLogo;

  @NonNull
  public final ImageView ivPaymentReceipt;

  /**
   * Bound from id rec_payment_slip, the only child whose id differs from its field name.
   */
  @NonNull
  public final RecyclerView recPaymentSlip;

  @NonNull
  public final CheckBox toggleExpand;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvPaymentNote;

  @NonNull
  public final TextView tvPaymentPhone;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvSellerPaymentNote;

  @NonNull
  public final TextView tvSellerPaymentNoteByUser;

  /**
   * Parameters match the argument order in bind. Many share a type, so two swapped TextViews would
   * still compile but point fields at the wrong views.
   */
  private ItemOrderDetailPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView PhNoOrBankNo, @NonNull Button btnFail, @NonNull Button btnSuccess,
      @NonNull LinearLayout containerButton, @NonNull LinearLayout containerPaymentDate,
      @NonNull LinearLayout containerPaymentInfo, @NonNull LinearLayout containerPaymentPhone,
      @NonNull LinearLayout containerPaymentStatus, @NonNull LinearLayout containerPaymentType,
      @NonNull RelativeLayout itemDetail, @NonNull ImageView ivPaymentLogo,
      @NonNull ImageView ivPaymentReceipt, @NonNull RecyclerView recPaymentSlip,
      @NonNull CheckBox toggleExpand, @NonNull TextView tvPaymentDate,
      @NonNull TextView tvPaymentNote, @NonNull TextView tvPaymentPhone,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvPaymentType,
      @NonNull TextView tvSellerPaymentNote, @NonNull TextView tvSellerPaymentNoteByUser) {
    this.rootView = rootView;
    this.PhNoOrBankNo = PhNoOrBankNo;
    this.btnFail = btnFail;
    this.btnSuccess = btnSuccess;
    this.containerButton = containerButton;
    this.containerPaymentDate = containerPaymentDate;
    this.containerPaymentInfo = containerPaymentInfo;
    this.containerPaymentPhone = containerPaymentPhone;
    this.containerPaymentStatus = containerPaymentStatus;
    this.containerPaymentType = containerPaymentType;
    this.itemDetail = itemDetail;
    this.ivPaymentLogo = ivPaymentLogo;
    this.ivPaymentReceipt = ivPaymentReceipt;
    this.recPaymentSlip = recPaymentSlip;
    this.toggleExpand = toggleExpand;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentNote = tvPaymentNote;
    this.tvPaymentPhone = tvPaymentPhone;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentType = tvPaymentType;
    this.tvSellerPaymentNote = tvSellerPaymentNote;
    this.tvSellerPaymentNoteByUser = tvSellerPaymentNoteByUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unparented, unattached root that gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is left to addView below, so inflate returns
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_order_detail_payment, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first absent view in this order is the one reported. For example, with
    // containerPaymentInfo and tvPaymentNote both missing, only containerPaymentInfo is named, and
    // tvPaymentNote shows up only after that is fixed.
    missingId: {
      // findViewById also matches the root and searches its whole subtree. If the layout repeats
      // an id, the first match found is the one bound.
      id = R.id.PhNoOrBankNo;
      TextView PhNoOrBankNo = rootView.findViewById(id);
      if (PhNoOrBankNo == null) {
        break missingId;
      }

      id = R.id.btnFail;
      Button btnFail = rootView.findViewById(id);
      if (btnFail == null) {
        break missingId;
      }

      id = R.id.btnSuccess;
      Button btnSuccess = rootView.findViewById(id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.containerButton;
      LinearLayout containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.containerPaymentDate;
      LinearLayout containerPaymentDate = rootView.findViewById(id);
      if (containerPaymentDate == null) {
        break missingId;
      }

      id = R.id.containerPaymentInfo;
      LinearLayout containerPaymentInfo = rootView.findViewById(id);
      if (containerPaymentInfo == null) {
        break missingId;
      }

      id = R.id.containerPaymentPhone;
      LinearLayout containerPaymentPhone = rootView.findViewById(id);
      if (containerPaymentPhone == null) {
        break missingId;
      }

      id = R.id.containerPaymentStatus;
      LinearLayout containerPaymentStatus = rootView.findViewById(id);
      if (containerPaymentStatus == null) {
        break missingId;
      }

      id = R.id.containerPaymentType;
      LinearLayout containerPaymentType = rootView.findViewById(id);
      if (containerPaymentType == null) {
        break missingId;
      }

      // The root cast sits between lookups and sets no id. A root of another type throws
      // ClassCastException here, but only after the nine lookups above succeed, so a missing
      // earlier child is reported first.
      RelativeLayout itemDetail = (RelativeLayout) rootView;

      id = R.id.ivPaymentLogo;
      ImageView ivPaymentLogo = rootView.findViewById(id);
      if (ivPaymentLogo == null) {
        break missingId;
      }

      id = R.id.ivPaymentReceipt;
      ImageView ivPaymentReceipt = rootView.findViewById(id);
      if (ivPaymentReceipt == null) {
        break missingId;
      }

      id = R.id.rec_payment_slip;
      RecyclerView recPaymentSlip = rootView.findViewById(id);
      if (recPaymentSlip == null) {
        break missingId;
      }

      // findViewById casts to the declared type, so a widget under this id that is not a CheckBox
      // throws ClassCastException rather than breaking out.
      id = R.id.toggleExpand;
      CheckBox toggleExpand = rootView.findViewById(id);
      if (toggleExpand == null) {
        break missingId;
      }

      id = R.id.tvPaymentDate;
      TextView tvPaymentDate = rootView.findViewById(id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentNote;
      TextView tvPaymentNote = rootView.findViewById(id);
      if (tvPaymentNote == null) {
        break missingId;
      }

      id = R.id.tvPaymentPhone;
      TextView tvPaymentPhone = rootView.findViewById(id);
      if (tvPaymentPhone == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = rootView.findViewById(id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvSellerPaymentNote;
      TextView tvSellerPaymentNote = rootView.findViewById(id);
      if (tvSellerPaymentNote == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 20 children exist and the constructor runs.
      id = R.id.tvSellerPaymentNoteByUser;
      TextView tvSellerPaymentNoteByUser = rootView.findViewById(id);
      if (tvSellerPaymentNoteByUser == null) {
        break missingId;
      }

      // The RelativeLayout cast already succeeded for itemDetail, so it cannot fail at this point.
      return new ItemOrderDetailPaymentBinding((RelativeLayout) rootView, PhNoOrBankNo, btnFail,
          btnSuccess, containerButton, containerPaymentDate, containerPaymentInfo,
          containerPaymentPhone, containerPaymentStatus, containerPaymentType, itemDetail,
          ivPaymentLogo, ivPaymentReceipt, recPaymentSlip, toggleExpand, tvPaymentDate,
          tvPaymentNote, tvPaymentPhone, tvPaymentStatus, tvPaymentType, tvSellerPaymentNote,
          tvSellerPaymentNoteByUser);
    }
    // Reached only by a break, which always follows an id assignment. getResourceName turns that
    // id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
