/*
 * Wraps the row_item_new_style_level layout, whose ConstraintLayout root holds an icon and a text
 * view, and exposes both as final fields. Each inflate overload inflates the layout and hands the
 * root to bind. bind looks up the two children in order and throws on the first one it cannot
 * find.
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

public final class RowItemNewStyleLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvSelectText;

  private RowItemNewStyleLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectIcon, @NonNull TextView tvSelectText) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.tvSelectText = tvSelectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemNewStyleLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemNewStyleLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching is done by addView and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_new_style_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemNewStyleLevelBinding bind(@NonNull View rootView) {
    // Keeps the ID last looked up. If ivSelectIcon is found but tvSelectText is not, it holds
    // R.id.tvSelectText when the throw is reached.
    int id;
    missingId: {
      id = R.id.ivSelectIcon;
      ImageView ivSelectIcon = rootView.findViewById(id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tvSelectText;
      TextView tvSelectText = rootView.findViewById(id);
      if (tvSelectText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws a ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new RowItemNewStyleLevelBinding((ConstraintLayout) rootView, ivSelectIcon,
          tvSelectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
