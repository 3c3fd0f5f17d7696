/*
 * Holds the root ConstraintLayout of the SKU list item layout and its single text view, found by
 * ID in bind. inflate creates the view tree and hands it to bind.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemSkuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemSku;

  private ItemSkuListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemSku) {
    this.rootView = rootView;
    this.tvItemSku = tvItemSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens through addView, so the
    // item root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_sku_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuListBinding bind(@NonNull View rootView) {
    int id;
    // If tv_item_sku is absent, the break skips the return and the code below throws a
    // NullPointerException naming that ID. Otherwise the root must be a ConstraintLayout for the
    // cast to succeed.
    missingId: {
      id = R.id.tv_item_sku;
      TextView tvItemSku = rootView.findViewById(id);
      if (tvItemSku == null) {
        break missingId;
      }

      return new ItemSkuListBinding((ConstraintLayout) rootView, tvItemSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
