/*
 * Binds two TextViews, tvFromJoinDate and tvToJoinDate, from a layout that is inflated directly
 * into a caller-supplied container. The binding's root is that container itself, and bind searches
 * all of it, not only the views just added.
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

public final class ViewDrawerJoinDateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFromJoinDate;

  @NonNull
  public final TextView tvToJoinDate;

  private ViewDrawerJoinDateBinding(@NonNull View rootView, @NonNull TextView tvFromJoinDate,
      @NonNull TextView tvToJoinDate) {
    this.rootView = rootView;
    this.tvFromJoinDate = tvFromJoinDate;
    this.tvToJoinDate = tvToJoinDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerJoinDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the inflated views are attached straight into it. Null fails
    // at once with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_drawer_join_date, parent);
    // Binding against parent means both ids must be unique within parent for the lookups to reach
    // the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewDrawerJoinDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_fromJoinDate;
      TextView tvFromJoinDate = rootView.findViewById(id);
      if (tvFromJoinDate == null) {
        break missingId;
      }

      id = R.id.tv_toJoinDate;
      TextView tvToJoinDate = rootView.findViewById(id);
      if (tvToJoinDate == null) {
        break missingId;
      }

      // No cast is applied: the root stays a plain View because it is whatever container or view
      // the caller supplied.
      return new ViewDrawerJoinDateBinding(rootView, tvFromJoinDate, tvToJoinDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
