/*
 * Inflates dialog_order_editor_payment_status and binds its single RecyclerView child to a holder
 * whose root is a LinearLayout. The calls run from inflate to bind and then to the private
 * constructor.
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

public final class DialogOrderEditorPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recPaymentStatus;

  private DialogOrderEditorPaymentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recPaymentStatus) {
    this.rootView = rootView;
    this.recPaymentStatus = recPaymentStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderEditorPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderEditorPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new LinearLayout, not the parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.dialog_order_editor_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderEditorPaymentStatusBinding bind(@NonNull View rootView) {
    // id records which lookup is under way; with a single lookup, the labeled block still gives
    // the same break-then-name path as the larger holders.
    int id;
    missingId: {
      id = R.id.rec_payment_status;
      RecyclerView recPaymentStatus = rootView.findViewById(id);
      if (recPaymentStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even though the
      // RecyclerView was found.
      return new DialogOrderEditorPaymentStatusBinding((LinearLayout) rootView, recPaymentStatus);
    }
    // Example: if rec_payment_status is absent, id is R.id.rec_payment_status and the message ends
    // with its package:id/rec_payment_status name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
