/*
 * Binds a layout whose ConstraintLayout root holds one fragment container view to a typed holder.
 * inflate builds the tree and hands its root to bind. bind checks that the container exists and
 * throws with its resource name if it does not.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class EditActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostPhoneEditFragment;

  private EditActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostPhoneEditFragment) {
    this.rootView = rootView;
    this.navHostPhoneEditFragment = navHostPhoneEditFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached afterwards when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The block has a single lookup, so the only id it can report is nav_host_phone_edit_fragment.
    missingId: {
      id = R.id.nav_host_phone_edit_fragment;
      FragmentContainerView navHostPhoneEditFragment = rootView.findViewById(id);
      if (navHostPhoneEditFragment == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root of another class fails with
      // ClassCastException, not with the missing-view error.
      return new EditActivityBinding((ConstraintLayout) rootView, navHostPhoneEditFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
