/*
 * Gives typed access to the views of R.layout.dialog_success: an image and two text views under a
 * LinearLayout root. Either inflate method inflates the layout without attaching it, adds it to
 * parent itself when asked, and passes the root to bind. bind resolves all three children or fails
 * with the resource name of the missing view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuccessLogo;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores the root and the three children as given; only bind can reach it.
   */
  private DialogSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSuccessLogo,
      @NonNull TextView textView3, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivSuccessLogo = ivSuccessLogo;
    this.textView3 = textView3;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and its root layout
    // attributes get no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order ivSuccessLogo, textView3, tvMessage; if the first two are both
    // missing, the error names ivSuccessLogo.
    missingId: {
      id = R.id.ivSuccessLogo;
      ImageView ivSuccessLogo = rootView.findViewById(id);
      if (ivSuccessLogo == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogSuccessBinding((LinearLayout) rootView, ivSuccessLogo, textView3, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
