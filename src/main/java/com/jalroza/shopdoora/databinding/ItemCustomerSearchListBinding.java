/*
 * Holds typed references to the views of the customer search list item, so callers read fields
 * instead of searching by ID each time. Both inflate overloads build the view tree and pass its
 * root to bind. Bind resolves every required child once, in a fixed order, and throws naming the
 * first one absent. Every field is final and set only in the private constructor, so an instance
 * exists only after all lookups succeed. The root must be a ConstraintLayout, because bind casts
 * it.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCustomerSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customerNameContainer;

  @NonNull
  public final FrameLayout isActiveInfo;

  @NonNull
  public final ConstraintLayout itemCustomerListRootLayout;

  @NonNull
  public final CircleImageView ivActiveInfo;

  @NonNull
  public final CircleImageView ivCustomer;

  @NonNull
  public final FrameLayout ivCustomerContainer;

  @NonNull
  public final ImageView messageBtn;

  @NonNull
  public final ImageView phoneCallBtn;

  @NonNull
  public final TextView tvCustomerActiveInfo;

  @NonNull
  public final TextView tvCustomerDob;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerOrderInfo;

  @NonNull
  public final TextView tvCustomerPhno;

  @NonNull
  public final TextView tvTempDob;

  /**
   * Private, so instances come only from bind, after it has checked that none of these views is
   * null.
   */
  private ItemCustomerSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customerNameContainer, @NonNull FrameLayout isActiveInfo,
      @NonNull ConstraintLayout itemCustomerListRootLayout, @NonNull CircleImageView ivActiveInfo,
      @NonNull CircleImageView ivCustomer, @NonNull FrameLayout ivCustomerContainer,
      @NonNull ImageView messageBtn, @NonNull ImageView phoneCallBtn,
      @NonNull TextView tvCustomerActiveInfo, @NonNull TextView tvCustomerDob,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerOrderInfo,
      @NonNull TextView tvCustomerPhno, @NonNull TextView tvTempDob) {
    this.rootView = rootView;
    this.customerNameContainer = customerNameContainer;
    this.isActiveInfo = isActiveInfo;
    this.itemCustomerListRootLayout = itemCustomerListRootLayout;
    this.ivActiveInfo = ivActiveInfo;
    this.ivCustomer = ivCustomer;
    this.ivCustomerContainer = ivCustomerContainer;
    this.messageBtn = messageBtn;
    this.phoneCallBtn = phoneCallBtn;
    this.tvCustomerActiveInfo = tvCustomerActiveInfo;
    this.tvCustomerDob = tvCustomerDob;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerOrderInfo = tvCustomerOrderInfo;
    this.tvCustomerPhno = tvCustomerPhno;
    this.tvTempDob = tvTempDob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater creates no layout params for the root and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout root rather than the
    // parent; a given parent only supplies the layout params that the root's layout_ attributes
    // are read into.
    View root = inflater.inflate(R.layout.item_customer_search_list, parent, false);
    // Attaching is done by hand after inflating; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSearchListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    // A return from inside this block is the only success path; code after it runs only after a
    // break, with id still naming the lookup that failed.
    missingId: {
      id = R.id.customerNameContainer;
      // findViewById also matches the root itself before searching its descendants; a found view
      // of another type fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      LinearLayout customerNameContainer = rootView.findViewById(id);
      if (customerNameContainer == null) {
        break missingId;
      }

      id = R.id.isActiveInfo;
      FrameLayout isActiveInfo = rootView.findViewById(id);
      if (isActiveInfo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id is left unchanged; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemCustomerListRootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_activeInfo;
      CircleImageView ivActiveInfo = rootView.findViewById(id);
      if (ivActiveInfo == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      CircleImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivCustomerContainer;
      FrameLayout ivCustomerContainer = rootView.findViewById(id);
      if (ivCustomerContainer == null) {
        break missingId;
      }

      id = R.id.messageBtn;
      ImageView messageBtn = rootView.findViewById(id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.phoneCallBtn;
      ImageView phoneCallBtn = rootView.findViewById(id);
      if (phoneCallBtn == null) {
        break missingId;
      }

      id = R.id.tv_customerActiveInfo;
      TextView tvCustomerActiveInfo = rootView.findViewById(id);
      if (tvCustomerActiveInfo == null) {
        break missingId;
      }

      id = R.id.tv_customerDob;
      TextView tvCustomerDob = rootView.findViewById(id);
      if (tvCustomerDob == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customerOrderInfo;
      TextView tvCustomerOrderInfo = rootView.findViewById(id);
      if (tvCustomerOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_customerPhno;
      TextView tvCustomerPhno = rootView.findViewById(id);
      if (tvCustomerPhno == null) {
        break missingId;
      }

      id = R.id.tv_tempDob;
      TextView tvTempDob = rootView.findViewById(id);
      if (tvTempDob == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ItemCustomerSearchListBinding((ConstraintLayout) rootView, customerNameContainer,
          isActiveInfo, itemCustomerListRootLayout, ivActiveInfo, ivCustomer, ivCustomerContainer,
          messageBtn, phoneCallBtn, tvCustomerActiveInfo, tvCustomerDob, tvCustomerName,
          tvCustomerOrderInfo, tvCustomerPhno, tvTempDob);
    }
    // For example, if every lookup before ivCustomerContainer succeeds and that one returns null,
    // id still holds R.id.ivCustomerContainer, and getResourceName turns it into a name of the
    // form package:id/ivCustomerContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
