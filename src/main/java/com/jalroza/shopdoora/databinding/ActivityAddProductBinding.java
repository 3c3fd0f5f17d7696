/*
 * Gives typed access to four required children of R.layout.activity_add_product, whose root is a
 * ConstraintLayout: an ImageButton, a LinearLayout, a TabLayout and a ViewPager2. inflate creates
 * the tree and calls bind. bind finds each id in turn and throws a NullPointerException naming the
 * first missing one; otherwise it returns an instance with every field set.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.shopdoora.R;

public final class ActivityAddProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final LinearLayout linearLayout20;

  /**
   * tabAddProduct and vpAddProduct are stored separately. bind makes no link between the TabLayout
   * and the ViewPager2.
   */
  @NonNull
  public final TabLayout tabAddProduct;

  @NonNull
  public final ViewPager2 vpAddProduct;

  private ActivityAddProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnBack, @NonNull LinearLayout linearLayout20,
      @NonNull TabLayout tabAddProduct, @NonNull ViewPager2 vpAddProduct) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.linearLayout20 = linearLayout20;
    this.tabAddProduct = tabAddProduct;
    this.vpAddProduct = vpAddProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, it must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run imgBtn_back, linearLayout20, tabAddProduct, vp_addProduct. The first one that
      // returns null is the one reported.
      ImageButton imgBtnBack = rootView.findViewById(R.id.imgBtn_back);
      if (imgBtnBack == null) {
        id = R.id.imgBtn_back;
        break missingId;
      }

      LinearLayout linearLayout20 = rootView.findViewById(R.id.linearLayout20);
      if (linearLayout20 == null) {
        id = R.id.linearLayout20;
        break missingId;
      }

      TabLayout tabAddProduct = rootView.findViewById(R.id.tabAddProduct);
      if (tabAddProduct == null) {
        id = R.id.tabAddProduct;
        break missingId;
      }

      ViewPager2 vpAddProduct = rootView.findViewById(R.id.vp_addProduct);
      if (vpAddProduct == null) {
        id = R.id.vp_addProduct;
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. If the root is not a
      // ConstraintLayout, it throws ClassCastException here.
      return new ActivityAddProductBinding((ConstraintLayout) rootView, imgBtnBack, linearLayout20,
          tabAddProduct, vpAddProduct);
    }
    // Converts the recorded int id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
