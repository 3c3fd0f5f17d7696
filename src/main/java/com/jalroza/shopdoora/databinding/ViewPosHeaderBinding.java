/*
 * Binds the view_pos_header layout, a ConstraintLayout root holding five TextViews. inflate builds
 * the layout and hands its root to bind. bind finds each TextView by id and creates the binding
 * only when all five exist; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * View binding for <code>view_pos_header</code> view.
 * <p>
 * Use {@link #inflate} or {@link #bind} to acquire an instance.
 */
public final class ViewPosHeaderBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot, taken from the view passed to bind.
   */
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull TextView tvPosCity;

  public final @NonNull TextView tvPosPhone;

  public final @NonNull TextView tvPosShopAddress;

  public final @NonNull TextView tvPosShopName;

  public final @NonNull TextView tvPosVoucherId;

  private ViewPosHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPosCity,
      @NonNull TextView tvPosPhone, @NonNull TextView tvPosShopAddress,
      @NonNull TextView tvPosShopName, @NonNull TextView tvPosVoucherId) {
    this.rootView = rootView;
    this.tvPosCity = tvPosCity;
    this.tvPosPhone = tvPosPhone;
    this.tvPosShopAddress = tvPosShopAddress;
    this.tvPosShopName = tvPosShopName;
    this.tvPosVoucherId = tvPosVoucherId;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ViewPosHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the root is inflated detached
   * and then added with addView.
   */
  public static @NonNull ViewPosHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pos_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and id always holds the one just tried. A missing tv_pos_phone,
   * for example, stops the block before tv_pos_shopAddress is searched and becomes the id
   * reported.
   */
  public static @NonNull ViewPosHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pos_city;
      TextView tvPosCity = rootView.findViewById(id);
      if (tvPosCity == null) {
        break missingId;
      }

      id = R.id.tv_pos_phone;
      TextView tvPosPhone = rootView.findViewById(id);
      if (tvPosPhone == null) {
        break missingId;
      }

      id = R.id.tv_pos_shopAddress;
      TextView tvPosShopAddress = rootView.findViewById(id);
      if (tvPosShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_pos_ShopName;
      TextView tvPosShopName = rootView.findViewById(id);
      if (tvPosShopName == null) {
        break missingId;
      }

      id = R.id.tv_pos_voucherId;
      TextView tvPosVoucherId = rootView.findViewById(id);
      if (tvPosVoucherId == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewPosHeaderBinding((ConstraintLayout) rootView, tvPosCity, tvPosPhone,
          tvPosShopAddress, tvPosShopName, tvPosVoucherId);
    }
    // Reached only through a break; the stored id becomes a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
