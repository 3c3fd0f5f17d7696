/*
 * Binds the item_member_point_log row: a ConstraintLayout root with a LinearLayout and four text
 * views for date, description, name and profile logo. inflate produces the tree detached, attaches
 * it only on request, and hands it to bind. bind requires all five children before calling the
 * private constructor.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemMemberPointLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutUpdatedMPHistory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfileLogo;

  private ItemMemberPointLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutUpdatedMPHistory, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvProfileLogo) {
    this.rootView = rootView;
    this.layoutUpdatedMPHistory = layoutUpdatedMPHistory;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvProfileLogo = tvProfileLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPointLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPointLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is manual so the returned root is
    // always the row itself, and attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_member_point_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPointLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first absent id among the five stops the search. For instance, a missing tvName leaves
    // id at R.id.tvName and skips tvProfileLogo, and getResourceName turns that id into the name
    // shown in the exception.
    missingId: {
      id = R.id.layoutUpdatedMPHistory;
      LinearLayout layoutUpdatedMPHistory = rootView.findViewById(id);
      if (layoutUpdatedMPHistory == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfileLogo;
      TextView tvProfileLogo = rootView.findViewById(id);
      if (tvProfileLogo == null) {
        break missingId;
      }

      // The root type is checked only here, by the cast, after all children are found.
      return new ItemMemberPointLogBinding((ConstraintLayout) rootView, layoutUpdatedMPHistory,
          tvDate, tvDescription, tvName, tvProfileLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
