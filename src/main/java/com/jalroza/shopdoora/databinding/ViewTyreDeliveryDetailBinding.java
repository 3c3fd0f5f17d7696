/*
 * Binds the view_tyre_delivery_detail layout, whose ConstraintLayout root contains a circular user
 * image, four text views, a LinearLayout and a plain view. The inflate methods build the tree and
 * pass it to bind. bind resolves the children by id and exposes them with the root in final
 * fields. The root is also published as deliverYDetailContainer, so two fields refer to the same
 * view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewTyreDeliveryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child found by id.
   */
  @NonNull
  public final ConstraintLayout deliverYDetailContainer;

  @NonNull
  public final CircleImageView ivOrderDetailUserImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LinearLayout userInfoContainer;

  @NonNull
  public final View v1;

  /**
   * Private, so bind is the only way to create a binding. It passes the root twice: once as
   * rootView and once as deliverYDetailContainer.
   */
  private ViewTyreDeliveryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deliverYDetailContainer,
      @NonNull CircleImageView ivOrderDetailUserImage, @NonNull TextView tvAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDetailAddress, @NonNull TextView tvPhone,
      @NonNull LinearLayout userInfoContainer, @NonNull View v1) {
    this.rootView = rootView;
    this.deliverYDetailContainer = deliverYDetailContainer;
    this.ivOrderDetailUserImage = ivOrderDetailUserImage;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvDetailAddress = tvDetailAddress;
    this.tvPhone = tvPhone;
    this.userInfoContainer = userInfoContainer;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTyreDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTyreDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout parameters still come from the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_tyre_delivery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTyreDeliveryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked. id is not yet set here, which is allowed
      // because every break comes after an assignment.
      ConstraintLayout deliverYDetailContainer = (ConstraintLayout) rootView;

      id = R.id.iv_orderDetailUserImage;
      CircleImageView ivOrderDetailUserImage = rootView.findViewById(id);
      if (ivOrderDetailUserImage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      // From here the lookups run in a fixed order: image, address, name, detail address, phone,
      // container, v1. The first one missing stops the search.
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_detailAddress;
      TextView tvDetailAddress = rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      // Declared as LinearLayout, so a view of another class with this id throws
      // ClassCastException instead of the missing-id error.
      LinearLayout userInfoContainer = rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ViewTyreDeliveryDetailBinding((ConstraintLayout) rootView, deliverYDetailContainer,
          ivOrderDetailUserImage, tvAddress, tvCustomerName, tvDetailAddress, tvPhone,
          userInfoContainer, v1);
    }
    // Reports the missing id by its resource name, taken from id as last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
