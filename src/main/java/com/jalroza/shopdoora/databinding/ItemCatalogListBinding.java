/*
 * Holds typed references to the item_catalog_list layout: a ConstraintLayout root containing a
 * delete button, an image view, a LinearLayout container and two text views. Both inflate
 * overloads end in bind, which can also be applied to an already inflated view. The root is
 * exposed both through getRoot and through catalogListRoot, which are the same object, and bind
 * checks the five children in order, failing on the first one missing.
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

public final class ItemCatalogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout object as rootView, assigned in bind by casting the root instead of by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout catalogListRoot;

  @NonNull
  public final ImageButton imgBtnItemCatalogDelete;

  @NonNull
  public final ImageView ivItemCatalog;

  @NonNull
  public final LinearLayout linearItemCatalogContainer;

  @NonNull
  public final TextView tvItemCatalogColorCount;

  @NonNull
  public final TextView tvItemCatalogName;

  private ItemCatalogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout catalogListRoot, @NonNull ImageButton imgBtnItemCatalogDelete,
      @NonNull ImageView ivItemCatalog, @NonNull LinearLayout linearItemCatalogContainer,
      @NonNull TextView tvItemCatalogColorCount, @NonNull TextView tvItemCatalogName) {
    this.rootView = rootView;
    this.catalogListRoot = catalogListRoot;
    this.imgBtnItemCatalogDelete = imgBtnItemCatalogDelete;
    this.ivItemCatalog = ivItemCatalog;
    this.linearItemCatalogContainer = linearItemCatalogContainer;
    this.tvItemCatalogColorCount = tvItemCatalogColorCount;
    this.tvItemCatalogName = tvItemCatalogName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_catalog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup under way, so a break leaves the first child that could not be found.
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with ClassCastException
      // before any missing-view check.
      ConstraintLayout catalogListRoot = (ConstraintLayout) rootView;

      // Same id name as the delete button in ItemCatalogColorBinding, so both layouts carry a view
      // under this id.
      id = R.id.imgBtn_item_catalogDelete;
      ImageButton imgBtnItemCatalogDelete = rootView.findViewById(id);
      if (imgBtnItemCatalogDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_catalog;
      ImageView ivItemCatalog = rootView.findViewById(id);
      if (ivItemCatalog == null) {
        break missingId;
      }

      id = R.id.linear_item_catalogContainer;
      LinearLayout linearItemCatalogContainer = rootView.findViewById(id);
      if (linearItemCatalogContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_catalogColorCount;
      TextView tvItemCatalogColorCount = rootView.findViewById(id);
      if (tvItemCatalogColorCount == null) {
        break missingId;
      }

      id = R.id.tv_item_catalogName;
      TextView tvItemCatalogName = rootView.findViewById(id);
      if (tvItemCatalogName == null) {
        break missingId;
      }

      // rootView is cast again here for the private field; both casts apply to the same view and
      // both require a ConstraintLayout.
      return new ItemCatalogListBinding((ConstraintLayout) rootView, catalogListRoot,
          imgBtnItemCatalogDelete, ivItemCatalog, linearItemCatalogContainer,
          tvItemCatalogColorCount, tvItemCatalogName);
    }
    // Resolves the failing id to its resource name, so a missing color-count view gives a message
    // ending in id/tv_item_catalogColorCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
