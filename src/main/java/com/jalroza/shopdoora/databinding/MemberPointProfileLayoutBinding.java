/*
 * Binds the member_point_profile_layout layout to thirteen typed fields: two image views, nine
 * text views and two views typed only as View. Both inflate methods hand the inflated root to
 * bind, which callers may also call on their own view. bind checks every id in a fixed order and
 * stops at the first one that is absent, throwing with its resource name. Only a full match
 * produces an instance, whose final fields keep those views and the root for as long as the
 * binding lives.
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
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class MemberPointProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind. Only this field and
   * viewAddress accept a view of any class.
   */
  @NonNull
  public final View ViewLine1;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMemberLevelTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvOwnPoint;

  @NonNull
  public final TextView tvTempID;

  @NonNull
  public final View viewAddress;

  /**
   * Private and called only by bind, once all thirteen lookups have succeeded. Fields are assigned
   * once and never change.
   */
  private MemberPointProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ViewLine1, @NonNull ImageView imgLevel, @NonNull ImageView imgProfile,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerPhone, @NonNull TextView tvID,
      @NonNull TextView tvLevel, @NonNull TextView tvMemberLevelTitle, @NonNull TextView tvName,
      @NonNull TextView tvNextLevel, @NonNull TextView tvOwnPoint, @NonNull TextView tvTempID,
      @NonNull View viewAddress) {
    this.rootView = rootView;
    this.ViewLine1 = ViewLine1;
    this.imgLevel = imgLevel;
    this.imgProfile = imgProfile;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvID = tvID;
    this.tvLevel = tvLevel;
    this.tvMemberLevelTitle = tvMemberLevelTitle;
    this.tvName = tvName;
    this.tvNextLevel = tvNextLevel;
    this.tvOwnPoint = tvOwnPoint;
    this.tvTempID = tvTempID;
    this.viewAddress = viewAddress;
  }

  /**
   * Returns the exact ConstraintLayout bind was given, so it is the same object whose children
   * these fields reference.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberPointProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the attach step below calls
   * addView on it.
   */
  @NonNull
  public static MemberPointProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to attach. Letting the inflater attach would make
    // it return the parent, but bind needs the layout's own root.
    View root = inflater.inflate(R.layout.member_point_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view found under an id must match its field's class. For example, a view of another class
   * under img_profile throws ClassCastException at that assignment, while ViewLine1 and
   * view_address accept any view.
   */
  @NonNull
  public static MemberPointProfileLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ViewLine1;
      View ViewLine1 = rootView.findViewById(id);
      if (ViewLine1 == null) {
        break missingId;
      }

      id = R.id.img_level;
      // Unlike the View-typed lookups, this result is cast to ImageView, so the layout must keep
      // an ImageView or a subclass under img_level.
      ImageView imgLevel = rootView.findViewById(id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tv_customer_address;
      TextView tvCustomerAddress = rootView.findViewById(id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_ID;
      TextView tvID = rootView.findViewById(id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_member_level_title;
      TextView tvMemberLevelTitle = rootView.findViewById(id);
      if (tvMemberLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = rootView.findViewById(id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_own_point;
      TextView tvOwnPoint = rootView.findViewById(id);
      if (tvOwnPoint == null) {
        break missingId;
      }

      id = R.id.tv_temp_ID;
      TextView tvTempID = rootView.findViewById(id);
      if (tvTempID == null) {
        break missingId;
      }

      id = R.id.view_address;
      View viewAddress = rootView.findViewById(id);
      if (viewAddress == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new MemberPointProfileLayoutBinding((ConstraintLayout) rootView, ViewLine1, imgLevel,
          imgProfile, tvCustomerAddress, tvCustomerPhone, tvID, tvLevel, tvMemberLevelTitle, tvName,
          tvNextLevel, tvOwnPoint, tvTempID, viewAddress);
    }
    // id still holds the id that failed. For example, if tv_ID and tv_temp_ID are both absent, the
    // message names only tv_ID, because it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
