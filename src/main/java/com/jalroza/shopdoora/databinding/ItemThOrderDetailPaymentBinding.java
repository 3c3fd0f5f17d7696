/*
 * Binds the fields of this class to the views of the item_th_order_detail_payment layout: a
 * RelativeLayout root holding two buttons, six LinearLayout containers, two images and five text
 * views. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up every child by id and fills the
 * fields through the private constructor. A lookup that finds nothing stops bind at once with a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * The fields are public and final and set once in the private constructor, so a binding keeps
 * pointing at the views that existed when bind ran.
 */
@SuppressWarnings("UnusedVariable")
public final class ItemThOrderDetailPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final ImageView ivPaymentLogo;

  @NonNull
  public final ImageView ivPaymentReceipt;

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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when stored.
   */
  private ItemThOrderDetailPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFail,
      @NonNull Button btnSuccess, @NonNull LinearLayout containerButton,
      @NonNull LinearLayout containerPaymentDate, @NonNull LinearLayout containerPaymentInfo,
      @NonNull LinearLayout containerPaymentPhone, @NonNull LinearLayout containerPaymentStatus,
      @NonNull LinearLayout containerPaymentType, @NonNull ImageView ivPaymentLogo,
      @NonNull ImageView ivPaymentReceipt, @NonNull TextView tvPaymentDate,
      @NonNull TextView tvPaymentNote, @NonNull TextView tvPaymentPhone,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvPaymentType) {
    this.rootView = rootView;
    this.btnFail = btnFail;
    this.btnSuccess = btnSuccess;
    this.containerButton = containerButton;
    this.containerPaymentDate = containerPaymentDate;
    this.containerPaymentInfo = containerPaymentInfo;
    this.containerPaymentPhone = containerPaymentPhone;
    this.containerPaymentStatus = containerPaymentStatus;
    this.containerPaymentType = containerPaymentType;
    this.ivPaymentLogo = ivPaymentLogo;
    this.ivPaymentReceipt = ivPaymentReceipt;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentNote = tvPaymentNote;
    this.tvPaymentPhone = tvPaymentPhone;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a parent and is left detached.
   */
  @NonNull
  public static ItemThOrderDetailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from the parent's type,
   * while the false flag keeps it detached. Attaching is then done by hand so that bind receives
   * this layout's root, not the parent that LayoutInflater.inflate returns when it attaches.
   */
  @NonNull
  public static ItemThOrderDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_th_order_detail_payment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fifteen child views in a fixed order and returns a binding only when all are found,
   * searching rootView and its descendants.
   */
  @NonNull
  public static ItemThOrderDetailPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before its lookup, and the break relies on that order; swapping the two
      // lines would report the previous view's id.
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ItemThOrderDetailPaymentBinding((RelativeLayout) rootView, btnFail, btnSuccess,
          containerButton, containerPaymentDate, containerPaymentInfo, containerPaymentPhone,
          containerPaymentStatus, containerPaymentType, ivPaymentLogo, ivPaymentReceipt,
          tvPaymentDate, tvPaymentNote, tvPaymentPhone, tvPaymentStatus, tvPaymentType);
    }
    // For example, if btnFail is found but btnSuccess is absent, id still holds R.id.btnSuccess.
    // getResourceName turns it into the package:type/entry form ending in id/btnSuccess, and the
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
