/*
 * Binds the row_info_term_view layout by inflating it, or by taking a root that is already
 * inflated, then finding nine child views by ID and keeping them, with the LinearLayout root, in
 * final fields for callers to read. Both inflate overloads end in bind, so every instance comes
 * from bind's lookups. Those lookups stop at the first child that is absent and throw. When
 * attachToParent is set, the row is added to its parent before any lookup runs.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class RowInfoTermViewBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot(). bind casts it to LinearLayout only after
   * all nine lookups succeed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final ImageButton ivEdit;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView tvInfoDesc;

  @NonNull
  public final TextView tvInfoDetailDesc;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvReadLess;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * was found.
   */
  private RowInfoTermViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivDelete,
      @NonNull ImageButton ivEdit, @NonNull LinearLayout layoutName,
      @NonNull TextView tvInfoDesc, @NonNull TextView tvInfoDetailDesc,
      @NonNull TextView tvItemName, @NonNull TextView tvReadLess, @NonNull TextView tvReadMore,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.layoutName = layoutName;
    this.tvInfoDesc = tvInfoDesc;
    this.tvInfoDetailDesc = tvInfoDetailDesc;
    this.tvItemName = tvItemName;
    this.tvReadLess = tvReadLess;
    this.tvReadMore = tvReadMore;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInfoTermViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInfoTermViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps it from attaching the view; the add is done by hand below. When attachToParent is
    // true, parent has to be non-null.
    View root = inflater.inflate(R.layout.row_info_term_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInfoTermViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. For example, if ivDelete and ivEdit are found but
    // layoutName is absent, id still holds R.id.layoutName when the block is left, so the error
    // names layoutName and not a later view.
    int id;
    // A break skips the return and falls through to the throw below; finishing every lookup
    // returns from inside the block.
    missingId: {
      id = R.id.ivDelete;
      ImageButton ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageButton ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tvInfoDesc;
      TextView tvInfoDesc = rootView.findViewById(id);
      if (tvInfoDesc == null) {
        break missingId;
      }

      id = R.id.tvInfoDetailDesc;
      TextView tvInfoDetailDesc = rootView.findViewById(id);
      if (tvInfoDetailDesc == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvReadLess;
      TextView tvReadLess = rootView.findViewById(id);
      if (tvReadLess == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = rootView.findViewById(id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root cast happens here, last, after every child has been found.
      return new RowInfoTermViewBinding((LinearLayout) rootView, ivDelete, ivEdit, layoutName,
          tvInfoDesc, tvInfoDetailDesc, tvItemName, tvReadLess, tvReadMore, tvUpdate);
    }
    // Turns the saved numeric ID back into its resource name through the root's Resources, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.jalroza.shopdoora:id/ivEdit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
