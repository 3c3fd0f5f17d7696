/*
 * Wraps one inflated price-change layout whose root is a MaterialCardView and exposes twenty-nine
 * of its child views as non-null typed fields. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind is the only caller of the private constructor.
 * It looks up every child by id in a fixed order and then either builds the binding or throws,
 * naming the first absent id. A caller holding an instance can therefore use every field without
 * null checks. The binding only holds view references; it adds no listeners and keeps no other
 * state.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalroza.shopdoora.R;

public final class BottomAllPriceChangeBinding implements ViewBinding {
  /**
   * Kept private and typed as the card, so getRoot can return it without a cast; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final Chip chip4;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etDeliPr;

  @NonNull
  public final EditText etDiscountPr;

  @NonNull
  public final EditText etHandlePr;

  /**
   * Bound as a TextView rather than an EditText, so only TextView members are reachable through
   * this field without a cast.
   */
  @NonNull
  public final TextView etSubTotal;

  @NonNull
  public final EditText etTaxPr;

  @NonNull
  public final ImageButton imgDiscountClear;

  @NonNull
  public final ImageButton imgHandleClear;

  @NonNull
  public final ImageButton imgTaxClear;

  /**
   * Holds the chip group itself. chip1 to chip4 are looked up by their own ids from the root, so
   * they are found wherever they sit in the tree, whether or not they are inside this group.
   */
  @NonNull
  public final ChipGroup lyDiscount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tempDiscount;

  @NonNull
  public final TextView tempHandle;

  @NonNull
  public final TextView tempTax;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeliKs;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDisKs;

  @NonNull
  public final TextView tvHandleKs;

  @NonNull
  public final TextView tvTaxKs;

  @NonNull
  public final TextView tvTot;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final TextView txtSub;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter after
   * checking each one for null; the constructor just stores them.
   */
  private BottomAllPriceChangeBinding(@NonNull MaterialCardView rootView, @NonNull Chip chip1,
      @NonNull Chip chip2, @NonNull Chip chip3, @NonNull Chip chip4, @NonNull View divider,
      @NonNull EditText etDeliPr, @NonNull EditText etDiscountPr, @NonNull EditText etHandlePr,
      @NonNull TextView etSubTotal, @NonNull EditText etTaxPr, @NonNull ImageButton imgDiscountClear,
      @NonNull ImageButton imgHandleClear, @NonNull ImageButton imgTaxClear,
      @NonNull ChipGroup lyDiscount, @NonNull ProgressBar progressBar,
      @NonNull TextView tempDiscount, @NonNull TextView tempHandle, @NonNull TextView tempTax,
      @NonNull TextView tvCancel, @NonNull TextView tvDeliKs, @NonNull TextView tvDelivery,
      @NonNull TextView tvDisKs, @NonNull TextView tvHandleKs, @NonNull TextView tvTaxKs,
      @NonNull TextView tvTot, @NonNull TextView txtPoints, @NonNull TextView txtSelect,
      @NonNull TextView txtSub, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.divider = divider;
    this.etDeliPr = etDeliPr;
    this.etDiscountPr = etDiscountPr;
    this.etHandlePr = etHandlePr;
    this.etSubTotal = etSubTotal;
    this.etTaxPr = etTaxPr;
    this.imgDiscountClear = imgDiscountClear;
    this.imgHandleClear = imgHandleClear;
    this.imgTaxClear = imgTaxClear;
    this.lyDiscount = lyDiscount;
    this.progressBar = progressBar;
    this.tempDiscount = tempDiscount;
    this.tempHandle = tempHandle;
    this.tempTax = tempTax;
    this.tvCancel = tvCancel;
    this.tvDeliKs = tvDeliKs;
    this.tvDelivery = tvDelivery;
    this.tvDisKs = tvDisKs;
    this.tvHandleKs = tvHandleKs;
    this.tvTaxKs = tvTaxKs;
    this.tvTot = tvTot;
    this.txtPoints = txtPoints;
    this.txtSelect = txtSelect;
    this.txtSub = txtSub;
    this.txtTotal = txtTotal;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, so callers get card methods directly.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view starts detached.
   */
  @NonNull
  public static BottomAllPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static BottomAllPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while still returning the layout's own root rather than parent, which is what
    // bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.bottom_all_price_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView means the fields point at the same views that are now
    // inside parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static BottomAllPriceChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out with id still
    // holding the id that failed, and only a run where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.chip1;
      // findViewById takes its type, Chip, from the assignment, so a view with this id but of
      // another class throws ClassCastException here rather than reaching the null check.
      Chip chip1 = rootView.findViewById(id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = rootView.findViewById(id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.chip3;
      Chip chip3 = rootView.findViewById(id);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.chip4;
      Chip chip4 = rootView.findViewById(id);
      if (chip4 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etDeliPr;
      EditText etDeliPr = rootView.findViewById(id);
      if (etDeliPr == null) {
        break missingId;
      }

      id = R.id.etDiscountPr;
      EditText etDiscountPr = rootView.findViewById(id);
      if (etDiscountPr == null) {
        break missingId;
      }

      id = R.id.etHandlePr;
      EditText etHandlePr = rootView.findViewById(id);
      if (etHandlePr == null) {
        break missingId;
      }

      id = R.id.etSubTotal;
      TextView etSubTotal = rootView.findViewById(id);
      if (etSubTotal == null) {
        break missingId;
      }

      id = R.id.etTaxPr;
      EditText etTaxPr = rootView.findViewById(id);
      if (etTaxPr == null) {
        break missingId;
      }

      id = R.id.imgDiscountClear;
      ImageButton imgDiscountClear = rootView.findViewById(id);
      if (imgDiscountClear == null) {
        break missingId;
      }

      id = R.id.imgHandleClear;
      ImageButton imgHandleClear = rootView.findViewById(id);
      if (imgHandleClear == null) {
        break missingId;
      }

      id = R.id.imgTaxClear;
      ImageButton imgTaxClear = rootView.findViewById(id);
      if (imgTaxClear == null) {
        break missingId;
      }

      id = R.id.lyDiscount;
      ChipGroup lyDiscount = rootView.findViewById(id);
      if (lyDiscount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tempDiscount;
      TextView tempDiscount = rootView.findViewById(id);
      if (tempDiscount == null) {
        break missingId;
      }

      id = R.id.tempHandle;
      TextView tempHandle = rootView.findViewById(id);
      if (tempHandle == null) {
        break missingId;
      }

      id = R.id.tempTax;
      TextView tempTax = rootView.findViewById(id);
      if (tempTax == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The lookup ids in this stretch use underscores while the locals and fields are camelCase,
      // for example tv_deli_ks becomes tvDeliKs and tv_Tax_ks becomes tvTaxKs, so a text search
      // for one spelling will not find the other.
      id = R.id.tv_deli_ks;
      TextView tvDeliKs = rootView.findViewById(id);
      if (tvDeliKs == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_dis_ks;
      TextView tvDisKs = rootView.findViewById(id);
      if (tvDisKs == null) {
        break missingId;
      }

      id = R.id.tv_handle_ks;
      TextView tvHandleKs = rootView.findViewById(id);
      if (tvHandleKs == null) {
        break missingId;
      }

      id = R.id.tv_Tax_ks;
      TextView tvTaxKs = rootView.findViewById(id);
      if (tvTaxKs == null) {
        break missingId;
      }

      id = R.id.tvTot;
      TextView tvTot = rootView.findViewById(id);
      if (tvTot == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = rootView.findViewById(id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = rootView.findViewById(id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txtSub;
      TextView txtSub = rootView.findViewById(id);
      if (txtSub == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast assumes rootView itself is a MaterialCardView; none of the id lookups above check
      // that, so a different root type fails here with ClassCastException even though every child
      // was found.
      return new BottomAllPriceChangeBinding((MaterialCardView) rootView, chip1, chip2, chip3,
          chip4, divider, etDeliPr, etDiscountPr, etHandlePr, etSubTotal, etTaxPr,
          imgDiscountClear, imgHandleClear, imgTaxClear, lyDiscount, progressBar, tempDiscount,
          tempHandle, tempTax, tvCancel, tvDeliKs, tvDelivery, tvDisKs, tvHandleKs, tvTaxKs, tvTot,
          txtPoints, txtSelect, txtSub, txtTotal);
    }
    // Reached only after a break. getResourceName turns the failing int id into its full name in
    // package:type/entry form; for example, it ends in id/txtTotal when that lookup was the first
    // to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run top to bottom and stop at the first null, so the message names only the earliest
    // missing view; if a layout lacks several of them, they are reported one at a time as each is
    // restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
