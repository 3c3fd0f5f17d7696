/*
 * Binds the bottom_sheet_variantion_setup_kka layout, a ConstraintLayout holding one
 * SwitchMaterial and seven TextViews, to typed fields. inflate builds the layout and passes its
 * root to bind. bind finds all eight views and only then calls the private constructor, so every
 * field of a returned binding is non-null.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroza.shopdoora.R;

public final class BottomSheetVariantionSetupKkaBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the root to ConstraintLayout, so the layout
   * must have that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchVar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Field names do not always match their ids: tvHeader is found under R.id.tv_header,
   * txtVariationName under R.id.txt_variation_Name and txtVariationSet under
   * R.id.txt_variation_set. Renaming an id in the layout therefore means changing the matching
   * line in bind.
   */
  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final TextView txtVName;

  @NonNull
  public final TextView txtVariationName;

  @NonNull
  public final TextView txtVariationSet;

  private BottomSheetVariantionSetupKkaBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchVar, @NonNull TextView tvCancel, @NonNull TextView tvHeader,
      @NonNull TextView txtMessage, @NonNull TextView txtSelect, @NonNull TextView txtVName,
      @NonNull TextView txtVariationName, @NonNull TextView txtVariationSet) {
    this.rootView = rootView;
    this.switchVar = switchVar;
    this.tvCancel = tvCancel;
    this.tvHeader = tvHeader;
    this.txtMessage = txtMessage;
    this.txtSelect = txtSelect;
    this.txtVName = txtVName;
    this.txtVariationName = txtVariationName;
    this.txtVariationSet = txtVariationSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVariantionSetupKkaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's own root comes back, then attaches it by hand; a
   * true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static BottomSheetVariantionSetupKkaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_variantion_setup_kka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVariantionSetupKkaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.switchVar;
      SwitchMaterial switchVar = rootView.findViewById(id);
      if (switchVar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = rootView.findViewById(id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txtVName;
      TextView txtVName = rootView.findViewById(id);
      if (txtVName == null) {
        break missingId;
      }

      id = R.id.txt_variation_Name;
      TextView txtVariationName = rootView.findViewById(id);
      if (txtVariationName == null) {
        break missingId;
      }

      id = R.id.txt_variation_set;
      TextView txtVariationSet = rootView.findViewById(id);
      if (txtVariationSet == null) {
        break missingId;
      }

      return new BottomSheetVariantionSetupKkaBinding((ConstraintLayout) rootView, switchVar,
          tvCancel, tvHeader, txtMessage, txtSelect, txtVName, txtVariationName, txtVariationSet);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
