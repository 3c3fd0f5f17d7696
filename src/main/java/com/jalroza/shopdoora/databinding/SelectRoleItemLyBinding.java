/*
 * Binds select_role_item_ly, a ConstraintLayout root holding one text view for the role type. The
 * inflate overloads inflate the layout, optionally attach it, and call bind. bind finds the text
 * view by ID or throws naming it.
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

public final class SelectRoleItemLyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtRoleType;

  private SelectRoleItemLyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtRoleType) {
    this.rootView = rootView;
    this.txtRoleType = txtRoleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRoleItemLyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRoleItemLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.select_role_item_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRoleItemLyBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure always leaves R.id.txtRole_type here.
    int id;
    missingId: {
      id = R.id.txtRole_type;
      TextView txtRoleType = rootView.findViewById(id);
      if (txtRoleType == null) {
        break missingId;
      }

      // The root is cast only after the text view is found and must be a ConstraintLayout.
      return new SelectRoleItemLyBinding((ConstraintLayout) rootView, txtRoleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
