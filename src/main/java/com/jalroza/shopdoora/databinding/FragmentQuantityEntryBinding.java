/*
 * Binds the views of the quantity-entry layout to typed, final fields so a fragment can reach each
 * widget without repeated lookups. Control flows from either inflate overload into bind, which
 * resolves every child view by its resource id and only then calls the private constructor, so an
 * instance exists only when all lookups succeeded. The object holds view references and no other
 * state; callers read the public fields directly and use getRoot as the top of the hierarchy. When
 * any id is absent, bind throws instead of returning a partly filled object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Instances come only from bind, or from inflate, which ends in bind, because the constructor is
 * private.
 */
public final class FragmentQuantityEntryBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout there, so bind throws ClassCastException
   * when the layout's root is of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null for the life of the object, since bind refuses to
   * construct it while any lookup returns null; callers can use them without null checks.
   */
  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ImageButton btnDecrease;

  @NonNull
  public final ImageButton btnIncrease;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final ChipGroup cgSku;

  /**
   * Found by id like the others, whereas rootView is the view passed to bind; findViewById also
   * matches the view it is called on, so this field is the root itself when the root carries this
   * id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextInputEditText etQty;

  @NonNull
  public final HorizontalScrollView hsvChip;

  @NonNull
  public final RelativeLayout layoutAddition;

  @NonNull
  public final RelativeLayout layoutStyle;

  @NonNull
  public final TextView lbAddition;

  @NonNull
  public final TextView lbAdditionDesc;

  @NonNull
  public final TextView lbAdditionPrice;

  @NonNull
  public final TextView lbNoVariation;

  @NonNull
  public final TextView lbPreOrder;

  @NonNull
  public final TextView lbSelectVariation;

  @NonNull
  public final TextView lbSku;

  @NonNull
  public final TextView lbStyle;

  @NonNull
  public final TextView lbTotal;

  @NonNull
  public final TextView lbUnSelectVariation;

  /**
   * Looked up through R.id.qet_price, an underscored id, while the field is camel-cased; renaming
   * the layout id means changing the lookup in bind, not this field.
   */
  @NonNull
  public final TextInputEditText qetPrice;

  @NonNull
  public final TextInputLayout qtilPrice;

  @NonNull
  public final RecyclerView recUnpaired;

  @NonNull
  public final RecyclerView rvAddition;

  /**
   * Declared as AutoCompleteTextView, so the view under R.id.spStyle must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView spStyle;

  @NonNull
  public final SwitchMaterial switchAddition;

  @NonNull
  public final SwitchMaterial switchAvailable;

  @NonNull
  public final SwitchMaterial switchPreOrder;

  @NonNull
  public final TextInputLayout tilQty;

  @NonNull
  public final TextInputLayout tilStyle;

  @NonNull
  public final TextView tvAdditionPrice;

  @NonNull
  public final TextView tvSkuPrice;

  @NonNull
  public final TextView tvStylePrice;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.view5, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final RelativeLayout viewAddition;

  @NonNull
  public final RelativeLayout viewAvailable;

  @NonNull
  public final RelativeLayout viewBtn;

  @NonNull
  public final RelativeLayout viewPreOrder;

  @NonNull
  public final RelativeLayout viewTopBar;

  /**
   * Stores the looked-up views unchanged; the positional argument order must match the call in
   * bind exactly, since many parameters share a type and a swap would compile but wire the wrong
   * widgets.
   */
  private FragmentQuantityEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnBack,
      @NonNull ImageButton btnDecrease, @NonNull ImageButton btnIncrease,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious,
      @NonNull ChipGroup cgSku, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextInputEditText etQty, @NonNull HorizontalScrollView hsvChip,
      @NonNull RelativeLayout layoutAddition, @NonNull RelativeLayout layoutStyle,
      @NonNull TextView lbAddition, @NonNull TextView lbAdditionDesc,
      @NonNull TextView lbAdditionPrice, @NonNull TextView lbNoVariation,
      @NonNull TextView lbPreOrder, @NonNull TextView lbSelectVariation, @NonNull TextView lbSku,
      @NonNull TextView lbStyle, @NonNull TextView lbTotal, @NonNull TextView lbUnSelectVariation,
      @NonNull TextInputEditText qetPrice, @NonNull TextInputLayout qtilPrice,
      @NonNull RecyclerView recUnpaired, @NonNull RecyclerView rvAddition,
      @NonNull AutoCompleteTextView spStyle, @NonNull SwitchMaterial switchAddition,
      @NonNull SwitchMaterial switchAvailable, @NonNull SwitchMaterial switchPreOrder,
      @NonNull TextInputLayout tilQty, @NonNull TextInputLayout tilStyle,
      @NonNull TextView tvAdditionPrice, @NonNull TextView tvSkuPrice,
      @NonNull TextView tvStylePrice, @NonNull TextView tvTotalPrice, @NonNull View view5,
      @NonNull RelativeLayout viewAddition, @NonNull RelativeLayout viewAvailable,
      @NonNull RelativeLayout viewBtn, @NonNull RelativeLayout viewPreOrder,
      @NonNull RelativeLayout viewTopBar) {
    // Plain copies with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cgSku = cgSku;
    this.constraintLayout = constraintLayout;
    this.etQty = etQty;
    this.hsvChip = hsvChip;
    this.layoutAddition = layoutAddition;
    this.layoutStyle = layoutStyle;
    this.lbAddition = lbAddition;
    this.lbAdditionDesc = lbAdditionDesc;
    this.lbAdditionPrice = lbAdditionPrice;
    this.lbNoVariation = lbNoVariation;
    this.lbPreOrder = lbPreOrder;
    this.lbSelectVariation = lbSelectVariation;
    this.lbSku = lbSku;
    this.lbStyle = lbStyle;
    this.lbTotal = lbTotal;
    this.lbUnSelectVariation = lbUnSelectVariation;
    this.qetPrice = qetPrice;
    this.qtilPrice = qtilPrice;
    this.recUnpaired = recUnpaired;
    this.rvAddition = rvAddition;
    this.spStyle = spStyle;
    this.switchAddition = switchAddition;
    this.switchAvailable = switchAvailable;
    this.switchPreOrder = switchPreOrder;
    this.tilQty = tilQty;
    this.tilStyle = tilStyle;
    this.tvAdditionPrice = tvAdditionPrice;
    this.tvSkuPrice = tvSkuPrice;
    this.tvStylePrice = tvStylePrice;
    this.tvTotalPrice = tvTotalPrice;
    this.view5 = view5;
    this.viewAddition = viewAddition;
    this.viewAvailable = viewAvailable;
    this.viewBtn = viewBtn;
    this.viewPreOrder = viewPreOrder;
    this.viewTopBar = viewTopBar;
  }

  /**
   * Returns the view originally passed to bind, the same instance on every call; every field's
   * view was found inside its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root gets no layout parameters from a container; use
   * the three-argument form when the view will sit inside a ViewGroup.
   */
  @NonNull
  public static FragmentQuantityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuantityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below; supplying parent still lets the
    // inflater build layout parameters for the root from that parent's type.
    View root = inflater.inflate(R.layout.fragment_quantity_entry, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so the returned object refers to views already in the parent
    // when one was requested.
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and stops at the first absent one; only a complete set
   * reaches the constructor.
   */
  @NonNull
  public static FragmentQuantityEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break from this labeled block skips the return and falls through to the error path,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // Example: if btnAdd is found but btnBack is not, id is set to R.id.btnBack just before the
      // null check, the break leaves the block, and the exception message names btnBack rather
      // than btnAdd.
      id = R.id.btnBack;
      MaterialButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MaterialButton btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.cgSku;
      ChipGroup cgSku = rootView.findViewById(id);
      if (cgSku == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etQty;
      TextInputEditText etQty = rootView.findViewById(id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.hsvChip;
      HorizontalScrollView hsvChip = rootView.findViewById(id);
      if (hsvChip == null) {
        break missingId;
      }

      id = R.id.layoutAddition;
      RelativeLayout layoutAddition = rootView.findViewById(id);
      if (layoutAddition == null) {
        break missingId;
      }

      id = R.id.layoutStyle;
      RelativeLayout layoutStyle = rootView.findViewById(id);
      if (layoutStyle == null) {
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

      id = R.id.lbAdditionPrice;
      TextView lbAdditionPrice = rootView.findViewById(id);
      if (lbAdditionPrice == null) {
        break missingId;
      }

      id = R.id.lbNoVariation;
      TextView lbNoVariation = rootView.findViewById(id);
      if (lbNoVariation == null) {
        break missingId;
      }

      id = R.id.lbPreOrder;
      TextView lbPreOrder = rootView.findViewById(id);
      if (lbPreOrder == null) {
        break missingId;
      }

      id = R.id.lbSelectVariation;
      TextView lbSelectVariation = rootView.findViewById(id);
      if (lbSelectVariation == null) {
        break missingId;
      }

      id = R.id.lbSku;
      TextView lbSku = rootView.findViewById(id);
      if (lbSku == null) {
        break missingId;
      }

      id = R.id.lbStyle;
      TextView lbStyle = rootView.findViewById(id);
      if (lbStyle == null) {
        break missingId;
      }

      id = R.id.lbTotal;
      TextView lbTotal = rootView.findViewById(id);
      if (lbTotal == null) {
        break missingId;
      }

      id = R.id.lbUnSelectVariation;
      TextView lbUnSelectVariation = rootView.findViewById(id);
      if (lbUnSelectVariation == null) {
        break missingId;
      }

      id = R.id.qet_price;
      TextInputEditText qetPrice = rootView.findViewById(id);
      if (qetPrice == null) {
        break missingId;
      }

      id = R.id.qtil_price;
      TextInputLayout qtilPrice = rootView.findViewById(id);
      if (qtilPrice == null) {
        break missingId;
      }

      id = R.id.recUnpaired;
      RecyclerView recUnpaired = rootView.findViewById(id);
      if (recUnpaired == null) {
        break missingId;
      }

      id = R.id.rvAddition;
      RecyclerView rvAddition = rootView.findViewById(id);
      if (rvAddition == null) {
        break missingId;
      }

      id = R.id.spStyle;
      AutoCompleteTextView spStyle = rootView.findViewById(id);
      if (spStyle == null) {
        break missingId;
      }

      id = R.id.switchAddition;
      SwitchMaterial switchAddition = rootView.findViewById(id);
      if (switchAddition == null) {
        break missingId;
      }

      id = R.id.switchAvailable;
      SwitchMaterial switchAvailable = rootView.findViewById(id);
      if (switchAvailable == null) {
        break missingId;
      }

      id = R.id.switchPreOrder;
      SwitchMaterial switchPreOrder = rootView.findViewById(id);
      if (switchPreOrder == null) {
        break missingId;
      }

      id = R.id.tilQty;
      TextInputLayout tilQty = rootView.findViewById(id);
      if (tilQty == null) {
        break missingId;
      }

      id = R.id.tilStyle;
      TextInputLayout tilStyle = rootView.findViewById(id);
      if (tilStyle == null) {
        break missingId;
      }

      id = R.id.tvAdditionPrice;
      TextView tvAdditionPrice = rootView.findViewById(id);
      if (tvAdditionPrice == null) {
        break missingId;
      }

      id = R.id.tvSkuPrice;
      TextView tvSkuPrice = rootView.findViewById(id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      id = R.id.tvStylePrice;
      TextView tvStylePrice = rootView.findViewById(id);
      if (tvStylePrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewAddition;
      RelativeLayout viewAddition = rootView.findViewById(id);
      if (viewAddition == null) {
        break missingId;
      }

      id = R.id.viewAvailable;
      RelativeLayout viewAvailable = rootView.findViewById(id);
      if (viewAvailable == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      RelativeLayout viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.viewPreOrder;
      RelativeLayout viewPreOrder = rootView.findViewById(id);
      if (viewPreOrder == null) {
        break missingId;
      }

      id = R.id.viewTopBar;
      RelativeLayout viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentQuantityEntryBinding((ConstraintLayout) rootView, btnAdd, btnBack,
          btnDecrease, btnIncrease, btnNext, btnPrevious, cgSku, constraintLayout, etQty, hsvChip,
          layoutAddition, layoutStyle, lbAddition, lbAdditionDesc, lbAdditionPrice, lbNoVariation,
          lbPreOrder, lbSelectVariation, lbSku, lbStyle, lbTotal, lbUnSelectVariation, qetPrice,
          qtilPrice, recUnpaired, rvAddition, spStyle, switchAddition, switchAvailable,
          switchPreOrder, tilQty, tilStyle, tvAdditionPrice, tvSkuPrice, tvStylePrice,
          tvTotalPrice, view5, viewAddition, viewAvailable, viewBtn, viewPreOrder, viewTopBar);
    }
    // Turns the failing integer id back into its resource name, in package:type/entry form, so the
    // message ends in id/btnBack for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout lacking any expected id fail at bind time instead of at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
