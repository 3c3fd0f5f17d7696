/*
 * Binds the member point history layout, whose root is a LinearLayout, to typed fields for its
 * progress indicator, RecyclerView and empty-state TextView. The inflate methods build the view
 * tree and then pass its root to bind. Callers that already hold an inflated root can call bind
 * directly. bind looks up each child by id and stops at the first one it cannot find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalroza.shopdoora.R;

public final class FragmentMemberPointHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView rvPointHistory;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMemberPointHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView rvPointHistory,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvPointHistory = rvPointHistory;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params and
    // attaching is done by hand below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_member_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPointHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvPointHistory;
      RecyclerView rvPointHistory = rootView.findViewById(id);
      if (rvPointHistory == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentMemberPointHistoryBinding((LinearLayout) rootView, progress,
          rvPointHistory, tvEmpty);
    }
    // This line is reached only through a break, so id holds the first lookup that returned null.
    // getResourceName turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
