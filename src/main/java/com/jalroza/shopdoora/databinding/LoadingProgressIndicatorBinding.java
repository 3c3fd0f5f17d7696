/*
 * Binds a progress layout holding a ConstraintLayout root, a progress indicator and a TextView.
 * The inflate overloads inflate R.layout.loading_progress_indicator without attaching, optionally
 * add it to the parent, and pass it to bind. bind finds both children by ID and throws at the
 * first missing one, so a returned binding has both fields set.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalroza.shopdoora.R;

public final class LoadingProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearProgressIndicator. The layout's view with this ID must be that type.
   */
  @NonNull
  public final LinearProgressIndicator circularProgressIndicator;

  @NonNull
  public final TextView tvDialogProgressValue;

  private LoadingProgressIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator circularProgressIndicator,
      @NonNull TextView tvDialogProgressValue) {
    this.rootView = rootView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.tvDialogProgressValue = tvDialogProgressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.loading_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProgressIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, bypassing the constructor call.
    missingId: {
      id = R.id.circularProgressIndicator;
      LinearProgressIndicator circularProgressIndicator = rootView.findViewById(id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.tvDialogProgressValue;
      TextView tvDialogProgressValue = rootView.findViewById(id);
      if (tvDialogProgressValue == null) {
        break missingId;
      }

      return new LoadingProgressIndicatorBinding((ConstraintLayout) rootView,
          circularProgressIndicator, tvDialogProgressValue);
    }
    // Builds a readable name from the int ID so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
