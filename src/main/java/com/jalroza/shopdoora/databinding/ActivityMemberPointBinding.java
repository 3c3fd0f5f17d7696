/*
 * Holds typed references to the views of the activity_member_point layout, whose root is a
 * NestedScrollView. Either inflate overload builds the layout through a LayoutInflater and passes
 * its root to bind. bind can also be called directly on a root that is already inflated. It looks
 * up each required child by id in field order and hands them all to the private constructor. Every
 * field is final and set once, so an instance keeps pointing at the tree it was built from. If any
 * of the twenty-three child views is absent, bind throws instead of returning a partial binding.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ActivityMemberPointBinding implements ViewBinding {
  /**
   * The layout root stays private and is reached through getRoot, which declares it as
   * NestedScrollView rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etPoint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutPointEquation;

  @NonNull
  public final CircularProgressIndicator progressThree;

  @NonNull
  public final CircularProgressIndicator progressTwo;

  @NonNull
  public final RecyclerView rvInvalidCategory;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final RecyclerView rvValidCategory;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilPoint;

  @NonNull
  public final TextView tvEmptyValidCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleOtherCategory;

  @NonNull
  public final TextView tvTitleRelatedCategory;

  @NonNull
  public final TextView tvTitleUpdateMPHistory;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitPoint;

  @NonNull
  public final LinearLayout viewHistory;

  @NonNull
  public final LinearLayout viewInvalidCategory;

  @NonNull
  public final LinearLayout viewValidCategory;

  /**
   * Private, so instances come only from bind, which passes views only after every lookup
   * succeeded; the parameter order matches the order in which bind looks them up.
   */
  private ActivityMemberPointBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSave,
      @NonNull View divider, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etPoint, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutPointEquation, @NonNull CircularProgressIndicator progressThree,
      @NonNull CircularProgressIndicator progressTwo, @NonNull RecyclerView rvInvalidCategory,
      @NonNull RecyclerView rvLog, @NonNull RecyclerView rvValidCategory,
      @NonNull TextInputLayout tilAmount, @NonNull TextInputLayout tilPoint,
      @NonNull TextView tvEmptyValidCategory, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleOtherCategory, @NonNull TextView tvTitleRelatedCategory,
      @NonNull TextView tvTitleUpdateMPHistory, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitPoint, @NonNull LinearLayout viewHistory,
      @NonNull LinearLayout viewInvalidCategory, @NonNull LinearLayout viewValidCategory) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.divider = divider;
    this.etAmount = etAmount;
    this.etPoint = etPoint;
    this.ivBack = ivBack;
    this.layoutPointEquation = layoutPointEquation;
    this.progressThree = progressThree;
    this.progressTwo = progressTwo;
    this.rvInvalidCategory = rvInvalidCategory;
    this.rvLog = rvLog;
    this.rvValidCategory = rvValidCategory;
    this.tilAmount = tilAmount;
    this.tilPoint = tilPoint;
    this.tvEmptyValidCategory = tvEmptyValidCategory;
    this.tvTitle = tvTitle;
    this.tvTitleOtherCategory = tvTitleOtherCategory;
    this.tvTitleRelatedCategory = tvTitleRelatedCategory;
    this.tvTitleUpdateMPHistory = tvTitleUpdateMPHistory;
    this.tvUnit = tvUnit;
    this.tvUnitPoint = tvUnitPoint;
    this.viewHistory = viewHistory;
    this.viewInvalidCategory = viewInvalidCategory;
    this.viewValidCategory = viewValidCategory;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the NestedScrollView without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; adding it to a window or container is left to the caller.
   */
  @NonNull
  public static ActivityMemberPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that inflate returns the layout root itself
    // rather than parent, which is the view bind needs; a given parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_member_point, parent, false);
    // Attachment is done by hand afterwards, which needs a non-null parent whenever attachToParent
    // is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the layout's NestedScrollView root, since it is cast to that type
   * once all lookups succeed.
   */
  @NonNull
  public static ActivityMemberPointBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id of the first view
    // not found, and no later view is searched.
    missingId: {
      id = R.id.btnSave;
      // findViewById searches rootView and all its descendants; null means no view with this id
      // exists anywhere in the tree.
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so a view of any type with this id satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etAmount;
      // The generic findViewById takes its return type from the variable, so a view with this id
      // but a different class fails here with ClassCastException, not with the missing-view error.
      TextInputEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPoint;
      TextInputEditText etPoint = rootView.findViewById(id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutPointEquation;
      LinearLayout layoutPointEquation = rootView.findViewById(id);
      if (layoutPointEquation == null) {
        break missingId;
      }

      id = R.id.progressThree;
      CircularProgressIndicator progressThree = rootView.findViewById(id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progressTwo;
      CircularProgressIndicator progressTwo = rootView.findViewById(id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.rvInvalidCategory;
      RecyclerView rvInvalidCategory = rootView.findViewById(id);
      if (rvInvalidCategory == null) {
        break missingId;
      }

      id = R.id.rvLog;
      RecyclerView rvLog = rootView.findViewById(id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.rvValidCategory;
      RecyclerView rvValidCategory = rootView.findViewById(id);
      if (rvValidCategory == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = rootView.findViewById(id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tilPoint;
      TextInputLayout tilPoint = rootView.findViewById(id);
      if (tilPoint == null) {
        break missingId;
      }

      id = R.id.tvEmptyValidCategory;
      TextView tvEmptyValidCategory = rootView.findViewById(id);
      if (tvEmptyValidCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleOtherCategory;
      TextView tvTitleOtherCategory = rootView.findViewById(id);
      if (tvTitleOtherCategory == null) {
        break missingId;
      }

      id = R.id.tvTitleRelatedCategory;
      TextView tvTitleRelatedCategory = rootView.findViewById(id);
      if (tvTitleRelatedCategory == null) {
        break missingId;
      }

      id = R.id.tvTitleUpdateMPHistory;
      TextView tvTitleUpdateMPHistory = rootView.findViewById(id);
      if (tvTitleUpdateMPHistory == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitPoint;
      TextView tvUnitPoint = rootView.findViewById(id);
      if (tvUnitPoint == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      LinearLayout viewHistory = rootView.findViewById(id);
      if (viewHistory == null) {
        break missingId;
      }

      id = R.id.viewInvalidCategory;
      LinearLayout viewInvalidCategory = rootView.findViewById(id);
      if (viewInvalidCategory == null) {
        break missingId;
      }

      id = R.id.viewValidCategory;
      LinearLayout viewValidCategory = rootView.findViewById(id);
      if (viewValidCategory == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view; the cast throws
      // ClassCastException if the root is not a NestedScrollView.
      return new ActivityMemberPointBinding((NestedScrollView) rootView, btnSave, divider,
          etAmount, etPoint, ivBack, layoutPointEquation, progressThree, progressTwo,
          rvInvalidCategory, rvLog, rvValidCategory, tilAmount, tilPoint, tvEmptyValidCategory,
          tvTitle, tvTitleOtherCategory, tvTitleRelatedCategory, tvTitleUpdateMPHistory, tvUnit,
          tvUnitPoint, viewHistory, viewInvalidCategory, viewValidCategory);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so a missing tvUnit
    // is reported with a name ending in id/tvUnit; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch between layout and binding surfaces at binding time, with the absent id named
    // in the message, rather than at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
