/*
 * Wraps the view_th_order_info layout so callers can reach its image and three text views without
 * calling findViewById themselves. The inflate methods build the view tree and pass it to bind.
 * bind looks up each child by id and keeps it, with the LinearLayout root, in final fields.
 * getRoot hands back that root so it can be placed on screen or in a list item.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewThOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderInfo;

  @NonNull
  public final TextView tvOrderDescription;

  @NonNull
  public final TextView tvOrderInfoName;

  @NonNull
  public final TextView tvOrderPrice;

  /**
   * Private, so instances come only from bind, which passes views it has already found and checked
   * for null.
   */
  private ViewThOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderInfo,
      @NonNull TextView tvOrderDescription, @NonNull TextView tvOrderInfoName,
      @NonNull TextView tvOrderPrice) {
    this.rootView = rootView;
    this.ivOrderInfo = ivOrderInfo;
    this.tvOrderDescription = tvOrderDescription;
    this.tvOrderInfoName = tvOrderInfoName;
    this.tvOrderPrice = tvOrderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout
    // parameters. Attaching happens below, only when asked, and with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_th_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the first view
    // that is missing. For example, if tv_orderDescription is absent, the search stops there, and
    // tv_orderInfoName and tv_orderPrice are never checked.
    missingId: {
      id = R.id.iv_orderInfo;
      ImageView ivOrderInfo = rootView.findViewById(id);
      if (ivOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_orderDescription;
      TextView tvOrderDescription = rootView.findViewById(id);
      if (tvOrderDescription == null) {
        break missingId;
      }

      id = R.id.tv_orderInfoName;
      TextView tvOrderInfoName = rootView.findViewById(id);
      if (tvOrderInfoName == null) {
        break missingId;
      }

      id = R.id.tv_orderPrice;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast requires the layout root to be a
      // LinearLayout; any other root throws ClassCastException rather than the missing-id error.
      return new ViewThOrderInfoBinding((LinearLayout) rootView, ivOrderInfo, tvOrderDescription,
          tvOrderInfoName, tvOrderPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
