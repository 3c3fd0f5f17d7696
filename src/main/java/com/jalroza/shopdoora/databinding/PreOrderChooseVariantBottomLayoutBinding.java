/*
 * Gives typed access to the pre_order_choose_variant_bottom_layout views under a ConstraintLayout
 * root. These are three LinearLayouts, four TextViews, two TextInputEditText fields, two
 * TextInputLayouts, a RecyclerView, a SwitchMaterial and an ImageView. inflate produces the tree,
 * and bind resolves all fourteen views in declaration order. bind returns the holder only when
 * every view exists; otherwise it throws with the first missing ID. The fields are final, so each
 * holder keeps the views found at bind time.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Wrapper class over the pre_order_choose_variant_bottom_layout.xml layout for access to its views
 */
public final class PreOrderChooseVariantBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout OPLy;

  @NonNull
  public final LinearLayout avLy;

  /**
   * Held as a TextView, so any view of that class or a subclass with this ID satisfies bind, and
   * only TextView methods are reachable through the field.
   */
  @NonNull
  public final TextView btnOkay;

  /**
   * Both edit fields and both TextInputLayouts are required. bind reaches etFromDay before
   * txtInputFDay, so if both are missing only etFromDay's ID is reported.
   */
  @NonNull
  public final TextInputEditText etFromDay;

  @NonNull
  public final TextInputEditText etToDay;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lyTil;

  @NonNull
  public final RecyclerView recSetQty;

  @NonNull
  public final TextView spinnerVariant;

  @NonNull
  public final SwitchMaterial switchPreOrderQty;

  @NonNull
  public final TextView tvPreOrderTest;

  @NonNull
  public final TextInputLayout txtInputFDay;

  @NonNull
  public final TextInputLayout txtInputTDay;

  @NonNull
  public final TextView txtOriginalPrice;

  private PreOrderChooseVariantBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout OPLy, @NonNull LinearLayout avLy, @NonNull TextView btnOkay,
      @NonNull TextInputEditText etFromDay, @NonNull TextInputEditText etToDay,
      @NonNull ImageView imgBack, @NonNull LinearLayout lyTil, @NonNull RecyclerView recSetQty,
      @NonNull TextView spinnerVariant, @NonNull SwitchMaterial switchPreOrderQty,
      @NonNull TextView tvPreOrderTest, @NonNull TextInputLayout txtInputFDay,
      @NonNull TextInputLayout txtInputTDay, @NonNull TextView txtOriginalPrice) {
    this.rootView = rootView;
    this.OPLy = OPLy;
    this.avLy = avLy;
    this.btnOkay = btnOkay;
    this.etFromDay = etFromDay;
    this.etToDay = etToDay;
    this.imgBack = imgBack;
    this.lyTil = lyTil;
    this.recSetQty = recSetQty;
    this.spinnerVariant = spinnerVariant;
    this.switchPreOrderQty = switchPreOrderQty;
    this.tvPreOrderTest = tvPreOrderTest;
    this.txtInputFDay = txtInputFDay;
    this.txtInputTDay = txtInputTDay;
    this.txtOriginalPrice = txtOriginalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the pre_order_choose_variant_bottom_layout.xml layout
   */

  @NonNull
  public static PreOrderChooseVariantBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the pre_order_choose_variant_bottom_layout.xml layout
   */

  @NonNull
  public static PreOrderChooseVariantBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root that parent's layout params. The
    // manual addView then attaches it when asked, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.pre_order_choose_variant_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the pre_order_choose_variant_bottom_layout.xml layout
   */

  @NonNull
  public static PreOrderChooseVariantBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block, skips the constructor and leaves id on the
    // missing view. For example, if imgBack is absent, the lookups for lyTil through
    // txtOriginalPrice never run, and the message names imgBack.
    missingId: {
      id = R.id.OPLy;
      LinearLayout OPLy = rootView.findViewById(id);
      if (OPLy == null) {
        break missingId;
      }

      id = R.id.avLy;
      LinearLayout avLy = rootView.findViewById(id);
      if (avLy == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      TextView btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.etFromDay;
      TextInputEditText etFromDay = rootView.findViewById(id);
      if (etFromDay == null) {
        break missingId;
      }

      id = R.id.etToDay;
      TextInputEditText etToDay = rootView.findViewById(id);
      if (etToDay == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lyTil;
      LinearLayout lyTil = rootView.findViewById(id);
      if (lyTil == null) {
        break missingId;
      }

      id = R.id.recSetQty;
      RecyclerView recSetQty = rootView.findViewById(id);
      if (recSetQty == null) {
        break missingId;
      }

      id = R.id.spinnerVariant;
      TextView spinnerVariant = rootView.findViewById(id);
      if (spinnerVariant == null) {
        break missingId;
      }

      id = R.id.switchPreOrderQty;
      SwitchMaterial switchPreOrderQty = rootView.findViewById(id);
      if (switchPreOrderQty == null) {
        break missingId;
      }

      // The resource ID is R.id.tv_preOrderTest, which differs from the field's spelling, so the
      // layout must keep that exact ID for this lookup to succeed.
      id = R.id.tv_preOrderTest;
      TextView tvPreOrderTest = rootView.findViewById(id);
      if (tvPreOrderTest == null) {
        break missingId;
      }

      id = R.id.txtInputFDay;
      TextInputLayout txtInputFDay = rootView.findViewById(id);
      if (txtInputFDay == null) {
        break missingId;
      }

      id = R.id.txtInputTDay;
      TextInputLayout txtInputTDay = rootView.findViewById(id);
      if (txtInputTDay == null) {
        break missingId;
      }

      id = R.id.txtOriginalPrice;
      TextView txtOriginalPrice = rootView.findViewById(id);
      if (txtOriginalPrice == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast assumes the layout's top
      // element is a ConstraintLayout and throws a ClassCastException otherwise.
      return new PreOrderChooseVariantBottomLayoutBinding((ConstraintLayout) rootView, OPLy, avLy,
          btnOkay, etFromDay, etToDay, imgBack, lyTil, recSetQty, spinnerVariant, switchPreOrderQty,
          tvPreOrderTest, txtInputFDay, txtInputTDay, txtOriginalPrice);
    }
    // The resource name turns the numeric ID into its package:type/entry form, so the thrown
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
