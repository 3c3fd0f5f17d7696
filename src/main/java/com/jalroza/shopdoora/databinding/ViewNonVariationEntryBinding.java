/*
 * Wraps a layout whose views are inflated straight into a caller-supplied parent, and gives typed,
 * final references to its buttons, input fields, switches, labels, list and sections. inflate adds
 * the layout's views to the parent and then binds against that parent, so the parent becomes the
 * root. bind can also be called on its own for a view that already holds these children. bind
 * resolves every required child by id before calling the private constructor, so an instance
 * exists only when all views were found; a failed lookup ends in a NullPointerException that names
 * the missing id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

import java.util.Objects;

/**
 * Holds only the view references captured once in bind; nothing is looked up again later, so views
 * replaced after binding are not reflected here.
 */
public final class ViewNonVariationEntryBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind, which after inflate is the
   * caller's parent rather than a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ImageButton btnDecrease;

  @NonNull
  public final ImageButton btnIncrease;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etQty;

  @NonNull
  public final TextView lbAddition;

  @NonNull
  public final TextView lbAdditionDesc;

  @NonNull
  public final TextView lbPreOrder;

  @NonNull
  public final RecyclerView rvAddition;

  @NonNull
  public final SwitchMaterial switchAddition;

  @NonNull
  public final SwitchMaterial switchPreOrder;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextInputLayout tilQty;

  @NonNull
  public final TextView tvTitleNoVariation;

  @NonNull
  public final RelativeLayout viewAddition;

  @NonNull
  public final RelativeLayout viewPreOrder;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * declared non-null.
   */
  private ViewNonVariationEntryBinding(@NonNull View rootView, @NonNull MaterialButton btnAdd,
      @NonNull ImageButton btnDecrease, @NonNull ImageButton btnIncrease,
      @NonNull TextInputEditText etPrice, @NonNull TextInputEditText etQty,
      @NonNull TextView lbAddition, @NonNull TextView lbAdditionDesc, @NonNull TextView lbPreOrder,
      @NonNull RecyclerView rvAddition, @NonNull SwitchMaterial switchAddition,
      @NonNull SwitchMaterial switchPreOrder, @NonNull TextInputLayout tilPrice,
      @NonNull TextInputLayout tilQty, @NonNull TextView tvTitleNoVariation,
      @NonNull RelativeLayout viewAddition, @NonNull RelativeLayout viewPreOrder) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.lbAddition = lbAddition;
    this.lbAdditionDesc = lbAdditionDesc;
    this.lbPreOrder = lbPreOrder;
    this.rvAddition = rvAddition;
    this.switchAddition = switchAddition;
    this.switchPreOrder = switchPreOrder;
    this.tilPrice = tilPrice;
    this.tilQty = tilQty;
    this.tvTitleNoVariation = tvTitleNoVariation;
    this.viewAddition = viewAddition;
    this.viewPreOrder = viewPreOrder;
  }

  /**
   * After inflate this is the caller's parent, so it may hold other children besides this layout's
   * views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attachToParent option: the layout's views are always added to parent.
   */
  @NonNull
  public static ViewNonVariationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation, because the views have nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent; its return value is not kept
    // because every lookup goes through parent.
    inflater.inflate(R.layout.view_non_variation_entry, parent);
    // Binding against parent means the lookups search all of parent's descendants, including any
    // views it already held before this layout was added.
    return bind(parent);
  }

  @NonNull
  public static ViewNonVariationEntryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break, the error path knows which view was
    // missing.
    int id;
    // Any break skips the constructor call and lands on the error path; the block ends in a
    // return, so success never falls through to the throw.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnDecrease;
      ImageButton btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageButton btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextInputEditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etQty;
      TextInputEditText etQty = rootView.findViewById(id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.lbAddition;
      TextView lbAddition = rootView.findViewById(id);
      if (lbAddition == null) {
        break missingId;
      }

      id = R.id.lbAdditionDesc;
      TextView lbAdditionDesc = rootView.findViewById(id);
      if (lbAdditionDesc == null) {
        break missingId;
      }

      id = R.id.lbPreOrder;
      TextView lbPreOrder = rootView.findViewById(id);
      if (lbPreOrder == null) {
        break missingId;
      }

      id = R.id.rvAddition;
      RecyclerView rvAddition = rootView.findViewById(id);
      if (rvAddition == null) {
        break missingId;
      }

      id = R.id.switchAddition;
      SwitchMaterial switchAddition = rootView.findViewById(id);
      if (switchAddition == null) {
        break missingId;
      }

      id = R.id.switchPreOrder;
      SwitchMaterial switchPreOrder = rootView.findViewById(id);
      if (switchPreOrder == null) {
        break missingId;
      }

      id = R.id.til_price;
      TextInputLayout tilPrice = rootView.findViewById(id);
      if (tilPrice == null) {
        break missingId;
      }

      id = R.id.tilQty;
      TextInputLayout tilQty = rootView.findViewById(id);
      if (tilQty == null) {
        break missingId;
      }

      id = R.id.tvTitleNoVariation;
      TextView tvTitleNoVariation = rootView.findViewById(id);
      if (tvTitleNoVariation == null) {
        break missingId;
      }

      id = R.id.viewAddition;
      RelativeLayout viewAddition = rootView.findViewById(id);
      if (viewAddition == null) {
        break missingId;
      }

      id = R.id.viewPreOrder;
      RelativeLayout viewPreOrder = rootView.findViewById(id);
      if (viewPreOrder == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new ViewNonVariationEntryBinding(rootView, btnAdd, btnDecrease, btnIncrease, etPrice,
          etQty, lbAddition, lbAdditionDesc, lbPreOrder, rvAddition, switchAddition, switchPreOrder,
          tilPrice, tilQty, tvTitleNoVariation, viewAddition, viewPreOrder);
    }
    // Turns the numeric id into its resource name; for example, if etQty is absent, the message
    // carries the etQty resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
