/*
 * Holds a typed reference to each view in the course entry layout, so screen code reads a widget
 * from a field instead of searching for it again. Either inflate overload builds the tree from
 * R.layout.fragment_dance_course_entry and passes its root to bind. bind looks up each required id
 * in turn and stops at the first one that is absent. When every lookup succeeds, bind hands the
 * found views to the private constructor, which stores them in final fields; the block under
 * R.id.layoutLesson is kept as a ViewDanceLessonsBinding rather than a bare View. A tree missing
 * any required id makes bind throw a NullPointerException naming that id, so a constructed
 * instance never holds a null field.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Implements ViewBinding, whose contract is getRoot; the rest of its state is public final fields
 * that callers read directly. The class is final and its constructor private, so instances come
 * only from bind, called directly or through either inflate overload.
 */
public final class FragmentDanceCourseEntryBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the very
   * view it receives to ConstraintLayout and passes it here, so this is that same object, not a
   * copy or a child of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bindCourseHeader;

  @NonNull
  public final ImageButton btnAboutBindProgram;

  @NonNull
  public final ImageButton btnAboutPromotion;

  @NonNull
  public final MaterialButton btnAddTextVideo;

  @NonNull
  public final ImageButton btnClearCover;

  @NonNull
  public final MaterialButton btnNextCourse;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextInputEditText etAddText;

  @NonNull
  public final TextInputEditText etBindDuration;

  @NonNull
  public final TextInputEditText etDuration;

  @NonNull
  public final TextInputEditText etLimit;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etProgramName;

  @NonNull
  public final TextInputEditText etPromotion;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView ivAddQty;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout ivCoverContainer;

  @NonNull
  public final ImageView ivReduceQty;

  @NonNull
  public final ImageView ivTempCover;

  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final LinearLayout layoutBindAndDate;

  @NonNull
  public final LinearLayout layoutBindProgram;

  @NonNull
  public final ConstraintLayout layoutCourseDetails;

  @NonNull
  public final ConstraintLayout layoutCover;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutDiscountPrice;

  @NonNull
  public final LinearLayout layoutEntry;

  @NonNull
  public final ConstraintLayout layoutFromDate;

  @NonNull
  public final LinearLayout layoutFromToDate;

  /**
   * Unlike the other fields, this holds a binding, not a view. bind finds the View under
   * R.id.layoutLesson and wraps it with ViewDanceLessonsBinding.bind, so code reaches the widgets
   * inside that block through this object rather than through fields of this class.
   */
  @NonNull
  public final ViewDanceLessonsBinding layoutLesson;

  @NonNull
  public final LinearLayout layoutOriginalPrice;

  @NonNull
  public final LinearLayout layoutPromotion;

  @NonNull
  public final LinearLayout layoutSelectBatch;

  @NonNull
  public final ConstraintLayout layoutSelectBindProgram;

  @NonNull
  public final LinearLayout layoutSelectDanceStyle;

  @NonNull
  public final LinearLayout layoutSelectLevel;

  @NonNull
  public final ConstraintLayout layoutSelectPromotion;

  @NonNull
  public final ConstraintLayout layoutStudentLimit;

  @NonNull
  public final ConstraintLayout layoutToDate;

  @NonNull
  public final NestedScrollView nestedScrollCourse;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ConstraintLayout promotionHeader;

  @NonNull
  public final RadioButton rbBatch;

  @NonNull
  public final RadioButton rbImage;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final RadioButton rbTextOnly;

  @NonNull
  public final RadioButton rbTextVideo;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RadioGroup rgCourseDetail;

  @NonNull
  public final RadioGroup rgCourseType;

  @NonNull
  public final RadioGroup rgExerciseType;

  @NonNull
  public final RecyclerView rvDescription;

  @NonNull
  public final ProgressBar sPrg;

  @NonNull
  public final AppCompatSpinner spinnerBindCourse;

  @NonNull
  public final AppCompatSpinner spinnerPromotion;

  @NonNull
  public final SwitchMaterial switchBindProgram;

  @NonNull
  public final SwitchMaterial switchPromotion;

  /**
   * Despite its name, this field holds a MaterialButtonToggleGroup, not a button;
   * toggleCourseDetail and toggleLesson are the fields typed as MaterialButton.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final MaterialButton toggleCourseDetail;

  @NonNull
  public final MaterialButton toggleLesson;

  @NonNull
  public final TextView tvAddCourseTitle;

  @NonNull
  public final TextView tvBindCourseInfo;

  @NonNull
  public final TextView tvBindInfo;

  @NonNull
  public final TextView tvDanceStyle;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPromotionInfo;

  @NonNull
  public final TextView tvPromotionTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectBatch;

  @NonNull
  public final TextView tvStudentLimit;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextInputLayout txtInputBindDuration;

  @NonNull
  public final TextInputLayout txtInputDuration;

  @NonNull
  public final TextInputLayout txtInputLimit;

  @NonNull
  public final TextInputLayout txtInputPrice;

  @NonNull
  public final TextInputLayout txtInputProgramName;

  @NonNull
  public final TextInputLayout txtInputPromotion;

  @NonNull
  public final TextInputLayout txtInputText;

  /**
   * Fields, constructor parameters and bind's lookups all follow one order. Only the argument
   * order in bind's constructor call must match the parameters, and many neighbours share a type,
   * so a swap there would still compile yet put the wrong view in a field.
   */
  @NonNull
  public final TextView txtSelectOne;

  /**
   * Private, so only bind creates instances. It does no checks of its own, because bind passes
   * only views it has already found non-null. Parameters of one type sit in long runs, such as
   * seven TextInputEditText and seven RadioButton in a row. The argument order at the call site is
   * therefore the only thing that pairs each view with its field.
   */
  private FragmentDanceCourseEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindCourseHeader, @NonNull ImageButton btnAboutBindProgram,
      @NonNull ImageButton btnAboutPromotion, @NonNull MaterialButton btnAddTextVideo,
      @NonNull ImageButton btnClearCover, @NonNull MaterialButton btnNextCourse,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextInputEditText etAddText,
      @NonNull TextInputEditText etBindDuration, @NonNull TextInputEditText etDuration,
      @NonNull TextInputEditText etLimit, @NonNull TextInputEditText etPrice,
      @NonNull TextInputEditText etProgramName, @NonNull TextInputEditText etPromotion,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView ivAddQty, @NonNull ImageView ivCover,
      @NonNull FrameLayout ivCoverContainer, @NonNull ImageView ivReduceQty,
      @NonNull ImageView ivTempCover, @NonNull ConstraintLayout layoutAction,
      @NonNull LinearLayout layoutBindAndDate, @NonNull LinearLayout layoutBindProgram,
      @NonNull ConstraintLayout layoutCourseDetails, @NonNull ConstraintLayout layoutCover,
      @NonNull LinearLayout layoutDescription, @NonNull LinearLayout layoutDiscountPrice,
      @NonNull LinearLayout layoutEntry, @NonNull ConstraintLayout layoutFromDate,
      @NonNull LinearLayout layoutFromToDate, @NonNull ViewDanceLessonsBinding layoutLesson,
      @NonNull LinearLayout layoutOriginalPrice, @NonNull LinearLayout layoutPromotion,
      @NonNull LinearLayout layoutSelectBatch, @NonNull ConstraintLayout layoutSelectBindProgram,
      @NonNull LinearLayout layoutSelectDanceStyle, @NonNull LinearLayout layoutSelectLevel,
      @NonNull ConstraintLayout layoutSelectPromotion, @NonNull ConstraintLayout layoutStudentLimit,
      @NonNull ConstraintLayout layoutToDate, @NonNull NestedScrollView nestedScrollCourse,
      @NonNull TextView programTitle, @NonNull ConstraintLayout promotionHeader,
      @NonNull RadioButton rbBatch, @NonNull RadioButton rbImage, @NonNull RadioButton rbNormal,
      @NonNull RadioButton rbText, @NonNull RadioButton rbTextOnly,
      @NonNull RadioButton rbTextVideo, @NonNull RadioButton rbVideo,
      @NonNull RadioGroup rgCourseDetail, @NonNull RadioGroup rgCourseType,
      @NonNull RadioGroup rgExerciseType, @NonNull RecyclerView rvDescription,
      @NonNull ProgressBar sPrg, @NonNull AppCompatSpinner spinnerBindCourse,
      @NonNull AppCompatSpinner spinnerPromotion, @NonNull SwitchMaterial switchBindProgram,
      @NonNull SwitchMaterial switchPromotion, @NonNull MaterialButtonToggleGroup toggleButton,
      @NonNull MaterialButton toggleCourseDetail, @NonNull MaterialButton toggleLesson,
      @NonNull TextView tvAddCourseTitle, @NonNull TextView tvBindCourseInfo,
      @NonNull TextView tvBindInfo, @NonNull TextView tvDanceStyle,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvDetails,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvFromDate,
      @NonNull TextView tvLevelName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvPromotionInfo,
      @NonNull TextView tvPromotionTitle, @NonNull TextView tvReset, @NonNull TextView tvSave,
      @NonNull TextView tvSelectBatch, @NonNull TextView tvStudentLimit,
      @NonNull TextView tvToDate, @NonNull TextInputLayout txtInputBindDuration,
      @NonNull TextInputLayout txtInputDuration, @NonNull TextInputLayout txtInputLimit,
      @NonNull TextInputLayout txtInputPrice, @NonNull TextInputLayout txtInputProgramName,
      @NonNull TextInputLayout txtInputPromotion, @NonNull TextInputLayout txtInputText,
      @NonNull TextView txtSelectOne) {
    // Plain reference copies: nothing is inflated, measured or given a listener here, so building
    // a binding changes none of the views themselves.
    this.rootView = rootView;
    this.bindCourseHeader = bindCourseHeader;
    this.btnAboutBindProgram = btnAboutBindProgram;
    this.btnAboutPromotion = btnAboutPromotion;
    this.btnAddTextVideo = btnAddTextVideo;
    this.btnClearCover = btnClearCover;
    this.btnNextCourse = btnNextCourse;
    this.constraintLayout3 = constraintLayout3;
    this.etAddText = etAddText;
    this.etBindDuration = etBindDuration;
    this.etDuration = etDuration;
    this.etLimit = etLimit;
    this.etPrice = etPrice;
    this.etProgramName = etProgramName;
    this.etPromotion = etPromotion;
    this.imgBtnBack = imgBtnBack;
    this.ivAddQty = ivAddQty;
    this.ivCover = ivCover;
    this.ivCoverContainer = ivCoverContainer;
    this.ivReduceQty = ivReduceQty;
    this.ivTempCover = ivTempCover;
    this.layoutAction = layoutAction;
    this.layoutBindAndDate = layoutBindAndDate;
    this.layoutBindProgram = layoutBindProgram;
    this.layoutCourseDetails = layoutCourseDetails;
    this.layoutCover = layoutCover;
    this.layoutDescription = layoutDescription;
    this.layoutDiscountPrice = layoutDiscountPrice;
    this.layoutEntry = layoutEntry;
    this.layoutFromDate = layoutFromDate;
    this.layoutFromToDate = layoutFromToDate;
    this.layoutLesson = layoutLesson;
    this.layoutOriginalPrice = layoutOriginalPrice;
    this.layoutPromotion = layoutPromotion;
    this.layoutSelectBatch = layoutSelectBatch;
    this.layoutSelectBindProgram = layoutSelectBindProgram;
    this.layoutSelectDanceStyle = layoutSelectDanceStyle;
    this.layoutSelectLevel = layoutSelectLevel;
    this.layoutSelectPromotion = layoutSelectPromotion;
    this.layoutStudentLimit = layoutStudentLimit;
    this.layoutToDate = layoutToDate;
    this.nestedScrollCourse = nestedScrollCourse;
    this.programTitle = programTitle;
    this.promotionHeader = promotionHeader;
    this.rbBatch = rbBatch;
    this.rbImage = rbImage;
    this.rbNormal = rbNormal;
    this.rbText = rbText;
    this.rbTextOnly = rbTextOnly;
    this.rbTextVideo = rbTextVideo;
    this.rbVideo = rbVideo;
    this.rgCourseDetail = rgCourseDetail;
    this.rgCourseType = rgCourseType;
    this.rgExerciseType = rgExerciseType;
    this.rvDescription = rvDescription;
    this.sPrg = sPrg;
    this.spinnerBindCourse = spinnerBindCourse;
    this.spinnerPromotion = spinnerPromotion;
    this.switchBindProgram = switchBindProgram;
    this.switchPromotion = switchPromotion;
    this.toggleButton = toggleButton;
    this.toggleCourseDetail = toggleCourseDetail;
    this.toggleLesson = toggleLesson;
    this.tvAddCourseTitle = tvAddCourseTitle;
    this.tvBindCourseInfo = tvBindCourseInfo;
    this.tvBindInfo = tvBindInfo;
    this.tvDanceStyle = tvDanceStyle;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDetails = tvDetails;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFromDate = tvFromDate;
    this.tvLevelName = tvLevelName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPromotionInfo = tvPromotionInfo;
    this.tvPromotionTitle = tvPromotionTitle;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvSelectBatch = tvSelectBatch;
    this.tvStudentLimit = tvStudentLimit;
    this.tvToDate = tvToDate;
    this.txtInputBindDuration = txtInputBindDuration;
    this.txtInputDuration = txtInputDuration;
    this.txtInputLimit = txtInputLimit;
    this.txtInputPrice = txtInputPrice;
    this.txtInputProgramName = txtInputProgramName;
    this.txtInputPromotion = txtInputPromotion;
    this.txtInputText = txtInputText;
    this.txtSelectOne = txtSelectOne;
  }

  /**
   * Returns the view that bind was given, typed as ConstraintLayout. For a binding made by
   * inflate, this is the freshly inflated layout root, which is already inside the parent only if
   * attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no LayoutParams from a
   * parent, and the caller must add it to a container or use it as content itself.
   */
  @NonNull
  public static FragmentDanceCourseEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDanceCourseEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, whatever attachToParent says. In that mode
    // LayoutInflater returns the layout's own root, still given LayoutParams from parent when
    // parent is non-null. Attaching at this point would instead return parent itself, which is not
    // the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_dance_course_entry, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true. With false, parent may be null and only shapes the root's
    // LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the root already sits in the parent when bind runs. bind
    // only searches downward from root and does not depend on the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, and it does not inflate anything. It
   * can therefore also bind a root that was inflated elsewhere, as long as that root is a
   * ConstraintLayout. findViewById checks the view itself and then its descendants, so each id may
   * sit at any depth.
   */
  @NonNull
  public static FragmentDanceCourseEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A labeled block used as a forward jump. Each failed lookup does break missingId, which skips
    // the return and lands on the error path below; success falls through to the return inside the
    // block. id is set before each lookup, so at the break it still holds the failing id. For
    // example, if every view through etPrice exists but etProgramName does not, id is
    // R.id.etProgramName when control leaves, and the later lookups never run.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing id is reported
      // even when the tree lacks several.
      id = R.id.bindCourseHeader;
      ConstraintLayout bindCourseHeader = rootView.findViewById(id);
      if (bindCourseHeader == null) {
        break missingId;
      }

      id = R.id.btnAboutBindProgram;
      ImageButton btnAboutBindProgram = rootView.findViewById(id);
      if (btnAboutBindProgram == null) {
        break missingId;
      }

      id = R.id.btnAboutPromotion;
      ImageButton btnAboutPromotion = rootView.findViewById(id);
      if (btnAboutPromotion == null) {
        break missingId;
      }

      id = R.id.btnAddTextVideo;
      MaterialButton btnAddTextVideo = rootView.findViewById(id);
      if (btnAddTextVideo == null) {
        break missingId;
      }

      id = R.id.btnClearCover;
      ImageButton btnClearCover = rootView.findViewById(id);
      if (btnClearCover == null) {
        break missingId;
      }

      id = R.id.btnNextCourse;
      MaterialButton btnNextCourse = rootView.findViewById(id);
      if (btnNextCourse == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.etAddText;
      TextInputEditText etAddText = rootView.findViewById(id);
      if (etAddText == null) {
        break missingId;
      }

      id = R.id.etBindDuration;
      TextInputEditText etBindDuration = rootView.findViewById(id);
      if (etBindDuration == null) {
        break missingId;
      }

      // This lookup and the one for tv_addCourseTitle use ids whose spelling differs from their
      // local and field names. A rename in the layout must change the R.id reference here, not the
      // field name.
      id = R.id.et_duration;
      TextInputEditText etDuration = rootView.findViewById(id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.etLimit;
      TextInputEditText etLimit = rootView.findViewById(id);
      if (etLimit == null) {
        break missingId;
      }

      id = R.id.etPrice;
      TextInputEditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etProgramName;
      TextInputEditText etProgramName = rootView.findViewById(id);
      if (etProgramName == null) {
        break missingId;
      }

      id = R.id.etPromotion;
      TextInputEditText etPromotion = rootView.findViewById(id);
      if (etPromotion == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.ivAddQty;
      ImageView ivAddQty = rootView.findViewById(id);
      if (ivAddQty == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverContainer;
      FrameLayout ivCoverContainer = rootView.findViewById(id);
      if (ivCoverContainer == null) {
        break missingId;
      }

      id = R.id.ivReduceQty;
      ImageView ivReduceQty = rootView.findViewById(id);
      if (ivReduceQty == null) {
        break missingId;
      }

      id = R.id.ivTempCover;
      ImageView ivTempCover = rootView.findViewById(id);
      if (ivTempCover == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      ConstraintLayout layoutAction = rootView.findViewById(id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutBindAndDate;
      LinearLayout layoutBindAndDate = rootView.findViewById(id);
      if (layoutBindAndDate == null) {
        break missingId;
      }

      id = R.id.layoutBindProgram;
      LinearLayout layoutBindProgram = rootView.findViewById(id);
      if (layoutBindProgram == null) {
        break missingId;
      }

      id = R.id.layoutCourseDetails;
      ConstraintLayout layoutCourseDetails = rootView.findViewById(id);
      if (layoutCourseDetails == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      ConstraintLayout layoutCover = rootView.findViewById(id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = rootView.findViewById(id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutDiscountPrice;
      LinearLayout layoutDiscountPrice = rootView.findViewById(id);
      if (layoutDiscountPrice == null) {
        break missingId;
      }

      id = R.id.layoutEntry;
      LinearLayout layoutEntry = rootView.findViewById(id);
      if (layoutEntry == null) {
        break missingId;
      }

      id = R.id.layoutFromDate;
      ConstraintLayout layoutFromDate = rootView.findViewById(id);
      if (layoutFromDate == null) {
        break missingId;
      }

      id = R.id.layoutFromToDate;
      LinearLayout layoutFromToDate = rootView.findViewById(id);
      if (layoutFromToDate == null) {
        break missingId;
      }

      id = R.id.layoutLesson;
      // Read as a plain View because only its presence is checked here. The null check still runs
      // before the nested binding is built, so a missing block reports R.id.layoutLesson like any
      // other view.
      View layoutLesson = rootView.findViewById(id);
      if (layoutLesson == null) {
        break missingId;
      }
      // The found view becomes the root passed to ViewDanceLessonsBinding.bind, and the resulting
      // object, not the raw view, goes to the constructor in the layoutLesson slot. This local
      // carries a binding_ prefix because layoutLesson is already declared as the View in the same
      // scope. Anything this call throws is not caught here, so it propagates instead of leaving
      // through missingId.
      ViewDanceLessonsBinding binding_layoutLesson = ViewDanceLessonsBinding.bind(layoutLesson);

      id = R.id.layoutOriginalPrice;
      LinearLayout layoutOriginalPrice = rootView.findViewById(id);
      if (layoutOriginalPrice == null) {
        break missingId;
      }

      id = R.id.layoutPromotion;
      LinearLayout layoutPromotion = rootView.findViewById(id);
      if (layoutPromotion == null) {
        break missingId;
      }

      id = R.id.layoutSelectBatch;
      LinearLayout layoutSelectBatch = rootView.findViewById(id);
      if (layoutSelectBatch == null) {
        break missingId;
      }

      id = R.id.layoutSelectBindProgram;
      ConstraintLayout layoutSelectBindProgram = rootView.findViewById(id);
      if (layoutSelectBindProgram == null) {
        break missingId;
      }

      id = R.id.layoutSelectDanceStyle;
      LinearLayout layoutSelectDanceStyle = rootView.findViewById(id);
      if (layoutSelectDanceStyle == null) {
        break missingId;
      }

      id = R.id.layoutSelectLevel;
      LinearLayout layoutSelectLevel = rootView.findViewById(id);
      if (layoutSelectLevel == null) {
        break missingId;
      }

      id = R.id.layoutSelectPromotion;
      ConstraintLayout layoutSelectPromotion = rootView.findViewById(id);
      if (layoutSelectPromotion == null) {
        break missingId;
      }

      id = R.id.layoutStudentLimit;
      ConstraintLayout layoutStudentLimit = rootView.findViewById(id);
      if (layoutStudentLimit == null) {
        break missingId;
      }

      id = R.id.layoutToDate;
      ConstraintLayout layoutToDate = rootView.findViewById(id);
      if (layoutToDate == null) {
        break missingId;
      }

      id = R.id.nestedScrollCourse;
      NestedScrollView nestedScrollCourse = rootView.findViewById(id);
      if (nestedScrollCourse == null) {
        break missingId;
      }

      id = R.id.programTitle;
      TextView programTitle = rootView.findViewById(id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.promotionHeader;
      ConstraintLayout promotionHeader = rootView.findViewById(id);
      if (promotionHeader == null) {
        break missingId;
      }

      id = R.id.rbBatch;
      RadioButton rbBatch = rootView.findViewById(id);
      if (rbBatch == null) {
        break missingId;
      }

      id = R.id.rbImage;
      RadioButton rbImage = rootView.findViewById(id);
      if (rbImage == null) {
        break missingId;
      }

      id = R.id.rbNormal;
      RadioButton rbNormal = rootView.findViewById(id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rbText;
      RadioButton rbText = rootView.findViewById(id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.rbTextOnly;
      RadioButton rbTextOnly = rootView.findViewById(id);
      if (rbTextOnly == null) {
        break missingId;
      }

      id = R.id.rbTextVideo;
      RadioButton rbTextVideo = rootView.findViewById(id);
      if (rbTextVideo == null) {
        break missingId;
      }

      id = R.id.rbVideo;
      RadioButton rbVideo = rootView.findViewById(id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.rgCourseDetail;
      RadioGroup rgCourseDetail = rootView.findViewById(id);
      if (rgCourseDetail == null) {
        break missingId;
      }

      id = R.id.rgCourseType;
      RadioGroup rgCourseType = rootView.findViewById(id);
      if (rgCourseType == null) {
        break missingId;
      }

      id = R.id.rgExerciseType;
      RadioGroup rgExerciseType = rootView.findViewById(id);
      if (rgExerciseType == null) {
        break missingId;
      }

      id = R.id.rvDescription;
      RecyclerView rvDescription = rootView.findViewById(id);
      if (rvDescription == null) {
        break missingId;
      }

      id = R.id.sPrg;
      ProgressBar sPrg = rootView.findViewById(id);
      if (sPrg == null) {
        break missingId;
      }

      id = R.id.spinnerBindCourse;
      AppCompatSpinner spinnerBindCourse = rootView.findViewById(id);
      if (spinnerBindCourse == null) {
        break missingId;
      }

      id = R.id.spinnerPromotion;
      AppCompatSpinner spinnerPromotion = rootView.findViewById(id);
      if (spinnerPromotion == null) {
        break missingId;
      }

      id = R.id.switchBindProgram;
      SwitchMaterial switchBindProgram = rootView.findViewById(id);
      if (switchBindProgram == null) {
        break missingId;
      }

      id = R.id.switchPromotion;
      SwitchMaterial switchPromotion = rootView.findViewById(id);
      if (switchPromotion == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggleCourseDetail;
      MaterialButton toggleCourseDetail = rootView.findViewById(id);
      if (toggleCourseDetail == null) {
        break missingId;
      }

      id = R.id.toggleLesson;
      MaterialButton toggleLesson = rootView.findViewById(id);
      if (toggleLesson == null) {
        break missingId;
      }

      // The id here is tv_addCourseTitle with an underscore, while the field is tvAddCourseTitle;
      // keep the two in step when either changes.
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

      id = R.id.tvBindInfo;
      TextView tvBindInfo = rootView.findViewById(id);
      if (tvBindInfo == null) {
        break missingId;
      }

      id = R.id.tvDanceStyle;
      TextView tvDanceStyle = rootView.findViewById(id);
      if (tvDanceStyle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = rootView.findViewById(id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = rootView.findViewById(id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvPromotionInfo;
      TextView tvPromotionInfo = rootView.findViewById(id);
      if (tvPromotionInfo == null) {
        break missingId;
      }

      id = R.id.tvPromotionTitle;
      TextView tvPromotionTitle = rootView.findViewById(id);
      if (tvPromotionTitle == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSelectBatch;
      TextView tvSelectBatch = rootView.findViewById(id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      id = R.id.tvStudentLimit;
      TextView tvStudentLimit = rootView.findViewById(id);
      if (tvStudentLimit == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.txtInputBindDuration;
      TextInputLayout txtInputBindDuration = rootView.findViewById(id);
      if (txtInputBindDuration == null) {
        break missingId;
      }

      id = R.id.txtInputDuration;
      TextInputLayout txtInputDuration = rootView.findViewById(id);
      if (txtInputDuration == null) {
        break missingId;
      }

      id = R.id.txtInputLimit;
      TextInputLayout txtInputLimit = rootView.findViewById(id);
      if (txtInputLimit == null) {
        break missingId;
      }

      id = R.id.txtInputPrice;
      TextInputLayout txtInputPrice = rootView.findViewById(id);
      if (txtInputPrice == null) {
        break missingId;
      }

      id = R.id.txtInputProgramName;
      TextInputLayout txtInputProgramName = rootView.findViewById(id);
      if (txtInputProgramName == null) {
        break missingId;
      }

      id = R.id.txtInputPromotion;
      TextInputLayout txtInputPromotion = rootView.findViewById(id);
      if (txtInputPromotion == null) {
        break missingId;
      }

      id = R.id.txtInputText;
      TextInputLayout txtInputText = rootView.findViewById(id);
      if (txtInputText == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every check in the block has found a
      // view.
      id = R.id.txtSelectOne;
      TextView txtSelectOne = rootView.findViewById(id);
      if (txtSelectOne == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed, rather than the missing-view
      // error. Arguments follow the constructor's parameter order exactly, with
      // binding_layoutLesson in the layoutLesson slot.
      return new FragmentDanceCourseEntryBinding((ConstraintLayout) rootView, bindCourseHeader,
          btnAboutBindProgram, btnAboutPromotion, btnAddTextVideo, btnClearCover, btnNextCourse,
          constraintLayout3, etAddText, etBindDuration, etDuration, etLimit, etPrice, etProgramName,
          etPromotion, imgBtnBack, ivAddQty, ivCover, ivCoverContainer, ivReduceQty, ivTempCover,
          layoutAction, layoutBindAndDate, layoutBindProgram, layoutCourseDetails, layoutCover,
          layoutDescription, layoutDiscountPrice, layoutEntry, layoutFromDate, layoutFromToDate,
          binding_layoutLesson, layoutOriginalPrice, layoutPromotion, layoutSelectBatch,
          layoutSelectBindProgram, layoutSelectDanceStyle, layoutSelectLevel,
          layoutSelectPromotion, layoutStudentLimit, layoutToDate, nestedScrollCourse, programTitle,
          promotionHeader, rbBatch, rbImage, rbNormal, rbText, rbTextOnly, rbTextVideo, rbVideo,
          rgCourseDetail, rgCourseType, rgExerciseType, rvDescription, sPrg, spinnerBindCourse,
          spinnerPromotion, switchBindProgram, switchPromotion, toggleButton, toggleCourseDetail,
          toggleLesson, tvAddCourseTitle, tvBindCourseInfo, tvBindInfo, tvDanceStyle,
          tvDescriptionTitle, tvDetails, tvDiscountPrice, tvFromDate, tvLevelName, tvOriginalPrice,
          tvPriceTitle, tvPromotionInfo, tvPromotionTitle, tvReset, tvSave, tvSelectBatch,
          tvStudentLimit, tvToDate, txtInputBindDuration, txtInputDuration, txtInputLimit,
          txtInputPrice, txtInputProgramName, txtInputPromotion, txtInputText, txtSelectOne);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // that integer into the full name in package:type/entry form, so in the trace above the
    // message ends in id/etProgramName instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a tree missing a required view fails at bind time with
    // the id in the message, not later when a field is read. No binding object is created, and the
    // views already found are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
