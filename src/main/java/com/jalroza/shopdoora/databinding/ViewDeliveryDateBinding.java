/*
 * Wraps a layout whose one required child is a delivered-date text view, giving typed access to it
 * and to the LinearLayout root. Both inflate overloads end in bind, which performs the single
 * lookup and either builds the binding or throws.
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

import com.jalroza.shopdoora.R;

public final class ViewDeliveryDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeliveredDate;

  private ViewDeliveryDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeliveredDate) {
    this.rootView = rootView;
    this.tvDeliveredDate = tvDeliveredDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout's root; addView attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_delivery_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_delivered_date;
      TextView tvDeliveredDate = (TextView) rootView.findViewById(id);
      if (tvDeliveredDate == null) {
        break missingId;
      }

      return new ViewDeliveryDateBinding((LinearLayout) rootView, tvDeliveredDate);
    }
    // With only one lookup, the message here always names the tv_delivered_date resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
