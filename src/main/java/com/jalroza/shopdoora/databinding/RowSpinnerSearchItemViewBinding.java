/*
 * Binds row_spinner_search_item_view, a LinearLayout row with a filter icon and a filter label.
 * inflate builds and optionally attaches the row, then bind finds the two children by ID. A
 * missing child makes bind throw with that child's resource name.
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

public final class RowSpinnerSearchItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the snake_case ID iv_filter.
   */
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView txtFilter;

  private RowSpinnerSearchItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilter, @NonNull TextView txtFilter) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.txtFilter = txtFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpinnerSearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerSearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is done below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_spinner_search_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerSearchItemViewBinding bind(@NonNull View rootView) {
    // The ID most recently looked up. If ivFilter is found but txtFilter is absent, it holds
    // R.id.txt_filter at the throw.
    int id;
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = rootView.findViewById(id);
      if (txtFilter == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout for the cast to
      // succeed.
      return new RowSpinnerSearchItemViewBinding((LinearLayout) rootView, ivFilter, txtFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
