/*
 * Binds the select-delivery-service bottom sheet, a MaterialCardView holding a search field, a
 * list and labels, to typed fields. Both inflate methods end in bind. bind resolves every child id
 * in a fixed order and constructs the binding only if none is missing. Its fields are final, so an
 * instance always refers to the one view tree it was built from.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class BottomSheetSelectDeliveryServiceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvDeliveryService;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView txtSelect;

  private BottomSheetSelectDeliveryServiceBinding(@NonNull MaterialCardView rootView,
      @NonNull View divider, @NonNull EditText etSearch, @NonNull RecyclerView rvDeliveryService,
      @NonNull TextView tvCancel, @NonNull TextView tvHeader, @NonNull TextView txtSelect) {
    this.rootView = rootView;
    this.divider = divider;
    this.etSearch = etSearch;
    this.rvDeliveryService = rvDeliveryService;
    this.tvCancel = tvCancel;
    this.tvHeader = tvHeader;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the same bind path runs whether or not a parent
    // is given; parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_select_delivery_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectDeliveryServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block holds the success path; any break skips the return and falls through to the throw
    // with id set to the missing view's id.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // etSearch is typed as EditText, so the view with this id must be an EditText or one of its
      // subclasses; otherwise the assignment throws ClassCastException.
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvDeliveryService;
      RecyclerView rvDeliveryService = rootView.findViewById(id);
      if (rvDeliveryService == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // This lookup uses the id tv_header, which differs from the field name tvHeader; an error
      // for it shows tv_header.
      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = rootView.findViewById(id);
      if (txtSelect == null) {
        break missingId;
      }

      // Lookup order also fixes which id is named when several are absent; with both divider and
      // txtSelect missing, divider is reported.
      return new BottomSheetSelectDeliveryServiceBinding((MaterialCardView) rootView, divider,
          etSearch, rvDeliveryService, tvCancel, tvHeader, txtSelect);
    }
    // The resource name is looked up only on failure, so successful binds never touch the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
