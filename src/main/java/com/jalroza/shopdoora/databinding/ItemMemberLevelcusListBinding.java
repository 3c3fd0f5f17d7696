/*
 * Binds the customer row of a member level list: a circular profile picture and five text fields
 * under a ConstraintLayout root. bind checks the six children in declaration order and stops at
 * the first absent one with a NullPointerException naming it. Otherwise it returns a binding whose
 * final fields keep those views. Both inflate overloads end in bind, so every instance holds all
 * six views.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMemberLevelcusListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the view under iv_cus_profile to CircleImageView, so the layout must use that class
   * or a subclass or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCusProfile;

  @NonNull
  public final TextView tvCustomerAgo;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvCustomerMemberLevel;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPoint;

  private ItemMemberLevelcusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCusProfile, @NonNull TextView tvCustomerAgo,
      @NonNull TextView tvCustomerId, @NonNull TextView tvCustomerMemberLevel,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPoint) {
    this.rootView = rootView;
    this.ivCusProfile = ivCusProfile;
    this.tvCustomerAgo = tvCustomerAgo;
    this.tvCustomerId = tvCustomerId;
    this.tvCustomerMemberLevel = tvCustomerMemberLevel;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPoint = tvCustomerPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberLevelcusListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and the row stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberLevelcusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns the row root; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_levelcus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLevelcusListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves its id in id and breaks past the return to the exception below.
    missingId: {
      id = R.id.iv_cus_profile;
      CircleImageView ivCusProfile = (CircleImageView) rootView.findViewById(id);
      if (ivCusProfile == null) {
        break missingId;
      }

      id = R.id.tv_customer_ago;
      TextView tvCustomerAgo = (TextView) rootView.findViewById(id);
      if (tvCustomerAgo == null) {
        break missingId;
      }

      // The R.id constants must match the layout ids exactly, including the mixed case of
      // tv_customerId and tv_customerName.
      id = R.id.tv_customerId;
      TextView tvCustomerId = (TextView) rootView.findViewById(id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tv_customer_member_level;
      TextView tvCustomerMemberLevel = (TextView) rootView.findViewById(id);
      if (tvCustomerMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      TextView tvCustomerName = (TextView) rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_point;
      TextView tvCustomerPoint = (TextView) rootView.findViewById(id);
      if (tvCustomerPoint == null) {
        break missingId;
      }

      // The root is cast here, after all children were found; a non-ConstraintLayout root throws
      // ClassCastException.
      return new ItemMemberLevelcusListBinding((ConstraintLayout) rootView, ivCusProfile,
          tvCustomerAgo, tvCustomerId, tvCustomerMemberLevel, tvCustomerName, tvCustomerPoint);
    }
    // Only reached through a break, with id naming the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
