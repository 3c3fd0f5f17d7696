/*
 * Wraps the item_add_category layout, which is a single RecyclerView root. bind casts that root
 * and stores it both as rootView and as rcItemCategoryIcon, so both fields refer to one object.
 * inflate inflates without attaching, optionally adds the root to parent, then binds.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemAddCategoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcItemCategoryIcon;

  private ItemAddCategoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcItemCategoryIcon) {
    this.rootView = rootView;
    this.rcItemCategoryIcon = rcItemCategoryIcon;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCategoryBinding bind(@NonNull View rootView) {
    // No lookup dereferences the root, and casting null would succeed, so this check is what keeps
    // a null root from yielding a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rcItemCategoryIcon = (RecyclerView) rootView;

    return new ItemAddCategoryBinding((RecyclerView) rootView, rcItemCategoryIcon);
  }
}
