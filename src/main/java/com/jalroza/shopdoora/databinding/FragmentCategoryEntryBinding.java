/*
 * Gives typed access to the category entry screen's views: a text field, an add button, a loading
 * layout, a list with pull-to-refresh and an error text. inflate builds the layout and passes its
 * root to bind. bind looks up each required child by id and only then calls the private
 * constructor, so a returned instance has every field set. A missing view stops binding with a
 * NullPointerException naming that view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class FragmentCategoryEntryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout when the binding is built; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCategory;

  @NonNull
  public final FloatingActionButton fabAddBtn;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView rcCategory;

  @NonNull
  public final RecyclerRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvError;

  private FragmentCategoryEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCategory, @NonNull FloatingActionButton fabAddBtn,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView rcCategory,
      @NonNull RecyclerRefreshLayout swipeToRefresh, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etCategory = etCategory;
    this.fabAddBtn = fabAddBtn;
    this.loadingLayout = loadingLayout;
    this.rcCategory = rcCategory;
    this.swipeToRefresh = swipeToRefresh;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root, which bind needs.
    // When attachToParent is set, the root is added to parent afterwards, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_category_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Lookups search rootView and its descendants in field order, and the first null breaks out
    // with id pointing at that view. For example, a layout lacking loadingLayout reports
    // loadingLayout even if rc_category is also missing.
    missingId: {
      id = R.id.et_category;
      EditText etCategory = rootView.findViewById(id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.fabAddBtn;
      FloatingActionButton fabAddBtn = rootView.findViewById(id);
      if (fabAddBtn == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rc_category;
      RecyclerView rcCategory = rootView.findViewById(id);
      if (rcCategory == null) {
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

      return new FragmentCategoryEntryBinding((ConstraintLayout) rootView, etCategory, fabAddBtn,
          loadingLayout, rcCategory, swipeToRefresh, tvError);
    }
    // Only reached via break; id holds the id of the missing view and is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
