/*
 * Binds the fragment_user_list layout: a toolbar with a back button, two add controls and a
 * RecyclerView for the list. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the six child views by ID and builds the binding only when every one exists,
 * otherwise it throws naming the first absent ID.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class FragmentUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * The binding only locates this list; adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final RelativeLayout viewBtn;

  /**
   * Private; bind is the single entry point and calls this only after all six lookups returned
   * non-null views.
   */
  private FragmentUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout customToolbar, @NonNull FloatingActionButton fabAdd,
      @NonNull RecyclerView rvUser, @NonNull RelativeLayout viewBtn) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.customToolbar = customToolbar;
    this.fabAdd = fabAdd;
    this.rvUser = rvUser;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below so bind receives the inflated root instead of the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. The first missing view breaks out of this block, skipping the
    // return, with id still set to that view's ID.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      RelativeLayout viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      // The root given to bind must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentUserListBinding((ConstraintLayout) rootView, btnAdd, btnBack, customToolbar,
          fabAdd, rvUser, viewBtn);
    }
    // Turns the failing ID into its resource name so the exception message reads like
    // "...:id/rvUser" when the list view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
