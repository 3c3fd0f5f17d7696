/*
 * Holds typed references to the views of the customer list child layout, so callers do not repeat
 * lookups. Instances come only from the static factories. Either inflate overload produces the
 * view tree and hands its root to bind, which finds each required child by ID and passes them all
 * to the private constructor. Every public field is final and set once, so pointing at a different
 * view tree means inflating or binding again.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalroza.shopdoora.R;

public final class ViewCustomerListChildBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customerInfoContainer;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ShimmerFrameLayout placeHolderLy;

  @NonNull
  public final ProgressBar progreeBar;

  @NonNull
  public final RecyclerView rcCustomerList;

  @NonNull
  public final RecyclerView rcCustomerList11;

  @NonNull
  public final RecyclerRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvCustomerCount;

  @NonNull
  public final TextView tvCustomerFilter;

  @NonNull
  public final TextView tvError;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ViewCustomerListChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customerInfoContainer, @NonNull LinearLayout loadingLayout,
      @NonNull ShimmerFrameLayout placeHolderLy, @NonNull ProgressBar progreeBar,
      @NonNull RecyclerView rcCustomerList, @NonNull RecyclerView rcCustomerList11,
      @NonNull RecyclerRefreshLayout swipeToRefresh, @NonNull TextView tvCustomerCount,
      @NonNull TextView tvCustomerFilter, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.customerInfoContainer = customerInfoContainer;
    this.loadingLayout = loadingLayout;
    this.placeHolderLy = placeHolderLy;
    this.progreeBar = progreeBar;
    this.rcCustomerList = rcCustomerList;
    this.rcCustomerList11 = rcCustomerList11;
    this.swipeToRefresh = swipeToRefresh;
    this.tvCustomerCount = tvCustomerCount;
    this.tvCustomerFilter = tvCustomerFilter;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomerListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and layout_ attributes on the layout's
    // root element get no container to produce layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, so the inflater returns the layout's own root
    // rather than the parent; parent only supplies layout parameters, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.view_customer_list_child, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomerListChildBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control breaks out of the labelled
    // block, id still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.customerInfoContainer;
      LinearLayout customerInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (customerInfoContainer == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = (LinearLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.placeHolderLy;
      ShimmerFrameLayout placeHolderLy = (ShimmerFrameLayout) rootView.findViewById(id);
      if (placeHolderLy == null) {
        break missingId;
      }

      id = R.id.progreeBar;
      ProgressBar progreeBar = (ProgressBar) rootView.findViewById(id);
      if (progreeBar == null) {
        break missingId;
      }

      id = R.id.rc_customerList;
      RecyclerView rcCustomerList = (RecyclerView) rootView.findViewById(id);
      if (rcCustomerList == null) {
        break missingId;
      }

      id = R.id.rc_customerList11;
      RecyclerView rcCustomerList11 = (RecyclerView) rootView.findViewById(id);
      if (rcCustomerList11 == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      RecyclerRefreshLayout swipeToRefresh = (RecyclerRefreshLayout) rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_customerCount;
      TextView tvCustomerCount = (TextView) rootView.findViewById(id);
      if (tvCustomerCount == null) {
        break missingId;
      }

      id = R.id.tv_customerFilter;
      TextView tvCustomerFilter = (TextView) rootView.findViewById(id);
      if (tvCustomerFilter == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast matches the declared return
      // type of getRoot.
      return new ViewCustomerListChildBinding((ConstraintLayout) rootView, customerInfoContainer,
          loadingLayout, placeHolderLy, progreeBar, rcCustomerList, rcCustomerList11,
          swipeToRefresh, tvCustomerCount, tvCustomerFilter, tvError);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message; checks run
    // in declaration order, so only the first absent view is reported even when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
