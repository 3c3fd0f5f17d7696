/*
 * Binds the image slider item layout, a LinearLayout root holding one ImageView found by ID.
 * inflate builds the tree detached from the parent, attaches it only when attachToParent is true,
 * and then hands the root to bind.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemThImageSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImageList;

  private ItemThImageSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemImageList) {
    this.rootView = rootView;
    this.ivItemImageList = ivItemImageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_th_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThImageSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result breaks out of the block, so the code below throws a NullPointerException
      // naming iv_item_imageList. Otherwise the root is cast to LinearLayout and wrapped together
      // with the image view.
      id = R.id.iv_item_imageList;
      ImageView ivItemImageList = rootView.findViewById(id);
      if (ivItemImageList == null) {
        break missingId;
      }

      return new ItemThImageSliderBinding((LinearLayout) rootView, ivItemImageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
