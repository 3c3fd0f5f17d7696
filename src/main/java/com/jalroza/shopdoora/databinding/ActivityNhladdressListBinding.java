/*
 * Binds the activity_nhladdress_list layout: a ConstraintLayout root with a FloatingActionButton,
 * an ImageButton, a LinearLayout, two RecyclerViews and one plain View. inflate builds the tree
 * unattached, adds it to parent only on request, and calls bind. bind looks the six children up in
 * field order and stops at the first one missing, so an error names only that view even if later
 * ones are also absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class ActivityNhladdressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatAdd;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final LinearLayout lyActionBar;

  @NonNull
  public final RecyclerView recAddressLst;

  @NonNull
  public final RecyclerView recStateLst;

  @NonNull
  public final View view1;

  /**
   * Private, so a binding can only be built by bind after all six lookups succeed.
   */
  private ActivityNhladdressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatAdd, @NonNull ImageButton imgBack,
      @NonNull LinearLayout lyActionBar, @NonNull RecyclerView recAddressLst,
      @NonNull RecyclerView recStateLst, @NonNull View view1) {
    this.rootView = rootView;
    this.floatAdd = floatAdd;
    this.imgBack = imgBack;
    this.lyActionBar = lyActionBar;
    this.recAddressLst = recAddressLst;
    this.recStateLst = recStateLst;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNhladdressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNhladdressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nhladdress_list, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNhladdressListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The resource id float_add maps to the camelCase field floatAdd; an error message shows the
      // id form float_add, not the field name.
      id = R.id.float_add;
      FloatingActionButton floatAdd = rootView.findViewById(id);
      if (floatAdd == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lyActionBar;
      LinearLayout lyActionBar = rootView.findViewById(id);
      if (lyActionBar == null) {
        break missingId;
      }

      id = R.id.recAddressLst;
      RecyclerView recAddressLst = rootView.findViewById(id);
      if (recAddressLst == null) {
        break missingId;
      }

      id = R.id.recStateLst;
      RecyclerView recStateLst = rootView.findViewById(id);
      if (recStateLst == null) {
        break missingId;
      }

      id = R.id.view1;
      // Checked as a plain View, so any widget carrying this id passes.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if bind is given a
      // view of another type.
      return new ActivityNhladdressListBinding((ConstraintLayout) rootView, floatAdd, imgBack,
          lyActionBar, recAddressLst, recStateLst, view1);
    }
    // For example, if recAddressLst is present but recStateLst is absent, id holds the recStateLst
    // id here, because the break follows right after that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
