/*
 * Binds the view_pos_paid_info layout, a LinearLayout root with two TextViews found by id. The
 * inflate methods inflate the layout and hand its root to bind, which checks both children before
 * building the holder, so a caller gets either both references or an exception.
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

public final class ViewPosPaidInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPosPaidInfo;

  @NonNull
  public final TextView tvPosPaidMethod;

  private ViewPosPaidInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPosPaidInfo,
      @NonNull TextView tvPosPaidMethod) {
    this.rootView = rootView;
    this.tvPosPaidInfo = tvPosPaidInfo;
    this.tvPosPaidMethod = tvPosPaidMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosPaidInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosPaidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent afterwards, so bind receives the layout root rather
    // than the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_pos_paid_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosPaidInfoBinding bind(@NonNull View rootView) {
    int id;
    // If tv_pos_paidInfo is missing, the error names it even when tv_pos_paidMethod is missing
    // too, because id is set before each lookup and the first null breaks out.
    missingId: {
      id = R.id.tv_pos_paidInfo;
      TextView tvPosPaidInfo = rootView.findViewById(id);
      if (tvPosPaidInfo == null) {
        break missingId;
      }

      id = R.id.tv_pos_paidMethod;
      TextView tvPosPaidMethod = rootView.findViewById(id);
      if (tvPosPaidMethod == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new ViewPosPaidInfoBinding((LinearLayout) rootView, tvPosPaidInfo, tvPosPaidMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
