/*
 * Binds the item_order_list_letter layout to a holder object: the root must be a FrameLayout, and
 * a CircleImageView with ID iv_orderList_letter must sit under it. Callers either call inflate,
 * which always ends in bind, or pass an existing root view to bind directly. Either way they get a
 * ready binding or an exception.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemOrderListLetterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivOrderListLetter;

  private ItemOrderListLetterBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivOrderListLetter) {
    this.rootView = rootView;
    this.ivOrderListLetter = ivOrderListLetter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, and the root is then added with addView, so the parent still
    // supplies layout params but attaching happens only on request. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_order_list_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListLetterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_orderList_letter;
      CircleImageView ivOrderListLetter = rootView.findViewById(id);
      if (ivOrderListLetter == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup succeeds, so a root of another type fails
      // with ClassCastException, not with the missing-view message.
      return new ItemOrderListLetterBinding((FrameLayout) rootView, ivOrderListLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
