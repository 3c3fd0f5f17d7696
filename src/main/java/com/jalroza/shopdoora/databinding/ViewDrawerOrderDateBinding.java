/*
 * Binds the tvFromOrderDate and tvToOrderDate TextViews from a layout that the two-argument
 * inflate adds straight into a caller's container. getRoot therefore returns that container. If
 * tv_fromOrderDate is missing, the error names it and tv_toOrderDate is never checked.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import java.util.Objects;

public final class ViewDrawerOrderDateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFromOrderDate;

  @NonNull
  public final TextView tvToOrderDate;

  private ViewDrawerOrderDateBinding(@NonNull View rootView, @NonNull TextView tvFromOrderDate,
      @NonNull TextView tvToOrderDate) {
    this.rootView = rootView;
    this.tvFromOrderDate = tvFromOrderDate;
    this.tvToOrderDate = tvToOrderDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerOrderDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails immediately on a null parent, because inflation below attaches directly to it and bind
    // then searches it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_drawer_order_date, parent);
    // The lookups run over all of parent, so these ids must not already be used by other views
    // inside parent.
    return bind(parent);
  }

  @NonNull
  public static ViewDrawerOrderDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_fromOrderDate;
      TextView tvFromOrderDate = rootView.findViewById(id);
      if (tvFromOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_toOrderDate;
      TextView tvToOrderDate = rootView.findViewById(id);
      if (tvToOrderDate == null) {
        break missingId;
      }

      // The root is passed through uncast, so any View type is accepted as long as both TextViews
      // are found beneath it.
      return new ViewDrawerOrderDateBinding(rootView, tvFromOrderDate, tvToOrderDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
