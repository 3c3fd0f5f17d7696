/*
 * Binds the course-binding panel layout to typed fields in an inflate-then-bind sequence. inflate
 * expands R.layout.view_course_bind, bind fetches ten views by id under the root, and the private
 * constructor stores them as final fields. Callers then reach the switch, the course spinner, the
 * day input and its TextInputLayout wrapper, the info texts and the header directly, and getRoot
 * gives the ConstraintLayout to show. Some fields are containers themselves (a LinearLayout and a
 * ConstraintLayout), but every lookup goes through the root, so nesting in the XML does not change
 * how views are found.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ViewCourseBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bindCourseContentContainer;

  /**
   * A ConstraintLayout found below the root, distinct from rootView, which is the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout bindCourseHeader;

  /**
   * The edit text and its TextInputLayout wrapper (txtInputCourseDay) are bound separately. Hints
   * and error messages belong on the wrapper, while the typed text is read from this field.
   */
  @NonNull
  public final TextInputEditText etCourseDay;

  @NonNull
  public final ImageButton imgBtnAboutCourse;

  @NonNull
  public final AppCompatSpinner spinnerCourses;

  @NonNull
  public final SwitchMaterial switchBindCourses;

  @NonNull
  public final TextView tvAddCourseTitle;

  @NonNull
  public final TextView tvBindCourseInfo;

  @NonNull
  public final TextView tvCourseDurationInfo;

  @NonNull
  public final TextInputLayout txtInputCourseDay;

  private ViewCourseBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bindCourseContentContainer,
      @NonNull ConstraintLayout bindCourseHeader, @NonNull TextInputEditText etCourseDay,
      @NonNull ImageButton imgBtnAboutCourse, @NonNull AppCompatSpinner spinnerCourses,
      @NonNull SwitchMaterial switchBindCourses, @NonNull TextView tvAddCourseTitle,
      @NonNull TextView tvBindCourseInfo, @NonNull TextView tvCourseDurationInfo,
      @NonNull TextInputLayout txtInputCourseDay) {
    this.rootView = rootView;
    this.bindCourseContentContainer = bindCourseContentContainer;
    this.bindCourseHeader = bindCourseHeader;
    this.etCourseDay = etCourseDay;
    this.imgBtnAboutCourse = imgBtnAboutCourse;
    this.spinnerCourses = spinnerCourses;
    this.switchBindCourses = switchBindCourses;
    this.tvAddCourseTitle = tvAddCourseTitle;
    this.tvBindCourseInfo = tvBindCourseInfo;
    this.tvCourseDurationInfo = tvCourseDurationInfo;
    this.txtInputCourseDay = txtInputCourseDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root pointing at the layout's own top view
    // for bind. An attach done by the inflater would hand back the parent instead.
    View root = inflater.inflate(R.layout.view_course_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are missing
    // only the earliest in this sequence is reported. For example, if both spinner_courses and
    // tvBindCourseInfo are absent, the message names spinner_courses.
    missingId: {
      id = R.id.bindCourse_contentContainer;
      LinearLayout bindCourseContentContainer = rootView.findViewById(id);
      if (bindCourseContentContainer == null) {
        break missingId;
      }

      id = R.id.bindCourseHeader;
      ConstraintLayout bindCourseHeader = rootView.findViewById(id);
      if (bindCourseHeader == null) {
        break missingId;
      }

      id = R.id.et_courseDay;
      TextInputEditText etCourseDay = rootView.findViewById(id);
      if (etCourseDay == null) {
        break missingId;
      }

      id = R.id.imgBtn_aboutCourse;
      ImageButton imgBtnAboutCourse = rootView.findViewById(id);
      if (imgBtnAboutCourse == null) {
        break missingId;
      }

      id = R.id.spinner_courses;
      AppCompatSpinner spinnerCourses = rootView.findViewById(id);
      if (spinnerCourses == null) {
        break missingId;
      }

      id = R.id.switch_bindCourses;
      // A view of the wrong widget type under this id does not yield null. Because findViewById is
      // generic and casts to the declared type, this assignment throws ClassCastException instead.
      SwitchMaterial switchBindCourses = rootView.findViewById(id);
      if (switchBindCourses == null) {
        break missingId;
      }

      // The same id also exists in ViewCourseDetailHeaderBinding. Since this lookup is confined to
      // this rootView, the two layouts do not collide.
      id = R.id.tv_addCourseTitle;
      TextView tvAddCourseTitle = rootView.findViewById(id);
      if (tvAddCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvBindCourseInfo;
      TextView tvBindCourseInfo = rootView.findViewById(id);
      if (tvBindCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_courseDurationInfo;
      TextView tvCourseDurationInfo = rootView.findViewById(id);
      if (tvCourseDurationInfo == null) {
        break missingId;
      }

      id = R.id.txtInputCourseDay;
      TextInputLayout txtInputCourseDay = rootView.findViewById(id);
      if (txtInputCourseDay == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout, or a ClassCastException is thrown
      // after all lookups have passed.
      return new ViewCourseBindBinding((ConstraintLayout) rootView, bindCourseContentContainer,
          bindCourseHeader, etCourseDay, imgBtnAboutCourse, spinnerCourses, switchBindCourses,
          tvAddCourseTitle, tvBindCourseInfo, tvCourseDurationInfo, txtInputCourseDay);
    }
    // The full resource name, e.g. com.jalroza.shopdoora:id/spinner_courses, identifies the first
    // absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
