/*
 * Binds the row_custom_spinner_text_view layout, whose root is itself the only view: a TextView
 * with no child lookups, returned directly by getRoot.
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

public final class RowCustomSpinnerTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RowCustomSpinnerTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomSpinnerTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomSpinnerTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_custom_spinner_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ids are searched, so the only checks are the explicit null test, which throws
   * NullPointerException with the message rootView, and the TextView cast, which throws
   * ClassCastException for any other view.
   */
  @NonNull
  public static RowCustomSpinnerTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowCustomSpinnerTextViewBinding((TextView) rootView);
  }
}
