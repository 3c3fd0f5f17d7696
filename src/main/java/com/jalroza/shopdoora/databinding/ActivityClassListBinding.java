/*
 * Binds the class list layout: a ConstraintLayout root holding an ImageView, a LinearLayout, a
 * nested ConstraintLayout, a divider View, a FloatingActionButton and a RecyclerView. inflate
 * builds the layout and passes its root to bind. bind checks the six IDs in sequence and stops at
 * the first one absent, throwing a NullPointerException named after it. Only when all six are
 * found does it cast the root and call the private constructor, so a binding never holds a null
 * view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class ActivityClassListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout classTitle;

  /**
   * Looked up by ID rather than taken from the root as rootView is, though both share the
   * ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton floatAddClass;

  @NonNull
  public final RecyclerView recClassList;

  /**
   * Private: bind is the only caller, and it passes arguments in declaration order. Two arguments
   * share the ConstraintLayout type, so swapping rootView and customToolbar would still compile.
   */
  private ActivityClassListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout classTitle, @NonNull ConstraintLayout customToolbar,
      @NonNull View divider, @NonNull FloatingActionButton floatAddClass,
      @NonNull RecyclerView recClassList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.classTitle = classTitle;
    this.customToolbar = customToolbar;
    this.divider = divider;
    this.floatAddClass = floatAddClass;
    this.recClassList = recClassList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, so bind always receives the
    // inflated root whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.classTitle;
      LinearLayout classTitle = rootView.findViewById(id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.float_add_class;
      // If a view with this ID exists but is not a FloatingActionButton, the assignment from the
      // generic findViewById throws ClassCastException instead of reaching the null check.
      FloatingActionButton floatAddClass = rootView.findViewById(id);
      if (floatAddClass == null) {
        break missingId;
      }

      id = R.id.rec_classList;
      RecyclerView recClassList = rootView.findViewById(id);
      if (recClassList == null) {
        break missingId;
      }

      return new ActivityClassListBinding((ConstraintLayout) rootView, btnBack, classTitle,
          customToolbar, divider, floatAddClass, recClassList);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
