/*
 * Binds view_voucher_cost_info, whose seventeen required children are held in public final fields:
 * six LinearLayouts and eleven TextViews. inflate creates the tree and passes its root to bind.
 * bind looks each child up in declaration order. It either returns a complete binding or throws a
 * NullPointerException naming the first id not found. A binding that exists therefore never holds
 * a null view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Holds the views of view_voucher_cost_info. The cost rows of the A4 vouchers; the root must be a LinearLayout.
 */
public final class ViewVoucherCostInfoBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot; every other field is one of its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout benefitPdLayout;

  @NonNull
  public final LinearLayout benefitspLayout;

  @NonNull
  public final LinearLayout deliLayout;

  @NonNull
  public final LinearLayout layoutDeliveryWeightCost;

  @NonNull
  public final LinearLayout llWeightContainer;

  @NonNull
  public final TextView tvDeliveryWeightCostOrderDetail;

  @NonNull
  public final TextView tvPOSTotalWeight;

  @NonNull
  public final TextView tvVoucherCostPrice;

  @NonNull
  public final TextView tvVoucherDeilveryPrice;

  @NonNull
  public final TextView tvVoucherDiscountPrice;

  @NonNull
  public final TextView tvVoucherPdbPrice;

  @NonNull
  public final TextView tvVoucherSpbPrice;

  @NonNull
  public final TextView tvVoucherTempTotal;

  @NonNull
  public final TextView tvVoucherTotalPrice;

  @NonNull
  public final TextView tvVoucherUsedPoint;

  @NonNull
  public final TextView tvVoucherUsedPointPrice;

  @NonNull
  public final LinearLayout usedPointLayout;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * seventeen views is null.
   */
  private ViewVoucherCostInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout benefitPdLayout, @NonNull LinearLayout benefitspLayout, @NonNull LinearLayout deliLayout, @NonNull LinearLayout layoutDeliveryWeightCost, @NonNull LinearLayout llWeightContainer, @NonNull TextView tvDeliveryWeightCostOrderDetail, @NonNull TextView tvPOSTotalWeight, @NonNull TextView tvVoucherCostPrice, @NonNull TextView tvVoucherDeilveryPrice, @NonNull TextView tvVoucherDiscountPrice, @NonNull TextView tvVoucherPdbPrice, @NonNull TextView tvVoucherSpbPrice, @NonNull TextView tvVoucherTempTotal, @NonNull TextView tvVoucherTotalPrice, @NonNull TextView tvVoucherUsedPoint, @NonNull TextView tvVoucherUsedPointPrice, @NonNull LinearLayout usedPointLayout) {
    this.rootView = rootView;
    this.benefitPdLayout = benefitPdLayout;
    this.benefitspLayout = benefitspLayout;
    this.deliLayout = deliLayout;
    this.layoutDeliveryWeightCost = layoutDeliveryWeightCost;
    this.llWeightContainer = llWeightContainer;
    this.tvDeliveryWeightCostOrderDetail = tvDeliveryWeightCostOrderDetail;
    this.tvPOSTotalWeight = tvPOSTotalWeight;
    this.tvVoucherCostPrice = tvVoucherCostPrice;
    this.tvVoucherDeilveryPrice = tvVoucherDeilveryPrice;
    this.tvVoucherDiscountPrice = tvVoucherDiscountPrice;
    this.tvVoucherPdbPrice = tvVoucherPdbPrice;
    this.tvVoucherSpbPrice = tvVoucherSpbPrice;
    this.tvVoucherTempTotal = tvVoucherTempTotal;
    this.tvVoucherTotalPrice = tvVoucherTotalPrice;
    this.tvVoucherUsedPoint = tvVoucherUsedPoint;
    this.tvVoucherUsedPointPrice = tvVoucherUsedPointPrice;
    this.usedPointLayout = usedPointLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container until a caller adds it
   * somewhere.
   */
  @NonNull
  public static ViewVoucherCostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherCostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params matched to the parent's
    // type; attachment is then done by addView. Passing attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.view_voucher_cost_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherCostInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the code after it can read which lookup failed.
    int id;
    // Each step sets id, finds the view under rootView and breaks out on null. For example, with
    // usedPointLayout absent from the layout, sixteen lookups succeed. The last one breaks with id
    // set to R.id.usedPointLayout, and the exception message names that resource.
    missingId: {
      id = R.id.benefitPdLayout;
      LinearLayout benefitPdLayout = rootView.findViewById(id);
      if (benefitPdLayout == null) {
        break missingId;
      }

      id = R.id.benefitspLayout;
      LinearLayout benefitspLayout = rootView.findViewById(id);
      if (benefitspLayout == null) {
        break missingId;
      }

      id = R.id.deliLayout;
      LinearLayout deliLayout = rootView.findViewById(id);
      if (deliLayout == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryWeightCost;
      LinearLayout layoutDeliveryWeightCost = rootView.findViewById(id);
      if (layoutDeliveryWeightCost == null) {
        break missingId;
      }

      id = R.id.llWeightContainer;
      LinearLayout llWeightContainer = rootView.findViewById(id);
      if (llWeightContainer == null) {
        break missingId;
      }

      id = R.id.tvDeliveryWeightCostOrderDetail;
      TextView tvDeliveryWeightCostOrderDetail = rootView.findViewById(id);
      if (tvDeliveryWeightCostOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvPOSTotalWeight;
      TextView tvPOSTotalWeight = rootView.findViewById(id);
      if (tvPOSTotalWeight == null) {
        break missingId;
      }

      // From here the ids are snake_case while the fields stay camelCase. The id, not the field
      // name, is what must exist in the layout.
      id = R.id.tv_voucher_cost_price;
      TextView tvVoucherCostPrice = rootView.findViewById(id);
      if (tvVoucherCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_deilvery_price;
      TextView tvVoucherDeilveryPrice = rootView.findViewById(id);
      if (tvVoucherDeilveryPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_discount_price;
      TextView tvVoucherDiscountPrice = rootView.findViewById(id);
      if (tvVoucherDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_pdb_price;
      TextView tvVoucherPdbPrice = rootView.findViewById(id);
      if (tvVoucherPdbPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_spb_price;
      TextView tvVoucherSpbPrice = rootView.findViewById(id);
      if (tvVoucherSpbPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_temp_total;
      TextView tvVoucherTempTotal = rootView.findViewById(id);
      if (tvVoucherTempTotal == null) {
        break missingId;
      }

      id = R.id.tv_voucher_total_price;
      TextView tvVoucherTotalPrice = rootView.findViewById(id);
      if (tvVoucherTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_used_point;
      TextView tvVoucherUsedPoint = rootView.findViewById(id);
      if (tvVoucherUsedPoint == null) {
        break missingId;
      }

      id = R.id.tv_voucher_used_point_price;
      TextView tvVoucherUsedPointPrice = rootView.findViewById(id);
      if (tvVoucherUsedPointPrice == null) {
        break missingId;
      }

      id = R.id.usedPointLayout;
      LinearLayout usedPointLayout = rootView.findViewById(id);
      if (usedPointLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast requires the layout's root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ViewVoucherCostInfoBinding((LinearLayout) rootView, benefitPdLayout, benefitspLayout, deliLayout, layoutDeliveryWeightCost, llWeightContainer, tvDeliveryWeightCostOrderDetail, tvPOSTotalWeight, tvVoucherCostPrice, tvVoucherDeilveryPrice, tvVoucherDiscountPrice, tvVoucherPdbPrice, tvVoucherSpbPrice, tvVoucherTempTotal, tvVoucherTotalPrice, tvVoucherUsedPoint, tvVoucherUsedPointPrice, usedPointLayout);
    }
    // getResourceName turns the int id into its package:type/entry form. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so every missing
    // required view surfaces as the same exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
