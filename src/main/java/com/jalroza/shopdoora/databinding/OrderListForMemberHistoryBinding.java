/*
 * Holds the views of the order_list_for_member_history layout: a plain View, a progress bar, a
 * RecyclerView, a SwipeRefreshLayout and a total-count text under a ConstraintLayout root. Both
 * inflate overloads create the tree and hand it to bind. bind resolves the five views by ID in a
 * fixed order and either returns a holder with all five set or throws, naming the first one it
 * could not find. The fields are final and are set only through the private constructor.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Wrapper class over the order_list_for_member_history.xml layout for access to its views
 */
public final class OrderListForMemberHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ViewHis;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshOrder;

  @NonNull
  public final TextView tvTotalOrder;

  private OrderListForMemberHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ViewHis, @NonNull ProgressBar pbLoad, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeToRefreshOrder, @NonNull TextView tvTotalOrder) {
    this.rootView = rootView;
    this.ViewHis = ViewHis;
    this.pbLoad = pbLoad;
    this.rvList = rvList;
    this.swipeToRefreshOrder = swipeToRefreshOrder;
    this.tvTotalOrder = tvTotalOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the order_list_for_member_history.xml layout
   */

  @NonNull
  public static OrderListForMemberHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the order_list_for_member_history.xml layout
   */

  @NonNull
  public static OrderListForMemberHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent. Attaching is then done separately, so one bind call serves both cases.
    View root = inflater.inflate(R.layout.order_list_for_member_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the order_list_for_member_history.xml layout
   */

  @NonNull
  public static OrderListForMemberHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block takes the place of a nested if chain: any failed lookup jumps past the
    // return to the error path. For example, if rvList is present but swipeToRefreshOrder is not,
    // id still holds R.id.swipeToRefreshOrder at the break, and that is the name reported.
    missingId: {
      id = R.id.ViewHis;
      View ViewHis = rootView.findViewById(id);
      if (ViewHis == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshOrder;
      SwipeRefreshLayout swipeToRefreshOrder = rootView.findViewById(id);
      if (swipeToRefreshOrder == null) {
        break missingId;
      }

      id = R.id.tv_total_order;
      TextView tvTotalOrder = rootView.findViewById(id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      // The cast relies on the layout's top element being a ConstraintLayout. Any other root type
      // raises a ClassCastException here.
      return new OrderListForMemberHistoryBinding((ConstraintLayout) rootView, ViewHis, pbLoad,
          rvList, swipeToRefreshOrder, tvTotalOrder);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message points at
    // the exact entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
