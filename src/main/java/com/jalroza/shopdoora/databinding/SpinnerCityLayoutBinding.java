/*
 * Wraps spinner_city_layout, whose root is a single TextView with no child views to find. bind
 * only checks the view for null and casts it, and both inflate overloads end there.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import java.util.Objects;

public final class SpinnerCityLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Takes only the root, because the layout has no child views to find.
   */
  private SpinnerCityLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCityLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws a ClassCastException if the root is not a TextView.
    return new SpinnerCityLayoutBinding((TextView) rootView);
  }
}
