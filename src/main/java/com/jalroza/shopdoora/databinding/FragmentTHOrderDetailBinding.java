/*
 * Binds the fragment_t_h_order_detail layout, whose root is a LinearLayout, to typed fields: a
 * back container and back button, cancel and voucher buttons, a plain View and six included
 * sub-layouts. For each included sub-layout, bind finds its root view by id and hands it to that
 * sub-layout's own binding class, so the result holds nested bindings rather than raw views.
 * Lookups run in a fixed order, and the first absent id ends binding with a NullPointerException
 * that names it.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

/**
 * Callers reach the views inside an included layout through the nested binding object held here,
 * not through fields of this class.
 */
public final class FragmentTHOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backContainer;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnVoucher;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * Bound in bind from the view with id includeCustomerInfo, using ViewThNotiInfoBinding.
   */
  @NonNull
  public final ViewThNotiInfoBinding includeCustomerInfo;

  @NonNull
  public final ViewThCustomerMessageBinding includeCustomerMessage;

  @NonNull
  public final ViewThOrderInfoBinding includeOrderInfo;

  @NonNull
  public final ViewThOrderStatusInfoBinding includeOrderStatus;

  @NonNull
  public final ViewThPaymentInfoBinding includePaymentInfo;

  @NonNull
  public final ViewThUserInfoBinding includeUserInfo;

  /**
   * Typed as plain View, so a view of any class at viewNoti passes the lookup with no cast
   * failure.
   */
  @NonNull
  public final View viewNoti;

  private FragmentTHOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backContainer, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnVoucher, @NonNull ImageButton imgBtnBack,
      @NonNull ViewThNotiInfoBinding includeCustomerInfo,
      @NonNull ViewThCustomerMessageBinding includeCustomerMessage,
      @NonNull ViewThOrderInfoBinding includeOrderInfo,
      @NonNull ViewThOrderStatusInfoBinding includeOrderStatus,
      @NonNull ViewThPaymentInfoBinding includePaymentInfo,
      @NonNull ViewThUserInfoBinding includeUserInfo, @NonNull View viewNoti) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.btnCancel = btnCancel;
    this.btnVoucher = btnVoucher;
    this.imgBtnBack = imgBtnBack;
    this.includeCustomerInfo = includeCustomerInfo;
    this.includeCustomerMessage = includeCustomerMessage;
    this.includeOrderInfo = includeOrderInfo;
    this.includeOrderStatus = includeOrderStatus;
    this.includePaymentInfo = includePaymentInfo;
    this.includeUserInfo = includeUserInfo;
    this.viewNoti = viewNoti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* params are not resolved against any container.
   */
  @NonNull
  public static FragmentTHOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTHOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's own LinearLayout root rather than parent.
    // Attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_t_h_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters in two ways. The first null id is the one reported, and each included root is
   * passed to its nested bind before the next lookup, so an exception from a nested bind stops
   * this method before later ids are checked.
   */
  @NonNull
  public static FragmentTHOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.backContainer;
      FrameLayout backContainer = rootView.findViewById(id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnVoucher;
      MaterialButton btnVoucher = rootView.findViewById(id);
      if (btnVoucher == null) {
        break missingId;
      }

      id = R.id.imgBtn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.includeCustomerInfo;
      // Found as a plain View; the included layout's own binding class then reads its children.
      View includeCustomerInfo = rootView.findViewById(id);
      if (includeCustomerInfo == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method, bypassing
      // the missingId handling below.
      ViewThNotiInfoBinding binding_includeCustomerInfo = ViewThNotiInfoBinding.bind(includeCustomerInfo);

      id = R.id.includeCustomerMessage;
      View includeCustomerMessage = rootView.findViewById(id);
      if (includeCustomerMessage == null) {
        break missingId;
      }
      ViewThCustomerMessageBinding binding_includeCustomerMessage = ViewThCustomerMessageBinding.bind(includeCustomerMessage);

      id = R.id.includeOrderInfo;
      View includeOrderInfo = rootView.findViewById(id);
      if (includeOrderInfo == null) {
        break missingId;
      }
      ViewThOrderInfoBinding binding_includeOrderInfo = ViewThOrderInfoBinding.bind(includeOrderInfo);

      id = R.id.includeOrderStatus;
      View includeOrderStatus = rootView.findViewById(id);
      if (includeOrderStatus == null) {
        break missingId;
      }
      ViewThOrderStatusInfoBinding binding_includeOrderStatus = ViewThOrderStatusInfoBinding.bind(includeOrderStatus);

      id = R.id.includePaymentInfo;
      View includePaymentInfo = rootView.findViewById(id);
      if (includePaymentInfo == null) {
        break missingId;
      }
      ViewThPaymentInfoBinding binding_includePaymentInfo = ViewThPaymentInfoBinding.bind(includePaymentInfo);

      id = R.id.includeUserInfo;
      View includeUserInfo = rootView.findViewById(id);
      if (includeUserInfo == null) {
        break missingId;
      }
      ViewThUserInfoBinding binding_includeUserInfo = ViewThUserInfoBinding.bind(includeUserInfo);

      id = R.id.viewNoti;
      View viewNoti = rootView.findViewById(id);
      if (viewNoti == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup and nested bind has succeeded. A
      // root of another class throws ClassCastException here.
      return new FragmentTHOrderDetailBinding((LinearLayout) rootView, backContainer, btnCancel,
          btnVoucher, imgBtnBack, binding_includeCustomerInfo, binding_includeCustomerMessage,
          binding_includeOrderInfo, binding_includeOrderStatus, binding_includePaymentInfo,
          binding_includeUserInfo, viewNoti);
    }
    // id holds the last id assigned, which on this path is the lookup that returned null, for
    // example "com.jalroza.shopdoora:id/viewNoti".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller sees a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
