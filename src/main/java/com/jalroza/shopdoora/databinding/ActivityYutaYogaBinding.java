/*
 * Binds the activity_yuta_yoga layout: a back ImageButton, a TabLayout, a Toolbar and a
 * NonSwipeablePager under a ConstraintLayout root. NonSwipeablePager is the app's own view class
 * from its util package, so this binding compiles only against that class. The four lookups run in
 * declaration order, and the first missing id is the one reported.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.shopdoora.R;
import com.jalroza.shopdoora.util.NonSwipeablePager;

public final class ActivityYutaYogaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final TabLayout tabCourses;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. The view in the layout
   * must be that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final Toolbar tbCourses;

  @NonNull
  public final NonSwipeablePager vpCourses;

  private ActivityYutaYogaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnBack, @NonNull TabLayout tabCourses, @NonNull Toolbar tbCourses,
      @NonNull NonSwipeablePager vpCourses) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.tabCourses = tabCourses;
    this.tbCourses = tbCourses;
    this.vpCourses = vpCourses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYutaYogaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYutaYogaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yuta_yoga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYutaYogaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id imgBtnBack here differs from imgBtn_back in the voucher binding, so the two back
      // buttons are separate resource ids.
      ImageButton imgBtnBack = rootView.findViewById(R.id.imgBtnBack);
      if (imgBtnBack == null) {
        id = R.id.imgBtnBack;
        break missingId;
      }
      TabLayout tabCourses = rootView.findViewById(R.id.tab_courses);
      if (tabCourses == null) {
        id = R.id.tab_courses;
        break missingId;
      }
      Toolbar tbCourses = rootView.findViewById(R.id.tb_courses);
      if (tbCourses == null) {
        id = R.id.tb_courses;
        break missingId;
      }
      // The declared type makes findViewById cast to NonSwipeablePager, so the view under
      // vp_courses must be that class or a subclass.
      NonSwipeablePager vpCourses = rootView.findViewById(R.id.vp_courses);
      if (vpCourses == null) {
        id = R.id.vp_courses;
        break missingId;
      }
      return new ActivityYutaYogaBinding((ConstraintLayout) rootView, imgBtnBack, tabCourses,
          tbCourses, vpCourses);
    }
    // This is the shared failure path: id was set by whichever check broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
