/*
 * Gives typed access to the ten views of the fragment_quantity_edit layout, including one
 * RecyclerView, rv_qty. inflate creates the root and optionally adds it to a parent. bind then
 * checks each id in turn, throws naming the first one absent, and otherwise builds the binding
 * through the private constructor. Its lookups are a subset of FragmentQuantityBinding's and use
 * the same id names.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentQuantityEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout contentViewQty;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final RecyclerView rvQty;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderQty;

  @NonNull
  public final ConstraintLayout viewVariation;

  /**
   * Only bind calls this, once every lookup has returned a view, so the non-null annotations on
   * the fields hold.
   */
  private FragmentQuantityEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnGenerate,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout contentViewQty,
      @NonNull ConstraintLayout customToolbar, @NonNull View dividerToolbar,
      @NonNull RecyclerView rvQty, @NonNull TextView tvHeader, @NonNull TextView tvHeaderQty,
      @NonNull ConstraintLayout viewVariation) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerate = btnGenerate;
    this.btnSave = btnSave;
    this.contentViewQty = contentViewQty;
    this.customToolbar = customToolbar;
    this.dividerToolbar = dividerToolbar;
    this.rvQty = rvQty;
    this.tvHeader = tvHeader;
    this.tvHeaderQty = tvHeaderQty;
    this.viewVariation = viewVariation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuantityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuantityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. A supplied parent only informs the root's
    // layout params, and addView below attaches it. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_quantity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuantityEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Order matters only for reporting: if btn_save and rv_qty are both absent, the exception
    // names btn_save.
    missingId: {
      id = R.id.btn_back;
      // Assigning to an ImageView casts the lookup result, so a different view class under
      // btn_back throws ClassCastException, not the missing-view error.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      MaterialButton btnGenerate = rootView.findViewById(id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content_view_qty;
      ConstraintLayout contentViewQty = rootView.findViewById(id);
      if (contentViewQty == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.divider_toolbar;
      View dividerToolbar = rootView.findViewById(id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.rv_qty;
      RecyclerView rvQty = rootView.findViewById(id);
      if (rvQty == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_qty;
      TextView tvHeaderQty = rootView.findViewById(id);
      if (tvHeaderQty == null) {
        break missingId;
      }

      id = R.id.view_variation;
      ConstraintLayout viewVariation = rootView.findViewById(id);
      if (viewVariation == null) {
        break missingId;
      }

      // Casting the root assumes bind received a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentQuantityEditBinding((ConstraintLayout) rootView, btnBack, btnGenerate,
          btnSave, contentViewQty, customToolbar, dividerToolbar, rvQty, tvHeader, tvHeaderQty,
          viewVariation);
    }
    // Reached only through a break, with id left at the failed lookup; getResourceName gives the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
