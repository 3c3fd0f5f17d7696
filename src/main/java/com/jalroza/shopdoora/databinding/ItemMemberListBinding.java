/*
 * Binds a member list row: a profile image and two labels under a ConstraintLayout root. The
 * inflate overloads produce the view tree. bind resolves the three children by id and either
 * builds the binding or throws a NullPointerException naming the first missing id.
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

public final class ItemMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView, so any ImageView subclass in the layout is accepted under
   * ivMemberProfile.
   */
  @NonNull
  public final ImageView ivMemberProfile;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberProfile;

  private ItemMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberProfile, @NonNull TextView tvMemberName,
      @NonNull TextView tvMemberProfile) {
    this.rootView = rootView;
    this.ivMemberProfile = ivMemberProfile;
    this.tvMemberName = tvMemberName;
    this.tvMemberProfile = tvMemberProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks ivMemberProfile, then tvMemberName, then tvMemberProfile; if several are absent, only
    // the first in this order is named.
    missingId: {
      id = R.id.ivMemberProfile;
      ImageView ivMemberProfile = (ImageView) rootView.findViewById(id);
      if (ivMemberProfile == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = (TextView) rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tvMemberProfile;
      TextView tvMemberProfile = (TextView) rootView.findViewById(id);
      if (tvMemberProfile == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type surfaces as ClassCastException only after
      // all three children are found.
      return new ItemMemberListBinding((ConstraintLayout) rootView, ivMemberProfile, tvMemberName,
          tvMemberProfile);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
