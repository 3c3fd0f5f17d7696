/*
 * Gives typed access to the activity_reward layout: a ConstraintLayout root with a
 * FragmentContainerView and a TextView. inflate hands the inflated root to bind. bind finds
 * navHostFragment first and txt_comingSoon second, and throws naming whichever is missing first.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ActivityRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView txtComingSoon;

  private ActivityRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull TextView txtComingSoon) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.txtComingSoon = txtComingSoon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the root that bind needs; the parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Reached only when navHostFragment was found; if txt_comingSoon is then missing, id holds
      // R.id.txt_comingSoon for the message.
      id = R.id.txt_comingSoon;
      TextView txtComingSoon = rootView.findViewById(id);
      if (txtComingSoon == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only for that root type; any other throws
      // ClassCastException.
      return new ActivityRewardBinding((ConstraintLayout) rootView, navHostFragment,
          txtComingSoon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
