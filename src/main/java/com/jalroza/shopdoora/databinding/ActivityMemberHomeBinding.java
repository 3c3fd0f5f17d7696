/*
 * Binds the activity_member_home layout, whose root is a ConstraintLayout, to typed fields for a
 * back image, two material buttons, a button toggle group and a fragment container. inflate
 * creates the view tree and hands its root to bind. bind resolves each child by id and builds the
 * binding only when every child is found. All fields are final and non-null once construction
 * returns.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalroza.shopdoora.R;

public final class ActivityMemberHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is the root view itself cast to ConstraintLayout, not a child found by id, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MaterialButton mbMPHistory;

  @NonNull
  public final MaterialButton mbMemberPoints;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonMP;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityMemberHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutRoot, @NonNull MaterialButton mbMPHistory,
      @NonNull MaterialButton mbMemberPoints, @NonNull FragmentContainerView navHostFragment,
      @NonNull MaterialButtonToggleGroup toggleButtonMP) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutRoot = layoutRoot;
    this.mbMPHistory = mbMPHistory;
    this.mbMemberPoints = mbMemberPoints;
    this.navHostFragment = navHostFragment;
    this.toggleButtonMP = toggleButtonMP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ActivityMemberHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. attachToParent
    // true therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_member_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out of this block at the first null, leaving id set to the id that failed.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast comes after the ivBack lookup. A root of another type that also lacks ivBack is
      // reported as a missing view, while one that has ivBack fails here with ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.mbMPHistory;
      MaterialButton mbMPHistory = rootView.findViewById(id);
      if (mbMPHistory == null) {
        break missingId;
      }

      id = R.id.mbMemberPoints;
      MaterialButton mbMemberPoints = rootView.findViewById(id);
      if (mbMemberPoints == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toggleButtonMP;
      // findViewById is generic, so assigning to a typed local casts at runtime. A view with this
      // id but a different class throws ClassCastException instead of breaking out.
      MaterialButtonToggleGroup toggleButtonMP = rootView.findViewById(id);
      if (toggleButtonMP == null) {
        break missingId;
      }

      return new ActivityMemberHomeBinding((ConstraintLayout) rootView, ivBack, layoutRoot,
          mbMPHistory, mbMemberPoints, navHostFragment, toggleButtonMP);
    }
    // For example, if mbMemberPoints is absent, id still holds that button's id here, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
