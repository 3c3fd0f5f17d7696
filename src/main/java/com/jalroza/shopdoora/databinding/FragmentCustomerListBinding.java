/*
 * Binds the fragment_customer_list layout, whose only fields are a TabLayout and a ViewPager, to
 * typed references reached through inflate or bind.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.shopdoora.R;

public final class FragmentCustomerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabMemberList;

  @NonNull
  public final ViewPager vpMemberList;

  /**
   * Reached only from bind, after both views were found.
   */
  private FragmentCustomerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabMemberList, @NonNull ViewPager vpMemberList) {
    this.rootView = rootView;
    this.tabMemberList = tabMemberList;
    this.vpMemberList = vpMemberList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true the root is added by hand, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last looked-up id names it in the exception.
    int id;
    missingId: {
      // tab_memberList is looked up first, so when both views are missing the exception names
      // tab_memberList rather than vp_memberList.
      id = R.id.tab_memberList;
      TabLayout tabMemberList = rootView.findViewById(id);
      if (tabMemberList == null) {
        break missingId;
      }

      id = R.id.vp_memberList;
      ViewPager vpMemberList = rootView.findViewById(id);
      if (vpMemberList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups pass.
      return new FragmentCustomerListBinding((ConstraintLayout) rootView, tabMemberList,
          vpMemberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, so it can be matched against
    // the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
