/*
 * Binds the SKU scanner bottom sheet, a ConstraintLayout with a product photo, name, SKU, price
 * and quantity controls, to fourteen typed fields. inflate creates the view tree and forwards its
 * root to bind, which finds each child by id in a fixed order. bind returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find. The instance
 * holds no state beyond these final view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class BottomSheetSkuScannerBinding implements ViewBinding {
  /**
   * The root and simplePriceContainer share a type but are different views; only the root is
   * returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnDes;

  @NonNull
  public final ImageButton imgBtnInc;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout lyQuantity;

  @NonNull
  public final ConstraintLayout simplePriceContainer;

  @NonNull
  public final TextView tvBtnAdd;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyCount;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvSkuHint;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after each view has passed its null check, so every field of a built
   * instance is non-null.
   */
  private BottomSheetSkuScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnDes, @NonNull ImageButton imgBtnInc, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout lyQuantity, @NonNull ConstraintLayout simplePriceContainer,
      @NonNull TextView tvBtnAdd, @NonNull TextView tvBtnCancel, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvQty, @NonNull TextView tvQtyCount,
      @NonNull TextView tvSku, @NonNull TextView tvSkuHint, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgBtnDes = imgBtnDes;
    this.imgBtnInc = imgBtnInc;
    this.ivPhoto = ivPhoto;
    this.lyQuantity = lyQuantity;
    this.simplePriceContainer = simplePriceContainer;
    this.tvBtnAdd = tvBtnAdd;
    this.tvBtnCancel = tvBtnCancel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvQtyCount = tvQtyCount;
    this.tvSku = tvSku;
    this.tvSkuHint = tvSkuHint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSkuScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSkuScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but unattached; whether to attach is left to the
    // check below.
    View root = inflater.inflate(R.layout.bottom_sheet_sku_scanner, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSkuScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled so that each missing view can jump straight past the constructor call to the error
    // path, keeping the id of the failed lookup in id.
    missingId: {
      // Several layout ids here differ from their field names (imgBtn_des, imgBtn_inc, tv_Qty,
      // tv_qty_count), and errors report the layout id, not the field.
      id = R.id.imgBtn_des;
      ImageButton imgBtnDes = rootView.findViewById(id);
      if (imgBtnDes == null) {
        break missingId;
      }

      id = R.id.imgBtn_inc;
      ImageButton imgBtnInc = rootView.findViewById(id);
      if (imgBtnInc == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lyQuantity;
      LinearLayout lyQuantity = rootView.findViewById(id);
      if (lyQuantity == null) {
        break missingId;
      }

      id = R.id.simplePriceContainer;
      ConstraintLayout simplePriceContainer = rootView.findViewById(id);
      if (simplePriceContainer == null) {
        break missingId;
      }

      id = R.id.tvBtnAdd;
      TextView tvBtnAdd = rootView.findViewById(id);
      if (tvBtnAdd == null) {
        break missingId;
      }

      id = R.id.tvBtnCancel;
      TextView tvBtnCancel = rootView.findViewById(id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // tv_Qty and tv_qty_count are separate ids with different letter case, bound to tvQty and
      // tvQtyCount respectively.
      id = R.id.tv_Qty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_qty_count;
      TextView tvQtyCount = rootView.findViewById(id);
      if (tvQtyCount == null) {
        break missingId;
      }

      id = R.id.tvSku;
      TextView tvSku = rootView.findViewById(id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvSkuHint;
      TextView tvSkuHint = rootView.findViewById(id);
      if (tvSkuHint == null) {
        break missingId;
      }

      // Last lookup; if only viewLine is missing, the thirteen earlier views are found and
      // discarded before the throw.
      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all fourteen lookups pass, so a root of
      // another type fails here with a ClassCastException.
      return new BottomSheetSkuScannerBinding((ConstraintLayout) rootView, imgBtnDes, imgBtnInc,
          ivPhoto, lyQuantity, simplePriceContainer, tvBtnAdd, tvBtnCancel, tvName, tvPrice, tvQty,
          tvQtyCount, tvSku, tvSkuHint, viewLine);
    }
    // getResourceName maps the failing id to package:type/entry form; a missing tvSkuHint yields a
    // message ending in id/tvSkuHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
