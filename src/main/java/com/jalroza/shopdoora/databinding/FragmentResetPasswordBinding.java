/*
 * Holds direct references to the views of R.layout.fragment_reset_password so callers can reach
 * them without repeated lookups. The inflate methods build the view tree and pass its root to
 * bind. bind finds the ten child views by id and hands them, with the root, to the private
 * constructor. If a child cannot be found, bind throws a NullPointerException naming it, so every
 * returned instance has all fields set.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final ImageView imgArrowBack;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextView tvPassConstrain1;

  @NonNull
  public final TextView tvPassConstrain2;

  @NonNull
  public final TextView tvPassConstrain3;

  /**
   * Private, so bind is the only way to get an instance; each argument has already passed bind's
   * null check.
   */
  private FragmentResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull Button btnResetPassword,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etNewPassword,
      @NonNull ImageView imgArrowBack, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilNewPassword, @NonNull TextView tvPassConstrain1,
      @NonNull TextView tvPassConstrain2, @NonNull TextView tvPassConstrain3) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.btnResetPassword = btnResetPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.imgArrowBack = imgArrowBack;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.tvPassConstrain1 = tvPassConstrain1;
    this.tvPassConstrain2 = tvPassConstrain2;
    this.tvPassConstrain3 = tvPassConstrain3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must place getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, which is what bind needs, rather than the
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // Attaching is done by hand. parent must be non-null whenever attachToParent is true, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the exception below; the return inside the block runs only
    // after all ten lookups succeed. If several views are absent, the first one checked is the one
    // reported.
    missingId: {
      id = R.id.agreeCheckBox;
      // findViewById searches rootView and its descendants. Assigning the result to CheckBox adds
      // a cast, so a view with this id but another type throws ClassCastException instead of
      // reaching the null check.
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.btn_resetPassword;
      Button btnResetPassword = rootView.findViewById(id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.et_confirmPassword;
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_newPassword;
      TextInputEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.imgArrowBack;
      ImageView imgArrowBack = rootView.findViewById(id);
      if (imgArrowBack == null) {
        break missingId;
      }

      id = R.id.til_confirmPassword;
      TextInputLayout tilConfirmPassword = rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_newPassword;
      TextInputLayout tilNewPassword = rootView.findViewById(id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_passConstrain1;
      TextView tvPassConstrain1 = rootView.findViewById(id);
      if (tvPassConstrain1 == null) {
        break missingId;
      }

      id = R.id.tv_passConstrain2;
      TextView tvPassConstrain2 = rootView.findViewById(id);
      if (tvPassConstrain2 == null) {
        break missingId;
      }

      id = R.id.tv_passConstrain3;
      TextView tvPassConstrain3 = rootView.findViewById(id);
      if (tvPassConstrain3 == null) {
        break missingId;
      }

      // Requires the layout's top element to be a RelativeLayout; any other root throws
      // ClassCastException here, after every child was found.
      return new FragmentResetPasswordBinding((RelativeLayout) rootView, agreeCheckBox,
          btnResetPassword, etConfirmPassword, etNewPassword, imgArrowBack, tilConfirmPassword,
          tilNewPassword, tvPassConstrain1, tvPassConstrain2, tvPassConstrain3);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName gives a
    // "package:type/entry" string, for example ending in "id/til_newPassword" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
