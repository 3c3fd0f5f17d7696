/*
 * Binds the select-address bottom sheet, whose root is a MaterialCardView, to six typed child
 * fields. The inflate methods inflate the sheet's layout and pass the root to bind. bind finds
 * each child by id in order and either builds the instance or throws, naming the first id it could
 * not find. Callers then work through the fields and getRoot, which all refer to the same inflated
 * tree.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class BottomSheetSelectAddressBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnAddNew;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvDeliveryService;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView txtSelect;

  private BottomSheetSelectAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnAddNew, @NonNull View divider,
      @NonNull RecyclerView rvDeliveryService, @NonNull TextView tvCancel,
      @NonNull TextView tvHeader, @NonNull TextView txtSelect) {
    this.rootView = rootView;
    this.btnAddNew = btnAddNew;
    this.divider = divider;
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
  public static BottomSheetSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, so the branch below decides
    // attachment; a null parent combined with a true flag fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block, leaving id set to the view that was not
    // found for the error message.
    missingId: {
      id = R.id.btnAddNew;
      TextView btnAddNew = rootView.findViewById(id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      // The layout id is tv_header while the field is tvHeader, so a failure here reports the id
      // name tv_header, not the field name.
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

      // Reached only when all six lookups return views; the root must be a MaterialCardView, or
      // this cast throws ClassCastException.
      return new BottomSheetSelectAddressBinding((MaterialCardView) rootView, btnAddNew, divider,
          rvDeliveryService, tvCancel, tvHeader, txtSelect);
    }
    // Turns the numeric id into its resource name; for example, a missing divider gives a message
    // ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
