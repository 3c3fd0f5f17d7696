/*
 * Exposes the views of the item_catalog_color layout, whose root is a MaterialCardView holding a
 * delete button, two image views and a name text view. The inflate overloads inflate that layout
 * and hand the root to bind, which fills each field and throws for the first child not found. The
 * root is exposed twice, through getRoot and through catalogDetailContainer, and both refer to the
 * same card object.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class ItemCatalogColorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same MaterialCardView instance as rootView; bind takes it from the root by cast rather than by
   * a child lookup, so it can never be reported missing.
   */
  @NonNull
  public final MaterialCardView catalogDetailContainer;

  @NonNull
  public final ImageButton imgBtnItemCatalogDelete;

  @NonNull
  public final ImageView ivItemCatalogColor;

  @NonNull
  public final ImageView ivItemCatalogColorCode;

  @NonNull
  public final TextView tvItemCatalogColorName;

  private ItemCatalogColorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView catalogDetailContainer,
      @NonNull ImageButton imgBtnItemCatalogDelete, @NonNull ImageView ivItemCatalogColor,
      @NonNull ImageView ivItemCatalogColorCode, @NonNull TextView tvItemCatalogColorName) {
    this.rootView = rootView;
    this.catalogDetailContainer = catalogDetailContainer;
    this.imgBtnItemCatalogDelete = imgBtnItemCatalogDelete;
    this.ivItemCatalogColor = ivItemCatalogColor;
    this.ivItemCatalogColorCode = ivItemCatalogColorCode;
    this.tvItemCatalogColorName = tvItemCatalogColorName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_catalog_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogColorBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup just before it runs, so a break leaves the first missing id for the
    // message below.
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any missing-view check is made.
      MaterialCardView catalogDetailContainer = (MaterialCardView) rootView;

      // ItemCatalogListBinding looks up the same id name, so the two layouts share this
      // delete-button id.
      id = R.id.imgBtn_item_catalogDelete;
      ImageButton imgBtnItemCatalogDelete = rootView.findViewById(id);
      if (imgBtnItemCatalogDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_catalogColor;
      ImageView ivItemCatalogColor = rootView.findViewById(id);
      if (ivItemCatalogColor == null) {
        break missingId;
      }

      id = R.id.iv_item_catalogColorCode;
      ImageView ivItemCatalogColorCode = rootView.findViewById(id);
      if (ivItemCatalogColorCode == null) {
        break missingId;
      }

      id = R.id.tv_item_catalogColorName;
      TextView tvItemCatalogColorName = rootView.findViewById(id);
      if (tvItemCatalogColorName == null) {
        break missingId;
      }

      return new ItemCatalogColorBinding((MaterialCardView) rootView, catalogDetailContainer,
          imgBtnItemCatalogDelete, ivItemCatalogColor, ivItemCatalogColorCode,
          tvItemCatalogColorName);
    }
    // The thrown message names the missing view by its resource entry, such as one ending in
    // id/tv_item_catalogColorName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
