/*
 * Binds the view_township layout, whose ConstraintLayout root holds a list, two text views and an
 * included loading layout. bind finds the children by id and wraps the included view in its own
 * LoadingLayoutBinding, so callers reach that layout's views through a nested binding object. The
 * root is also exposed as townShipRoot, and a missing child stops bind with an exception naming
 * it.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewTownshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view, so the included layout's children are reached
   * through this field.
   */
  @NonNull
  public final LoadingLayoutBinding includeLoadingTownship;

  @NonNull
  public final RecyclerView rcDeliveryTownShipSetup;

  @NonNull
  public final ConstraintLayout townShipRoot;

  @NonNull
  public final TextView tvNoTownShipInfo;

  @NonNull
  public final TextView tvTownShipTitle;

  private ViewTownshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingLayoutBinding includeLoadingTownship,
      @NonNull RecyclerView rcDeliveryTownShipSetup, @NonNull ConstraintLayout townShipRoot,
      @NonNull TextView tvNoTownShipInfo, @NonNull TextView tvTownShipTitle) {
    this.rootView = rootView;
    this.includeLoadingTownship = includeLoadingTownship;
    this.rcDeliveryTownShipSetup = rcDeliveryTownShipSetup;
    this.townShipRoot = townShipRoot;
    this.tvNoTownShipInfo = tvNoTownShipInfo;
    this.tvTownShipTitle = tvTownShipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTownshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTownshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_township, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTownshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeLoadingTownship;
      View includeLoadingTownship = rootView.findViewById(id);
      if (includeLoadingTownship == null) {
        break missingId;
      }
      // The found view is handed to LoadingLayoutBinding.bind. An exception thrown there
      // propagates straight to the caller instead of going through the missingId path, since only
      // a break reaches that path.
      LoadingLayoutBinding binding_includeLoadingTownship = LoadingLayoutBinding.bind(includeLoadingTownship);

      id = R.id.rc_deliveryTownShipSetup;
      RecyclerView rcDeliveryTownShipSetup = rootView.findViewById(id);
      if (rcDeliveryTownShipSetup == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view. That means townShipRoot and
      // getRoot return the same object, and this step can never trigger the missing-id error.
      ConstraintLayout townShipRoot = (ConstraintLayout) rootView;

      id = R.id.tv_noTownShipInfo;
      TextView tvNoTownShipInfo = rootView.findViewById(id);
      if (tvNoTownShipInfo == null) {
        break missingId;
      }

      id = R.id.tv_townShip_title;
      TextView tvTownShipTitle = rootView.findViewById(id);
      if (tvTownShipTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root is cast again for the private field, so
      // a root that is not a ConstraintLayout already failed at the cast above.
      return new ViewTownshipBinding((ConstraintLayout) rootView, binding_includeLoadingTownship,
          rcDeliveryTownShipSetup, townShipRoot, tvNoTownShipInfo, tvTownShipTitle);
    }
    // id still holds the last id tried, which is the missing one. getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
