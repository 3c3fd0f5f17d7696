/*
 * Binds a host layout, rooted in a CoordinatorLayout, to typed fields for an app bar, a collapsing
 * toolbar, a floating action button, a title TextView, a TabLayout, a Toolbar and a ViewPager.
 * inflate creates the view tree from the layout resource and forwards its root to bind. bind finds
 * the seven children by id in a fixed order and builds the binding only if all of them exist.
 * Otherwise it throws, naming the first id that returned null.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jalroza.shopdoora.R;

/**
 * getRoot returns the same CoordinatorLayout instance that bind was given, so the fields and the
 * root always come from one view tree.
 */
public final class FragmentNHLHostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton floatAdd;

  @NonNull
  public final TextView nhlTitle;

  @NonNull
  public final TabLayout tabNhlLayout;

  @NonNull
  public final Toolbar tool;

  @NonNull
  public final ViewPager vpNhlList;

  private FragmentNHLHostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FloatingActionButton floatAdd, @NonNull TextView nhlTitle,
      @NonNull TabLayout tabNhlLayout, @NonNull Toolbar tool, @NonNull ViewPager vpNhlList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.floatAdd = floatAdd;
    this.nhlTitle = nhlTitle;
    this.tabNhlLayout = tabNhlLayout;
    this.tool = tool;
    this.vpNhlList = vpNhlList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNHLHostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflated root receives no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNHLHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. Attaching happens explicitly on the next lines, so passing
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_n_h_l_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNHLHostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in the order below. If both the app bar and the pager were absent, only the app
    // bar's id would be reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id constants use underscores while the fields use camel case, so a renamed id needs
      // this constant changed.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.float_add;
      FloatingActionButton floatAdd = rootView.findViewById(id);
      if (floatAdd == null) {
        break missingId;
      }

      id = R.id.nhl_title;
      TextView nhlTitle = rootView.findViewById(id);
      if (nhlTitle == null) {
        break missingId;
      }

      id = R.id.tab_nhl_Layout;
      TabLayout tabNhlLayout = rootView.findViewById(id);
      if (tabNhlLayout == null) {
        break missingId;
      }

      id = R.id.tool;
      Toolbar tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }

      id = R.id.vp_nhl_list;
      ViewPager vpNhlList = rootView.findViewById(id);
      if (vpNhlList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a
      // CoordinatorLayout.
      return new FragmentNHLHostBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, floatAdd, nhlTitle, tabNhlLayout, tool, vpNhlList);
    }
    // Reached only by a break, so id names the missing view. getResourceName converts the number
    // into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
