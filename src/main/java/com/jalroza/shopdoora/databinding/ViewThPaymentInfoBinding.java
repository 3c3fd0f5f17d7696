/*
 * Binds the view_th_payment_info layout, a LinearLayout root holding one RecyclerView. inflate
 * builds the tree and passes it to bind. bind finds the list by id and returns a binding exposing
 * it as rvPayment.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewThPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPayment;

  private ViewThPaymentInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPayment) {
    this.rootView = rootView;
    this.rvPayment = rvPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_th_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThPaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPayment;
      RecyclerView rvPayment = rootView.findViewById(id);
      if (rvPayment == null) {
        break missingId;
      }

      // Built only when rvPayment was found. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ViewThPaymentInfoBinding((LinearLayout) rootView, rvPayment);
    }
    // Reached when rvPayment is missing. The message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
