/*
 * Wraps the fragment_pos_voucher layout, whose root is a NestedScrollView. It combines eleven
 * directly held views with five nested bindings for included sub-layouts. inflate builds the tree
 * and passes it to bind. bind walks sixteen IDs in a fixed order. For each include it first finds
 * the include's root view, then builds that sub-layout's binding from it right away. Construction
 * happens only when every lookup succeeds. Otherwise the first missing ID is named in a
 * NullPointerException. Callers reach views inside the includes through the nested binding fields
 * rather than through this class.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentPosVoucherBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the passed root to it; getRoot returns the same
   * type, so callers get scroll methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Four dotLine fields typed as plain View, so only View methods such as visibility or background
   * are available on them.
   */
  @NonNull
  public final View dotLine1;

  @NonNull
  public final View dotLine2;

  @NonNull
  public final View dotLine3;

  @NonNull
  public final View dotLine4;

  /**
   * Nested binding for the include_paidInfo sub-layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final ViewPosPaidInfoBinding includePaidInfo;

  @NonNull
  public final ViewPosHeaderBinding includePosHeader;

  @NonNull
  public final ViewPosOrderInfoBinding includePosOrderInfo;

  @NonNull
  public final ViewPosTotalInfoBinding includeTotalContainer;

  @NonNull
  public final ViewPosTotalPriceBinding includeTotalPrice;

  @NonNull
  public final ImageView ivPosQrCode;

  @NonNull
  public final ConstraintLayout posContainer;

  @NonNull
  public final LinearLayout qtyLineContainer;

  @NonNull
  public final RecyclerView rcPosPrice;

  @NonNull
  public final TextView tvFormatAmt;

  @NonNull
  public final TextView tvRemarkBuyer;

  @NonNull
  public final TextView tvVoucherInfo;

  /**
   * Private, so only bind creates instances, once all views and nested bindings exist.
   */
  private FragmentPosVoucherBinding(@NonNull NestedScrollView rootView, @NonNull View dotLine1,
      @NonNull View dotLine2, @NonNull View dotLine3, @NonNull View dotLine4,
      @NonNull ViewPosPaidInfoBinding includePaidInfo,
      @NonNull ViewPosHeaderBinding includePosHeader,
      @NonNull ViewPosOrderInfoBinding includePosOrderInfo,
      @NonNull ViewPosTotalInfoBinding includeTotalContainer,
      @NonNull ViewPosTotalPriceBinding includeTotalPrice, @NonNull ImageView ivPosQrCode,
      @NonNull ConstraintLayout posContainer, @NonNull LinearLayout qtyLineContainer,
      @NonNull RecyclerView rcPosPrice, @NonNull TextView tvFormatAmt,
      @NonNull TextView tvRemarkBuyer, @NonNull TextView tvVoucherInfo) {
    this.rootView = rootView;
    this.dotLine1 = dotLine1;
    this.dotLine2 = dotLine2;
    this.dotLine3 = dotLine3;
    this.dotLine4 = dotLine4;
    this.includePaidInfo = includePaidInfo;
    this.includePosHeader = includePosHeader;
    this.includePosOrderInfo = includePosOrderInfo;
    this.includeTotalContainer = includeTotalContainer;
    this.includeTotalPrice = includeTotalPrice;
    this.ivPosQrCode = ivPosQrCode;
    this.posContainer = posContainer;
    this.qtyLineContainer = qtyLineContainer;
    this.rcPosPrice = rcPosPrice;
    this.tvFormatAmt = tvFormatAmt;
    this.tvRemarkBuyer = tvRemarkBuyer;
    this.tvVoucherInfo = tvVoucherInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters; attaching is deferred so bind always receives
    // the same unattached-or-attached root.
    View root = inflater.inflate(R.layout.fragment_pos_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosVoucherBinding bind(@NonNull View rootView) {
    // Tracks the ID being tried, so after a break the error message names the view that was
    // missing.
    int id;
    // Labeled block giving one failure exit: any null lookup breaks out past the return to the
    // exception below.
    missingId: {
      id = R.id.dotLine1;
      View dotLine1 = rootView.findViewById(id);
      if (dotLine1 == null) {
        break missingId;
      }

      id = R.id.dotLine2;
      View dotLine2 = rootView.findViewById(id);
      if (dotLine2 == null) {
        break missingId;
      }

      id = R.id.dotLine3;
      View dotLine3 = rootView.findViewById(id);
      if (dotLine3 == null) {
        break missingId;
      }

      id = R.id.dotLine4;
      View dotLine4 = rootView.findViewById(id);
      if (dotLine4 == null) {
        break missingId;
      }

      // The include's ID is looked up in this layout; if it is absent, the search stops here like
      // any other missing view.
      id = R.id.include_paidInfo;
      View includePaidInfo = rootView.findViewById(id);
      if (includePaidInfo == null) {
        break missingId;
      }
      // Builds the nested binding as soon as its root is found, before later lookups. Checks
      // inside the included layout are left to ViewPosPaidInfoBinding.bind, and a later failure
      // here discards bindings already built.
      ViewPosPaidInfoBinding binding_includePaidInfo = ViewPosPaidInfoBinding.bind(includePaidInfo);

      id = R.id.include_pos_header;
      View includePosHeader = rootView.findViewById(id);
      if (includePosHeader == null) {
        break missingId;
      }
      // The same two-step pattern as above: find the include root by ID, then bind its contents
      // with that layout's own class.
      ViewPosHeaderBinding binding_includePosHeader = ViewPosHeaderBinding.bind(includePosHeader);

      id = R.id.include_pos_orderInfo;
      View includePosOrderInfo = rootView.findViewById(id);
      if (includePosOrderInfo == null) {
        break missingId;
      }
      ViewPosOrderInfoBinding binding_includePosOrderInfo = ViewPosOrderInfoBinding.bind(includePosOrderInfo);

      id = R.id.include_totalContainer;
      View includeTotalContainer = rootView.findViewById(id);
      if (includeTotalContainer == null) {
        break missingId;
      }
      ViewPosTotalInfoBinding binding_includeTotalContainer = ViewPosTotalInfoBinding.bind(includeTotalContainer);

      id = R.id.include_totalPrice;
      View includeTotalPrice = rootView.findViewById(id);
      if (includeTotalPrice == null) {
        break missingId;
      }
      ViewPosTotalPriceBinding binding_includeTotalPrice = ViewPosTotalPriceBinding.bind(includeTotalPrice);

      // Direct views resume after the five includes; the lookup order is the order in which
      // missing views would be reported.
      id = R.id.iv_pos_qrCode;
      ImageView ivPosQrCode = rootView.findViewById(id);
      if (ivPosQrCode == null) {
        break missingId;
      }

      id = R.id.posContainer;
      ConstraintLayout posContainer = rootView.findViewById(id);
      if (posContainer == null) {
        break missingId;
      }

      id = R.id.qtyLineContainer;
      LinearLayout qtyLineContainer = rootView.findViewById(id);
      if (qtyLineContainer == null) {
        break missingId;
      }

      id = R.id.rc_pos_price;
      RecyclerView rcPosPrice = rootView.findViewById(id);
      if (rcPosPrice == null) {
        break missingId;
      }

      id = R.id.tv_format_amt;
      TextView tvFormatAmt = rootView.findViewById(id);
      if (tvFormatAmt == null) {
        break missingId;
      }

      id = R.id.tvRemarkBuyer;
      TextView tvRemarkBuyer = rootView.findViewById(id);
      if (tvRemarkBuyer == null) {
        break missingId;
      }

      id = R.id.tv_voucher_info;
      TextView tvVoucherInfo = rootView.findViewById(id);
      if (tvVoucherInfo == null) {
        break missingId;
      }

      // Reached only after all sixteen IDs were found and the five nested bindings were built. The
      // cast requires the root to be a NestedScrollView.
      return new FragmentPosVoucherBinding((NestedScrollView) rootView, dotLine1, dotLine2,
          dotLine3, dotLine4, binding_includePaidInfo, binding_includePosHeader,
          binding_includePosOrderInfo, binding_includeTotalContainer, binding_includeTotalPrice,
          ivPosQrCode, posContainer, qtyLineContainer, rcPosPrice, tvFormatAmt, tvRemarkBuyer,
          tvVoucherInfo);
    }
    // Maps the numeric ID to its resource name, for example text ending in id/include_totalPrice,
    // so the message names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
