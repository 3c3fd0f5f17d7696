/*
 * Binds the views of the dailog_add_main_category layout into one object with a final public field
 * per view. The layout is a ConstraintLayout holding a name field and its TextInputLayout, two
 * image slots with delete buttons, two upload areas, a circular progress indicator, a title and
 * cancel/okay texts. Callers either go through one of the two inflate methods, which both end in
 * bind, or pass an already inflated tree straight to bind. bind looks up all fifteen child views
 * before it builds the object, so every instance holds every view; if any lookup fails it throws
 * instead of returning a partial binding.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is set once
 * from a successful lookup and never reassigned.
 */
public final class DailogAddMainCategoryBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryImg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageButton imgCateDelete;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ImageButton imgCoverDelete;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView tvAddCategoryPhoto;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvDialogColorCancel;

  @NonNull
  public final TextView tvDialogColorOkay;

  @NonNull
  public final TextView txtCategoryTitle;

  @NonNull
  public final TextInputLayout txtInputLayoutName;

  @NonNull
  public final FrameLayout viewCategoryUpload;

  @NonNull
  public final ConstraintLayout viewUpload;

  private DailogAddMainCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryImg, @NonNull ImageView coverImg,
      @NonNull TextInputEditText etName, @NonNull ImageButton imgCateDelete,
      @NonNull ImageButton imgClose, @NonNull ImageButton imgCoverDelete,
      @NonNull CircularProgressIndicator progress, @NonNull TextView tvAddCategoryPhoto,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvDialogColorCancel,
      @NonNull TextView tvDialogColorOkay, @NonNull TextView txtCategoryTitle,
      @NonNull TextInputLayout txtInputLayoutName, @NonNull FrameLayout viewCategoryUpload,
      @NonNull ConstraintLayout viewUpload) {
    this.rootView = rootView;
    this.categoryImg = categoryImg;
    this.coverImg = coverImg;
    this.etName = etName;
    this.imgCateDelete = imgCateDelete;
    this.imgClose = imgClose;
    this.imgCoverDelete = imgCoverDelete;
    this.progress = progress;
    this.tvAddCategoryPhoto = tvAddCategoryPhoto;
    this.tvAddPhoto = tvAddPhoto;
    this.tvDialogColorCancel = tvDialogColorCancel;
    this.tvDialogColorOkay = tvDialogColorOkay;
    this.txtCategoryTitle = txtCategoryTitle;
    this.txtInputLayoutName = txtInputLayoutName;
    this.viewCategoryUpload = viewCategoryUpload;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static DailogAddMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogAddMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so a non-null parent only supplies layout
    // params and the call returns the layout's own root rather than parent; the root is then added
    // by hand below.
    View root = inflater.inflate(R.layout.dailog_add_main_category, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent here throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view is reported only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DailogAddMainCategoryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the first view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on null, and reaching the return means all
    // fifteen views exist. findViewById searches rootView and its descendants, so an id may sit at
    // any depth.
    missingId: {
      id = R.id.categoryImg;
      ImageView categoryImg = rootView.findViewById(id);
      if (categoryImg == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      // For example, if categoryImg and coverImg are found but et_name is absent, id stays
      // R.id.et_name, the break skips every later lookup, and the exception names et_name.
      id = R.id.et_name;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.imgCateDelete;
      ImageButton imgCateDelete = rootView.findViewById(id);
      if (imgCateDelete == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageButton imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCoverDelete;
      ImageButton imgCoverDelete = rootView.findViewById(id);
      if (imgCoverDelete == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAddCategoryPhoto;
      TextView tvAddCategoryPhoto = rootView.findViewById(id);
      if (tvAddCategoryPhoto == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = rootView.findViewById(id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_dialogColorCancel;
      TextView tvDialogColorCancel = rootView.findViewById(id);
      if (tvDialogColorCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialogColorOkay;
      TextView tvDialogColorOkay = rootView.findViewById(id);
      if (tvDialogColorOkay == null) {
        break missingId;
      }

      id = R.id.txtCategoryTitle;
      TextView txtCategoryTitle = rootView.findViewById(id);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txtInputLayout_Name;
      TextInputLayout txtInputLayoutName = rootView.findViewById(id);
      if (txtInputLayoutName == null) {
        break missingId;
      }

      id = R.id.viewCategoryUpload;
      FrameLayout viewCategoryUpload = rootView.findViewById(id);
      if (viewCategoryUpload == null) {
        break missingId;
      }

      id = R.id.viewUpload;
      ConstraintLayout viewUpload = rootView.findViewById(id);
      if (viewUpload == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new DailogAddMainCategoryBinding((ConstraintLayout) rootView, categoryImg, coverImg,
          etName, imgCateDelete, imgClose, imgCoverDelete, progress, tvAddCategoryPhoto,
          tvAddPhoto, tvDialogColorCancel, tvDialogColorOkay, txtCategoryTitle, txtInputLayoutName,
          viewCategoryUpload, viewUpload);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
