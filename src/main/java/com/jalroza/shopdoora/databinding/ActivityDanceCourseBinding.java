/*
 * Wraps the dance course screen layout, whose only required child is the fragment container
 * navHostDanceCourse. inflate builds R.layout.activity_dance_course and hands the root to bind,
 * which returns the binding or throws if that container is absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ActivityDanceCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostDanceCourse;

  private ActivityDanceCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostDanceCourse) {
    this.rootView = rootView;
    this.navHostDanceCourse = navHostDanceCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDanceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDanceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dance_course, parent, false);
    // When attachToParent is true, parent must not be null. The root is added only after
    // inflation, so bind always receives the new layout root and never parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDanceCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single required view, a failure here always reports navHostDanceCourse's id as the
      // missing one.
      id = R.id.navHostDanceCourse;
      FragmentContainerView navHostDanceCourse = rootView.findViewById(id);
      if (navHostDanceCourse == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ActivityDanceCourseBinding((ConstraintLayout) rootView, navHostDanceCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
