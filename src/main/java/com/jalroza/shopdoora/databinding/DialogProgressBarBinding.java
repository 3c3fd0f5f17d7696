/*
 * Binds the dialog_progress_bar layout to typed fields: a LinearLayout root, also exposed as
 * linear, a progress indicator and a text for its value. Either inflate overload builds the view
 * tree and passes it to bind. bind takes linear from the root, finds the two children by id, and
 * throws naming the first one that is missing.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalroza.shopdoora.R;

public final class DialogProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvProgressValue;

  private DialogProgressBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView tvProgressValue) {
    this.rootView = rootView;
    this.linear = linear;
    this.progressIndicator = progressIndicator;
    this.tvProgressValue = tvProgressValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is attached below when attachToParent
    // is true, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken from the root with no lookup, so it cannot be reported missing. A root of another
      // type throws ClassCastException here, before either lookup.
      LinearLayout linear = (LinearLayout) rootView;

      // If progressIndicator is absent, id is this value at the break, and tvProgressValue is
      // never searched for.
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvProgressValue;
      TextView tvProgressValue = rootView.findViewById(id);
      if (tvProgressValue == null) {
        break missingId;
      }

      // rootView and linear are given the same view, so getRoot and linear return one object.
      return new DialogProgressBarBinding((LinearLayout) rootView, linear, progressIndicator,
          tvProgressValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
