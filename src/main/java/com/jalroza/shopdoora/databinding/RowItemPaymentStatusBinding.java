/*
 * Holds the views of the row_item_payment_status layout: a ConstraintLayout root with a payment
 * image and a payment label. inflate builds the view tree, optionally attaches it, then calls
 * bind. bind finds the two children by ID and throws a NullPointerException naming the first one
 * not found.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class RowItemPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through the snake_case ID img_payment; the field name is its camelCase form.
   */
  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final TextView tvPayment;

  private RowItemPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPayment, @NonNull TextView tvPayment) {
    this.rootView = rootView;
    this.imgPayment = imgPayment;
    this.tvPayment = tvPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, which lets the explicit addView
    // below decide. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPaymentStatusBinding bind(@NonNull View rootView) {
    // A break leaves this holding the ID that failed, so the message reports that view rather than
    // the last one in the list.
    int id;
    missingId: {
      id = R.id.img_payment;
      ImageView imgPayment = rootView.findViewById(id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      // Runs only if both lookups found their views; a root that is not a ConstraintLayout fails
      // this cast.
      return new RowItemPaymentStatusBinding((ConstraintLayout) rootView, imgPayment, tvPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing label the message reads "Missing required view with ID:
    // com.jalroza.shopdoora:id/tv_payment".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
