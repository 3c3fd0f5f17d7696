/*
 * Wraps the root of the activity_reward_detail layout and keeps references to nineteen views
 * inside it, so callers do not repeat id lookups. Control enters through inflate, which builds the
 * view tree from the layout resource, or through bind, which accepts a tree that already exists;
 * both paths end in bind. bind finds each view by id, stops at the first one that is absent, and
 * only when all are present calls the private constructor. After that, the fields and getRoot
 * return the stored references, which never change.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class ActivityRewardDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnProductDetail;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView lbHistory;

  @NonNull
  public final TextView lbUnit;

  /**
   * A RecyclerView shows no rows until an adapter is set on it, and no adapter is set here.
   */
  @NonNull
  public final RecyclerView rvRewardHistory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as CheckedTextView rather than TextView, so besides its text it carries a checked state
   * and can show a check mark.
   */
  @NonNull
  public final CheckedTextView tvQty;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null; the constructor itself checks nothing.
   */
  private ActivityRewardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnProductDetail, @NonNull TextView btnSave,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout customToolbar,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivPhoto,
      @NonNull TextView lbHistory, @NonNull TextView lbUnit,
      @NonNull RecyclerView rvRewardHistory, @NonNull TextView tvDate, @NonNull TextView tvEmpty,
      @NonNull TextView tvName, @NonNull TextView tvOriginPrice, @NonNull TextView tvPercent,
      @NonNull TextView tvPoint, @NonNull TextView tvPrice, @NonNull CheckedTextView tvQty) {
    // Every field is final, so a binding stays tied to the views it was built from for its whole
    // life.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProductDetail = btnProductDetail;
    this.btnSave = btnSave;
    this.contentView = contentView;
    this.customToolbar = customToolbar;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivPhoto = ivPhoto;
    this.lbHistory = lbHistory;
    this.lbUnit = lbUnit;
    this.rvRewardHistory = rvRewardHistory;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPercent = tvPercent;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
  }

  /**
   * Returns the ConstraintLayout at the top of the layout, which is the view to hand to whatever
   * displays the screen; the return type is narrower than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is attached to
   * nothing; the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, and bind needs that root; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_reward_detail, parent, false);
    // The root is attached by hand after inflation so that the value passed to bind stays the
    // layout root; when attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided rootView is the layout's ConstraintLayout
   * root and contains all nineteen ids.
   */
  @NonNull
  public static ActivityRewardDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup assigns id before it searches, so after a break, id still names the view that
    // was not found; lookups run in field order, so when several views are missing only the first
    // is reported.
    missingId: {
      // The resource id is btn_back while the field is btnBack: the search goes by the layout's id
      // name, not the Java field name.
      id = R.id.btn_back;
      // findViewById searches rootView and all its descendants and casts the result to the
      // declared type; a view of another class under this id throws ClassCastException instead of
      // breaking out.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnProductDetail;
      MaterialButton btnProductDetail = rootView.findViewById(id);
      if (btnProductDetail == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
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

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lbHistory;
      TextView lbHistory = rootView.findViewById(id);
      if (lbHistory == null) {
        break missingId;
      }

      id = R.id.lbUnit;
      TextView lbUnit = rootView.findViewById(id);
      if (lbUnit == null) {
        break missingId;
      }

      id = R.id.rvRewardHistory;
      RecyclerView rvRewardHistory = rootView.findViewById(id);
      if (rvRewardHistory == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQty;
      CheckedTextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityRewardDetailBinding((ConstraintLayout) rootView, btnBack, btnProductDetail,
          btnSave, contentView, customToolbar, ivDelete, ivEdit, ivPhoto, lbHistory, lbUnit,
          rvRewardHistory, tvDate, tvEmpty, tvName, tvOriginPrice, tvPercent, tvPoint, tvPrice,
          tvQty);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the caller receives a NullPointerException that carries
    // the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
