/*
 * Wraps the activity_sent_notification layout so callers reach its root ConstraintLayout and its
 * one FragmentContainerView through typed fields instead of repeated lookups. Both inflate
 * overloads end in bind, which resolves the child by id once and then either builds an instance or
 * throws. The constructor is private and only bind calls it, so every live instance holds non-null
 * views.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ActivitySentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView pushNotiFragmentHost;

  private ActivitySentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView pushNotiFragmentHost) {
    this.rootView = rootView;
    this.pushNotiFragmentHost = pushNotiFragmentHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The addView below then attaches it only under the caller's flag, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sent_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup record its id and break out to the shared throw. The
    // return inside runs only when the view was found.
    missingId: {
      FragmentContainerView pushNotiFragmentHost = rootView.findViewById(R.id.pushNotiFragmentHost);
      if (pushNotiFragmentHost == null) {
        id = R.id.pushNotiFragmentHost;
        break missingId;
      }
      return new ActivitySentNotificationBinding((ConstraintLayout) rootView, pushNotiFragmentHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
