/*
 * Gives typed access to the views of the fragment_profile_member layout through final fields. Both
 * inflate methods inflate that layout and pass its root to bind. bind looks up each required view
 * by id, wraps the three included sub-layouts in their own binding objects, and hands everything
 * to the private constructor. bind can also be called directly on a tree inflated elsewhere, as
 * long as its root is a ConstraintLayout and every checked id is present. getRoot returns that
 * same root.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalroza.shopdoora.R;

public final class FragmentProfileMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarLy;

  @NonNull
  public final MaterialButton btnGiveCoin;

  @NonNull
  public final ImageButton imgBack;

  /**
   * Held as a binding rather than a view: the view found under include_coin_history is passed to
   * that class's bind, so nested views are reached through this object's own fields.
   */
  @NonNull
  public final FragmentMemberCoinHistoryBinding includeCoinHistory;

  @NonNull
  public final OrderListForMemberHistoryBinding includeOrderHistory;

  @NonNull
  public final MemberPointProfileLayoutBinding includeProfile;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final MaterialButton toggleHistory;

  @NonNull
  public final MaterialButton toggleOrder;

  @NonNull
  public final MaterialButton toggleProfile;

  /**
   * Private, and called only from bind after every lookup has succeeded, so each field really is
   * non-null as annotated.
   */
  private FragmentProfileMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarLy, @NonNull MaterialButton btnGiveCoin,
      @NonNull ImageButton imgBack, @NonNull FragmentMemberCoinHistoryBinding includeCoinHistory,
      @NonNull OrderListForMemberHistoryBinding includeOrderHistory,
      @NonNull MemberPointProfileLayoutBinding includeProfile,
      @NonNull MaterialButtonToggleGroup toggleButton, @NonNull MaterialButton toggleHistory,
      @NonNull MaterialButton toggleOrder, @NonNull MaterialButton toggleProfile) {
    this.rootView = rootView;
    this.actionBarLy = actionBarLy;
    this.btnGiveCoin = btnGiveCoin;
    this.imgBack = imgBack;
    this.includeCoinHistory = includeCoinHistory;
    this.includeOrderHistory = includeOrderHistory;
    this.includeProfile = includeProfile;
    this.toggleButton = toggleButton;
    this.toggleHistory = toggleHistory;
    this.toggleOrder = toggleOrder;
    this.toggleProfile = toggleProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only lets it build layout params
    // for the root, and attaching is done by hand below. Passing attachToParent true with a null
    // parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMemberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so only that one is
    // reported; a tree lacking both imgBack and toggleOrder reports imgBack.
    missingId: {
      id = R.id.actionBarLy;
      // findViewById's generic result is cast to the local's type on assignment. A view that
      // exists under this id but is of another class therefore throws ClassCastException instead
      // of being reported as missing.
      LinearLayout actionBarLy = rootView.findViewById(id);
      if (actionBarLy == null) {
        break missingId;
      }

      id = R.id.btnGiveCoin;
      MaterialButton btnGiveCoin = rootView.findViewById(id);
      if (btnGiveCoin == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.include_coin_history;
      View includeCoinHistory = rootView.findViewById(id);
      if (includeCoinHistory == null) {
        break missingId;
      }
      FragmentMemberCoinHistoryBinding binding_includeCoinHistory = FragmentMemberCoinHistoryBinding.bind(includeCoinHistory);

      id = R.id.include_order_history;
      View includeOrderHistory = rootView.findViewById(id);
      if (includeOrderHistory == null) {
        break missingId;
      }
      OrderListForMemberHistoryBinding binding_includeOrderHistory = OrderListForMemberHistoryBinding.bind(includeOrderHistory);

      id = R.id.include_profile;
      View includeProfile = rootView.findViewById(id);
      if (includeProfile == null) {
        break missingId;
      }
      MemberPointProfileLayoutBinding binding_includeProfile = MemberPointProfileLayoutBinding.bind(includeProfile);

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggleHistory;
      MaterialButton toggleHistory = rootView.findViewById(id);
      if (toggleHistory == null) {
        break missingId;
      }

      id = R.id.toggleOrder;
      MaterialButton toggleOrder = rootView.findViewById(id);
      if (toggleOrder == null) {
        break missingId;
      }

      id = R.id.toggleProfile;
      MaterialButton toggleProfile = rootView.findViewById(id);
      if (toggleProfile == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentProfileMemberBinding((ConstraintLayout) rootView, actionBarLy,
          btnGiveCoin, imgBack, binding_includeCoinHistory, binding_includeOrderHistory,
          binding_includeProfile, toggleButton, toggleHistory, toggleOrder, toggleProfile);
    }
    // Reached only through a break, when id still holds the value set just before the failed
    // lookup. getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
