/*
 * Binds an item holding a single text field, tvMemberLevel, under a ConstraintLayout root. bind
 * requires tv_member_level to be in the tree and throws a NullPointerException naming it if it is
 * absent. Both inflate overloads create the tree and pass it through bind.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemMemberLevelSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMemberLevel;

  private ItemMemberLevelSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMemberLevel) {
    this.rootView = rootView;
    this.tvMemberLevel = tvMemberLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberLevelSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberLevelSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the result is the layout root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_member_level_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLevelSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one required child, tv_member_level is the only id this method can report as missing.
    missingId: {
      id = R.id.tv_member_level;
      TextView tvMemberLevel = (TextView) rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      // The root is cast without a check; a root other than ConstraintLayout throws
      // ClassCastException here.
      return new ItemMemberLevelSelectLayoutBinding((ConstraintLayout) rootView, tvMemberLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
