/*
 * Caches the child views of the view_orderlist_product_header layout, whose root is a
 * MaterialCardView. inflate creates the layout and passes its root to bind. bind resolves ten
 * children by id one after another and constructs the binding only when all ten are present. The
 * first absent child stops binding and is reported by resource name in a NullPointerException.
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

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

/**
 * View binding for <code>view_orderlist_product_header</code> view.
 * <p>
 * Use {@link #inflate} or {@link #bind} to acquire an instance.
 */
public final class ViewOrderlistProductHeaderBinding implements ViewBinding {
  /**
   * The card that getRoot returns; it is the view passed to bind, cast to MaterialCardView.
   */
  private final @NonNull MaterialCardView rootView;

  public final @NonNull ConstraintLayout infoContainer;

  public final @NonNull ImageView ivDetailPoint;

  public final @NonNull ImageView ivItemOrderProduct;

  public final @NonNull LinearLayout tvDateContainer;

  public final @NonNull TextView tvDetailDate;

  public final @NonNull TextView tvDetailMemberPoint;

  public final @NonNull TextView tvDetailProductName;

  public final @NonNull TextView tvDetailProductPrice;

  public final @NonNull TextView tvDetailProductStocks;

  public final @NonNull TextView tvDetailPromotePrice;

  /**
   * Called only from bind, after all ten lookups have returned non-null views.
   */
  private ViewOrderlistProductHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout infoContainer, @NonNull ImageView ivDetailPoint,
      @NonNull ImageView ivItemOrderProduct, @NonNull LinearLayout tvDateContainer,
      @NonNull TextView tvDetailDate, @NonNull TextView tvDetailMemberPoint,
      @NonNull TextView tvDetailProductName, @NonNull TextView tvDetailProductPrice,
      @NonNull TextView tvDetailProductStocks, @NonNull TextView tvDetailPromotePrice) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.ivDetailPoint = ivDetailPoint;
    this.ivItemOrderProduct = ivItemOrderProduct;
    this.tvDateContainer = tvDateContainer;
    this.tvDetailDate = tvDetailDate;
    this.tvDetailMemberPoint = tvDetailMemberPoint;
    this.tvDetailProductName = tvDetailProductName;
    this.tvDetailProductPrice = tvDetailProductPrice;
    this.tvDetailProductStocks = tvDetailProductStocks;
    this.tvDetailPromotePrice = tvDetailPromotePrice;
  }

  @Override
  public @NonNull MaterialCardView getRoot() {
    return rootView;
  }

  public static @NonNull ViewOrderlistProductHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the card is inflated detached and no container builds layout params for
    // it.
    return inflate(inflater, null, false);
  }

  public static @NonNull ViewOrderlistProductHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the card itself, which bind needs for
    // its cast; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.view_orderlist_product_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView, or the cast at construction throws ClassCastException;
   * the child lookups search rootView's subtree.
   */
  public static @NonNull ViewOrderlistProductHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so when a lookup returns null the break leaves id
      // holding that view's id. For example, if only tvDetailDate is absent, the first four
      // lookups succeed and the fifth breaks with id set to tv_detail_date.
      id = R.id.infoContainer;
      ConstraintLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_detail_point;
      ImageView ivDetailPoint = rootView.findViewById(id);
      if (ivDetailPoint == null) {
        break missingId;
      }

      id = R.id.iv_item_orderProduct;
      ImageView ivItemOrderProduct = rootView.findViewById(id);
      if (ivItemOrderProduct == null) {
        break missingId;
      }

      id = R.id.tvDateContainer;
      LinearLayout tvDateContainer = rootView.findViewById(id);
      if (tvDateContainer == null) {
        break missingId;
      }

      id = R.id.tv_detail_date;
      TextView tvDetailDate = rootView.findViewById(id);
      if (tvDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_detail_memberPoint;
      TextView tvDetailMemberPoint = rootView.findViewById(id);
      if (tvDetailMemberPoint == null) {
        break missingId;
      }

      id = R.id.tv_detail_productName;
      TextView tvDetailProductName = rootView.findViewById(id);
      if (tvDetailProductName == null) {
        break missingId;
      }

      id = R.id.tv_detail_productPrice;
      TextView tvDetailProductPrice = rootView.findViewById(id);
      if (tvDetailProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail_productStocks;
      TextView tvDetailProductStocks = rootView.findViewById(id);
      if (tvDetailProductStocks == null) {
        break missingId;
      }

      id = R.id.tv_detail_promotePrice;
      TextView tvDetailPromotePrice = rootView.findViewById(id);
      if (tvDetailPromotePrice == null) {
        break missingId;
      }

      return new ViewOrderlistProductHeaderBinding((MaterialCardView) rootView, infoContainer,
          ivDetailPoint, ivItemOrderProduct, tvDateContainer, tvDetailDate, tvDetailMemberPoint,
          tvDetailProductName, tvDetailProductPrice, tvDetailProductStocks, tvDetailPromotePrice);
    }
    // Reached only via a break; the resource name of the failing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
