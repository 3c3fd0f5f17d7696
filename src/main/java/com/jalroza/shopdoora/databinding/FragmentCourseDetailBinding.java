/*
 * Wraps the fragment_course_detail layout: a MaterialButton, a NestedScrollView and three included
 * sections, each held as its own binding object. The inflate methods create the tree and call
 * bind. bind finds each include's root by id and immediately builds its child binding, then checks
 * the scroll view last. The instance exists only when all five ids resolve.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton imgBtnNext;

  /**
   * This and the next two fields are nested bindings; their views are reached through them, not
   * through this class.
   */
  @NonNull
  public final ViewCourseBindBinding includeBindCourses;

  @NonNull
  public final ViewCourseDetailContentBinding includeCourseContent;

  @NonNull
  public final ViewCourseDetailHeaderBinding includeCourseHeader;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Private; each binding argument here was produced by the matching child bind call inside bind.
   */
  private FragmentCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton imgBtnNext, @NonNull ViewCourseBindBinding includeBindCourses,
      @NonNull ViewCourseDetailContentBinding includeCourseContent,
      @NonNull ViewCourseDetailHeaderBinding includeCourseHeader,
      @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.imgBtnNext = imgBtnNext;
    this.includeBindCourses = includeBindCourses;
    this.includeCourseContent = includeCourseContent;
    this.includeCourseHeader = includeCourseHeader;
    this.nestedScroll = nestedScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params during inflation; the view is added to it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks run button, three includes, then scroll view. A break on any null lookup leaves id
    // naming that view for the message.
    missingId: {
      id = R.id.imgBtn_next;
      MaterialButton imgBtnNext = rootView.findViewById(id);
      if (imgBtnNext == null) {
        break missingId;
      }

      id = R.id.includeBindCourses;
      View includeBindCourses = rootView.findViewById(id);
      if (includeBindCourses == null) {
        break missingId;
      }
      // Each child binding is built right after its include is found, so anything it raises while
      // binding precedes later lookups here.
      ViewCourseBindBinding binViewCourseBindCartSection = ViewCourseBindBinding.bind(includeBindCourses);

      id = R.id.includeCourseContent;
      View includeCourseContent = rootView.findViewById(id);
      if (includeCourseContent == null) {
        break missingId;
      }
      ViewCourseDetailContentBinding binViewCourseDetailContentRequirementSection = ViewCourseDetailContentBinding.bind(includeCourseContent);

      id = R.id.includeCourseHeader;
      View includeCourseHeader = rootView.findViewById(id);
      if (includeCourseHeader == null) {
        break missingId;
      }
      // The header include is checked after the content include. A layout missing both
      // includeCourseContent and includeCourseHeader therefore reports includeCourseContent.
      ViewCourseDetailHeaderBinding binViewCourseDetailHeaderFooterSection = ViewCourseDetailHeaderBinding.bind(includeCourseHeader);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded.
      return new FragmentCourseDetailBinding((ConstraintLayout) rootView, imgBtnNext,
          binViewCourseBindCartSection, binViewCourseDetailContentRequirementSection,
          binViewCourseDetailHeaderFooterSection, nestedScroll);
    }
    // Only the first missing view is named; later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
