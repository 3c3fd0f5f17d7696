/*
 * Binds an item layout whose root is itself a single ImageView, so getRoot and ivItemTh return the
 * same object and bind performs no ID lookup.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemThImagesBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivItemTh;

  private ItemThImagesBinding(@NonNull ImageView rootView, @NonNull ImageView ivItemTh) {
    this.rootView = rootView;
    this.ivItemTh = ivItemTh;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_th_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThImagesBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case rejected by name. Any non-null root that
    // is not an ImageView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field points at the root view itself, not at a child.
    ImageView ivItemTh = (ImageView) rootView;

    return new ItemThImagesBinding((ImageView) rootView, ivItemTh);
  }
}
