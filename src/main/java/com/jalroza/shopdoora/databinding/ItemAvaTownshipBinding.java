/*
 * Binds the item_ava_township layout, a ConstraintLayout holding one checkbox and one township
 * text view, through the same inflate-then-bind path with a required-view check on each.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemAvaTownshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkAvaTown;

  @NonNull
  public final TextView txtAvTownship;

  private ItemAvaTownshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkAvaTown, @NonNull TextView txtAvTownship) {
    this.rootView = rootView;
    this.chkAvaTown = chkAvaTown;
    this.txtAvTownship = txtAvTownship;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvaTownshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvaTownshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ava_township, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvaTownshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two lookups run in order, so if both views are absent the error names chk_ava_town,
      // the first one checked.
      id = R.id.chk_ava_town;
      CheckBox chkAvaTown = rootView.findViewById(id);
      if (chkAvaTown == null) {
        break missingId;
      }

      id = R.id.txt_av_township;
      TextView txtAvTownship = rootView.findViewById(id);
      if (txtAvTownship == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be the ConstraintLayout; the two
      // children were already proven non-null.
      return new ItemAvaTownshipBinding((ConstraintLayout) rootView, chkAvaTown, txtAvTownship);
    }
    // The thrown NullPointerException carries the resource name of the missing view, turning a
    // layout mismatch into an immediate, named failure at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
