/*
 * Binds the other_info_setting_view layout, which pairs four ImageViews with four ConstraintLayout
 * sections under a ConstraintLayout root. inflate creates the view tree and passes it to bind.
 * bind resolves all eight child views by ID, stops at the first one absent, and builds the holder
 * only when every lookup succeeds. Callers then reach the children through the public final fields
 * and the root through getRoot.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Wrapper class over the other_info_setting_view.xml layout for access to its views
 */
public final class OtherInfoSettingViewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed to ConstraintLayout,
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInstallation;

  @NonNull
  public final ImageView ivReturnPolicy;

  @NonNull
  public final ImageView ivShipping;

  @NonNull
  public final ImageView ivWarrantly;

  @NonNull
  public final ConstraintLayout layoutInstallation;

  @NonNull
  public final ConstraintLayout layoutReturnPolicy;

  @NonNull
  public final ConstraintLayout layoutShipping;

  @NonNull
  public final ConstraintLayout layoutWarrantly;

  private OtherInfoSettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInstallation, @NonNull ImageView ivReturnPolicy,
      @NonNull ImageView ivShipping, @NonNull ImageView ivWarrantly,
      @NonNull ConstraintLayout layoutInstallation, @NonNull ConstraintLayout layoutReturnPolicy,
      @NonNull ConstraintLayout layoutShipping, @NonNull ConstraintLayout layoutWarrantly) {
    this.rootView = rootView;
    this.ivInstallation = ivInstallation;
    this.ivReturnPolicy = ivReturnPolicy;
    this.ivShipping = ivShipping;
    this.ivWarrantly = ivWarrantly;
    this.layoutInstallation = layoutInstallation;
    this.layoutReturnPolicy = layoutReturnPolicy;
    this.layoutShipping = layoutShipping;
    this.layoutWarrantly = layoutWarrantly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the other_info_setting_view.xml layout
   */

  @NonNull
  public static OtherInfoSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root.
    // The root's own layout_width and layout_height therefore have no effect until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the other_info_setting_view.xml layout
   */

  @NonNull
  public static OtherInfoSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_info_setting_view, parent, false);
    // Attaching here rather than through the inflater keeps the returned root equal to the
    // inflated layout instead of the parent. bind needs that root for its lookups and its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the other_info_setting_view.xml layout
   */

  @NonNull
  public static OtherInfoSettingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the ID is written before each search so that after a break
      // it identifies the missing view. findViewById searches the root and its descendants, so a
      // view with this ID anywhere under the root satisfies the check.
      id = R.id.ivInstallation;
      ImageView ivInstallation = rootView.findViewById(id);
      if (ivInstallation == null) {
        break missingId;
      }

      id = R.id.ivReturnPolicy;
      ImageView ivReturnPolicy = rootView.findViewById(id);
      if (ivReturnPolicy == null) {
        break missingId;
      }

      id = R.id.ivShipping;
      ImageView ivShipping = rootView.findViewById(id);
      if (ivShipping == null) {
        break missingId;
      }

      id = R.id.ivWarrantly;
      ImageView ivWarrantly = rootView.findViewById(id);
      if (ivWarrantly == null) {
        break missingId;
      }

      id = R.id.layoutInstallation;
      ConstraintLayout layoutInstallation = rootView.findViewById(id);
      if (layoutInstallation == null) {
        break missingId;
      }

      id = R.id.layoutReturnPolicy;
      ConstraintLayout layoutReturnPolicy = rootView.findViewById(id);
      if (layoutReturnPolicy == null) {
        break missingId;
      }

      id = R.id.layoutShipping;
      ConstraintLayout layoutShipping = rootView.findViewById(id);
      if (layoutShipping == null) {
        break missingId;
      }

      id = R.id.layoutWarrantly;
      ConstraintLayout layoutWarrantly = rootView.findViewById(id);
      if (layoutWarrantly == null) {
        break missingId;
      }

      return new OtherInfoSettingViewBinding((ConstraintLayout) rootView, ivInstallation,
          ivReturnPolicy, ivShipping, ivWarrantly, layoutInstallation, layoutReturnPolicy,
          layoutShipping, layoutWarrantly);
    }
    // Reached only through a break. For example, a layout without layoutShipping produces a
    // message naming that ID, and the lookup for layoutWarrantly is never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
