/*
 * Holds direct, typed references to the views of the course detail screen that carry the ids
 * checked in bind, so callers use fields instead of repeated lookups. Both inflate overloads build
 * the activity_course_detail layout and pass its root to bind. bind searches that tree for each
 * required id in a fixed order, stops at the first one absent, and otherwise hands every result to
 * the private constructor. The two included sections, layoutContactDetail and layoutCourseDesc,
 * are stored as their own binding objects rather than as plain views. Instances come only from
 * bind, and no field changes after construction.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; its type is NestedScrollView because bind casts
   * the view it is given to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final ImageButton imbBtnBackCourseDetail;

  @NonNull
  public final ImageButton imgBtnCourseEdit;

  @NonNull
  public final ImageButton imgBtnDelete;

  @NonNull
  public final ImageView ivCourseDetailCover;

  @NonNull
  public final LinearLayout layoutContact;

  /**
   * Holds the binding built over the included contact section, not the section's root view, so
   * that section's own views are reached through this object.
   */
  @NonNull
  public final FragmentPreivewCourseDetailAboutBinding layoutContactDetail;

  @NonNull
  public final LinearLayout layoutCourseAndContact;

  /**
   * Like layoutContactDetail, this is the binding of an included section, built in bind from the
   * view found under the layoutCourseDesc id.
   */
  @NonNull
  public final FragmentPreviewCourseDetailBinding layoutCourseDesc;

  @NonNull
  public final LinearLayout layoutCourseDetail;

  @NonNull
  public final LinearLayout layoutPercent;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout mainLayoutCD;

  @NonNull
  public final TextView tvCourseDetailName;

  @NonNull
  public final TextView tvCourseDetailPrice;

  @NonNull
  public final TextView tvCourseDetailPromoPeriod;

  @NonNull
  public final TextView tvCourseDetailPromoPrice;

  @NonNull
  public final TextView tvCourseDetailQty;

  @NonNull
  public final TextView tvCoursePercent;

  @NonNull
  public final TextView tvCourseTxtPromoPeriod;

  @NonNull
  public final TextView tvCourseTxtQty;

  @NonNull
  public final View viewContact;

  @NonNull
  public final View viewCourse;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to create an instance; it only stores what bind passes, and
   * bind has already checked that every view was found.
   */
  private ActivityCourseDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout coverContainer, @NonNull ImageButton imbBtnBackCourseDetail,
      @NonNull ImageButton imgBtnCourseEdit, @NonNull ImageButton imgBtnDelete,
      @NonNull ImageView ivCourseDetailCover, @NonNull LinearLayout layoutContact,
      @NonNull FragmentPreivewCourseDetailAboutBinding layoutContactDetail,
      @NonNull LinearLayout layoutCourseAndContact,
      @NonNull FragmentPreviewCourseDetailBinding layoutCourseDesc,
      @NonNull LinearLayout layoutCourseDetail, @NonNull LinearLayout layoutPercent,
      @NonNull LinearLayout linearLayout18, @NonNull LinearLayout mainLayoutCD,
      @NonNull TextView tvCourseDetailName, @NonNull TextView tvCourseDetailPrice,
      @NonNull TextView tvCourseDetailPromoPeriod, @NonNull TextView tvCourseDetailPromoPrice,
      @NonNull TextView tvCourseDetailQty, @NonNull TextView tvCoursePercent,
      @NonNull TextView tvCourseTxtPromoPeriod, @NonNull TextView tvCourseTxtQty,
      @NonNull View viewContact, @NonNull View viewCourse, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.imbBtnBackCourseDetail = imbBtnBackCourseDetail;
    this.imgBtnCourseEdit = imgBtnCourseEdit;
    this.imgBtnDelete = imgBtnDelete;
    this.ivCourseDetailCover = ivCourseDetailCover;
    this.layoutContact = layoutContact;
    this.layoutContactDetail = layoutContactDetail;
    this.layoutCourseAndContact = layoutCourseAndContact;
    this.layoutCourseDesc = layoutCourseDesc;
    this.layoutCourseDetail = layoutCourseDetail;
    this.layoutPercent = layoutPercent;
    this.linearLayout18 = linearLayout18;
    this.mainLayoutCD = mainLayoutCD;
    this.tvCourseDetailName = tvCourseDetailName;
    this.tvCourseDetailPrice = tvCourseDetailPrice;
    this.tvCourseDetailPromoPeriod = tvCourseDetailPromoPeriod;
    this.tvCourseDetailPromoPrice = tvCourseDetailPromoPrice;
    this.tvCourseDetailQty = tvCourseDetailQty;
    this.tvCoursePercent = tvCoursePercent;
    this.tvCourseTxtPromoPeriod = tvCourseTxtPromoPeriod;
    this.tvCourseTxtQty = tvCourseTxtQty;
    this.viewContact = viewContact;
    this.viewCourse = viewCourse;
    this.viewDivider = viewDivider;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the concrete root
   * class without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the tree without a parent and attaches nothing, so the caller must place the returned
   * root itself, for example by passing getRoot() where the screen's content is set.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: a non-null parent still supplies fitting layout
    // parameters, while LayoutInflater returns the layout's own root rather than the parent, which
    // is the view bind needs. When attaching is asked for, addView does it separately.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // Asking to attach while passing a null parent throws NullPointerException at addView, so
    // attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated; findViewById searches rootView and all its
   * descendants. Because the checks run in the order written, a tree lacking both coverContainer
   * and view_divider produces an error naming coverContainer.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coverContainer;
      // findViewById is generic, so the declared type sets the expected class; a view with this id
      // of another class throws ClassCastException here instead of reaching the missing-id error.
      FrameLayout coverContainer = rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.imbBtn_backCourseDetail;
      ImageButton imbBtnBackCourseDetail = rootView.findViewById(id);
      if (imbBtnBackCourseDetail == null) {
        break missingId;
      }

      id = R.id.imgBtn_courseEdit;
      ImageButton imgBtnCourseEdit = rootView.findViewById(id);
      if (imgBtnCourseEdit == null) {
        break missingId;
      }

      id = R.id.imgBtn_delete;
      ImageButton imgBtnDelete = rootView.findViewById(id);
      if (imgBtnDelete == null) {
        break missingId;
      }

      id = R.id.iv_courseDetailCover;
      ImageView ivCourseDetailCover = rootView.findViewById(id);
      if (ivCourseDetailCover == null) {
        break missingId;
      }

      id = R.id.layoutContact;
      LinearLayout layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }

      // Only the presence of the included view is checked here, so it is kept as a plain View; the
      // next line hands it to the nested binding's bind, and that result, not the view, goes to
      // the constructor.
      id = R.id.layoutContactDetail;
      View layoutContactDetail = rootView.findViewById(id);
      if (layoutContactDetail == null) {
        break missingId;
      }
      FragmentPreivewCourseDetailAboutBinding binding_layoutContactDetail = FragmentPreivewCourseDetailAboutBinding.bind(layoutContactDetail);

      id = R.id.layoutCourseAndContact;
      LinearLayout layoutCourseAndContact = rootView.findViewById(id);
      if (layoutCourseAndContact == null) {
        break missingId;
      }

      id = R.id.layoutCourseDesc;
      View layoutCourseDesc = rootView.findViewById(id);
      if (layoutCourseDesc == null) {
        break missingId;
      }
      FragmentPreviewCourseDetailBinding binding_layoutCourseDesc = FragmentPreviewCourseDetailBinding.bind(layoutCourseDesc);

      id = R.id.layoutCourseDetail;
      LinearLayout layoutCourseDetail = rootView.findViewById(id);
      if (layoutCourseDetail == null) {
        break missingId;
      }

      id = R.id.layoutPercent;
      LinearLayout layoutPercent = rootView.findViewById(id);
      if (layoutPercent == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = rootView.findViewById(id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.mainLayoutCD;
      LinearLayout mainLayoutCD = rootView.findViewById(id);
      if (mainLayoutCD == null) {
        break missingId;
      }

      id = R.id.tv_courseDetailName;
      TextView tvCourseDetailName = rootView.findViewById(id);
      if (tvCourseDetailName == null) {
        break missingId;
      }

      id = R.id.tv_courseDetailPrice;
      TextView tvCourseDetailPrice = rootView.findViewById(id);
      if (tvCourseDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_courseDetailPromoPeriod;
      TextView tvCourseDetailPromoPeriod = rootView.findViewById(id);
      if (tvCourseDetailPromoPeriod == null) {
        break missingId;
      }

      id = R.id.tv_courseDetailPromoPrice;
      TextView tvCourseDetailPromoPrice = rootView.findViewById(id);
      if (tvCourseDetailPromoPrice == null) {
        break missingId;
      }

      id = R.id.tv_courseDetailQty;
      TextView tvCourseDetailQty = rootView.findViewById(id);
      if (tvCourseDetailQty == null) {
        break missingId;
      }

      id = R.id.tv_coursePercent;
      TextView tvCoursePercent = rootView.findViewById(id);
      if (tvCoursePercent == null) {
        break missingId;
      }

      id = R.id.tv_courseTxtPromoPeriod;
      TextView tvCourseTxtPromoPeriod = rootView.findViewById(id);
      if (tvCourseTxtPromoPeriod == null) {
        break missingId;
      }

      id = R.id.tv_courseTxtQty;
      TextView tvCourseTxtQty = rootView.findViewById(id);
      if (tvCourseTxtQty == null) {
        break missingId;
      }

      id = R.id.viewContact;
      View viewContact = rootView.findViewById(id);
      if (viewContact == null) {
        break missingId;
      }

      id = R.id.viewCourse;
      View viewCourse = rootView.findViewById(id);
      if (viewCourse == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup has passed, so a tree whose root is not a
      // NestedScrollView fails with ClassCastException rather than with the missing-id message.
      return new ActivityCourseDetailBinding((NestedScrollView) rootView, coverContainer,
          imbBtnBackCourseDetail, imgBtnCourseEdit, imgBtnDelete, ivCourseDetailCover,
          layoutContact, binding_layoutContactDetail, layoutCourseAndContact,
          binding_layoutCourseDesc, layoutCourseDetail, layoutPercent, linearLayout18,
          mainLayoutCD, tvCourseDetailName, tvCourseDetailPrice, tvCourseDetailPromoPeriod,
          tvCourseDetailPromoPrice, tvCourseDetailQty, tvCoursePercent, tvCourseTxtPromoPeriod,
          tvCourseTxtQty, viewContact, viewCourse, viewDivider);
    }
    // Reached only by a break, so id still holds the last id tried, which is the one not found;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
