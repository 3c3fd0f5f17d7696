/*
 * Binds the item_tyre_order_delivery_service layout, a ConstraintLayout root with one image and
 * four text views, to public fields. The inflate overloads inflate it and pass the root to bind,
 * which finds the five children by id and throws a NullPointerException naming the first id it
 * cannot find. The lyDeliveryService field is not looked up but set to the root itself, so it and
 * getRoot return the same view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

@SuppressWarnings("UnusedVariable")
public final class ItemTyreOrderDeliveryServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemTyreDeliveryService;

  /**
   * Same object as rootView, so changes made through it, such as visibility or click listeners,
   * apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout lyDeliveryService;

  @NonNull
  public final TextView tvItemTyreServiceDuration;

  @NonNull
  public final TextView tvItemTyreServiceName;

  @NonNull
  public final TextView tvItemTyreServicePhone;

  @NonNull
  public final TextView tvItemTyreServicePrice;

  private ItemTyreOrderDeliveryServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemTyreDeliveryService, @NonNull ConstraintLayout lyDeliveryService,
      @NonNull TextView tvItemTyreServiceDuration, @NonNull TextView tvItemTyreServiceName,
      @NonNull TextView tvItemTyreServicePhone, @NonNull TextView tvItemTyreServicePrice) {
    this.rootView = rootView;
    this.ivItemTyreDeliveryService = ivItemTyreDeliveryService;
    this.lyDeliveryService = lyDeliveryService;
    this.tvItemTyreServiceDuration = tvItemTyreServiceDuration;
    this.tvItemTyreServiceName = tvItemTyreServiceName;
    this.tvItemTyreServicePhone = tvItemTyreServicePhone;
    this.tvItemTyreServicePrice = tvItemTyreServicePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTyreOrderDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with parent used for layout params, then attached by hand so
   * that bind receives the root. parent must not be null when attachToParent is true.
   */
  @NonNull
  public static ItemTyreOrderDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tyre_order_delivery_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTyreOrderDeliveryServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_itemTyreDeliveryService;
      ImageView ivItemTyreDeliveryService = rootView.findViewById(id);
      if (ivItemTyreDeliveryService == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. The cast comes before the remaining
      // checks, so a root of another type throws ClassCastException even if a later child is
      // absent.
      ConstraintLayout lyDeliveryService = (ConstraintLayout) rootView;

      id = R.id.tv_itemTyreServiceDuration;
      TextView tvItemTyreServiceDuration = rootView.findViewById(id);
      if (tvItemTyreServiceDuration == null) {
        break missingId;
      }

      id = R.id.tv_itemTyreServiceName;
      TextView tvItemTyreServiceName = rootView.findViewById(id);
      if (tvItemTyreServiceName == null) {
        break missingId;
      }

      id = R.id.tv_itemTyreServicePhone;
      TextView tvItemTyreServicePhone = rootView.findViewById(id);
      if (tvItemTyreServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_itemTyreServicePrice;
      TextView tvItemTyreServicePrice = rootView.findViewById(id);
      if (tvItemTyreServicePrice == null) {
        break missingId;
      }

      return new ItemTyreOrderDeliveryServiceBinding((ConstraintLayout) rootView,
          ivItemTyreDeliveryService, lyDeliveryService, tvItemTyreServiceDuration,
          tvItemTyreServiceName, tvItemTyreServicePhone, tvItemTyreServicePrice);
    }
    // For example, if the image is found but tv_itemTyreServiceName is absent, id holds
    // R.id.tv_itemTyreServiceName and the phone and price views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
