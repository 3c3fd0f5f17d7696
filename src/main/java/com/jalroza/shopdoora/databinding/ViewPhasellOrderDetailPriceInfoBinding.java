/*
 * Binds the view_phasell_order_detail_price_info layout, a LinearLayout root holding one
 * ImageButton, five LinearLayouts and nine TextViews. inflate produces the view tree, and bind
 * looks up each of the fifteen children by id in declaration order. The binding is built only if
 * none is missing; otherwise bind throws a NullPointerException naming the first missing id. The
 * fields are final, so a binding stays tied to the views it was created from.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * View binding for <code>view_phasell_order_detail_price_info</code> view.
 * <p>
 * Use {@link #inflate} or {@link #bind} to acquire an instance.
 */
public final class ViewPhasellOrderDetailPriceInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view given to bind after a cast to LinearLayout.
   */
  private final @NonNull LinearLayout rootView;

  public final @NonNull ImageButton imgBtnEdit;

  public final @NonNull LinearLayout lyDeli;

  public final @NonNull LinearLayout lyDiscount;

  public final @NonNull LinearLayout lyFT;

  public final @NonNull LinearLayout lyHandling;

  public final @NonNull LinearLayout lyTax;

  public final @NonNull TextView tvCommercialTax;

  public final @NonNull TextView tvDeliveryFee;

  public final @NonNull TextView tvDiscount;

  public final @NonNull TextView tvDiscountPercent;

  public final @NonNull TextView tvEstTime;

  public final @NonNull TextView tvHandlingFee;

  public final @NonNull TextView tvPoints;

  public final @NonNull TextView tvSubTotal;

  public final @NonNull TextView tvTotal;

  /**
   * Private: instances come only from bind, after all fifteen lookups have succeeded.
   */
  private ViewPhasellOrderDetailPriceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnEdit, @NonNull LinearLayout lyDeli,
      @NonNull LinearLayout lyDiscount, @NonNull LinearLayout lyFT, @NonNull LinearLayout lyHandling,
      @NonNull LinearLayout lyTax, @NonNull TextView tvCommercialTax,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountPercent, @NonNull TextView tvEstTime,
      @NonNull TextView tvHandlingFee, @NonNull TextView tvPoints, @NonNull TextView tvSubTotal,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imgBtnEdit = imgBtnEdit;
    this.lyDeli = lyDeli;
    this.lyDiscount = lyDiscount;
    this.lyFT = lyFT;
    this.lyHandling = lyHandling;
    this.lyTax = lyTax;
    this.tvCommercialTax = tvCommercialTax;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvEstTime = tvEstTime;
    this.tvHandlingFee = tvHandlingFee;
    this.tvPoints = tvPoints;
    this.tvSubTotal = tvSubTotal;
    this.tvTotal = tvTotal;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ViewPhasellOrderDetailPriceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static @NonNull ViewPhasellOrderDetailPriceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not the parent, comes back. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_phasell_order_detail_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout at the end throws ClassCastException if rootView is of another type,
   * and that cast is reached only after every lookup passes.
   */
  public static @NonNull ViewPhasellOrderDetailPriceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each findViewById lets a break leave the failing id behind; for example,
      // if lyTax is absent, the first five lookups succeed, the sixth breaks, and the message
      // names lyTax's id.
      id = R.id.imgBtnEdit;
      ImageButton imgBtnEdit = rootView.findViewById(id);
      if (imgBtnEdit == null) {
        break missingId;
      }

      id = R.id.lyDeli;
      LinearLayout lyDeli = rootView.findViewById(id);
      if (lyDeli == null) {
        break missingId;
      }

      id = R.id.lyDiscount;
      LinearLayout lyDiscount = rootView.findViewById(id);
      if (lyDiscount == null) {
        break missingId;
      }

      id = R.id.lyFT;
      LinearLayout lyFT = rootView.findViewById(id);
      if (lyFT == null) {
        break missingId;
      }

      id = R.id.lyHandling;
      LinearLayout lyHandling = rootView.findViewById(id);
      if (lyHandling == null) {
        break missingId;
      }

      id = R.id.lyTax;
      LinearLayout lyTax = rootView.findViewById(id);
      if (lyTax == null) {
        break missingId;
      }

      id = R.id.tv_commercialTax;
      TextView tvCommercialTax = rootView.findViewById(id);
      if (tvCommercialTax == null) {
        break missingId;
      }

      id = R.id.tv_deliveryFee;
      TextView tvDeliveryFee = rootView.findViewById(id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      TextView tvDiscountPercent = rootView.findViewById(id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_estTime;
      TextView tvEstTime = rootView.findViewById(id);
      if (tvEstTime == null) {
        break missingId;
      }

      id = R.id.tv_HandlingFee;
      TextView tvHandlingFee = rootView.findViewById(id);
      if (tvHandlingFee == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_subTotal;
      TextView tvSubTotal = rootView.findViewById(id);
      if (tvSubTotal == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all fifteen children were
      // found.
      id = R.id.tv_Total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ViewPhasellOrderDetailPriceInfoBinding((LinearLayout) rootView, imgBtnEdit, lyDeli,
          lyDiscount, lyFT, lyHandling, lyTax, tvCommercialTax, tvDeliveryFee, tvDiscount,
          tvDiscountPercent, tvEstTime, tvHandlingFee, tvPoints, tvSubTotal, tvTotal);
    }
    // Reached only via a break; getResourceName turns the stored id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
