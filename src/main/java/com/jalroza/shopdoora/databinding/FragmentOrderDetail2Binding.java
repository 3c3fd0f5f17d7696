/*
 * Wraps one inflated order-detail screen layout and exposes each of its views as a typed final
 * field, so callers avoid repeated lookups. Both inflate methods inflate
 * R.layout.fragment_order_detail2 and hand the root to bind. Bind resolves every child id under
 * that root, wraps the four included sub-layouts in their own binding classes, and only then
 * builds the instance through the private constructor. A single absent view makes bind throw
 * instead of returning a partial binding, so an instance that exists has every field set.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

/**
 * Holds references only and never listens to or changes the views, so click handlers and adapters
 * must be attached by the caller through the public fields.
 */
public final class FragmentOrderDetail2Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given root to ConstraintLayout, so
   * a layout whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddMorePd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVoucher;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnHis;

  @NonNull
  public final ImageButton imgBtnNote;

  /**
   * Not a view but the binding object of an included layout; callers reach the include's inner
   * views through that object's own fields.
   */
  @NonNull
  public final LayoutCustomerInfoBinding includeCustomerInfo;

  @NonNull
  public final LayoutDeliveryAddressInfoBinding includeDeliInfo;

  @NonNull
  public final LayoutDeliveryInfoBinding includeDeliService;

  @NonNull
  public final LinearLayout linearOrder;

  @NonNull
  public final LinearLayout linearPayment;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final NestedScrollView nestOrder;

  @NonNull
  public final ImageView orderImg;

  /**
   * The same object as rootView, taken from the root itself rather than by an id lookup, so it and
   * getRoot() always refer to one view.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ImageView payImg;

  @NonNull
  public final RecyclerView paymentRecycler;

  @NonNull
  public final RadioButton rdCusDetail;

  @NonNull
  public final RadioButton rdDeliAddress;

  @NonNull
  public final RadioButton rdDelivery;

  @NonNull
  public final RecyclerView recBasketList;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final HorizontalScrollView scrollHor;

  @NonNull
  public final LinearLayout tabLy;

  @NonNull
  public final TextView tempPay;

  @NonNull
  public final CheckBox toggleOrderDetail;

  @NonNull
  public final CheckBox toggleSubDetail;

  @NonNull
  public final TextView tvNewNote;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvVoucherNo;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final View viewOrderLint;

  @NonNull
  public final ViewPhasellOrderDetailPriceInfoBinding viewOrderPrice;

  /**
   * Private so instances come only from bind, which has already checked each view argument for
   * null; the constructor performs no checks of its own and just stores them.
   */
  private FragmentOrderDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddMorePd, @NonNull Button btnCancel, @NonNull Button btnVoucher,
      @NonNull ImageButton imgBtnBack, @NonNull ImageButton imgBtnHis,
      @NonNull ImageButton imgBtnNote, @NonNull LayoutCustomerInfoBinding includeCustomerInfo,
      @NonNull LayoutDeliveryAddressInfoBinding includeDeliInfo,
      @NonNull LayoutDeliveryInfoBinding includeDeliService, @NonNull LinearLayout linearOrder,
      @NonNull LinearLayout linearPayment, @NonNull LinearLayout loadingLayout,
      @NonNull ConstraintLayout lyHeader, @NonNull NestedScrollView nestOrder,
      @NonNull ImageView orderImg, @NonNull ConstraintLayout parentView, @NonNull ImageView payImg,
      @NonNull RecyclerView paymentRecycler, @NonNull RadioButton rdCusDetail,
      @NonNull RadioButton rdDeliAddress, @NonNull RadioButton rdDelivery,
      @NonNull RecyclerView recBasketList, @NonNull RadioGroup rgType,
      @NonNull HorizontalScrollView scrollHor, @NonNull LinearLayout tabLy,
      @NonNull TextView tempPay, @NonNull CheckBox toggleOrderDetail,
      @NonNull CheckBox toggleSubDetail, @NonNull TextView tvNewNote, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvPayTitle, @NonNull TextView tvVoucherNo,
      @NonNull TextView txtCount, @NonNull View viewOrderLint,
      @NonNull ViewPhasellOrderDetailPriceInfoBinding viewOrderPrice) {
    this.rootView = rootView;
    this.btnAddMorePd = btnAddMorePd;
    this.btnCancel = btnCancel;
    this.btnVoucher = btnVoucher;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnHis = imgBtnHis;
    this.imgBtnNote = imgBtnNote;
    this.includeCustomerInfo = includeCustomerInfo;
    this.includeDeliInfo = includeDeliInfo;
    this.includeDeliService = includeDeliService;
    this.linearOrder = linearOrder;
    this.linearPayment = linearPayment;
    this.loadingLayout = loadingLayout;
    this.lyHeader = lyHeader;
    this.nestOrder = nestOrder;
    this.orderImg = orderImg;
    this.parentView = parentView;
    this.payImg = payImg;
    this.paymentRecycler = paymentRecycler;
    this.rdCusDetail = rdCusDetail;
    this.rdDeliAddress = rdDeliAddress;
    this.rdDelivery = rdDelivery;
    this.recBasketList = recBasketList;
    this.rgType = rgType;
    this.scrollHor = scrollHor;
    this.tabLy = tabLy;
    this.tempPay = tempPay;
    this.toggleOrderDetail = toggleOrderDetail;
    this.toggleSubDetail = toggleSubDetail;
    this.tvNewNote = tvNewNote;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPayTitle = tvPayTitle;
    this.tvVoucherNo = tvVoucherNo;
    this.txtCount = txtCount;
    this.viewOrderLint = viewOrderLint;
    this.viewOrderPrice = viewOrderPrice;
  }

  /**
   * Returns the same ConstraintLayout that parentView holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not resolved
   * against any container, and the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static FragmentOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only so the root's layout parameters can be built, then attaches by hand. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching and makes it return the layout's own root;
    // with true it would return the parent, which bind could not use as the root.
    View root = inflater.inflate(R.layout.fragment_order_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any addView, so when a view is absent the root has already been added to the
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only roots that come from inflate. Lookups
   * run in field order, and the first absent id ends the search. For example, if tvOrderDate is
   * absent and every earlier lookup succeeds, id holds R.id.tvOrderDate at the break. The message
   * then names only that id, even if views later in the list are also absent.
   */
  @NonNull
  public static FragmentOrderDetail2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed check leave with break and go straight to the error path
    // below; the only normal exit is the return inside it.
    missingId: {
      id = R.id.btnAddMorePd;
      MaterialButton btnAddMorePd = rootView.findViewById(id);
      if (btnAddMorePd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnVoucher;
      Button btnVoucher = rootView.findViewById(id);
      if (btnVoucher == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnHis;
      ImageButton imgBtnHis = rootView.findViewById(id);
      if (imgBtnHis == null) {
        break missingId;
      }

      id = R.id.imgBtnNote;
      ImageButton imgBtnNote = rootView.findViewById(id);
      if (imgBtnNote == null) {
        break missingId;
      }

      id = R.id.includeCustomerInfo;
      View includeCustomerInfo = rootView.findViewById(id);
      if (includeCustomerInfo == null) {
        break missingId;
      }
      // The include is first found by id, then passed to that layout's own bind; the outer binding
      // keeps the returned binding object, not the raw view.
      LayoutCustomerInfoBinding binding_includeCustomerInfo = LayoutCustomerInfoBinding.bind(includeCustomerInfo);

      id = R.id.includeDeliInfo;
      View includeDeliInfo = rootView.findViewById(id);
      if (includeDeliInfo == null) {
        break missingId;
      }
      LayoutDeliveryAddressInfoBinding binding_includeDeliInfo = LayoutDeliveryAddressInfoBinding.bind(includeDeliInfo);

      id = R.id.includeDeliService;
      View includeDeliService = rootView.findViewById(id);
      if (includeDeliService == null) {
        break missingId;
      }
      LayoutDeliveryInfoBinding binding_includeDeliService = LayoutDeliveryInfoBinding.bind(includeDeliService);

      id = R.id.linearOrder;
      LinearLayout linearOrder = rootView.findViewById(id);
      if (linearOrder == null) {
        break missingId;
      }

      id = R.id.linearPayment;
      LinearLayout linearPayment = rootView.findViewById(id);
      if (linearPayment == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      ConstraintLayout lyHeader = rootView.findViewById(id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.nestOrder;
      NestedScrollView nestOrder = rootView.findViewById(id);
      if (nestOrder == null) {
        break missingId;
      }

      id = R.id.orderImg;
      ImageView orderImg = rootView.findViewById(id);
      if (orderImg == null) {
        break missingId;
      }

      // Needs no null check because rootView is the argument itself. The cast runs only after the
      // fifteen lookups above it succeed, so a root of another type that also lacks one of those
      // views reports the absent view instead of a cast failure.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.payImg;
      ImageView payImg = rootView.findViewById(id);
      if (payImg == null) {
        break missingId;
      }

      id = R.id.paymentRecycler;
      RecyclerView paymentRecycler = rootView.findViewById(id);
      if (paymentRecycler == null) {
        break missingId;
      }

      id = R.id.rdCusDetail;
      RadioButton rdCusDetail = rootView.findViewById(id);
      if (rdCusDetail == null) {
        break missingId;
      }

      id = R.id.rdDeliAddress;
      RadioButton rdDeliAddress = rootView.findViewById(id);
      if (rdDeliAddress == null) {
        break missingId;
      }

      id = R.id.rdDelivery;
      RadioButton rdDelivery = rootView.findViewById(id);
      if (rdDelivery == null) {
        break missingId;
      }

      id = R.id.recBasketList;
      RecyclerView recBasketList = rootView.findViewById(id);
      if (recBasketList == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.scrollHor;
      HorizontalScrollView scrollHor = rootView.findViewById(id);
      if (scrollHor == null) {
        break missingId;
      }

      id = R.id.tabLy;
      LinearLayout tabLy = rootView.findViewById(id);
      if (tabLy == null) {
        break missingId;
      }

      id = R.id.tempPay;
      TextView tempPay = rootView.findViewById(id);
      if (tempPay == null) {
        break missingId;
      }

      // The resource ids toggle_Order_Detail and toggle_Sub_Detail, and tv_pay_title further down,
      // differ in form from their field names. Renaming any of them in the XML means these R.id
      // references must change as well.
      id = R.id.toggle_Order_Detail;
      CheckBox toggleOrderDetail = rootView.findViewById(id);
      if (toggleOrderDetail == null) {
        break missingId;
      }

      id = R.id.toggle_Sub_Detail;
      CheckBox toggleSubDetail = rootView.findViewById(id);
      if (toggleSubDetail == null) {
        break missingId;
      }

      id = R.id.tvNewNote;
      TextView tvNewNote = rootView.findViewById(id);
      if (tvNewNote == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tvVoucherNo;
      TextView tvVoucherNo = rootView.findViewById(id);
      if (tvVoucherNo == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      // Looked up as a plain View, so a widget of any type with this id satisfies the binding.
      id = R.id.viewOrderLint;
      View viewOrderLint = rootView.findViewById(id);
      if (viewOrderLint == null) {
        break missingId;
      }

      id = R.id.viewOrderPrice;
      View viewOrderPrice = rootView.findViewById(id);
      if (viewOrderPrice == null) {
        break missingId;
      }
      // The fourth included layout, bound the same way as the three include fields. Because it is
      // the last lookup, an absent price view is reported only when every other view exists.
      ViewPhasellOrderDetailPriceInfoBinding binding_viewOrderPrice = ViewPhasellOrderDetailPriceInfoBinding.bind(viewOrderPrice);

      // The root is cast again here and passed twice, once as rootView and once as parentView,
      // which keeps both fields pointing at one object.
      return new FragmentOrderDetail2Binding((ConstraintLayout) rootView, btnAddMorePd, btnCancel,
          btnVoucher, imgBtnBack, imgBtnHis, imgBtnNote, binding_includeCustomerInfo,
          binding_includeDeliInfo, binding_includeDeliService, linearOrder, linearPayment,
          loadingLayout, lyHeader, nestOrder, orderImg, parentView, payImg, paymentRecycler,
          rdCusDetail, rdDeliAddress, rdDelivery, recBasketList, rgType, scrollHor, tabLy, tempPay,
          toggleOrderDetail, toggleSubDetail, tvNewNote, tvOrderDate, tvOrderTitle, tvPayTitle,
          tvVoucherNo, txtCount, viewOrderLint, binding_viewOrderPrice);
    }
    // The id always holds the value set just before the failed lookup, so it names that view. The
    // message reads like "Missing required view with ID: com.jalroza.shopdoora:id/btnCancel".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers such as inflate need not declare it.
    // getResourceName itself throws Resources.NotFoundException if the id has no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
