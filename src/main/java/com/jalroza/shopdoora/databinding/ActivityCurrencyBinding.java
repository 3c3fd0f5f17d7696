/*
 * Binds the currency screen, whose layout needs one child view, a FragmentContainerView, under a
 * ConstraintLayout root. inflate builds activity_currency and passes its root to bind, which looks
 * that container up by id and throws a NullPointerException naming the id when it is absent.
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

public final class ActivityCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostCurrencyFragment;

  private ActivityCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostCurrencyFragment) {
    this.rootView = rootView;
    this.navHostCurrencyFragment = navHostCurrencyFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; a requested attach happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_host_currency_fragment;
      FragmentContainerView navHostCurrencyFragment = rootView.findViewById(id);
      if (navHostCurrencyFragment == null) {
        break missingId;
      }

      // With the one lookup passed, the cast of the root to ConstraintLayout is the only way left
      // for bind to fail.
      return new ActivityCurrencyBinding((ConstraintLayout) rootView, navHostCurrencyFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
