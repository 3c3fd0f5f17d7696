/*
 * Gives typed access to the views of the order_item_ly layout. Both inflate overloads end in bind,
 * which looks up the order image and the count text by ID and wraps them, together with the
 * CardView root, in a holder whose fields are final. The constructor is private, so bind is the
 * only way to get an instance. It throws rather than return a holder with any view missing.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Wrapper class over the order_item_ly.xml layout for access to its views
 */
public final class OrderItemLyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final TextView tvMoreImgCount;

  private OrderItemLyBinding(@NonNull CardView rootView, @NonNull ImageView imgOrder,
      @NonNull TextView tvMoreImgCount) {
    this.rootView = rootView;
    this.imgOrder = imgOrder;
    this.tvMoreImgCount = tvMoreImgCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the order_item_ly.xml layout
   */

  @NonNull
  public static OrderItemLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the order_item_ly.xml layout
   */

  @NonNull
  public static OrderItemLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching is done
    // by hand below, so calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_item_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the order_item_ly.xml layout
   */

  @NonNull
  public static OrderItemLyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. When a lookup fails, the break leaves id naming
    // the first view that was not found, and that name goes into the message below.
    missingId: {
      id = R.id.img_order;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.tv_more_img_count;
      TextView tvMoreImgCount = rootView.findViewById(id);
      if (tvMoreImgCount == null) {
        break missingId;
      }

      return new OrderItemLyBinding((CardView) rootView, imgOrder, tvMoreImgCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
