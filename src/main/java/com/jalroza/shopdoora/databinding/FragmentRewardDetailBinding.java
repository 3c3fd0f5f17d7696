/*
 * Gives typed, non-null access to the twenty views of the reward detail layout, so callers need no
 * findViewById calls of their own. A caller either inflates the layout through one of the inflate
 * methods, which pass the new root on to bind, or hands an already inflated root straight to bind.
 * bind looks up each required id under that root in a fixed order. It stops at the first id it
 * cannot find and throws naming that id, and it calls the private constructor only when all twenty
 * are found. An instance holds only final view references and never changes after construction.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalroza.shopdoora.R;

/**
 * Instances exist only through bind, so every field of a constructed binding is known to be
 * non-null.
 */
public final class FragmentRewardDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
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

  @NonNull
  public final CircularProgressIndicator progress;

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
   * Typed as CheckedTextView, so besides its text it carries a checked state that callers can set.
   */
  @NonNull
  public final CheckedTextView tvQty;

  private FragmentRewardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnProductDetail, @NonNull TextView btnSave,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout customToolbar,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivPhoto,
      @NonNull TextView lbHistory, @NonNull TextView lbUnit,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView rvRewardHistory,
      @NonNull TextView tvDate, @NonNull TextView tvEmpty, @NonNull TextView tvName,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPercent, @NonNull TextView tvPoint,
      @NonNull TextView tvPrice, @NonNull CheckedTextView tvQty) {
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
    this.progress = progress;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast, so callers can use ConstraintLayout
    // methods on it without casting.
    return rootView;
  }

  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the layout
    // attributes on the root element are dropped and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type, while still returning the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_reward_detail, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls to the throw below, with id
    // still holding the lookup that failed. For example, if btn_back is found but btnProductDetail
    // is not, id equals R.id.btnProductDetail when the message is built.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and all its descendants and returns the first match, so a
      // view with the same id anywhere in the tree satisfies this lookup.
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

      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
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

      // The root must itself be a ConstraintLayout. This cast runs only after all twenty lookups
      // succeed, so a root of another type throws ClassCastException rather than the missing-view
      // error.
      return new FragmentRewardDetailBinding((ConstraintLayout) rootView, btnBack, btnProductDetail,
          btnSave, contentView, customToolbar, ivDelete, ivEdit, ivPhoto, lbHistory, lbUnit,
          progress, rvRewardHistory, tvDate, tvEmpty, tvName, tvOriginPrice, tvPercent, tvPoint,
          tvPrice, tvQty);
    }
    // getResourceName turns the int id into its package:type/entry name, such as one ending in
    // id/tvQty, so the message is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind and inflate,
    // so no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
