/*
 * Wraps an inflated yuta_yoga_vp_fragment layout with a ConstraintLayout root, exposing a
 * TabLayout, a nested ConstraintLayout and a ViewPager. The inflate overloads create the tree and
 * pass it to bind, which finds the three children in order and throws on the first missing one.
 * The binding only holds references; linking the tabs to the pager or giving the pager an adapter
 * is left to the caller.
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

public final class YutaYogaVpFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabYutaList;

  @NonNull
  public final ConstraintLayout toolbar2;

  @NonNull
  public final ViewPager vpYogaList;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private YutaYogaVpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabYutaList, @NonNull ConstraintLayout toolbar2,
      @NonNull ViewPager vpYogaList) {
    this.rootView = rootView;
    this.tabYutaList = tabYutaList;
    this.toolbar2 = toolbar2;
    this.vpYogaList = vpYogaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YutaYogaVpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YutaYogaVpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root even when parent is given, so
    // bind always receives the right view.
    View root = inflater.inflate(R.layout.yuta_yoga_vp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YutaYogaVpFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break here skips construction and falls through to the exception with id set to the failed
    // lookup.
    missingId: {
      id = R.id.tab_yuta_list;
      TabLayout tabYutaList = rootView.findViewById(id);
      if (tabYutaList == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      // toolbar2 is a ConstraintLayout inside the root ConstraintLayout; a different view class
      // under this id throws ClassCastException.
      ConstraintLayout toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.vp_yoga_list;
      ViewPager vpYogaList = rootView.findViewById(id);
      if (vpYogaList == null) {
        break missingId;
      }

      // Requires rootView itself to be a ConstraintLayout, so bind must get the layout's root
      // view.
      return new YutaYogaVpFragmentBinding((ConstraintLayout) rootView, tabYutaList, toolbar2,
          vpYogaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
