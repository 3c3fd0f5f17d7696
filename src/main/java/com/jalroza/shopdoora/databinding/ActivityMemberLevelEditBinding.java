/*
 * Binds the activity_member_level_edit layout, whose root is a ConstraintLayout, to eighteen typed
 * child views. These include a back image, a save button, a nested toolbar layout, three
 * TextInputLayouts with three TextInputEditTexts, an icon RecyclerView and several text views.
 * inflate builds the tree and delegates to bind. bind resolves every child by id in one pass and
 * returns a binding only when none is missing. Callers then read the public final fields directly;
 * no field is ever reassigned.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ActivityMemberLevelEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * The field name is camel case, but the layout id it is looked up by is custom_toolbar. Because
   * of this, the missing-view message names custom_toolbar, not customToolbar.
   */
  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final View dividerPoint;

  /**
   * This edit text and tilLevelName are found independently by id from the root; bind does not
   * check how they are nested.
   */
  @NonNull
  public final TextInputEditText etLevelName;

  @NonNull
  public final TextInputEditText etMaxPoint;

  @NonNull
  public final TextInputEditText etMinPoint;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final TextView lbMaxPoint;

  @NonNull
  public final TextView lbMinPoint;

  @NonNull
  public final RecyclerView rvLevelIcon;

  @NonNull
  public final TextInputLayout tilLevelName;

  @NonNull
  public final TextInputLayout tilMaxPoint;

  @NonNull
  public final TextInputLayout tilMinPoint;

  @NonNull
  public final TextView tvColorPicker;

  @NonNull
  public final TextView tvIconTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance passes through bind's null checks before any
   * field is set.
   */
  private ActivityMemberLevelEditBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout customToolbar, @NonNull View dividerPoint,
      @NonNull TextInputEditText etLevelName, @NonNull TextInputEditText etMaxPoint,
      @NonNull TextInputEditText etMinPoint, @NonNull ImageView ivMemberLevel,
      @NonNull TextView lbMaxPoint, @NonNull TextView lbMinPoint,
      @NonNull RecyclerView rvLevelIcon, @NonNull TextInputLayout tilLevelName,
      @NonNull TextInputLayout tilMaxPoint, @NonNull TextInputLayout tilMinPoint,
      @NonNull TextView tvColorPicker, @NonNull TextView tvIconTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.customToolbar = customToolbar;
    this.dividerPoint = dividerPoint;
    this.etLevelName = etLevelName;
    this.etMaxPoint = etMaxPoint;
    this.etMinPoint = etMinPoint;
    this.ivMemberLevel = ivMemberLevel;
    this.lbMaxPoint = lbMaxPoint;
    this.lbMinPoint = lbMinPoint;
    this.rvLevelIcon = rvLevelIcon;
    this.tilLevelName = tilLevelName;
    this.tilMaxPoint = tilMaxPoint;
    this.tilMinPoint = tilMinPoint;
    this.tvColorPicker = tvColorPicker;
    this.tvIconTitle = tvIconTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root held in rootView, the same view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityMemberLevelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberLevelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only informs layout params. The
    // explicit addView attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_member_level_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberLevelEditBinding bind(@NonNull View rootView) {
    // id keeps the value from the most recent lookup, so after a break it identifies the view that
    // was not found.
    int id;
    // There are eighteen lookups in constructor order, each ending in a break on null. Only the
    // first absent view is reported, and later ones are not searched.
    missingId: {
      id = R.id.bgTop;
      View bgTop = rootView.findViewById(id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      // A view with this id that is not a ConstraintLayout throws ClassCastException on this
      // assignment, because findViewById's generic result is cast to the local's type.
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.dividerPoint;
      View dividerPoint = rootView.findViewById(id);
      if (dividerPoint == null) {
        break missingId;
      }

      id = R.id.etLevelName;
      TextInputEditText etLevelName = rootView.findViewById(id);
      if (etLevelName == null) {
        break missingId;
      }

      id = R.id.etMaxPoint;
      TextInputEditText etMaxPoint = rootView.findViewById(id);
      if (etMaxPoint == null) {
        break missingId;
      }

      id = R.id.etMinPoint;
      TextInputEditText etMinPoint = rootView.findViewById(id);
      if (etMinPoint == null) {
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

      id = R.id.rvLevelIcon;
      RecyclerView rvLevelIcon = rootView.findViewById(id);
      if (rvLevelIcon == null) {
        break missingId;
      }

      id = R.id.tilLevelName;
      // The til lookups follow the et lookups, so if both etMinPoint and tilMinPoint are absent,
      // the error names etMinPoint.
      TextInputLayout tilLevelName = rootView.findViewById(id);
      if (tilLevelName == null) {
        break missingId;
      }

      id = R.id.tilMaxPoint;
      TextInputLayout tilMaxPoint = rootView.findViewById(id);
      if (tilMaxPoint == null) {
        break missingId;
      }

      id = R.id.tilMinPoint;
      TextInputLayout tilMinPoint = rootView.findViewById(id);
      if (tilMinPoint == null) {
        break missingId;
      }

      id = R.id.tvColorPicker;
      TextView tvColorPicker = rootView.findViewById(id);
      if (tvColorPicker == null) {
        break missingId;
      }

      id = R.id.tvIconTitle;
      TextView tvIconTitle = rootView.findViewById(id);
      if (tvIconTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all eighteen views were found; the root cast fails with
      // ClassCastException for a non-ConstraintLayout root.
      return new ActivityMemberLevelEditBinding((ConstraintLayout) rootView, bgTop, btnBack, btnSave,
          customToolbar, dividerPoint, etLevelName, etMaxPoint, etMinPoint, ivMemberLevel,
          lbMaxPoint, lbMinPoint, rvLevelIcon, tilLevelName, tilMaxPoint, tilMinPoint,
          tvColorPicker, tvIconTitle, tvTitle);
    }
    // Worked case: if rvLevelIcon is missing, twelve lookups run, the twelfth finds nothing, and
    // the break reaches here with id set to rvLevelIcon's id. The thrown message then ends with
    // its id/rvLevelIcon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
