/*
 * Gives typed access to the fourteen views of the fragment_quantity layout, among them two
 * RecyclerViews and four ConstraintLayouts. inflate produces the root view and optionally attaches
 * it to a parent by hand. bind then looks up each view by id, failing on the first one that is
 * absent and otherwise constructing the binding. The same path works for a tree inflated
 * elsewhere, as long as its root is a ConstraintLayout. FragmentQuantityEditBinding reads ten of
 * these same ids and no others, leaving out ivRefresh, rv_variation, tvInvalid and viewError.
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

public final class FragmentQuantityBinding implements ViewBinding {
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
  public final TextView ivRefresh;

  @NonNull
  public final RecyclerView rvQty;

  @NonNull
  public final RecyclerView rvVariation;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderQty;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final ConstraintLayout viewError;

  @NonNull
  public final ConstraintLayout viewVariation;

  /**
   * Private and reached only from bind after all fourteen lookups succeed, which is what keeps
   * every field non-null.
   */
  private FragmentQuantityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnGenerate, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout contentViewQty, @NonNull ConstraintLayout customToolbar,
      @NonNull View dividerToolbar, @NonNull TextView ivRefresh, @NonNull RecyclerView rvQty,
      @NonNull RecyclerView rvVariation, @NonNull TextView tvHeader, @NonNull TextView tvHeaderQty,
      @NonNull TextView tvInvalid, @NonNull ConstraintLayout viewError,
      @NonNull ConstraintLayout viewVariation) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGenerate = btnGenerate;
    this.btnSave = btnSave;
    this.contentViewQty = contentViewQty;
    this.customToolbar = customToolbar;
    this.dividerToolbar = dividerToolbar;
    this.ivRefresh = ivRefresh;
    this.rvQty = rvQty;
    this.rvVariation = rvVariation;
    this.tvHeader = tvHeader;
    this.tvHeaderQty = tvHeaderQty;
    this.tvInvalid = tvInvalid;
    this.viewError = viewError;
    this.viewVariation = viewVariation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no
    // container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only shapes the root's layout params.
    // Requesting attachment with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuantityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Views are checked in the order below and the first absent one ends the search, so supplying
    // one missing view can expose the next one in line.
    missingId: {
      id = R.id.btn_back;
      // The assignment casts the generic findViewById result to ImageView. A different view class
      // under btn_back therefore fails with ClassCastException rather than the missing-view
      // message.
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
      // Declared as plain View, so any view class found under divider_toolbar passes.
      View dividerToolbar = rootView.findViewById(id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      TextView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.rv_qty;
      RecyclerView rvQty = rootView.findViewById(id);
      if (rvQty == null) {
        break missingId;
      }

      id = R.id.rv_variation;
      RecyclerView rvVariation = rootView.findViewById(id);
      if (rvVariation == null) {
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

      id = R.id.tvInvalid;
      TextView tvInvalid = rootView.findViewById(id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.viewError;
      ConstraintLayout viewError = rootView.findViewById(id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.view_variation;
      ConstraintLayout viewVariation = rootView.findViewById(id);
      if (viewVariation == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a ConstraintLayout; otherwise
      // ClassCastException follows, even though every child was found.
      return new FragmentQuantityBinding((ConstraintLayout) rootView, btnBack, btnGenerate, btnSave,
          contentViewQty, customToolbar, dividerToolbar, ivRefresh, rvQty, rvVariation, tvHeader,
          tvHeaderQty, tvInvalid, viewError, viewVariation);
    }
    // Only reached by a break, with id still set to the lookup that failed; getResourceName
    // expands it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
