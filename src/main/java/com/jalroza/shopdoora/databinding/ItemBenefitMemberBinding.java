/*
 * Binds the item_benefit_member layout, a ConstraintLayout that holds two further
 * ConstraintLayouts, productDisLy and shippingDisLy, along with discount images, titles, amounts,
 * a format label and availability texts for the product and delivery sides. Both inflate overloads
 * funnel into bind, which performs thirteen required lookups in field order before calling the
 * private constructor. Every view, including those two sections, is found by ID under the same
 * root and exposed flat on this binding rather than through nested bindings.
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

public final class ItemBenefitMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDiscountDeliProduct;

  @NonNull
  public final ImageView imgDiscountProduct;

  @NonNull
  public final ConstraintLayout productDisLy;

  @NonNull
  public final ConstraintLayout shippingDisLy;

  @NonNull
  public final TextView tvAva1;

  @NonNull
  public final TextView tvAva2;

  @NonNull
  public final TextView tvDeliAva1;

  @NonNull
  public final TextView tvDeliAva2;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountDeliAmount;

  @NonNull
  public final TextView tvDiscountDeliTitle;

  @NonNull
  public final TextView tvDiscountFormat;

  @NonNull
  public final TextView tvDiscountTitle;

  /**
   * Private, so an instance exists only after bind has proven every argument non-null. The
   * argument order must match the call at the end of bind.
   */
  private ItemBenefitMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDiscountDeliProduct, @NonNull ImageView imgDiscountProduct,
      @NonNull ConstraintLayout productDisLy, @NonNull ConstraintLayout shippingDisLy,
      @NonNull TextView tvAva1, @NonNull TextView tvAva2, @NonNull TextView tvDeliAva1,
      @NonNull TextView tvDeliAva2, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvDiscountDeliAmount, @NonNull TextView tvDiscountDeliTitle,
      @NonNull TextView tvDiscountFormat, @NonNull TextView tvDiscountTitle) {
    this.rootView = rootView;
    this.imgDiscountDeliProduct = imgDiscountDeliProduct;
    this.imgDiscountProduct = imgDiscountProduct;
    this.productDisLy = productDisLy;
    this.shippingDisLy = shippingDisLy;
    this.tvAva1 = tvAva1;
    this.tvAva2 = tvAva2;
    this.tvDeliAva1 = tvDeliAva1;
    this.tvDeliAva2 = tvDeliAva2;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountDeliAmount = tvDiscountDeliAmount;
    this.tvDiscountDeliTitle = tvDiscountDeliTitle;
    this.tvDiscountFormat = tvDiscountFormat;
    this.tvDiscountTitle = tvDiscountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root whose own layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout params. Attaching happens separately so that root is
    // always the inflated layout, never the parent, before it reaches bind.
    View root = inflater.inflate(R.layout.item_benefit_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitMemberBinding bind(@NonNull View rootView) {
    int id;
    // With thirteen sequential lookups, id always names the latest attempt. For example, if the
    // first nine succeed and tv_discount_deli_amount is absent, the tenth check breaks and the
    // error names that ID, while later views are never searched.
    missingId: {
      id = R.id.img_discount_deli_product;
      ImageView imgDiscountDeliProduct = rootView.findViewById(id);
      if (imgDiscountDeliProduct == null) {
        break missingId;
      }

      id = R.id.img_discount_product;
      ImageView imgDiscountProduct = rootView.findViewById(id);
      if (imgDiscountProduct == null) {
        break missingId;
      }

      id = R.id.productDisLy;
      // A ConstraintLayout found below the root is an ordinary child lookup. Unlike the root it is
      // not cast from rootView, so its class is checked only at this assignment.
      ConstraintLayout productDisLy = rootView.findViewById(id);
      if (productDisLy == null) {
        break missingId;
      }

      id = R.id.shippingDisLy;
      ConstraintLayout shippingDisLy = rootView.findViewById(id);
      if (shippingDisLy == null) {
        break missingId;
      }

      id = R.id.tv_ava1;
      TextView tvAva1 = rootView.findViewById(id);
      if (tvAva1 == null) {
        break missingId;
      }

      id = R.id.tv_ava2;
      TextView tvAva2 = rootView.findViewById(id);
      if (tvAva2 == null) {
        break missingId;
      }

      id = R.id.tv_deli_ava1;
      TextView tvDeliAva1 = rootView.findViewById(id);
      if (tvDeliAva1 == null) {
        break missingId;
      }

      id = R.id.tv_deli_ava2;
      TextView tvDeliAva2 = rootView.findViewById(id);
      if (tvDeliAva2 == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_deli_amount;
      TextView tvDiscountDeliAmount = rootView.findViewById(id);
      if (tvDiscountDeliAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_deli_title;
      TextView tvDiscountDeliTitle = rootView.findViewById(id);
      if (tvDiscountDeliTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_format;
      TextView tvDiscountFormat = rootView.findViewById(id);
      if (tvDiscountFormat == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = rootView.findViewById(id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      // Constructor arguments follow field order. Swapping two arguments of the same type here,
      // such as tvAva1 and tvAva2, would still compile but would bind each field to the wrong
      // view.
      return new ItemBenefitMemberBinding((ConstraintLayout) rootView, imgDiscountDeliProduct,
          imgDiscountProduct, productDisLy, shippingDisLy, tvAva1, tvAva2, tvDeliAva1, tvDeliAva2,
          tvDiscountAmount, tvDiscountDeliAmount, tvDiscountDeliTitle, tvDiscountFormat,
          tvDiscountTitle);
    }
    // Any failed lookup lands here, and getResourceName resolves the stored integer to the view's
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
