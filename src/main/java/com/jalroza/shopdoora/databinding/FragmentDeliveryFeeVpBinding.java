/*
 * Links the fragment_delivery_fee_vp layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind finds each required child by id and wraps the three included
 * sub-layouts in their own binding objects. Only then does it call the private constructor. A
 * missing view ends bind with a NullPointerException naming that id, so a caller never gets a
 * partly filled binding.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentDeliveryFeeVpBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires; the child
   * views are public final fields set once.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout childRoot;

  @NonNull
  public final LinearLayout dateContainer;

  /**
   * Holds a binding, not a view: bind wraps the view found under R.id.includeCity with
   * ViewCityListBinding.bind, and the views inside that include are reached through its fields.
   * includeGates and includeTownShip work the same way.
   */
  @NonNull
  public final ViewCityListBinding includeCity;

  @NonNull
  public final ViewGateListBinding includeGates;

  @NonNull
  public final ViewTownshipBinding includeTownShip;

  /**
   * Field names are camel-case forms of the ids, so tvFromDay comes from R.id.tv_fromDay and
   * tvToDay from R.id.tv_toDay.
   */
  @NonNull
  public final EditText tvFromDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText tvToDay;

  private FragmentDeliveryFeeVpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull LinearLayout btnContainer,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout childRoot,
      @NonNull LinearLayout dateContainer, @NonNull ViewCityListBinding includeCity,
      @NonNull ViewGateListBinding includeGates, @NonNull ViewTownshipBinding includeTownShip,
      @NonNull EditText tvFromDay, @NonNull TextView tvTitle, @NonNull EditText tvToDay) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContainer = btnContainer;
    this.btnSave = btnSave;
    this.childRoot = childRoot;
    this.dateContainer = dateContainer;
    this.includeCity = includeCity;
    this.includeGates = includeGates;
    this.includeTownShip = includeTownShip;
    this.tvFromDay = tvFromDay;
    this.tvTitle = tvTitle;
    this.tvToDay = tvToDay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryFeeVpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryFeeVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for, because LayoutInflater would
    // otherwise return the parent instead of the layout's root, and bind needs that root. A given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_delivery_fee_vp, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryFeeVpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findViewById searches rootView and all its descendants and returns the first match for the
      // id. Views are checked in this fixed order, so when several are absent only the first is
      // reported.
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      LinearLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.childRoot;
      ConstraintLayout childRoot = rootView.findViewById(id);
      if (childRoot == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.includeCity;
      View includeCity = rootView.findViewById(id);
      if (includeCity == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and can throw its own missing-view error
      // before the later outer views are checked.
      ViewCityListBinding binding_includeCity = ViewCityListBinding.bind(includeCity);

      id = R.id.includeGates;
      View includeGates = rootView.findViewById(id);
      if (includeGates == null) {
        break missingId;
      }
      ViewGateListBinding binding_includeGates = ViewGateListBinding.bind(includeGates);

      id = R.id.includeTownShip;
      View includeTownShip = rootView.findViewById(id);
      if (includeTownShip == null) {
        break missingId;
      }
      ViewTownshipBinding binding_includeTownShip = ViewTownshipBinding.bind(includeTownShip);

      id = R.id.tv_fromDay;
      EditText tvFromDay = rootView.findViewById(id);
      if (tvFromDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toDay;
      EditText tvToDay = rootView.findViewById(id);
      if (tvToDay == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentDeliveryFeeVpBinding((CoordinatorLayout) rootView, btnCancel, btnContainer,
          btnSave, childRoot, dateContainer, binding_includeCity, binding_includeGates,
          binding_includeTownShip, tvFromDay, tvTitle, tvToDay);
    }
    // Only reached through a break, so id still holds the missing view's id. getResourceName gives
    // the full name, such as com.jalroza.shopdoora:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
