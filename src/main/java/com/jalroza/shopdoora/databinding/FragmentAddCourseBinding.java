/*
 * Turns the fragment_add_course layout into an object of typed view references for a toolbar, a
 * text field, a list, pull-to-refresh and a loading view. inflate creates the view tree and hands
 * its root to bind. bind checks eight ids in a fixed order and builds the object only when all are
 * found. The included loading view is stored as its own ViewLoadingBinding, so callers reach its
 * children through that object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentAddCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCourseName;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar tbCourses;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Binding of the included loading view, built in bind from the view found under viewLoading.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  private FragmentAddCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCourseName, @NonNull ImageButton imgBtnBack, @NonNull ProgressBar pbLoad,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull Toolbar tbCourses, @NonNull TextView tvEmpty, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.etCourseName = etCourseName;
    this.imgBtnBack = imgBtnBack;
    this.pbLoad = pbLoad;
    this.rvList = rvList;
    this.swipeToRefresh = swipeToRefresh;
    this.tbCourses = tbCourses;
    this.tvEmpty = tvEmpty;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses the parent for layout params; the manual addView
    // afterwards means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block and skips the constructor call, landing on the
    // exception below; the block cannot end normally because it ends in a return.
    missingId: {
      id = R.id.et_courseName;
      EditText etCourseName = rootView.findViewById(id);
      if (etCourseName == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tb_courses;
      Toolbar tbCourses = rootView.findViewById(id);
      if (tbCourses == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      // Binding happens only after the null check, so ViewLoadingBinding.bind is handed a view
      // that was actually found.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The root is cast, not checked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentAddCourseBinding((ConstraintLayout) rootView, etCourseName, imgBtnBack,
          pbLoad, rvList, swipeToRefresh, tbCourses, tvEmpty, binding_viewLoading);
    }
    // getResourceName turns the integer id into its full resource name, so a missing tb_courses
    // view, for example, is reported as the package name followed by ":id/tb_courses".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
