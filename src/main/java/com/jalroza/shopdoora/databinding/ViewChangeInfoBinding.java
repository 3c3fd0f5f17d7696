/*
 * Binds the view_change_info layout, exposing its LinearLayout root and two TextViews. inflate
 * builds the tree and hands it to bind. bind looks up tv_pos_change_value and then tv_pos_changed,
 * and throws NullPointerException naming whichever is missing first.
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

public final class ViewChangeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPosChangeValue;

  @NonNull
  public final TextView tvPosChanged;

  private ViewChangeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPosChangeValue, @NonNull TextView tvPosChanged) {
    this.rootView = rootView;
    this.tvPosChangeValue = tvPosChangeValue;
    this.tvPosChanged = tvPosChanged;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_change_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both TextViews are absent, the break at the first lookup leaves id as
    // R.id.tv_pos_change_value, so that is the one reported.
    missingId: {
      id = R.id.tv_pos_change_value;
      TextView tvPosChangeValue = rootView.findViewById(id);
      if (tvPosChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_pos_changed;
      TextView tvPosChanged = rootView.findViewById(id);
      if (tvPosChanged == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other class throws ClassCastException.
      return new ViewChangeInfoBinding((LinearLayout) rootView, tvPosChangeValue, tvPosChanged);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
