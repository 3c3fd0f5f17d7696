/*
 * Wraps an inflated activity_main layout, whose root is a CoordinatorLayout, and keeps typed
 * references to its bottom app bar, bottom navigation view and three fragment container views. A
 * caller can call inflate, which builds the view tree and passes its root to bind. A caller can
 * also hand an already inflated root straight to bind. bind looks up each child by id once, and
 * the final fields keep those references for as long as the binding lives.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalroza.shopdoora.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself and passes it for both
   * parameters; it is not a separate child.
   */
  @NonNull
  public final CoordinatorLayout appBarContainer;

  @NonNull
  public final BottomAppBar appBarMain;

  @NonNull
  public final BottomNavigationView bottomNavMain;

  @NonNull
  public final FragmentContainerView mainFragmentHost;

  @NonNull
  public final FragmentContainerView mainNHLHost;

  @NonNull
  public final FragmentContainerView mainYutaHost;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout appBarContainer, @NonNull BottomAppBar appBarMain,
      @NonNull BottomNavigationView bottomNavMain, @NonNull FragmentContainerView mainFragmentHost,
      @NonNull FragmentContainerView mainNHLHost, @NonNull FragmentContainerView mainYutaHost) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.appBarMain = appBarMain;
    this.bottomNavMain = bottomNavMain;
    this.mainFragmentHost = mainFragmentHost;
    this.mainNHLHost = mainNHLHost;
    this.mainYutaHost = mainYutaHost;
  }

  /**
   * Returns the root that bind received, so a caller can use it as the activity's content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater uses parent only to build layout
    // params. The addView below does the attaching, so a true flag with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
    // ClassCastException rather than the missing-view message.
    CoordinatorLayout appBarContainer = (CoordinatorLayout) rootView;

    int id;
    // Each step writes its id into id before searching, so after a break, id still names the view
    // that came back null. Lookups run in field order and only the first missing view is reported;
    // for example, if bottomNavMain is absent, the three hosts are never searched.
    missingId: {
      id = R.id.appBarMain;
      BottomAppBar appBarMain = rootView.findViewById(id);
      if (appBarMain == null) {
        break missingId;
      }

      id = R.id.bottomNavMain;
      BottomNavigationView bottomNavMain = rootView.findViewById(id);
      if (bottomNavMain == null) {
        break missingId;
      }

      id = R.id.mainFragmentHost;
      FragmentContainerView mainFragmentHost = rootView.findViewById(id);
      if (mainFragmentHost == null) {
        break missingId;
      }

      id = R.id.mainNHLHost;
      FragmentContainerView mainNHLHost = rootView.findViewById(id);
      if (mainNHLHost == null) {
        break missingId;
      }

      id = R.id.mainYutaHost;
      FragmentContainerView mainYutaHost = rootView.findViewById(id);
      if (mainYutaHost == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, appBarContainer, appBarMain,
          bottomNavMain, mainFragmentHost, mainNHLHost, mainYutaHost);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
