/*
 * Binds the view_pos_total_price layout, a LinearLayout root with seven LinearLayout children and
 * seventeen TextViews, each exposed as a final public field. Both inflate overloads end in bind,
 * which looks up every child by id in a fixed order. It stops at the first absent child and throws
 * with that child's resource name; otherwise it passes all twenty-four views to the private
 * constructor. Because the fields are final and set only there, a holder never has a partly filled
 * set of references, and callers can read any field without null checks.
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
 * Every lookup is mandatory; a layout variant that leaves out even one of these ids fails in bind
 * instead of at the field later.
 */
public final class ViewPosTotalPriceBinding implements ViewBinding {
  /**
   * Root of the inflated or bound hierarchy, reachable only through getRoot; all fields below are
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven LinearLayout fields come first in both declaration and lookup order, so a missing
   * container is reported before any missing TextView.
   */
  @NonNull
  public final LinearLayout layoutDeliveryWeightCost;

  @NonNull
  public final LinearLayout linearCommerical;

  @NonNull
  public final LinearLayout linearPosDeli;

  @NonNull
  public final LinearLayout llWeightContainer;

  @NonNull
  public final LinearLayout lyPoint;

  @NonNull
  public final LinearLayout lybenefitDeli;

  @NonNull
  public final LinearLayout lybenefitPd;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter raised, keeping
   * the id's other casing: tvPOSTotalWeight stays as written, and tv_pos_Benefit_PdPrice becomes
   * tvPosBenefitPdPrice.
   */
  @NonNull
  public final TextView tvDeliveryWeightCostOrderDetail;

  @NonNull
  public final TextView tvPOSTotalWeight;

  @NonNull
  public final TextView tvPOSTotalWeightLbl;

  @NonNull
  public final TextView tvPosBenefitDeliPrice;

  @NonNull
  public final TextView tvPosBenefitDeliText;

  @NonNull
  public final TextView tvPosBenefitPdPrice;

  @NonNull
  public final TextView tvPosBenefitText;

  @NonNull
  public final TextView tvPosDelivery;

  @NonNull
  public final TextView tvPosDeliveryPrice;

  @NonNull
  public final TextView tvPosDiscount;

  @NonNull
  public final TextView tvPosDiscountPrice;

  @NonNull
  public final TextView tvPosPoint;

  @NonNull
  public final TextView tvPosPointPr;

  @NonNull
  public final TextView tvPosTax;

  @NonNull
  public final TextView tvPosTaxPrice;

  @NonNull
  public final TextView tvPosTotal;

  @NonNull
  public final TextView tvPosTotalPrice;

  /**
   * Takes the root and all twenty-four children in field order. The argument order must match the
   * call in bind, because many parameters share the type TextView and a swap would still compile.
   */
  private ViewPosTotalPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDeliveryWeightCost, @NonNull LinearLayout linearCommerical,
      @NonNull LinearLayout linearPosDeli, @NonNull LinearLayout llWeightContainer,
      @NonNull LinearLayout lyPoint, @NonNull LinearLayout lybenefitDeli,
      @NonNull LinearLayout lybenefitPd, @NonNull TextView tvDeliveryWeightCostOrderDetail,
      @NonNull TextView tvPOSTotalWeight, @NonNull TextView tvPOSTotalWeightLbl,
      @NonNull TextView tvPosBenefitDeliPrice, @NonNull TextView tvPosBenefitDeliText,
      @NonNull TextView tvPosBenefitPdPrice, @NonNull TextView tvPosBenefitText,
      @NonNull TextView tvPosDelivery, @NonNull TextView tvPosDeliveryPrice,
      @NonNull TextView tvPosDiscount, @NonNull TextView tvPosDiscountPrice,
      @NonNull TextView tvPosPoint, @NonNull TextView tvPosPointPr, @NonNull TextView tvPosTax,
      @NonNull TextView tvPosTaxPrice, @NonNull TextView tvPosTotal,
      @NonNull TextView tvPosTotalPrice) {
    this.rootView = rootView;
    this.layoutDeliveryWeightCost = layoutDeliveryWeightCost;
    this.linearCommerical = linearCommerical;
    this.linearPosDeli = linearPosDeli;
    this.llWeightContainer = llWeightContainer;
    this.lyPoint = lyPoint;
    this.lybenefitDeli = lybenefitDeli;
    this.lybenefitPd = lybenefitPd;
    this.tvDeliveryWeightCostOrderDetail = tvDeliveryWeightCostOrderDetail;
    this.tvPOSTotalWeight = tvPOSTotalWeight;
    this.tvPOSTotalWeightLbl = tvPOSTotalWeightLbl;
    this.tvPosBenefitDeliPrice = tvPosBenefitDeliPrice;
    this.tvPosBenefitDeliText = tvPosBenefitDeliText;
    this.tvPosBenefitPdPrice = tvPosBenefitPdPrice;
    this.tvPosBenefitText = tvPosBenefitText;
    this.tvPosDelivery = tvPosDelivery;
    this.tvPosDeliveryPrice = tvPosDeliveryPrice;
    this.tvPosDiscount = tvPosDiscount;
    this.tvPosDiscountPrice = tvPosDiscountPrice;
    this.tvPosPoint = tvPosPoint;
    this.tvPosPointPr = tvPosPointPr;
    this.tvPosTax = tvPosTax;
    this.tvPosTaxPrice = tvPosTaxPrice;
    this.tvPosTotal = tvPosTotal;
    this.tvPosTotalPrice = tvPosTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root; an attaching inflate
    // would return the parent, and the cast in bind would be applied to it.
    View root = inflater.inflate(R.layout.view_pos_total_price, parent, false);
    // Adding here keeps the attach behaviour for callers; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosTotalPriceBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup and read only after a break, so it always holds the id
    // whose lookup returned null. With lyPoint and tv_pos_tax both absent, the fifth check breaks
    // first and the message names lyPoint.
    missingId: {
      id = R.id.layoutDeliveryWeightCost;
      LinearLayout layoutDeliveryWeightCost = rootView.findViewById(id);
      if (layoutDeliveryWeightCost == null) {
        break missingId;
      }

      id = R.id.linear_commerical;
      LinearLayout linearCommerical = rootView.findViewById(id);
      if (linearCommerical == null) {
        break missingId;
      }

      id = R.id.linearPosDeli;
      LinearLayout linearPosDeli = rootView.findViewById(id);
      if (linearPosDeli == null) {
        break missingId;
      }

      id = R.id.llWeightContainer;
      LinearLayout llWeightContainer = rootView.findViewById(id);
      if (llWeightContainer == null) {
        break missingId;
      }

      id = R.id.lyPoint;
      LinearLayout lyPoint = rootView.findViewById(id);
      if (lyPoint == null) {
        break missingId;
      }

      id = R.id.lybenefit_deli;
      LinearLayout lybenefitDeli = rootView.findViewById(id);
      if (lybenefitDeli == null) {
        break missingId;
      }

      id = R.id.lybenefit_pd;
      LinearLayout lybenefitPd = rootView.findViewById(id);
      if (lybenefitPd == null) {
        break missingId;
      }

      // From here on the lookups are TextViews. findViewById searches the whole subtree under
      // rootView, so these views need not be direct children of the root or of any particular
      // container above.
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

      id = R.id.tvPOSTotalWeightLbl;
      TextView tvPOSTotalWeightLbl = rootView.findViewById(id);
      if (tvPOSTotalWeightLbl == null) {
        break missingId;
      }

      id = R.id.tv_pos_benefit_deli_price;
      TextView tvPosBenefitDeliPrice = rootView.findViewById(id);
      if (tvPosBenefitDeliPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_benefit_deli_text;
      TextView tvPosBenefitDeliText = rootView.findViewById(id);
      if (tvPosBenefitDeliText == null) {
        break missingId;
      }

      id = R.id.tv_pos_Benefit_PdPrice;
      TextView tvPosBenefitPdPrice = rootView.findViewById(id);
      if (tvPosBenefitPdPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_benefit_text;
      TextView tvPosBenefitText = rootView.findViewById(id);
      if (tvPosBenefitText == null) {
        break missingId;
      }

      id = R.id.tv_pos_delivery;
      TextView tvPosDelivery = rootView.findViewById(id);
      if (tvPosDelivery == null) {
        break missingId;
      }

      id = R.id.tv_pos_deliveryPrice;
      TextView tvPosDeliveryPrice = rootView.findViewById(id);
      if (tvPosDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_discount;
      TextView tvPosDiscount = rootView.findViewById(id);
      if (tvPosDiscount == null) {
        break missingId;
      }

      id = R.id.tv_pos_discountPrice;
      TextView tvPosDiscountPrice = rootView.findViewById(id);
      if (tvPosDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_point;
      TextView tvPosPoint = rootView.findViewById(id);
      if (tvPosPoint == null) {
        break missingId;
      }

      id = R.id.tv_pos_point_pr;
      TextView tvPosPointPr = rootView.findViewById(id);
      if (tvPosPointPr == null) {
        break missingId;
      }

      id = R.id.tv_pos_tax;
      TextView tvPosTax = rootView.findViewById(id);
      if (tvPosTax == null) {
        break missingId;
      }

      id = R.id.tv_pos_taxPrice;
      TextView tvPosTaxPrice = rootView.findViewById(id);
      if (tvPosTaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_total;
      TextView tvPosTotal = rootView.findViewById(id);
      if (tvPosTotal == null) {
        break missingId;
      }

      id = R.id.tv_pos_totalPrice;
      TextView tvPosTotalPrice = rootView.findViewById(id);
      if (tvPosTotalPrice == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; the cast requires the root itself to be
      // a LinearLayout, otherwise ClassCastException is thrown even with every child present.
      return new ViewPosTotalPriceBinding((LinearLayout) rootView, layoutDeliveryWeightCost,
          linearCommerical, linearPosDeli, llWeightContainer, lyPoint, lybenefitDeli, lybenefitPd,
          tvDeliveryWeightCostOrderDetail, tvPOSTotalWeight, tvPOSTotalWeightLbl,
          tvPosBenefitDeliPrice, tvPosBenefitDeliText, tvPosBenefitPdPrice, tvPosBenefitText,
          tvPosDelivery, tvPosDeliveryPrice, tvPosDiscount, tvPosDiscountPrice, tvPosPoint,
          tvPosPointPr, tvPosTax, tvPosTaxPrice, tvPosTotal, tvPosTotalPrice);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // apart from variables; getResourceName gives the readable package:type/entry form of the id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
