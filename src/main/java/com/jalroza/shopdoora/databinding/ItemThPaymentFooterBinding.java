/*
 * Binds the FrameLayout root of the item_th_payment_footer layout and its two children, an
 * ImageButton and an ImageView, to public fields. The inflate overloads inflate the layout and
 * hand its root to bind, which looks up both children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

@SuppressWarnings("UnusedVariable")
public final class ItemThPaymentFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton imgBtnRemoveImage;

  @NonNull
  public final ImageView ivItemTh;

  private ItemThPaymentFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton imgBtnRemoveImage, @NonNull ImageView ivItemTh) {
    this.rootView = rootView;
    this.imgBtnRemoveImage = imgBtnRemoveImage;
    this.ivItemTh = ivItemTh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThPaymentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with parent only supplying layout params, and then added by
   * hand so that bind gets the FrameLayout root. When attachToParent is true, parent must not be
   * null.
   */
  @NonNull
  public static ItemThPaymentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_th_payment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThPaymentFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBtn_removeImage;
      ImageButton imgBtnRemoveImage = rootView.findViewById(id);
      if (imgBtnRemoveImage == null) {
        break missingId;
      }

      id = R.id.iv_item_th;
      ImageView ivItemTh = rootView.findViewById(id);
      if (ivItemTh == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new ItemThPaymentFooterBinding((FrameLayout) rootView, imgBtnRemoveImage, ivItemTh);
    }
    // If only iv_item_th is absent, id still holds R.id.iv_item_th here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
