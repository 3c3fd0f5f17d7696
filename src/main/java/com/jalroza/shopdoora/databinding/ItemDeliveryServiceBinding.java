/*
 * Binds the item_delivery_service layout, whose root is a ConstraintLayout, to two ImageView and
 * two TextView fields plus a second reference to the root. Both inflate overloads inflate the
 * layout without attaching it and hand the view to bind. The one-argument form passes no parent,
 * so the root gets no layout parameters from a container. bind looks up the children in field
 * order and is the only caller of the private constructor.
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

public final class ItemDeliveryServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelectedItem;

  @NonNull
  public final ConstraintLayout lyDeliveryService;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectedItem;

  private ItemDeliveryServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSelectedItem,
      @NonNull ConstraintLayout lyDeliveryService, @NonNull TextView tvName,
      @NonNull TextView tvSelectedItem) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSelectedItem = ivSelectedItem;
    this.lyDeliveryService = lyDeliveryService;
    this.tvName = tvName;
    this.tvSelectedItem = tvSelectedItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_service, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation; a true flag with a null parent makes addView
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSelectedItem;
      ImageView ivSelectedItem = (ImageView) rootView.findViewById(id);
      if (ivSelectedItem == null) {
        break missingId;
      }

      // No lookup here: lyDeliveryService is rootView itself, so it and getRoot() return the same
      // object, and it can never be the view reported as missing.
      ConstraintLayout lyDeliveryService = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelectedItem;
      TextView tvSelectedItem = (TextView) rootView.findViewById(id);
      if (tvSelectedItem == null) {
        break missingId;
      }

      // rootView is cast twice, once here for the root field and once above, and both casts need a
      // ConstraintLayout root or throw ClassCastException.
      return new ItemDeliveryServiceBinding((ConstraintLayout) rootView, ivLogo, ivSelectedItem,
          lyDeliveryService, tvName, tvSelectedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
