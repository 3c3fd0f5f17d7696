/*
 * Binds the view_category_empty_view layout, exposing its ConstraintLayout root, a MaterialButton
 * and a TextView. inflate builds the tree and delegates to bind. bind checks both ids in turn and
 * throws NullPointerException naming the first missing one.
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

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class ViewCategoryEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddSubCategory;

  @NonNull
  public final TextView textView4;

  private ViewCategoryEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddSubCategory, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnAddSubCategory = btnAddSubCategory;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the root only through addView, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_category_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_addSubCategory is checked first, so when both views are absent, the message names it and
    // not textView4.
    missingId: {
      id = R.id.btn_addSubCategory;
      MaterialButton btnAddSubCategory = rootView.findViewById(id);
      if (btnAddSubCategory == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; any other type throws ClassCastException.
      return new ViewCategoryEmptyViewBinding((ConstraintLayout) rootView, btnAddSubCategory,
          textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
