/*
 * Binds a layout rooted in a LinearLayout that holds a seller message text, an image RecyclerView,
 * an info icon and an account info container to typed fields. Inflation passes the root to bind,
 * which looks up the children by ID and throws on the first one missing. The messageRoot field is
 * the root view itself, not a separate child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Instances come only from bind, and each field refers to a view inside one inflated tree.
 */
public final class ViewThCustomerMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountInfoContainer;

  @NonNull
  public final ImageView ivNotiInfo;

  @NonNull
  public final LinearLayout messageRoot;

  @NonNull
  public final RecyclerView rcThImages;

  @NonNull
  public final TextView tvSellerMessage;

  /**
   * The rootView and messageRoot arguments are the same LinearLayout.
   */
  private ViewThCustomerMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountInfoContainer, @NonNull ImageView ivNotiInfo,
      @NonNull LinearLayout messageRoot, @NonNull RecyclerView rcThImages,
      @NonNull TextView tvSellerMessage) {
    this.rootView = rootView;
    this.accountInfoContainer = accountInfoContainer;
    this.ivNotiInfo = ivNotiInfo;
    this.messageRoot = messageRoot;
    this.rcThImages = rcThImages;
    this.tvSellerMessage = tvSellerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThCustomerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view tree without a parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThCustomerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root instead of the parent, and attaching is
    // handled after inflation.
    View root = inflater.inflate(R.layout.view_th_customer_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThCustomerMessageBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID so the message can name the view that was not found.
    int id;
    missingId: {
      id = R.id.accountInfoContainer;
      LinearLayout accountInfoContainer = rootView.findViewById(id);
      if (accountInfoContainer == null) {
        break missingId;
      }

      id = R.id.iv_noti_info;
      ImageView ivNotiInfo = rootView.findViewById(id);
      if (ivNotiInfo == null) {
        break missingId;
      }

      // Cast from the root instead of found by ID, so id still holds iv_noti_info's value; a root
      // that is not a LinearLayout throws ClassCastException here, before rc_th_images is looked
      // up.
      LinearLayout messageRoot = (LinearLayout) rootView;

      id = R.id.rc_th_images;
      RecyclerView rcThImages = rootView.findViewById(id);
      if (rcThImages == null) {
        break missingId;
      }

      id = R.id.tv_sellerMessage;
      TextView tvSellerMessage = rootView.findViewById(id);
      if (tvSellerMessage == null) {
        break missingId;
      }

      // The root is cast again, and the result is the same object as messageRoot.
      return new ViewThCustomerMessageBinding((LinearLayout) rootView, accountInfoContainer,
          ivNotiInfo, messageRoot, rcThImages, tvSellerMessage);
    }
    // Reports the first missing view by resource name, e.g. "com.jalroza.shopdoora:id/rc_th_images".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
