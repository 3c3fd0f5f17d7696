/*
 * Binds the fragment_notification layout: a ConstraintLayout root holding a shimmer placeholder, a
 * swipe-refresh container, a RecyclerView, a title, a progress bar and a nested loading layout.
 * inflate creates the views and hands the root to bind. bind finds each required child by ID, then
 * either returns an instance with every field filled or throws naming the first ID it could not
 * find.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalroza.shopdoora.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout listPlaceHolder;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView notiRecyclerView;

  @NonNull
  public final TextView notiTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Kept as a nested binding, not a View, so the loading layout's children are available as typed
   * fields of their own.
   */
  @NonNull
  public final LoadingLayoutBinding viewLoading;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout listPlaceHolder, @NonNull SwipeRefreshLayout listRefresh,
      @NonNull RecyclerView notiRecyclerView, @NonNull TextView notiTitleTextView,
      @NonNull ProgressBar progressBar, @NonNull LoadingLayoutBinding viewLoading) {
    this.rootView = rootView;
    this.listPlaceHolder = listPlaceHolder;
    this.listRefresh = listRefresh;
    this.notiRecyclerView = notiRecyclerView;
    this.notiTitleTextView = notiTitleTextView;
    this.progressBar = progressBar;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the returned root must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path on the first missing view.
    int id;
    // Because id is assigned before each lookup, after a break it names exactly the view that was
    // null.
    missingId: {
      id = R.id.listPlaceHolder;
      ShimmerFrameLayout listPlaceHolder = rootView.findViewById(id);
      if (listPlaceHolder == null) {
        break missingId;
      }

      id = R.id.listRefresh;
      SwipeRefreshLayout listRefresh = rootView.findViewById(id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.notiRecyclerView;
      RecyclerView notiRecyclerView = rootView.findViewById(id);
      if (notiRecyclerView == null) {
        break missingId;
      }

      id = R.id.notiTitleTextView;
      TextView notiTitleTextView = rootView.findViewById(id);
      if (notiTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // viewLoading is first checked as a plain View and only then wrapped, so a missing loading
      // view gives the same error as any other missing ID.
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_viewLoading = LoadingLayoutBinding.bind(viewLoading);

      // All six lookups succeeded if this line runs; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, listPlaceHolder,
          listRefresh, notiRecyclerView, notiTitleTextView, progressBar, binding_viewLoading);
    }
    // The message uses the full resource name from getResourceName rather than the raw int, for
    // easier diagnosis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
