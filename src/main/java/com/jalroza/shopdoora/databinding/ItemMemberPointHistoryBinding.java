/*
 * Wraps the item_member_point_history layout, whose root is a RelativeLayout, in a binding with
 * seven typed child views. inflate creates the tree without attaching it, optionally adds it to
 * the parent, then passes it to bind. bind checks each id in a fixed order and builds the binding
 * only when all seven are present. A missing view ends in a NullPointerException naming that
 * view's resource, while a root of the wrong type fails later with a ClassCastException.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemMemberPointHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerInfo;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvReceivedPoint;

  private ItemMemberPointHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerInfo, @NonNull ImageView ivProfile, @NonNull TextView tvDate,
      @NonNull TextView tvMemberLevel, @NonNull TextView tvName, @NonNull TextView tvProfile,
      @NonNull TextView tvReceivedPoint) {
    this.rootView = rootView;
    this.containerInfo = containerInfo;
    this.ivProfile = ivProfile;
    this.tvDate = tvDate;
    this.tvMemberLevel = tvMemberLevel;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.tvReceivedPoint = tvReceivedPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because inflating with attach set would
    // return the parent rather than the row root. The root is added by hand instead, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPointHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order containerInfo, ivProfile, tvDate, tvMemberLevel, tvName, tvProfile,
    // tvReceivedPoint. Only the first absent one is reported, even if several are missing.
    missingId: {
      id = R.id.containerInfo;
      RelativeLayout containerInfo = rootView.findViewById(id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMemberLevel;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = rootView.findViewById(id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvReceivedPoint;
      TextView tvReceivedPoint = rootView.findViewById(id);
      if (tvReceivedPoint == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups have passed. A missing child is
      // therefore reported before a wrong root type is noticed.
      return new ItemMemberPointHistoryBinding((RelativeLayout) rootView, containerInfo, ivProfile,
          tvDate, tvMemberLevel, tvName, tvProfile, tvReceivedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
