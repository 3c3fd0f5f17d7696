/*
 * Binds the views of the fragment_profile layout to typed fields, including a nested binding for
 * an included loading view. The inflate overloads build the tree and pass its root to bind. bind
 * looks up sixteen views by id in a fixed order, wraps the loading view with
 * ViewLoadingBinding.bind, and hands everything to the private constructor. Every field is final
 * and set once, so an instance stays tied to the tree it was bound to, and a new tree needs
 * another call to bind. A missing id stops bind with an exception naming that id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MaterialCardView cvQr;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView ivChangeImage;

  @NonNull
  public final FrameLayout ivProfileContainer;

  @NonNull
  public final ImageView ivProfileNameEdit;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTIL;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ConstraintLayout profileNameContainer;

  @NonNull
  public final LinearLayout tempLayout;

  @NonNull
  public final TextView tvProfileMlbb;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileNickName;

  @NonNull
  public final TextView tvProfileStatus;

  /**
   * Exposes the included loading view through its own binding type instead of as a plain View.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * Callers obtain instances only through bind, which checks every view for null before calling
   * this.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull MaterialCardView cvQr, @NonNull Button editButton, @NonNull ImageView ivChangeImage,
      @NonNull FrameLayout ivProfileContainer, @NonNull ImageView ivProfileNameEdit,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameTIL,
      @NonNull CircleImageView profileImage, @NonNull ConstraintLayout profileNameContainer,
      @NonNull LinearLayout tempLayout, @NonNull TextView tvProfileMlbb,
      @NonNull TextView tvProfileName, @NonNull TextView tvProfileNickName,
      @NonNull TextView tvProfileStatus, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cvQr = cvQr;
    this.editButton = editButton;
    this.ivChangeImage = ivChangeImage;
    this.ivProfileContainer = ivProfileContainer;
    this.ivProfileNameEdit = ivProfileNameEdit;
    this.nameEditText = nameEditText;
    this.nameTIL = nameTIL;
    this.profileImage = profileImage;
    this.profileNameContainer = profileNameContainer;
    this.tempLayout = tempLayout;
    this.tvProfileMlbb = tvProfileMlbb;
    this.tvProfileName = tvProfileName;
    this.tvProfileNickName = tvProfileNickName;
    this.tvProfileStatus = tvProfileStatus;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. The root
    // is added to the parent below only when asked, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block and skips the return. Control then falls
    // through to the error path, with id still set to the view that was not found.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cv_qr;
      MaterialCardView cvQr = rootView.findViewById(id);
      if (cvQr == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.iv_changeImage;
      ImageView ivChangeImage = rootView.findViewById(id);
      if (ivChangeImage == null) {
        break missingId;
      }

      id = R.id.iv_profileContainer;
      FrameLayout ivProfileContainer = rootView.findViewById(id);
      if (ivProfileContainer == null) {
        break missingId;
      }

      id = R.id.iv_profile_nameEdit;
      ImageView ivProfileNameEdit = rootView.findViewById(id);
      if (ivProfileNameEdit == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTIL;
      TextInputLayout nameTIL = rootView.findViewById(id);
      if (nameTIL == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_nameContainer;
      ConstraintLayout profileNameContainer = rootView.findViewById(id);
      if (profileNameContainer == null) {
        break missingId;
      }

      id = R.id.tempLayout;
      LinearLayout tempLayout = rootView.findViewById(id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.tv_profile_mlbb;
      TextView tvProfileMlbb = rootView.findViewById(id);
      if (tvProfileMlbb == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = rootView.findViewById(id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_nick_name;
      TextView tvProfileNickName = rootView.findViewById(id);
      if (tvProfileNickName == null) {
        break missingId;
      }

      id = R.id.tv_profile_status;
      TextView tvProfileStatus = rootView.findViewById(id);
      if (tvProfileStatus == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // The loading view is first found as a plain View, so its own absence is reported by its id
      // here before any nested binding is attempted.
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      // Passing the loading view, not rootView, scopes the nested binding to that included
      // subtree. The field then holds that binding rather than the raw view.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // Casting rootView to ConstraintLayout throws ClassCastException when the root is another
      // view type.
      return new FragmentProfileBinding((ConstraintLayout) rootView, cancelButton, cvQr,
          editButton, ivChangeImage, ivProfileContainer, ivProfileNameEdit, nameEditText, nameTIL,
          profileImage, profileNameContainer, tempLayout, tvProfileMlbb, tvProfileName,
          tvProfileNickName, tvProfileStatus, binding_viewLoading);
    }
    // Turns the numeric id into a readable package:type/entry name. For example, the message ends
    // in com.jalroza.shopdoora:id/nameTIL if nameTIL is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
