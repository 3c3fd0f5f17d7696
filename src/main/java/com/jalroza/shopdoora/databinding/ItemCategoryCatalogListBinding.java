/*
 * Binds the item_category_catalog_list layout, a ConstraintLayout root holding a checkbox and two
 * text views, to typed fields. Either inflate overload inflates that layout and calls bind, which
 * looks up the three children in order and returns an instance only when all are present, so no
 * public field is null.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemCategoryCatalogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkColorCatalog;

  @NonNull
  public final TextView txtColorCatalogName;

  @NonNull
  public final TextView txtTotalColorCatalog;

  private ItemCategoryCatalogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkColorCatalog, @NonNull TextView txtColorCatalogName,
      @NonNull TextView txtTotalColorCatalog) {
    this.rootView = rootView;
    this.chkColorCatalog = chkColorCatalog;
    this.txtColorCatalogName = txtColorCatalogName;
    this.txtTotalColorCatalog = txtTotalColorCatalog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the addView call below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_catalog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryCatalogListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so breaking out leaves the first missing one, checked
    // in the order checkbox, name, total.
    missingId: {
      id = R.id.chk_color_catalog;
      CheckBox chkColorCatalog = rootView.findViewById(id);
      if (chkColorCatalog == null) {
        break missingId;
      }

      id = R.id.txt_color_catalog_name;
      TextView txtColorCatalogName = rootView.findViewById(id);
      if (txtColorCatalogName == null) {
        break missingId;
      }

      id = R.id.txt_total_color_catalog;
      TextView txtTotalColorCatalog = rootView.findViewById(id);
      if (txtTotalColorCatalog == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; other types
      // throw ClassCastException here.
      return new ItemCategoryCatalogListBinding((ConstraintLayout) rootView, chkColorCatalog,
          txtColorCatalogName, txtTotalColorCatalog);
    }
    // getResourceName converts the failing id to its package:type/entry form, so a missing
    // checkbox yields a message ending in id/chk_color_catalog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
