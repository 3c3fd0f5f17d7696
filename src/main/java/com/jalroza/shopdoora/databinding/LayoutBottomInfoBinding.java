/*
 * Binds the layout_bottom_info layout to seventeen child views: an up button plus an ImageView, a
 * ConstraintLayout and a TextView for each of the installation, pre-order, return-policy, shipping
 * and warrantly names, and one more TextView. The inflate overloads build the view tree and pass
 * it to bind. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first id that is absent. Only when all seventeen are found does it construct the
 * instance, whose final fields keep those views for its whole life.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class LayoutBottomInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnUp;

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

  /**
   * These five ConstraintLayout fields are children found by id, not the root. findViewById also
   * checks the view it is called on, though, so a root carrying one of these ids would be returned
   * for it.
   */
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

  @NonNull
  public final TextView tvInstallAdd;

  @NonNull
  public final TextView tvPreAdd;

  @NonNull
  public final TextView tvReturnAdd;

  @NonNull
  public final TextView tvShipAdd;

  @NonNull
  public final TextView tvWarrantAdd;

  @NonNull
  public final TextView txtAdd;

  /**
   * Private, so only bind builds instances, and it does so only after every one of the seventeen
   * lookups has returned non-null.
   */
  private LayoutBottomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnUp, @NonNull ImageView ivInstallation,
      @NonNull ImageView ivPreOrder, @NonNull ImageView ivReturnPolicy,
      @NonNull ImageView ivShipping, @NonNull ImageView ivWarrantly,
      @NonNull ConstraintLayout layoutInstallation, @NonNull ConstraintLayout layoutPreorder,
      @NonNull ConstraintLayout layoutReturnPolicy, @NonNull ConstraintLayout layoutShipping,
      @NonNull ConstraintLayout layoutWarrantly, @NonNull TextView tvInstallAdd,
      @NonNull TextView tvPreAdd, @NonNull TextView tvReturnAdd, @NonNull TextView tvShipAdd,
      @NonNull TextView tvWarrantAdd, @NonNull TextView txtAdd) {
    this.rootView = rootView;
    this.imgBtnUp = imgBtnUp;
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
    this.tvInstallAdd = tvInstallAdd;
    this.tvPreAdd = tvPreAdd;
    this.tvReturnAdd = tvReturnAdd;
    this.tvShipAdd = tvShipAdd;
    this.tvWarrantAdd = tvWarrantAdd;
    this.txtAdd = txtAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the returned root has no parent layout
    // params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns this layout's root, not the parent. The
    // parent, when given, still shapes the layout params. The view is added by hand only if
    // requested, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, and each records its id before searching.
    // Example: if layoutShipping is missing, the nine earlier lookups (the up button, five images
    // and three layouts) succeed, id is left at R.id.layoutShipping, and the message names that
    // resource. The seven later ids are never checked, so only the first gap is reported even if
    // several views are absent.
    missingId: {
      id = R.id.imgBtn_up;
      ImageButton imgBtnUp = rootView.findViewById(id);
      if (imgBtnUp == null) {
        break missingId;
      }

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

      id = R.id.tv_install_add;
      TextView tvInstallAdd = rootView.findViewById(id);
      if (tvInstallAdd == null) {
        break missingId;
      }

      id = R.id.tv_pre_add;
      TextView tvPreAdd = rootView.findViewById(id);
      if (tvPreAdd == null) {
        break missingId;
      }

      id = R.id.tv_return_add;
      TextView tvReturnAdd = rootView.findViewById(id);
      if (tvReturnAdd == null) {
        break missingId;
      }

      id = R.id.tv_ship_add;
      TextView tvShipAdd = rootView.findViewById(id);
      if (tvShipAdd == null) {
        break missingId;
      }

      id = R.id.tv_warrant_add;
      TextView tvWarrantAdd = rootView.findViewById(id);
      if (tvWarrantAdd == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = rootView.findViewById(id);
      if (txtAdd == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and this throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new LayoutBottomInfoBinding((ConstraintLayout) rootView, imgBtnUp, ivInstallation,
          ivPreOrder, ivReturnPolicy, ivShipping, ivWarrantly, layoutInstallation, layoutPreorder,
          layoutReturnPolicy, layoutShipping, layoutWarrantly, tvInstallAdd, tvPreAdd, tvReturnAdd,
          tvShipAdd, tvWarrantAdd, txtAdd);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
