/*
 * Holds typed references to the views of the order list screen, looked up once so callers read
 * fields instead of repeating id lookups. inflate builds the layout from
 * R.layout.fragment_order_list and passes its top view to bind, which resolves twelve child views
 * by id and creates the instance only when every one is found. getRoot returns the
 * ConstraintLayout at the top of that layout for the caller to display. All fields are final and
 * set once, so a fresh inflation needs a fresh instance.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class FragmentOrderListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as ConstraintLayout because bind casts the view it
   * receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddBtn;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageButton imgBtnProductView1;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ShimmerFrameLayout orderListPlaceholder;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rcOrderListBuyer;

  @NonNull
  public final RecyclerView recChooseType;

  @NonNull
  public final RecyclerRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderTbInfo1;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * a found, non-null view.
   */
  private FragmentOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddBtn, @NonNull LinearLayout headerContainer,
      @NonNull ImageButton imgBtnProductView1, @NonNull LinearLayout loadingLayout,
      @NonNull ShimmerFrameLayout orderListPlaceholder, @NonNull ProgressBar pbLoad,
      @NonNull RecyclerView rcOrderListBuyer, @NonNull RecyclerView recChooseType,
      @NonNull RecyclerRefreshLayout swipeToRefresh, @NonNull TextView tvError,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderTbInfo1) {
    this.rootView = rootView;
    this.fabAddBtn = fabAddBtn;
    this.headerContainer = headerContainer;
    this.imgBtnProductView1 = imgBtnProductView1;
    this.loadingLayout = loadingLayout;
    this.orderListPlaceholder = orderListPlaceholder;
    this.pbLoad = pbLoad;
    this.rcOrderListBuyer = rcOrderListBuyer;
    this.recChooseType = recChooseType;
    this.swipeToRefresh = swipeToRefresh;
    this.tvError = tvError;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderTbInfo1 = tvOrderTbInfo1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params have no container to be resolved against;
    // use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching but still lets it build the root's layout
    // params from parent; attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; reaching
    // the return means all twelve views were found.
    missingId: {
      id = R.id.fabAddBtn;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment, so a view with this id but another class throws ClassCastException
      // instead of giving null.
      FloatingActionButton fabAddBtn = rootView.findViewById(id);
      if (fabAddBtn == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.imgBtn_productView1;
      ImageButton imgBtnProductView1 = rootView.findViewById(id);
      if (imgBtnProductView1 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.orderList_placeholder;
      ShimmerFrameLayout orderListPlaceholder = rootView.findViewById(id);
      if (orderListPlaceholder == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rc_orderList_buyer;
      RecyclerView rcOrderListBuyer = rootView.findViewById(id);
      if (rcOrderListBuyer == null) {
        break missingId;
      }

      id = R.id.recChooseType;
      RecyclerView recChooseType = rootView.findViewById(id);
      if (recChooseType == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      RecyclerRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_tb_info1;
      TextView tvOrderTbInfo1 = rootView.findViewById(id);
      if (tvOrderTbInfo1 == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOrderListBinding((ConstraintLayout) rootView, fabAddBtn, headerContainer,
          imgBtnProductView1, loadingLayout, orderListPlaceholder, pbLoad, rcOrderListBuyer,
          recChooseType, swipeToRefresh, tvError, tvOrderCount, tvOrderTbInfo1);
    }
    // id still holds the last lookup tried, so the message names the first missing view in lookup
    // order; if only pbLoad were absent, the text would end with its full name in
    // package:id/pbLoad form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
