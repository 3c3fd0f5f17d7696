/*
 * Binds the item_order_product layout, rooted at a ConstraintLayout, to twelve typed child fields:
 * an ImageButton, an ImageView, two price containers and eight TextViews. inflate inflates the
 * layout and passes the root to bind. bind looks up each child by ID and either builds the binding
 * or throws an exception naming the first ID it could not find. The class only stores references;
 * it sets no listeners or text.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemOrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgEdit;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Both price containers are required: bind throws if either priceContainer or
   * simplePriceContainer is absent.
   */
  @NonNull
  public final FrameLayout priceContainer;

  @NonNull
  public final ConstraintLayout simplePriceContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvItemFromTo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvSkuTemp;

  private ItemOrderProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton imgEdit,
      @NonNull ImageView ivPhoto, @NonNull FrameLayout priceContainer,
      @NonNull ConstraintLayout simplePriceContainer, @NonNull TextView tvCount,
      @NonNull TextView tvInStock, @NonNull TextView tvItemFromTo, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvQty, @NonNull TextView tvSku,
      @NonNull TextView tvSkuTemp) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.ivPhoto = ivPhoto;
    this.priceContainer = priceContainer;
    this.simplePriceContainer = simplePriceContainer;
    this.tvCount = tvCount;
    this.tvInStock = tvInStock;
    this.tvItemFromTo = tvItemFromTo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvSku = tvSku;
    this.tvSkuTemp = tvSkuTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params from a parent are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attach. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose subtree holds these IDs, but the final cast requires the root
   * itself to be a ConstraintLayout.
   */
  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgEdit;
      ImageButton imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      FrameLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.simplePriceContainer;
      ConstraintLayout simplePriceContainer = rootView.findViewById(id);
      if (simplePriceContainer == null) {
        break missingId;
      }

      // Lookups run in field order, and the block is left at the first null. So when tv_count and
      // tvSku are both absent, tv_count is the one reported.
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInStock;
      TextView tvInStock = rootView.findViewById(id);
      if (tvInStock == null) {
        break missingId;
      }

      id = R.id.tv_item_fromTo;
      TextView tvItemFromTo = rootView.findViewById(id);
      if (tvItemFromTo == null) {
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

      id = R.id.tvQty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvSku;
      TextView tvSku = rootView.findViewById(id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvSku_temp;
      TextView tvSkuTemp = rootView.findViewById(id);
      if (tvSkuTemp == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups succeed, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new ItemOrderProductBinding((ConstraintLayout) rootView, imgEdit, ivPhoto,
          priceContainer, simplePriceContainer, tvCount, tvInStock, tvItemFromTo, tvName, tvPrice,
          tvQty, tvSku, tvSkuTemp);
    }
    // getResourceName resolves the failing id through the root's resources and throws
    // Resources.NotFoundException if those resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
