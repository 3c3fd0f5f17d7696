/*
 * Exposes the others_info_view layout: five ImageViews and five ConstraintLayout sections under a
 * ConstraintLayout root. It covers the same installation, return policy, shipping and warrantly
 * pairs as OtherInfoSettingViewBinding, plus a pre-order pair. inflate builds the tree and passes
 * it to bind. bind walks the ten IDs in order and returns a holder only when all of them are
 * found; otherwise it throws with the first missing ID. Instances cannot be changed after
 * construction.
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
 * Wrapper class over the others_info_view.xml layout for access to its views
 */
public final class OthersInfoViewBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInstallation;

  @NonNull
  public final ImageView ivPreOrder;

  @NonNull
  public final ImageView ivReturnPolicy;

  @NonNull
  public final ImageView ivShipping;

  @NonNull
  public final ImageView ivWarrantly;

  @NonNull
  public final ConstraintLayout layoutInstallation;

  @NonNull
  public final ConstraintLayout layoutPreorder;

  @NonNull
  public final ConstraintLayout layoutReturnPolicy;

  @NonNull
  public final ConstraintLayout layoutShipping;

  @NonNull
  public final ConstraintLayout layoutWarrantly;

  private OthersInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInstallation, @NonNull ImageView ivPreOrder,
      @NonNull ImageView ivReturnPolicy, @NonNull ImageView ivShipping,
      @NonNull ImageView ivWarrantly, @NonNull ConstraintLayout layoutInstallation,
      @NonNull ConstraintLayout layoutPreorder, @NonNull ConstraintLayout layoutReturnPolicy,
      @NonNull ConstraintLayout layoutShipping, @NonNull ConstraintLayout layoutWarrantly) {
    this.rootView = rootView;
    this.ivInstallation = ivInstallation;
    this.ivPreOrder = ivPreOrder;
    this.ivReturnPolicy = ivReturnPolicy;
    this.ivShipping = ivShipping;
    this.ivWarrantly = ivWarrantly;
    this.layoutInstallation = layoutInstallation;
    this.layoutPreorder = layoutPreorder;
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
   * Inflates the others_info_view.xml layout
   */

  @NonNull
  public static OthersInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the others_info_view.xml layout
   */

  @NonNull
  public static OthersInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens through
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.others_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the others_info_view.xml layout
   */

  @NonNull
  public static OthersInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the error path below always reports the ID of the lookup that
    // failed. Views are checked in the order the fields are declared.
    missingId: {
      id = R.id.ivInstallation;
      ImageView ivInstallation = rootView.findViewById(id);
      if (ivInstallation == null) {
        break missingId;
      }

      id = R.id.ivPreOrder;
      ImageView ivPreOrder = rootView.findViewById(id);
      if (ivPreOrder == null) {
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

      // This ID is spelled layoutPreorder, while the image above uses ivPreOrder. The lookup must
      // match the layout's exact spelling, or bind takes the error path.
      id = R.id.layoutPreorder;
      ConstraintLayout layoutPreorder = rootView.findViewById(id);
      if (layoutPreorder == null) {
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

      // All ten references are non-null at this point, which is what the @NonNull fields promise.
      // A root that is not a ConstraintLayout raises a ClassCastException.
      return new OthersInfoViewBinding((ConstraintLayout) rootView, ivInstallation, ivPreOrder,
          ivReturnPolicy, ivShipping, ivWarrantly, layoutInstallation, layoutPreorder,
          layoutReturnPolicy, layoutShipping, layoutWarrantly);
    }
    // The entry name from the resources makes the failure message identify the missing view
    // without a debugger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
