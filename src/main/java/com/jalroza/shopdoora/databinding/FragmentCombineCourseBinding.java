/*
 * Wraps the fragment_combine_course layout: a save button, back button, toolbar, scroll view, an
 * inner ConstraintLayout and four price TextViews. It also holds two included sections, header and
 * footer, each exposed as its own binding object rather than as a view. The inflate methods build
 * the tree and call bind. bind checks ids in a fixed order, builds each nested binding as soon as
 * its include root is found, and constructs the instance only when every step succeeds.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentCombineCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * A nested binding, not a view; the footer's child views are reached through it, and its root is
   * that binding's getRoot().
   */
  @NonNull
  public final CombineCourseDetailFooterBinding includeCourseFooter;

  /**
   * Nested binding for the included header section, built in bind from the view found under
   * includeCourseHeader.
   */
  @NonNull
  public final CombineCourseDetailHeaderBinding includeCourseHeader;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ConstraintLayout prLy;

  @NonNull
  public final Toolbar tbCourses;

  @NonNull
  public final TextView txtFPrice;

  @NonNull
  public final TextView txtFinalPrice;

  @NonNull
  public final TextView txtOPrice;

  @NonNull
  public final TextView txtOriginalPrice;

  private FragmentCombineCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ImageButton imgBtnBack,
      @NonNull CombineCourseDetailFooterBinding includeCourseFooter,
      @NonNull CombineCourseDetailHeaderBinding includeCourseHeader,
      @NonNull NestedScrollView nestedScroll, @NonNull ConstraintLayout prLy,
      @NonNull Toolbar tbCourses, @NonNull TextView txtFPrice, @NonNull TextView txtFinalPrice,
      @NonNull TextView txtOPrice, @NonNull TextView txtOriginalPrice) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgBtnBack = imgBtnBack;
    this.includeCourseFooter = includeCourseFooter;
    this.includeCourseHeader = includeCourseHeader;
    this.nestedScroll = nestedScroll;
    this.prLy = prLy;
    this.tbCourses = tbCourses;
    this.txtFPrice = txtFPrice;
    this.txtFinalPrice = txtFinalPrice;
    this.txtOPrice = txtOPrice;
    this.txtOriginalPrice = txtOriginalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so layout params come from parent; attaching, when asked,
    // is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_combine_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombineCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order of the checks decides which id is reported. If both txtFPrice and txtOriginalPrice
    // are missing, the message names txtFPrice, since it is checked first.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.includeCourseFooter;
      // The include id yields the included layout's root as a plain View. It is not stored, only
      // passed to the child binding.
      View includeCourseFooter = rootView.findViewById(id);
      if (includeCourseFooter == null) {
        break missingId;
      }
      // The footer binding is created before the header is looked up, so anything it raises while
      // binding comes ahead of all later checks.
      CombineCourseDetailFooterBinding binCombineCourseDetailFooterCartSection = CombineCourseDetailFooterBinding.bind(includeCourseFooter);

      id = R.id.includeCourseHeader;
      View includeCourseHeader = rootView.findViewById(id);
      if (includeCourseHeader == null) {
        break missingId;
      }
      CombineCourseDetailHeaderBinding binCombineCourseDetailHeaderLayout = CombineCourseDetailHeaderBinding.bind(includeCourseHeader);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.prLy;
      // A ConstraintLayout found by id inside the root, separate from rootView itself.
      ConstraintLayout prLy = rootView.findViewById(id);
      if (prLy == null) {
        break missingId;
      }

      id = R.id.tb_courses;
      Toolbar tbCourses = rootView.findViewById(id);
      if (tbCourses == null) {
        break missingId;
      }

      // The four price TextViews are all required; any one missing stops binding with its own id
      // in the message.
      id = R.id.txtFPrice;
      TextView txtFPrice = rootView.findViewById(id);
      if (txtFPrice == null) {
        break missingId;
      }

      id = R.id.txtFinalPrice;
      TextView txtFinalPrice = rootView.findViewById(id);
      if (txtFinalPrice == null) {
        break missingId;
      }

      id = R.id.txtOPrice;
      TextView txtOPrice = rootView.findViewById(id);
      if (txtOPrice == null) {
        break missingId;
      }

      id = R.id.txtOriginalPrice;
      TextView txtOriginalPrice = rootView.findViewById(id);
      if (txtOriginalPrice == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. A root of the wrong type therefore surfaces as
      // ClassCastException only once every id has been found.
      return new FragmentCombineCourseBinding((ConstraintLayout) rootView, btnSave, imgBtnBack,
          binCombineCourseDetailFooterCartSection, binCombineCourseDetailHeaderLayout, nestedScroll,
          prLy, tbCourses, txtFPrice, txtFinalPrice, txtOPrice, txtOriginalPrice);
    }
    // The resource name replaces the bare integer so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
