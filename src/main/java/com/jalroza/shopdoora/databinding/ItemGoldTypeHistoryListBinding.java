/*
 * Binds one row that shows a title, a date, three price labels and a divider, each held as a final
 * public field. inflate builds the row from its layout without attaching by default and passes the
 * result to bind. bind resolves the six child ids in order and builds the binding only when all
 * are present. A missing child stops the lookup at once and raises a NullPointerException naming
 * that id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemGoldTypeHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHighPrice;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvMidPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemGoldTypeHistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider7,
      @NonNull TextView tvDate, @NonNull TextView tvHighPrice, @NonNull TextView tvLowPrice,
      @NonNull TextView tvMidPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider7 = divider7;
    this.tvDate = tvDate;
    this.tvHighPrice = tvHighPrice;
    this.tvLowPrice = tvLowPrice;
    this.tvMidPrice = tvMidPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldTypeHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for when no parent is known; with a null parent the root element's layout
    // attributes are not turned into parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldTypeHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gold_type_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldTypeHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below instead of
    // repeating the throw; reaching the return means all six views were found.
    missingId: {
      id = R.id.divider7;
      View divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHighPrice;
      TextView tvHighPrice = (TextView) rootView.findViewById(id);
      if (tvHighPrice == null) {
        break missingId;
      }

      id = R.id.tvLowPrice;
      TextView tvLowPrice = (TextView) rootView.findViewById(id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tvMidPrice;
      TextView tvMidPrice = (TextView) rootView.findViewById(id);
      if (tvMidPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Views are passed in declaration order, and the private constructor is reached only from
      // here, so every instance has all fields non-null.
      return new ItemGoldTypeHistoryListBinding((ConstraintLayout) rootView, divider7, tvDate,
          tvHighPrice, tvLowPrice, tvMidPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
