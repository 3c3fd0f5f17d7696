/*
 * Binds the activity_member_level layout, whose root is a ConstraintLayout, to seventeen typed
 * child views: background and divider views, several image views, label and value text views, a
 * linear container, a circular progress indicator and a RecyclerView. inflate turns the layout
 * into a view tree and calls bind on its root. bind finds each child by id in a fixed order and
 * constructs the binding only after all seventeen are found. If any child is missing, bind throws
 * instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalroza.shopdoora.R;

public final class ActivityMemberLevelBinding implements ViewBinding {
  /**
   * This is the view handed to bind; getRoot exposes it, and every field below is a descendant of
   * it, or the root itself if it carries a matching id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is declared as plain View, so any view class with this id passes the lookup without a
   * runtime cast failure.
   */
  @NonNull
  public final View bgTop;

  @NonNull
  public final View centerLine;

  @NonNull
  public final View dividerPoint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final TextView lbMaxPoint;

  @NonNull
  public final TextView lbMinPoint;

  @NonNull
  public final TextView lbTotalMember;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvMaxPoint;

  @NonNull
  public final TextView tvMinPoint;

  private ActivityMemberLevelBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull View centerLine, @NonNull View dividerPoint, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivMemberLevel,
      @NonNull TextView lbMaxPoint, @NonNull TextView lbMinPoint, @NonNull TextView lbTotalMember,
      @NonNull LinearLayout listContainer, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView rvMemberList, @NonNull TextView tvEmpty, @NonNull TextView tvLevelName,
      @NonNull TextView tvMaxPoint, @NonNull TextView tvMinPoint) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.centerLine = centerLine;
    this.dividerPoint = dividerPoint;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivMemberLevel = ivMemberLevel;
    this.lbMaxPoint = lbMaxPoint;
    this.lbMinPoint = lbMinPoint;
    this.lbTotalMember = lbTotalMember;
    this.listContainer = listContainer;
    this.progress = progress;
    this.rvMemberList = rvMemberList;
    this.tvEmpty = tvEmpty;
    this.tvLevelName = tvLevelName;
    this.tvMaxPoint = tvMaxPoint;
    this.tvMinPoint = tvMinPoint;
  }

  /**
   * Returns the same root that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and false, so the result is detached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the flag is honoured by the addView below, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberLevelBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can be named
    // in the exception below.
    int id;
    // Each step sets id, searches the whole tree under rootView, and breaks out on null. The
    // lookups run in the same order as the constructor's parameters.
    missingId: {
      id = R.id.bgTop;
      // findViewById also checks rootView itself, so a match on the root would be returned before
      // any child.
      View bgTop = rootView.findViewById(id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.centerLine;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.dividerPoint;
      View dividerPoint = rootView.findViewById(id);
      if (dividerPoint == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivMemberLevel;
      ImageView ivMemberLevel = rootView.findViewById(id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.lbMaxPoint;
      TextView lbMaxPoint = rootView.findViewById(id);
      if (lbMaxPoint == null) {
        break missingId;
      }

      id = R.id.lbMinPoint;
      TextView lbMinPoint = rootView.findViewById(id);
      if (lbMinPoint == null) {
        break missingId;
      }

      id = R.id.lbTotalMember;
      TextView lbTotalMember = rootView.findViewById(id);
      if (lbTotalMember == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      // As a typed local, a view with this id that is not a CircularProgressIndicator throws
      // ClassCastException here rather than reaching the missing-id path.
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = rootView.findViewById(id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = rootView.findViewById(id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvMaxPoint;
      TextView tvMaxPoint = rootView.findViewById(id);
      if (tvMaxPoint == null) {
        break missingId;
      }

      id = R.id.tvMinPoint;
      TextView tvMinPoint = rootView.findViewById(id);
      if (tvMinPoint == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed. The root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMemberLevelBinding((ConstraintLayout) rootView, bgTop, centerLine,
          dividerPoint, ivBack, ivDelete, ivEdit, ivMemberLevel, lbMaxPoint, lbMinPoint,
          lbTotalMember, listContainer, progress, rvMemberList, tvEmpty, tvLevelName, tvMaxPoint,
          tvMinPoint);
    }
    // Worked case: if listContainer is absent, the first ten lookups succeed, id is set to
    // listContainer's id, and the break lands here. The message then reads "Missing required view
    // with ID: " followed by a name ending in id/listContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
