/*
 * Binds a variation-dialog layout, holding its root and eight children: a plain View, an
 * ImageView, a back ImageButton, a RecyclerView and four TextViews. Both inflate overloads inflate
 * R.layout.layout_variantion_phase_two_dialog detached, optionally attach it, and delegate to
 * bind. bind resolves every child by ID in declaration order and throws at the first one it cannot
 * find. A binding that is returned therefore has all eight fields set, and its root is a
 * ConstraintLayout.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class LayoutVariantionPhaseTwoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View btmSheetView1;

  @NonNull
  public final ImageView cateProfile;

  @NonNull
  public final ImageButton imgBtnBackVariation;

  /**
   * Only the RecyclerView instance is held. Its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rcVariation;

  @NonNull
  public final TextView tempCate;

  @NonNull
  public final TextView tvOkayVariation;

  @NonNull
  public final TextView tvVariationInfo;

  @NonNull
  public final TextView txtCateName;

  private LayoutVariantionPhaseTwoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btmSheetView1, @NonNull ImageView cateProfile,
      @NonNull ImageButton imgBtnBackVariation, @NonNull RecyclerView rcVariation,
      @NonNull TextView tempCate, @NonNull TextView tvOkayVariation,
      @NonNull TextView tvVariationInfo, @NonNull TextView txtCateName) {
    this.rootView = rootView;
    this.btmSheetView1 = btmSheetView1;
    this.cateProfile = cateProfile;
    this.imgBtnBackVariation = imgBtnBackVariation;
    this.rcVariation = rcVariation;
    this.tempCate = tempCate;
    this.tvOkayVariation = tvOkayVariation;
    this.tvVariationInfo = tvVariationInfo;
    this.txtCateName = txtCateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVariantionPhaseTwoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form creates the view with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVariantionPhaseTwoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, it returns the dialog layout's own root, which
    // is what bind casts.
    View root = inflater.inflate(R.layout.layout_variantion_phase_two_dialog, parent, false);
    // Attaching by hand keeps the return value of inflate pointing at the new view. A null parent
    // with attachToParent true cannot be added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVariantionPhaseTwoDialogBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup for use in the error path after the block.
    int id;
    // A failed lookup exits this block, so the constructor runs only when all eight views were
    // found.
    missingId: {
      id = R.id.btmSheet_view1;
      View btmSheetView1 = rootView.findViewById(id);
      if (btmSheetView1 == null) {
        break missingId;
      }

      id = R.id.cate_profile;
      ImageView cateProfile = rootView.findViewById(id);
      if (cateProfile == null) {
        break missingId;
      }

      id = R.id.imgBtn_backVariation;
      ImageButton imgBtnBackVariation = rootView.findViewById(id);
      if (imgBtnBackVariation == null) {
        break missingId;
      }

      id = R.id.rc_variation;
      RecyclerView rcVariation = rootView.findViewById(id);
      if (rcVariation == null) {
        break missingId;
      }

      id = R.id.tempCate;
      TextView tempCate = rootView.findViewById(id);
      if (tempCate == null) {
        break missingId;
      }

      id = R.id.tvOkayVariation;
      TextView tvOkayVariation = rootView.findViewById(id);
      if (tvOkayVariation == null) {
        break missingId;
      }

      id = R.id.tv_variationInfo;
      TextView tvVariationInfo = rootView.findViewById(id);
      if (tvVariationInfo == null) {
        break missingId;
      }

      id = R.id.txtCateName;
      TextView txtCateName = rootView.findViewById(id);
      if (txtCateName == null) {
        break missingId;
      }

      return new LayoutVariantionPhaseTwoDialogBinding((ConstraintLayout) rootView, btmSheetView1,
          cateProfile, imgBtnBackVariation, rcVariation, tempCate, tvOkayVariation, tvVariationInfo,
          txtCateName);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
