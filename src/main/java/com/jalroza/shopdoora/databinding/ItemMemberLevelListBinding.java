/*
 * Binds a member level list item rooted at a ConstraintLayout, with a background view, two logo
 * images and four text fields. Inflation always goes through bind. bind looks up each child once,
 * reports the first absent id with a NullPointerException, and otherwise stores all seven
 * references in final fields for the caller to fill.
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

public final class ItemMemberLevelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointRange;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTotalMember;

  private ItemMemberLevelListBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogoBg, @NonNull TextView tvName,
      @NonNull TextView tvPointRange, @NonNull TextView tvPoints,
      @NonNull TextView tvTotalMember) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivLogo = ivLogo;
    this.ivLogoBg = ivLogoBg;
    this.tvName = tvName;
    this.tvPointRange = tvPointRange;
    this.tvPoints = tvPoints;
    this.tvTotalMember = tvTotalMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberLevelListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root; use the three-argument overload
    // when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberLevelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_level_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLevelListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view, so ids later in this order are
    // never checked.
    missingId: {
      id = R.id.bgView;
      // No cast here, so unlike the other lookups this one cannot throw ClassCastException
      // whatever the view's type.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoBg;
      ImageView ivLogoBg = (ImageView) rootView.findViewById(id);
      if (ivLogoBg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPointRange;
      TextView tvPointRange = (TextView) rootView.findViewById(id);
      if (tvPointRange == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = (TextView) rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTotalMember;
      TextView tvTotalMember = (TextView) rootView.findViewById(id);
      if (tvTotalMember == null) {
        break missingId;
      }

      // The root is cast last, so a root other than ConstraintLayout is detected only once all
      // seven children exist.
      return new ItemMemberLevelListBinding((ConstraintLayout) rootView, bgView, ivLogo, ivLogoBg,
          tvName, tvPointRange, tvPoints, tvTotalMember);
    }
    // getResourceName resolves the id left by the failing lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
