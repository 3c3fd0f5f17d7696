/*
 * Inflates or wraps the item_member_p2_config_list layout and holds typed, non-null references to
 * its views. Both inflate overloads lead into bind. bind looks up each required child by id inside
 * a labeled block and calls the private constructor only when every lookup succeeds. The binding
 * keeps no state beyond these final references, so one instance belongs to one inflated view tree.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemMemberP2ConfigListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final LinearLayout llMemberLvlContainer;

  @NonNull
  public final ImageView memProfile;

  @NonNull
  public final RelativeLayout rlMemberPointContainer;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvStartPoint;

  @NonNull
  public final TextView tvTotalMember;

  private ItemMemberP2ConfigListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNext,
      @NonNull LinearLayout llMemberLvlContainer, @NonNull ImageView memProfile,
      @NonNull RelativeLayout rlMemberPointContainer, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvStartPoint, @NonNull TextView tvTotalMember) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.llMemberLvlContainer = llMemberLvlContainer;
    this.memProfile = memProfile;
    this.rlMemberPointContainer = rlMemberPointContainer;
    this.tvMemberLevel = tvMemberLevel;
    this.tvStartPoint = tvStartPoint;
    this.tvTotalMember = tvTotalMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberP2ConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberP2ConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by hand below, so passing true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_member_p2_config_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberP2ConfigListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still set, which skips the constructor and
    // reaches the throw. For example, if mem_profile is absent, img_next and llMemberLvlContainer
    // were already found, id holds R.id.mem_profile, and its resource name ends the message.
    missingId: {
      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.llMemberLvlContainer;
      LinearLayout llMemberLvlContainer = rootView.findViewById(id);
      if (llMemberLvlContainer == null) {
        break missingId;
      }

      id = R.id.mem_profile;
      ImageView memProfile = rootView.findViewById(id);
      if (memProfile == null) {
        break missingId;
      }

      // The point container is the root itself, so there is no lookup and no id is recorded. A
      // root of another type throws ClassCastException here, before the text views are checked,
      // and getRoot returns this same object.
      RelativeLayout rlMemberPointContainer = (RelativeLayout) rootView;

      id = R.id.tv_member_level;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tvStartPoint;
      TextView tvStartPoint = rootView.findViewById(id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_total_member;
      TextView tvTotalMember = rootView.findViewById(id);
      if (tvTotalMember == null) {
        break missingId;
      }

      return new ItemMemberP2ConfigListBinding((RelativeLayout) rootView, imgNext,
          llMemberLvlContainer, memProfile, rlMemberPointContainer, tvMemberLevel, tvStartPoint,
          tvTotalMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
