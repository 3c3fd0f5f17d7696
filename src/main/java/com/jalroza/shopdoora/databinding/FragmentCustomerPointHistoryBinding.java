/*
 * Gives typed access to the loading layout, RecyclerView, RecyclerRefreshLayout and error TextView
 * of the fragment_customer_point_history layout. Instances come only from bind, which both inflate
 * methods call once the layout is built, so every field refers to a view that was present.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.jalroza.shopdoora.R;

public final class FragmentCustomerPointHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView rcCustomerPointHistory;

  @NonNull
  public final RecyclerRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvError;

  private FragmentCustomerPointHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView rcCustomerPointHistory,
      @NonNull RecyclerRefreshLayout swipeToRefresh, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.rcCustomerPointHistory = rcCustomerPointHistory;
    this.swipeToRefresh = swipeToRefresh;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from any
   * container.
   */
  @NonNull
  public static FragmentCustomerPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added below, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerPointHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A null lookup breaks out with id still set to that view's ID. For example, if swipeToRefresh
    // is absent, loadingLayout and rcCustomerPointHistory have already been found, id holds
    // R.id.swipeToRefresh, and tvError is never looked up.
    missingId: {
      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rc_customerPointHistory;
      RecyclerView rcCustomerPointHistory = rootView.findViewById(id);
      if (rcCustomerPointHistory == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      // findViewById is generic, so a view with this ID but of another type throws
      // ClassCastException here instead of being reported as missing.
      RecyclerRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new FragmentCustomerPointHistoryBinding((ConstraintLayout) rootView, loadingLayout,
          rcCustomerPointHistory, swipeToRefresh, tvError);
    }
    // Only a break reaches here; the message names the view by its resource name rather than its
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
