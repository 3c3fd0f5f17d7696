/*
 * Binds the activity_yutta_yoga_combine layout, exposing its ConstraintLayout root and a single
 * FragmentContainerView found by the mainFragmentHost id. inflate builds the tree and optionally
 * attaches it. bind validates the one child and constructs the holder, whose fields are final and
 * set once in the constructor.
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

public final class ActivityYuttaYogaCombineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mainFragmentHost;

  private ActivityYuttaYogaCombineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mainFragmentHost) {
    this.rootView = rootView;
    this.mainFragmentHost = mainFragmentHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuttaYogaCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuttaYogaCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout parameters. Attachment follows
    // through addView only under the flag, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yutta_yoga_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuttaYogaCombineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FragmentContainerView mainFragmentHost = rootView.findViewById(R.id.mainFragmentHost);
      if (mainFragmentHost == null) {
        id = R.id.mainFragmentHost;
        break missingId;
      }
      // Either this return or the throw below ends the method, so bind never returns null.
      return new ActivityYuttaYogaCombineBinding((ConstraintLayout) rootView, mainFragmentHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
