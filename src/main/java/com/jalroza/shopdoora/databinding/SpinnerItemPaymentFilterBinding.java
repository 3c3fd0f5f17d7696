/*
 * Gives typed access to a layout made of one TextView root. inflate builds the view hierarchy and
 * defers to bind, which checks for null and casts; the private constructor is reached only from
 * bind.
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

public final class SpinnerItemPaymentFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemPaymentFilterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemPaymentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemPaymentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, so the view is
    // added at most once.
    View root = inflater.inflate(R.layout.spinner_item_payment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemPaymentFilterBinding bind(@NonNull View rootView) {
    // Checked explicitly so the error names the argument even though it is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerItemPaymentFilterBinding((TextView) rootView);
  }
}
