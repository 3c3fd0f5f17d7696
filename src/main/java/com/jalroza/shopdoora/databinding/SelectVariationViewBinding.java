/*
 * Binds select_variation_view: a ConstraintLayout root holding a "no variation" check box, its
 * container layout and a label. Three children are found by ID. rootLayout is the root itself, so
 * it and getRoot() return the same object. Each inflate overload ends in bind, which stops at the
 * first missing child and throws naming it.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class SelectVariationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkNoVariation;

  @NonNull
  public final LinearLayout layoutCheckBox;

  /**
   * The same object as rootView; no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvSelectVariation;

  private SelectVariationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkNoVariation, @NonNull LinearLayout layoutCheckBox,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvSelectVariation) {
    this.rootView = rootView;
    this.chkNoVariation = chkNoVariation;
    this.layoutCheckBox = layoutCheckBox;
    this.rootLayout = rootLayout;
    this.tvSelectVariation = tvSelectVariation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVariationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVariationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The add is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.select_variation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVariationViewBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID. For example, if the check box and its container are found but
    // tvSelectVariation is absent, it ends as R.id.tvSelectVariation.
    int id;
    missingId: {
      id = R.id.chkNoVariation;
      CheckBox chkNoVariation = rootView.findViewById(id);
      if (chkNoVariation == null) {
        break missingId;
      }

      id = R.id.layoutCheckBox;
      LinearLayout layoutCheckBox = rootView.findViewById(id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      // The root layout is the root view itself.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root cast just above runs between lookups, so a wrong root type throws a
      // ClassCastException before the label is searched.
      id = R.id.tvSelectVariation;
      TextView tvSelectVariation = rootView.findViewById(id);
      if (tvSelectVariation == null) {
        break missingId;
      }

      // All three lookups succeeded by this point.
      return new SelectVariationViewBinding((ConstraintLayout) rootView, chkNoVariation,
          layoutCheckBox, rootLayout, tvSelectVariation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
