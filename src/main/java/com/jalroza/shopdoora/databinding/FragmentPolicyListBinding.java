/*
 * Wraps the fragment_policy_list layout: an add button, a back image, a toolbar container, a
 * RecyclerView and a total text. inflate creates the tree and passes it to bind. bind finds all
 * five views by ID and fails with a NullPointerException naming the first one absent. getRoot
 * returns the ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentPolicyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout customToolbar;

  /**
   * The list view; this binding only locates it, and any adapter or layout manager must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView rvPolicy;

  @NonNull
  public final TextView tvTotal;

  private FragmentPolicyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout customToolbar, @NonNull RecyclerView rvPolicy,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.customToolbar = customToolbar;
    this.rvPolicy = rvPolicy;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets layout parameters match the parent while
    // deferring the add to the next step.
    View root = inflater.inflate(R.layout.fragment_policy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyListBinding bind(@NonNull View rootView) {
    int id;
    // Break target for failed lookups; on a break, id still holds the ID of the view not found.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // Filled from the XML ID btn_back into the field btnBack, the same pair of names used by the
      // fragment_policy binding.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.rvPolicy;
      RecyclerView rvPolicy = rootView.findViewById(id);
      if (rvPolicy == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast to ConstraintLayout fails with
      // ClassCastException for another root type.
      return new FragmentPolicyListBinding((ConstraintLayout) rootView, btnAdd, btnBack,
          customToolbar, rvPolicy, tvTotal);
    }
    // Turns the missing numeric ID into its resource name so the exception text identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
