/*
 * Binds a layout made of a single TextView root and hands it out through getRoot. Instances come
 * only from bind, which is reached directly or through either inflate overload.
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

public final class SpinnerItemOrderFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemOrderFilterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater does not add the view itself; the addView call below does
    // that once, and only when asked.
    View root = inflater.inflate(R.layout.spinner_item_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemOrderFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerItemOrderFilterBinding((TextView) rootView);
  }
}
