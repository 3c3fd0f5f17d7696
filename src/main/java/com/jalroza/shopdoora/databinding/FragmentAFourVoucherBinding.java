/*
 * Binds a voucher page whose root is a ZoomLayout. It gives typed access to a table, a voucher
 * container, a footer row, a bottom line view and four included sections. For each include, bind
 * finds the included root by id and wraps it with that section's own binding class, so the
 * returned holder nests four child bindings. inflate creates the tree and hands the root to bind.
 * A missing id throws with its resource name.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;
import com.otaliastudios.zoom.ZoomLayout;

public final class FragmentAFourVoucherBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ZoomLayout, and it is the same reference stored in
   * a4Container.
   */
  @NonNull
  private final ZoomLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View LineBottom;

  /**
   * Not looked up by id: it holds the same object as rootView, so getRoot and this field return
   * the identical ZoomLayout.
   */
  @NonNull
  public final ZoomLayout a4Container;

  /**
   * Included sections are kept as their own bindings rather than bare views. Each included root
   * view stays reachable through that binding's getRoot.
   */
  @NonNull
  public final ViewVoucherCostInfoBinding includeCostInfo;

  @NonNull
  public final ViewVoucherCustomerInfoBinding includeCustomerInfo;

  @NonNull
  public final ViewVoucherSignBinding includeSignInfo;

  @NonNull
  public final VoucherImagesBinding includeVoucherImages;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final ConstraintLayout voucherContainer;

  @NonNull
  public final LinearLayout voucherFooterCotainer;

  /**
   * Private so that the four nested bindings and the other views are set only by bind after each
   * lookup succeeds.
   */
  private FragmentAFourVoucherBinding(@NonNull ZoomLayout rootView, @NonNull View LineBottom,
      @NonNull ZoomLayout a4Container, @NonNull ViewVoucherCostInfoBinding includeCostInfo,
      @NonNull ViewVoucherCustomerInfoBinding includeCustomerInfo,
      @NonNull ViewVoucherSignBinding includeSignInfo,
      @NonNull VoucherImagesBinding includeVoucherImages, @NonNull TableLayout tableLayout,
      @NonNull ConstraintLayout voucherContainer, @NonNull LinearLayout voucherFooterCotainer) {
    this.rootView = rootView;
    this.LineBottom = LineBottom;
    this.a4Container = a4Container;
    this.includeCostInfo = includeCostInfo;
    this.includeCustomerInfo = includeCustomerInfo;
    this.includeSignInfo = includeSignInfo;
    this.includeVoucherImages = includeVoucherImages;
    this.tableLayout = tableLayout;
    this.voucherContainer = voucherContainer;
    this.voucherFooterCotainer = voucherFooterCotainer;
  }

  @Override
  @NonNull
  public ZoomLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAFourVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAFourVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. Attachment follows separately and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_a_four_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAFourVoucherBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // LineBottom is checked first. Its absence is reported before the root cast and before any
    // include is bound.
    missingId: {
      id = R.id.LineBottom;
      View LineBottom = rootView.findViewById(id);
      if (LineBottom == null) {
        break missingId;
      }

      // The root serves as this container, so it is cast rather than searched. A root that is not
      // a ZoomLayout throws ClassCastException here, before the include lookups, and never reaches
      // the missing-id path.
      ZoomLayout a4Container = (ZoomLayout) rootView;

      id = R.id.include_costInfo;
      View includeCostInfo = rootView.findViewById(id);
      if (includeCostInfo == null) {
        break missingId;
      }
      // Lookups inside the included layout are done by ViewVoucherCostInfoBinding.bind. An
      // exception raised there propagates straight out of this method and is not turned into the
      // missing-id message below.
      ViewVoucherCostInfoBinding binding_includeCostInfo = ViewVoucherCostInfoBinding.bind(includeCostInfo);

      id = R.id.include_customerInfo;
      View includeCustomerInfo = rootView.findViewById(id);
      if (includeCustomerInfo == null) {
        break missingId;
      }
      ViewVoucherCustomerInfoBinding binding_includeCustomerInfo = ViewVoucherCustomerInfoBinding.bind(includeCustomerInfo);

      id = R.id.include_signInfo;
      View includeSignInfo = rootView.findViewById(id);
      if (includeSignInfo == null) {
        break missingId;
      }
      ViewVoucherSignBinding binding_includeSignInfo = ViewVoucherSignBinding.bind(includeSignInfo);

      id = R.id.include_voucherImages;
      View includeVoucherImages = rootView.findViewById(id);
      if (includeVoucherImages == null) {
        break missingId;
      }
      // This is the last nested bind. The three plain views after it are looked up only once all
      // four includes have been bound.
      VoucherImagesBinding binding_includeVoucherImages = VoucherImagesBinding.bind(includeVoucherImages);

      id = R.id.tableLayout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.voucherContainer;
      ConstraintLayout voucherContainer = rootView.findViewById(id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.id.voucherFooterCotainer;
      LinearLayout voucherFooterCotainer = rootView.findViewById(id);
      if (voucherFooterCotainer == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and a4Container end up as the same reference.
      return new FragmentAFourVoucherBinding((ZoomLayout) rootView, LineBottom, a4Container,
          binding_includeCostInfo, binding_includeCustomerInfo, binding_includeSignInfo,
          binding_includeVoucherImages, tableLayout, voucherContainer, voucherFooterCotainer);
    }
    // id still holds the last value assigned before the break. For example, a missing
    // voucherContainer reports voucherContainer even though all four includes were already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
