/*
 * Binds the views of the recommended-list layout to typed final fields: the inflate overloads
 * build the hierarchy and hand it to bind, which looks up each child by id and calls the private
 * constructor only when every lookup succeeds. Instances hold view references and no other state,
 * and a missing id ends in a NullPointerException naming the resource.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

/**
 * Only bind creates instances, directly or through inflate.
 */
public final class FragmentRecommendedListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout there; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, final and non-null once constructed. Several ids in this layout
   * use underscores (et_category, imgBtn_categoryBack, rc_recommend, tb_recommend, the tv_rec ids)
   * while the fields are camel-cased, so bind is the only place that ties the two names together.
   */
  @NonNull
  public final EditText etCategory;

  @NonNull
  public final FloatingActionButton fabAddBtn;

  @NonNull
  public final ImageButton imgBtnCategoryBack;

  @NonNull
  public final ImageButton imgEditRecTitle;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcRecommend;

  @NonNull
  public final ConstraintLayout recommendTitleLy;

  /**
   * Typed as the refresh library's RecyclerRefreshLayout, so the layout must declare that class or
   * a subclass under R.id.swipeToRefresh, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final RecyclerRefreshLayout swipeToRefresh;

  /**
   * Declared as the AndroidX Toolbar, not the platform android.widget.Toolbar; the view under
   * R.id.tb_recommend must match this class.
   */
  @NonNull
  public final Toolbar tbRecommend;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRecCount;

  @NonNull
  public final TextView tvRecTempTitle;

  @NonNull
  public final TextView tvRecTitle;

  @NonNull
  public final TextView tvRecommendTitle;

  /**
   * Stores the views as given; argument order must line up with the call in bind, since many
   * parameters share a type and a swap would still compile.
   */
  private FragmentRecommendedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCategory, @NonNull FloatingActionButton fabAddBtn,
      @NonNull ImageButton imgBtnCategoryBack, @NonNull ImageButton imgEditRecTitle,
      @NonNull LinearLayout loadingLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcRecommend, @NonNull ConstraintLayout recommendTitleLy,
      @NonNull RecyclerRefreshLayout swipeToRefresh, @NonNull Toolbar tbRecommend,
      @NonNull TextView tvError, @NonNull TextView tvRecCount, @NonNull TextView tvRecTempTitle,
      @NonNull TextView tvRecTitle, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.etCategory = etCategory;
    this.fabAddBtn = fabAddBtn;
    this.imgBtnCategoryBack = imgBtnCategoryBack;
    this.imgEditRecTitle = imgEditRecTitle;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.rcRecommend = rcRecommend;
    this.recommendTitleLy = recommendTitleLy;
    this.swipeToRefresh = swipeToRefresh;
    this.tbRecommend = tbRecommend;
    this.tvError = tvError;
    this.tvRecCount = tvRecCount;
    this.tvRecTempTitle = tvRecTempTitle;
    this.tvRecTitle = tvRecTitle;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentRecommendedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater; passing parent still lets it
    // derive layout parameters for the root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommended_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order and stops at the first one missing; for example, if
   * et_category and fabAddBtn exist but imgBtn_categoryBack does not, id holds
   * R.id.imgBtn_categoryBack when the break runs.
   */
  @NonNull
  public static FragmentRecommendedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return below and lands on the error path with id unchanged.
    missingId: {
      id = R.id.et_category;
      EditText etCategory = rootView.findViewById(id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.fabAddBtn;
      FloatingActionButton fabAddBtn = rootView.findViewById(id);
      if (fabAddBtn == null) {
        break missingId;
      }

      id = R.id.imgBtn_categoryBack;
      ImageButton imgBtnCategoryBack = rootView.findViewById(id);
      if (imgBtnCategoryBack == null) {
        break missingId;
      }

      id = R.id.img_edit_rec_title;
      ImageButton imgEditRecTitle = rootView.findViewById(id);
      if (imgEditRecTitle == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rc_recommend;
      RecyclerView rcRecommend = rootView.findViewById(id);
      if (rcRecommend == null) {
        break missingId;
      }

      id = R.id.recommendTitleLy;
      ConstraintLayout recommendTitleLy = rootView.findViewById(id);
      if (recommendTitleLy == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      RecyclerRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tb_recommend;
      Toolbar tbRecommend = rootView.findViewById(id);
      if (tbRecommend == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_rec_count;
      TextView tvRecCount = rootView.findViewById(id);
      if (tvRecCount == null) {
        break missingId;
      }

      id = R.id.tv_rec_temp_title;
      TextView tvRecTempTitle = rootView.findViewById(id);
      if (tvRecTempTitle == null) {
        break missingId;
      }

      id = R.id.tv_rec_title;
      TextView tvRecTitle = rootView.findViewById(id);
      if (tvRecTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommendTitle;
      TextView tvRecommendTitle = rootView.findViewById(id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentRecommendedListBinding((ConstraintLayout) rootView, etCategory, fabAddBtn,
          imgBtnCategoryBack, imgEditRecTitle, loadingLayout, progressBar, rcRecommend,
          recommendTitleLy, swipeToRefresh, tbRecommend, tvError, tvRecCount, tvRecTempTitle,
          tvRecTitle, tvRecommendTitle);
    }
    // getResourceName maps the failed id to package:type/entry form, so the example above reports
    // id/imgBtn_categoryBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
