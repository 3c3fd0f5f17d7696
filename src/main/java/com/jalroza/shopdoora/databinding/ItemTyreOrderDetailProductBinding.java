/*
 * Binds the item_tyre_order_detail_product layout to public fields: a ConstraintLayout root with
 * three image buttons, a photo, three text views and an included price layout. Callers inflate it
 * through either inflate overload or pass an inflated root to bind. bind looks up every child by
 * id in a fixed order and wraps the included view in an ItemViewMarkPriceTyreProductBinding
 * through that class's bind. The first view it cannot find ends the call with a
 * NullPointerException naming that id, and no partial binding is returned.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

@SuppressWarnings("UnusedVariable")
public final class ItemTyreOrderDetailProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnItemTyreProductDelete;

  @NonNull
  public final ImageButton imgBtnTyreDecrease;

  @NonNull
  public final ImageButton imgBtnTyreIncrease;

  /**
   * Holds the binding of the included price layout, built from the view found under
   * R.id.include_tyre_setPrice, not that view itself.
   */
  @NonNull
  public final ItemViewMarkPriceTyreProductBinding includeTyreSetPrice;

  @NonNull
  public final ImageView ivItemTyreProductPhoto;

  @NonNull
  public final TextView tvItemTyreProductCount;

  @NonNull
  public final TextView tvItemTyreProductName;

  @NonNull
  public final TextView tvItemTyreProductPrice;

  /**
   * Reached only from bind after all eight lookups succeed, so every stored reference is non-null.
   */
  private ItemTyreOrderDetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnItemTyreProductDelete,
      @NonNull ImageButton imgBtnTyreDecrease, @NonNull ImageButton imgBtnTyreIncrease,
      @NonNull ItemViewMarkPriceTyreProductBinding includeTyreSetPrice,
      @NonNull ImageView ivItemTyreProductPhoto, @NonNull TextView tvItemTyreProductCount,
      @NonNull TextView tvItemTyreProductName, @NonNull TextView tvItemTyreProductPrice) {
    this.rootView = rootView;
    this.imgBtnItemTyreProductDelete = imgBtnItemTyreProductDelete;
    this.imgBtnTyreDecrease = imgBtnTyreDecrease;
    this.imgBtnTyreIncrease = imgBtnTyreIncrease;
    this.includeTyreSetPrice = includeTyreSetPrice;
    this.ivItemTyreProductPhoto = ivItemTyreProductPhoto;
    this.tvItemTyreProductCount = tvItemTyreProductCount;
    this.tvItemTyreProductName = tvItemTyreProductName;
    this.tvItemTyreProductPrice = tvItemTyreProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTyreOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with parent giving layout params, then attached by hand so
   * that bind gets this layout's root rather than the parent. A null parent with attachToParent
   * true throws in addView.
   */
  @NonNull
  public static ItemTyreOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tyre_order_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTyreOrderDetailProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBtn_itemTyreProductDelete;
      ImageButton imgBtnItemTyreProductDelete = rootView.findViewById(id);
      if (imgBtnItemTyreProductDelete == null) {
        break missingId;
      }

      id = R.id.imgBtn_tyreDecrease;
      ImageButton imgBtnTyreDecrease = rootView.findViewById(id);
      if (imgBtnTyreDecrease == null) {
        break missingId;
      }

      id = R.id.imgBtn_tyreIncrease;
      ImageButton imgBtnTyreIncrease = rootView.findViewById(id);
      if (imgBtnTyreIncrease == null) {
        break missingId;
      }

      id = R.id.include_tyre_setPrice;
      View includeTyreSetPrice = rootView.findViewById(id);
      if (includeTyreSetPrice == null) {
        break missingId;
      }
      // The nested bind runs before the photo and text views are checked. Any exception it throws
      // passes straight to the caller, since nothing here catches it.
      ItemViewMarkPriceTyreProductBinding binding_includeTyreSetPrice = ItemViewMarkPriceTyreProductBinding.bind(includeTyreSetPrice);

      id = R.id.iv_itemTyreProductPhoto;
      ImageView ivItemTyreProductPhoto = rootView.findViewById(id);
      if (ivItemTyreProductPhoto == null) {
        break missingId;
      }

      id = R.id.tv_itemTyreProductCount;
      TextView tvItemTyreProductCount = rootView.findViewById(id);
      if (tvItemTyreProductCount == null) {
        break missingId;
      }

      id = R.id.tv_itemTyreProductName;
      TextView tvItemTyreProductName = rootView.findViewById(id);
      if (tvItemTyreProductName == null) {
        break missingId;
      }

      id = R.id.tv_itemTyreProductPrice;
      TextView tvItemTyreProductPrice = rootView.findViewById(id);
      if (tvItemTyreProductPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemTyreOrderDetailProductBinding((ConstraintLayout) rootView,
          imgBtnItemTyreProductDelete, imgBtnTyreDecrease, imgBtnTyreIncrease,
          binding_includeTyreSetPrice, ivItemTyreProductPhoto, tvItemTyreProductCount,
          tvItemTyreProductName, tvItemTyreProductPrice);
    }
    // For example, if the three buttons and the include are found but iv_itemTyreProductPhoto is
    // absent, id holds R.id.iv_itemTyreProductPhoto and the three text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
