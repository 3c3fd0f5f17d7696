/*
 * Binds the fragment_user_detail layout, a read-only profile screen with a toolbar, a photo, text
 * views for name, phone, role, status and date, and a delete button. The inflate overloads inflate
 * the layout and hand the root to bind. bind resolves 14 views by ID in a fixed order and
 * constructs the binding only if all are present. Otherwise it throws an exception naming the
 * first missing ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

/**
 * All fields are set once in the private constructor from views bind has already checked for null.
 */
public final class FragmentUserDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ConstraintLayout customToolbar;

  /**
   * A Guideline is a View, so bind finds it by ID like the others; removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout viewBtn;

  @NonNull
  public final LinearLayout viewName;

  /**
   * Only bind calls this, after every view lookup succeeded.
   */
  private FragmentUserDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnDelete, @NonNull ImageView btnEdit,
      @NonNull ConstraintLayout customToolbar, @NonNull Guideline guidelineCenter,
      @NonNull ImageView ivCamera, @NonNull ImageView ivPhoto, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvRole,
      @NonNull TextView tvStatus, @NonNull LinearLayout viewBtn, @NonNull LinearLayout viewName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.customToolbar = customToolbar;
    this.guidelineCenter = guidelineCenter;
    this.ivCamera = ivCamera;
    this.ivPhoto = ivPhoto;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
    this.tvStatus = tvStatus;
    this.viewBtn = viewBtn;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams but attaches separately, so the value handed to
    // bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_user_detail, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the exception below can report which view was absent.
    int id;
    // A null result breaks out of this block, skips the constructor call and reaches the throw.
    // Lookups after the missing one are never tried.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      LinearLayout viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.viewName;
      LinearLayout viewName = rootView.findViewById(id);
      if (viewName == null) {
        break missingId;
      }

      // Runs only when all 14 views were found. The root passed in must itself be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentUserDetailBinding((ConstraintLayout) rootView, btnBack, btnDelete, btnEdit,
          customToolbar, guidelineCenter, ivCamera, ivPhoto, tvDate, tvName, tvPhone, tvRole,
          tvStatus, viewBtn, viewName);
    }
    // Converts the numeric ID to its package:id/entry name. For instance, a layout without
    // tvStatus yields a message ending in "id/tvStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
