/*
 * Collects the views of the buyer setting screen into one object of non-null final fields: six
 * SwitchMaterial toggles, seven TextViews, four LinearLayouts, two CardViews, images, lines and a
 * nested loading view. inflate creates the tree from the layout resource and passes its root to
 * bind, which looks up twenty-five child IDs one after another. Each lookup must succeed before
 * the next runs; the first failure stops the sequence and throws a NullPointerException naming
 * that ID. The loading child is not stored as a plain view but wrapped in its own
 * ViewLoadingBinding, and that binding is the field callers use.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroza.shopdoora.R;

public final class ActivityBuyerSettingBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the cast on assignment in bind cannot fail for whatever view class
   * carries this ID, and callers get only View methods.
   */
  @NonNull
  public final View OrderLine;

  @NonNull
  public final View ProductLine;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final ImageView imgPrd;

  @NonNull
  public final LinearLayout lyCod;

  @NonNull
  public final LinearLayout lyDelivery;

  @NonNull
  public final LinearLayout lyWeight;

  @NonNull
  public final CardView orderCard;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final SwitchMaterial switchCod;

  @NonNull
  public final SwitchMaterial switchDelivery;

  @NonNull
  public final SwitchMaterial switchRecommendSetUp;

  @NonNull
  public final SwitchMaterial switchSoldCount;

  @NonNull
  public final SwitchMaterial switchWeight;

  @NonNull
  public final SwitchMaterial switchWishCount;

  @NonNull
  public final LinearLayout toolbarLy;

  @NonNull
  public final TextView tvCodShow;

  @NonNull
  public final TextView tvDeliRate;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvRecommendSetUp;

  @NonNull
  public final TextView tvSoldCount;

  @NonNull
  public final TextView tvWeightCharges;

  @NonNull
  public final TextView tvWishlistCount;

  /**
   * Holds a binding for the included loading view rather than the view itself. It is built by
   * ViewLoadingBinding.bind during this class's bind, and the loading view's inner views are
   * reached through it.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the call in bind: many arguments share a type, so a swap would
   * still compile but wire fields to the wrong views.
   */
  private ActivityBuyerSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View OrderLine,
      @NonNull View ProductLine, @NonNull ImageButton imgBack, @NonNull ImageView imgOrder,
      @NonNull ImageView imgPrd, @NonNull LinearLayout lyCod, @NonNull LinearLayout lyDelivery,
      @NonNull LinearLayout lyWeight, @NonNull CardView orderCard, @NonNull CardView productCard,
      @NonNull SwitchMaterial switchCod, @NonNull SwitchMaterial switchDelivery,
      @NonNull SwitchMaterial switchRecommendSetUp, @NonNull SwitchMaterial switchSoldCount,
      @NonNull SwitchMaterial switchWeight, @NonNull SwitchMaterial switchWishCount,
      @NonNull LinearLayout toolbarLy, @NonNull TextView tvCodShow, @NonNull TextView tvDeliRate,
      @NonNull TextView tvDelivery, @NonNull TextView tvRecommendSetUp,
      @NonNull TextView tvSoldCount, @NonNull TextView tvWeightCharges,
      @NonNull TextView tvWishlistCount, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.OrderLine = OrderLine;
    this.ProductLine = ProductLine;
    this.imgBack = imgBack;
    this.imgOrder = imgOrder;
    this.imgPrd = imgPrd;
    this.lyCod = lyCod;
    this.lyDelivery = lyDelivery;
    this.lyWeight = lyWeight;
    this.orderCard = orderCard;
    this.productCard = productCard;
    this.switchCod = switchCod;
    this.switchDelivery = switchDelivery;
    this.switchRecommendSetUp = switchRecommendSetUp;
    this.switchSoldCount = switchSoldCount;
    this.switchWeight = switchWeight;
    this.switchWishCount = switchWishCount;
    this.toolbarLy = toolbarLy;
    this.tvCodShow = tvCodShow;
    this.tvDeliRate = tvDeliRate;
    this.tvDelivery = tvDelivery;
    this.tvRecommendSetUp = tvRecommendSetUp;
    this.tvSoldCount = tvSoldCount;
    this.tvWeightCharges = tvWeightCharges;
    this.tvWishlistCount = tvWishlistCount;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, which leaves the caller to place
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The third argument stays false so that
    // attaching happens once, in the addView below.
    View root = inflater.inflate(R.layout.activity_buyer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerSettingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several views are absent
      // only the earliest in this sequence is reported. For example, with both imgPrd and
      // toolbarLy missing, the message names imgPrd.
      id = R.id.OrderLine;
      View OrderLine = rootView.findViewById(id);
      if (OrderLine == null) {
        break missingId;
      }

      id = R.id.ProductLine;
      View ProductLine = rootView.findViewById(id);
      if (ProductLine == null) {
        break missingId;
      }

      id = R.id.img_back;
      // A view found with this ID but of another class is not caught by the null check; the
      // generic findViewById result fails its cast to ImageButton first.
      ImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgOrder;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.imgPrd;
      ImageView imgPrd = rootView.findViewById(id);
      if (imgPrd == null) {
        break missingId;
      }

      id = R.id.ly_cod;
      LinearLayout lyCod = rootView.findViewById(id);
      if (lyCod == null) {
        break missingId;
      }

      id = R.id.ly_delivery;
      LinearLayout lyDelivery = rootView.findViewById(id);
      if (lyDelivery == null) {
        break missingId;
      }

      id = R.id.ly_weight;
      LinearLayout lyWeight = rootView.findViewById(id);
      if (lyWeight == null) {
        break missingId;
      }

      id = R.id.orderCard;
      CardView orderCard = rootView.findViewById(id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.productCard;
      CardView productCard = rootView.findViewById(id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.switch_Cod;
      SwitchMaterial switchCod = rootView.findViewById(id);
      if (switchCod == null) {
        break missingId;
      }

      id = R.id.switch_delivery;
      SwitchMaterial switchDelivery = rootView.findViewById(id);
      if (switchDelivery == null) {
        break missingId;
      }

      id = R.id.switch_Recommend_setUp;
      SwitchMaterial switchRecommendSetUp = rootView.findViewById(id);
      if (switchRecommendSetUp == null) {
        break missingId;
      }

      id = R.id.switch_soldCount;
      SwitchMaterial switchSoldCount = rootView.findViewById(id);
      if (switchSoldCount == null) {
        break missingId;
      }

      id = R.id.switch_weight;
      SwitchMaterial switchWeight = rootView.findViewById(id);
      if (switchWeight == null) {
        break missingId;
      }

      id = R.id.switch_wishCount;
      SwitchMaterial switchWishCount = rootView.findViewById(id);
      if (switchWishCount == null) {
        break missingId;
      }

      id = R.id.toolbarLy;
      LinearLayout toolbarLy = rootView.findViewById(id);
      if (toolbarLy == null) {
        break missingId;
      }

      id = R.id.tv_cod_show;
      TextView tvCodShow = rootView.findViewById(id);
      if (tvCodShow == null) {
        break missingId;
      }

      id = R.id.tv_deli_rate;
      TextView tvDeliRate = rootView.findViewById(id);
      if (tvDeliRate == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_recommend_setUp;
      TextView tvRecommendSetUp = rootView.findViewById(id);
      if (tvRecommendSetUp == null) {
        break missingId;
      }

      id = R.id.tv_sold_count;
      TextView tvSoldCount = rootView.findViewById(id);
      if (tvSoldCount == null) {
        break missingId;
      }

      id = R.id.tv_weight_charges;
      TextView tvWeightCharges = rootView.findViewById(id);
      if (tvWeightCharges == null) {
        break missingId;
      }

      id = R.id.tv_wishlist_count;
      TextView tvWishlistCount = rootView.findViewById(id);
      if (tvWishlistCount == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Found as a plain View and only then wrapped, so a missing loading view is reported under
      // this ID before ViewLoadingBinding is involved.
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      // Runs last, after every direct lookup has succeeded. Any exception from this nested bind is
      // not caught here and leaves this method as it is.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The root is cast only here, after all lookups, so a missing view is reported before a
      // wrong root type would surface as a ClassCastException.
      return new ActivityBuyerSettingBinding((ConstraintLayout) rootView, OrderLine, ProductLine,
          imgBack, imgOrder, imgPrd, lyCod, lyDelivery, lyWeight, orderCard, productCard,
          switchCod, switchDelivery, switchRecommendSetUp, switchSoldCount, switchWeight,
          switchWishCount, toolbarLy, tvCodShow, tvDeliRate, tvDelivery, tvRecommendSetUp,
          tvSoldCount, tvWeightCharges, tvWishlistCount, binding_viewLoading);
    }
    // Reached only via a break, with id still holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
