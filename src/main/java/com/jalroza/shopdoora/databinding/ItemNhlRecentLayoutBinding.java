/*
 * Binds item_nhl_recent_layout, a LinearLayout root holding a RecyclerView and a TextView. Both
 * inflate overloads end in bind, which builds the binding only after both child lookups succeed.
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

import com.jalroza.shopdoora.R;

public final class ItemNhlRecentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final RecyclerView recInnerRecent;

  @NonNull
  public final TextView txtPostDate;

  private ItemNhlRecentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutView, @NonNull RecyclerView recInnerRecent,
      @NonNull TextView txtPostDate) {
    this.rootView = rootView;
    this.layoutView = layoutView;
    this.recInnerRecent = recInnerRecent;
    this.txtPostDate = txtPostDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNhlRecentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNhlRecentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nhl_recent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNhlRecentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup and no id here: a root that is not a LinearLayout throws ClassCastException
      // before either child is checked.
      LinearLayout layoutView = (LinearLayout) rootView;

      id = R.id.rec_inner_recent;
      RecyclerView recInnerRecent = rootView.findViewById(id);
      if (recInnerRecent == null) {
        break missingId;
      }

      // If rec_inner_recent was found but this view is not, id now holds txt_postDate, which the
      // exception reports.
      id = R.id.txt_postDate;
      TextView txtPostDate = rootView.findViewById(id);
      if (txtPostDate == null) {
        break missingId;
      }

      return new ItemNhlRecentLayoutBinding((LinearLayout) rootView, layoutView, recInnerRecent,
          txtPostDate);
    }
    // Each break follows an id assignment, so id is always set here and names the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
