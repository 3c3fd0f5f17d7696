/*
 * Binds the member level section's views for a layout whose children are inflated straight into a
 * caller-supplied parent, so that parent serves as the binding's root. inflate adds the layout's
 * views to the parent and then runs bind on the parent itself. bind looks up seven required
 * children and passes them to the private constructor. A caller using bind directly must likewise
 * pass the container that already holds those children.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalroza.shopdoora.R;

import java.util.Objects;

public final class ViewCustomerProfileMemberLevelBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton imgBtnCustomerEdit;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final LinearLayout memberLevelInfoContainer;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvMemberInfo;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTotalPoints;

  private ViewCustomerProfileMemberLevelBinding(@NonNull View rootView,
      @NonNull ImageButton imgBtnCustomerEdit, @NonNull ImageView ivMemberLevel,
      @NonNull LinearLayout memberLevelInfoContainer,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView tvMemberInfo,
      @NonNull TextView tvPoints, @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.imgBtnCustomerEdit = imgBtnCustomerEdit;
    this.ivMemberLevel = ivMemberLevel;
    this.memberLevelInfoContainer = memberLevelInfoContainer;
    this.progressIndicator = progressIndicator;
    this.tvMemberInfo = tvMemberInfo;
    this.tvPoints = tvPoints;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomerProfileMemberLevelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" at once, because the views are added
    // directly to parent and bind then searches from it.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches to parent and adds the layout's views to it; that is why bind is
    // given parent rather than a separate root.
    inflater.inflate(R.layout.view_customer_profile_member_level, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomerProfileMemberLevelBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so the error after the labelled block can name the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.imgBtn_customerEdit;
      ImageButton imgBtnCustomerEdit = (ImageButton) rootView.findViewById(id);
      if (imgBtnCustomerEdit == null) {
        break missingId;
      }

      id = R.id.iv_memberLevel;
      ImageView ivMemberLevel = (ImageView) rootView.findViewById(id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.memberLevelInfoContainer;
      LinearLayout memberLevelInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (memberLevelInfoContainer == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_memberInfo;
      TextView tvMemberInfo = (TextView) rootView.findViewById(id);
      if (tvMemberInfo == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = (TextView) rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_totalPoints;
      TextView tvTotalPoints = (TextView) rootView.findViewById(id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      return new ViewCustomerProfileMemberLevelBinding(rootView, imgBtnCustomerEdit, ivMemberLevel,
          memberLevelInfoContainer, progressIndicator, tvMemberInfo, tvPoints, tvTotalPoints);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
