/*
 * Finds and holds the views of the dance course detail layout so callers can use them as typed
 * fields instead of repeated lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up each required id in turn, wraps two sub-sections in their own binding
 * objects, and only then calls the private constructor. If any looked-up id is missing, binding
 * stops with a NullPointerException that names it, so an instance exists only when every one of
 * these views was found. An instance holds references only and shares no state with other
 * instances.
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

public final class FragmentDanceCourseDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which narrows the
   * return type to NestedScrollView.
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
   * This field holds a nested binding, not a view: bind finds the view with id layoutContactDetail
   * and passes it to FragmentPreivewCourseDetailAboutBinding.bind, storing whatever that returns.
   */
  @NonNull
  public final FragmentPreivewCourseDetailAboutBinding layoutContactDetail;

  @NonNull
  public final LinearLayout layoutCourseAndContact;

  /**
   * Also a nested binding, made by passing the view found under id layoutCourseDesc to
   * FragmentPreviewCourseDetailBinding.bind.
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
  public final TextView tvCourseBatchDate;

  @NonNull
  public final TextView tvCourseDetailName;

  @NonNull
  public final TextView tvCourseDetailPrice;

  @NonNull
  public final TextView tvCourseDetailPromoPrice;

  @NonNull
  public final TextView tvCourseDetailStudentBuy;

  @NonNull
  public final TextView tvCourseDetailStudentLimit;

  @NonNull
  public final TextView tvCoursePercent;

  @NonNull
  public final TextView tvItemBatch;

  @NonNull
  public final View viewContact;

  @NonNull
  public final View viewCourse;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to get an instance; it copies each argument into the matching
   * final field without checks of its own, relying on bind having already rejected any missing
   * view.
   */
  private FragmentDanceCourseDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout coverContainer, @NonNull ImageButton imbBtnBackCourseDetail,
      @NonNull ImageButton imgBtnCourseEdit, @NonNull ImageButton imgBtnDelete,
      @NonNull ImageView ivCourseDetailCover, @NonNull LinearLayout layoutContact,
      @NonNull FragmentPreivewCourseDetailAboutBinding layoutContactDetail,
      @NonNull LinearLayout layoutCourseAndContact,
      @NonNull FragmentPreviewCourseDetailBinding layoutCourseDesc,
      @NonNull LinearLayout layoutCourseDetail, @NonNull LinearLayout layoutPercent,
      @NonNull LinearLayout linearLayout18, @NonNull LinearLayout mainLayoutCD,
      @NonNull TextView tvCourseBatchDate, @NonNull TextView tvCourseDetailName,
      @NonNull TextView tvCourseDetailPrice, @NonNull TextView tvCourseDetailPromoPrice,
      @NonNull TextView tvCourseDetailStudentBuy, @NonNull TextView tvCourseDetailStudentLimit,
      @NonNull TextView tvCoursePercent, @NonNull TextView tvItemBatch, @NonNull View viewContact,
      @NonNull View viewCourse, @NonNull View viewDivider) {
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
    this.tvCourseBatchDate = tvCourseBatchDate;
    this.tvCourseDetailName = tvCourseDetailName;
    this.tvCourseDetailPrice = tvCourseDetailPrice;
    this.tvCourseDetailPromoPrice = tvCourseDetailPromoPrice;
    this.tvCourseDetailStudentBuy = tvCourseDetailStudentBuy;
    this.tvCourseDetailStudentLimit = tvCourseDetailStudentLimit;
    this.tvCoursePercent = tvCoursePercent;
    this.tvItemBatch = tvItemBatch;
    this.viewContact = viewContact;
    this.viewCourse = viewCourse;
    this.viewDivider = viewDivider;
  }

  /**
   * Meets the ViewBinding contract; the covariant return type lets callers use NestedScrollView
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDanceCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the layout is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDanceCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false whatever the flag says, so the parent only
    // supplies layout params; when attaching is asked for, the root is added afterwards, and bind
    // receives the same inflated root either way.
    View root = inflater.inflate(R.layout.fragment_dance_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDanceCourseDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // Lookups run in this fixed order, so when several views are missing, the error names the
    // first one here; for example, if both imgBtn_delete and tv_item_batch are absent, id still
    // holds R.id.imgBtn_delete when the break happens.
    missingId: {
      id = R.id.coverContainer;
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

      id = R.id.layoutContactDetail;
      View layoutContactDetail = rootView.findViewById(id);
      if (layoutContactDetail == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before the later lookups,
      // so its bind has already run even if a later id is missing and this method goes on to
      // throw.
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
      // Same pattern as the contact section: the container must exist, and it is bound at once
      // before the remaining ids are checked.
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

      id = R.id.tv_courseBatchDate;
      TextView tvCourseBatchDate = rootView.findViewById(id);
      if (tvCourseBatchDate == null) {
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

      id = R.id.tv_courseDetailPromoPrice;
      TextView tvCourseDetailPromoPrice = rootView.findViewById(id);
      if (tvCourseDetailPromoPrice == null) {
        break missingId;
      }

      id = R.id.tv_courseDetailStudentBuy;
      TextView tvCourseDetailStudentBuy = rootView.findViewById(id);
      if (tvCourseDetailStudentBuy == null) {
        break missingId;
      }

      id = R.id.tv_courseDetailStudentLimit;
      TextView tvCourseDetailStudentLimit = rootView.findViewById(id);
      if (tvCourseDetailStudentLimit == null) {
        break missingId;
      }

      id = R.id.tv_coursePercent;
      TextView tvCoursePercent = rootView.findViewById(id);
      if (tvCoursePercent == null) {
        break missingId;
      }

      id = R.id.tv_item_batch;
      TextView tvItemBatch = rootView.findViewById(id);
      if (tvItemBatch == null) {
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

      // Reached only after every lookup above succeeded; the cast requires the layout's root to be
      // a NestedScrollView and throws ClassCastException otherwise.
      return new FragmentDanceCourseDetailBinding((NestedScrollView) rootView, coverContainer,
          imbBtnBackCourseDetail, imgBtnCourseEdit, imgBtnDelete, ivCourseDetailCover,
          layoutContact, binding_layoutContactDetail, layoutCourseAndContact,
          binding_layoutCourseDesc, layoutCourseDetail, layoutPercent, linearLayout18,
          mainLayoutCD, tvCourseBatchDate, tvCourseDetailName, tvCourseDetailPrice,
          tvCourseDetailPromoPrice, tvCourseDetailStudentBuy, tvCourseDetailStudentLimit,
          tvCoursePercent, tvItemBatch, viewContact, viewCourse, viewDivider);
    }
    // getResourceName turns the numeric id kept by the break into a package:type/entry name, so
    // the message reads like Missing required view with ID: <package>:id/imgBtn_delete rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so this exception reaches their callers too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
