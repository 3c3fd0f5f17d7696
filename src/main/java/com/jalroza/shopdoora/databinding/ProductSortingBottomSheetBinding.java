/*
 * Wraps the views of the product_sorting_bottom_sheet layout in one object with a typed field per
 * view, so callers reach the eight radio buttons and their radio group without doing their own
 * lookups. Both inflate overloads end in bind. bind searches the view tree for every required id
 * in a fixed order, then either builds the object or throws, naming the first id it could not
 * find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * The constructor is private, so instances come only from inflate or bind; each field is set once
 * and refers to a view inside rootView.
 */
public final class ProductSortingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbATZ;

  @NonNull
  public final RadioButton rbDA;

  @NonNull
  public final RadioButton rbDM;

  @NonNull
  public final RadioButton rbHP;

  @NonNull
  public final RadioButton rbLP;

  @NonNull
  public final RadioButton rbSkuAc;

  @NonNull
  public final RadioButton rbSkuDc;

  @NonNull
  public final RadioButton rbZTA;

  @NonNull
  public final RadioGroup rgCustomer;

  private ProductSortingBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbATZ, @NonNull RadioButton rbDA, @NonNull RadioButton rbDM,
      @NonNull RadioButton rbHP, @NonNull RadioButton rbLP, @NonNull RadioButton rbSkuAc,
      @NonNull RadioButton rbSkuDc, @NonNull RadioButton rbZTA, @NonNull RadioGroup rgCustomer) {
    this.rootView = rootView;
    this.rbATZ = rbATZ;
    this.rbDA = rbDA;
    this.rbDM = rbDM;
    this.rbHP = rbHP;
    this.rbLP = rbLP;
    this.rbSkuAc = rbSkuAc;
    this.rbSkuDc = rbSkuDc;
    this.rbZTA = rbZTA;
    this.rgCustomer = rgCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSortingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters; attaching is done afterwards with addView, so passing true needs a non-null
   * parent.
   */
  @NonNull
  public static ProductSortingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_sorting_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSortingBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups below run in this order, and that order decides the report: if both rbDM and
    // rbZTA are absent, id stops at R.id.rbDM and only that name is thrown.
    missingId: {
      id = R.id.rbATZ;
      RadioButton rbATZ = rootView.findViewById(id);
      if (rbATZ == null) {
        break missingId;
      }

      id = R.id.rbDA;
      RadioButton rbDA = rootView.findViewById(id);
      if (rbDA == null) {
        break missingId;
      }

      id = R.id.rbDM;
      RadioButton rbDM = rootView.findViewById(id);
      if (rbDM == null) {
        break missingId;
      }

      id = R.id.rbHP;
      RadioButton rbHP = rootView.findViewById(id);
      if (rbHP == null) {
        break missingId;
      }

      id = R.id.rbLP;
      RadioButton rbLP = rootView.findViewById(id);
      if (rbLP == null) {
        break missingId;
      }

      id = R.id.rbSkuAc;
      RadioButton rbSkuAc = rootView.findViewById(id);
      if (rbSkuAc == null) {
        break missingId;
      }

      id = R.id.rbSkuDc;
      RadioButton rbSkuDc = rootView.findViewById(id);
      if (rbSkuDc == null) {
        break missingId;
      }

      id = R.id.rbZTA;
      RadioButton rbZTA = rootView.findViewById(id);
      if (rbZTA == null) {
        break missingId;
      }

      // rgCustomer is looked up by id like the buttons, so it need not be the root; the root is
      // cast to LinearLayout only after every lookup succeeds.
      id = R.id.rgCustomer;
      RadioGroup rgCustomer = rootView.findViewById(id);
      if (rgCustomer == null) {
        break missingId;
      }

      return new ProductSortingBottomSheetBinding((LinearLayout) rootView, rbATZ, rbDA, rbDM, rbHP,
          rbLP, rbSkuAc, rbSkuDc, rbZTA, rgCustomer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
