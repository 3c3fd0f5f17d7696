/*
 * Binds the item_view_mark_price_tyre_product layout, a FrameLayout root with seven required
 * children. Either inflate overload builds the tree and hands its root to bind. bind finds each
 * child in a fixed order and constructs the binding only when all seven exist; otherwise it throws
 * NullPointerException naming the first missing id. getRoot returns that same root view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemViewMarkPriceTyreProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout finalPriceContentContainer;

  @NonNull
  public final ConstraintLayout itemFinalPriceContainer;

  @NonNull
  public final TextView itemTvFinalPriceTitle;

  @NonNull
  public final TextView itemTvMarkPrice;

  @NonNull
  public final TextView itemTvPriceContent;

  @NonNull
  public final TextView itemTvQtyContent;

  @NonNull
  public final TextView itemTvTotalPrice;

  /**
   * Private, so the only instances are those bind builds after confirming each view exists.
   */
  private ItemViewMarkPriceTyreProductBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout finalPriceContentContainer,
      @NonNull ConstraintLayout itemFinalPriceContainer, @NonNull TextView itemTvFinalPriceTitle,
      @NonNull TextView itemTvMarkPrice, @NonNull TextView itemTvPriceContent,
      @NonNull TextView itemTvQtyContent, @NonNull TextView itemTvTotalPrice) {
    this.rootView = rootView;
    this.finalPriceContentContainer = finalPriceContentContainer;
    this.itemFinalPriceContainer = itemFinalPriceContainer;
    this.itemTvFinalPriceTitle = itemTvFinalPriceTitle;
    this.itemTvMarkPrice = itemTvMarkPrice;
    this.itemTvPriceContent = itemTvPriceContent;
    this.itemTvQtyContent = itemTvQtyContent;
    this.itemTvTotalPrice = itemTvTotalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMarkPriceTyreProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMarkPriceTyreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent shape the root's layout params while
    // the layout's own root is returned.
    View root = inflater.inflate(R.layout.item_view_mark_price_tyre_product, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMarkPriceTyreProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still holding its value, and later
    // lookups are skipped.
    missingId: {
      id = R.id.finalPriceContentContainer;
      LinearLayout finalPriceContentContainer = rootView.findViewById(id);
      if (finalPriceContentContainer == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so a view found here may be nested inside the
      // container found just before it.
      id = R.id.item_finalPriceContainer;
      ConstraintLayout itemFinalPriceContainer = rootView.findViewById(id);
      if (itemFinalPriceContainer == null) {
        break missingId;
      }

      id = R.id.item_tv_finalPriceTitle;
      TextView itemTvFinalPriceTitle = rootView.findViewById(id);
      if (itemTvFinalPriceTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_markPrice;
      TextView itemTvMarkPrice = rootView.findViewById(id);
      if (itemTvMarkPrice == null) {
        break missingId;
      }

      id = R.id.item_tv_priceContent;
      TextView itemTvPriceContent = rootView.findViewById(id);
      if (itemTvPriceContent == null) {
        break missingId;
      }

      id = R.id.item_tv_qtyContent;
      TextView itemTvQtyContent = rootView.findViewById(id);
      if (itemTvQtyContent == null) {
        break missingId;
      }

      id = R.id.item_tv_totalPrice;
      TextView itemTvTotalPrice = rootView.findViewById(id);
      if (itemTvTotalPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; another root type throws
      // ClassCastException after all lookups pass.
      return new ItemViewMarkPriceTyreProductBinding((FrameLayout) rootView,
          finalPriceContentContainer, itemFinalPriceContainer, itemTvFinalPriceTitle,
          itemTvMarkPrice, itemTvPriceContent, itemTvQtyContent, itemTvTotalPrice);
    }
    // Example: if item_tv_qtyContent is the only missing view, five lookups pass first, and id is
    // R.id.item_tv_qtyContent when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
