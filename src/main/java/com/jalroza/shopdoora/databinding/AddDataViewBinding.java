/*
 * Binds the views of the add_data_view layout to typed public fields, so callers can reach each
 * one without looking it up again. Callers get an instance only through the two inflate overloads
 * or through bind. Inflate builds the view tree and hands its root to bind. Bind finds each
 * required child by resource id in a fixed order, then passes them all to the private constructor.
 * If any child is absent, construction stops with an exception that names that id, so a finished
 * binding holds no null view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

// ------------------------------------------------------------
//   AddDataViewBinding
//   Binding class for add_data_view.xml
// ------------------------------------------------------------

public final class AddDataViewBinding implements ViewBinding {
/**
 * Kept private and exposed through getRoot. It is the same object that bind also stores in
 * mainLayout.
 */
@NonNull
private final LinearLayout rootView;

/**
 * Each public final view field below is assigned once by the constructor. A built binding holds
 * them non-null because bind checks every looked-up view before constructing.
 */
@NonNull
public final AutoCompleteTextView autoWeight;

@NonNull
public final MaterialButton btnAdd;

@NonNull
public final ConstraintLayout currencyLayout;

@NonNull
public final TextView currencyType;

@NonNull
public final TextInputEditText etDisplayPrice;

@NonNull
public final TextInputEditText etDisplayWeight;

@NonNull
public final TextInputEditText etFromPrice;

@NonNull
public final TextInputEditText etPurchasedPrice;

@NonNull
public final TextInputEditText etQty;

@NonNull
public final TextInputEditText etToPrice;

@NonNull
public final TextInputLayout etWeightL;

@NonNull
public final RecyclerView fixedRecycler;

@NonNull
public final ImageView ivAboutAddition;

@NonNull
public final ImageView ivAboutFromToPrice;

@NonNull
public final ImageView ivAboutHideQty;

@NonNull
public final ImageView ivAboutShowQty;

@NonNull
public final ImageView ivAdd;

@NonNull
public final ImageView ivReduce;

@NonNull
public final LinearLayout layoutFixedPrice;

@NonNull
public final LinearLayout layoutFromToPrice;

@NonNull
public final LinearLayout layoutWeight;

@NonNull
public final TextView lbAddition;

@NonNull
public final TextView lbAdditionDesc;

@NonNull
public final LinearLayout lyFromTo;

/**
 * This is the layout's root itself, not a descendant found by id, so it and getRoot() return the
 * same LinearLayout.
 */
@NonNull
public final LinearLayout mainLayout;

@NonNull
public final RecyclerView recCurrencyList;

@NonNull
public final RecyclerView rvAddition;

@NonNull
public final ConstraintLayout sellLy;

@NonNull
public final SwitchMaterial switchAddition;

@NonNull
public final SwitchMaterial switchFixPrice;

@NonNull
public final SwitchMaterial switchFromToPrice;

@NonNull
public final SwitchMaterial switchHideQty;

@NonNull
public final SwitchMaterial switchShowQty;

@NonNull
public final TextView tempKs;

@NonNull
public final TextView tvFixPrice;

@NonNull
public final TextView tvFromToPrice;

@NonNull
public final TextView tvHideQty;

@NonNull
public final TextView tvShowQty;

@NonNull
public final TextView tvTextFixPrice;

@NonNull
public final TextView tvTextFromToPrice;

@NonNull
public final TextInputLayout txtInputLayoutFromPrice;

@NonNull
public final TextInputLayout txtInputLayoutPrice;

@NonNull
public final TextInputLayout txtInputLayoutPurchased;

@NonNull
public final TextInputLayout txtInputLayoutQty;

@NonNull
public final TextInputLayout txtInputLayoutToPrice;

@NonNull
public final TextInputLayout txtInputLayoutWeight;

@NonNull
public final RelativeLayout viewAddition;

/**
 * Private, so bind is the only caller, and it passes each argument only after checking it. Many
 * parameters share a type, such as the six TextInputEditText ones. If a reordering here does not
 * match the argument order in bind's return statement, it still compiles but wires views to the
 * wrong fields.
 */
private AddDataViewBinding(
    @NonNull LinearLayout rootView,
    @NonNull AutoCompleteTextView autoWeight,
    @NonNull MaterialButton btnAdd,
    @NonNull ConstraintLayout currencyLayout,
    @NonNull TextView currencyType,
    @NonNull TextInputEditText etDisplayPrice,
    @NonNull TextInputEditText etDisplayWeight,
    @NonNull TextInputEditText etFromPrice,
    @NonNull TextInputEditText etPurchasedPrice,
    @NonNull TextInputEditText etQty,
    @NonNull TextInputEditText etToPrice,
    @NonNull TextInputLayout etWeightL,
    @NonNull RecyclerView fixedRecycler,
    @NonNull ImageView ivAboutAddition,
    @NonNull ImageView ivAboutFromToPrice,
    @NonNull ImageView ivAboutHideQty,
    @NonNull ImageView ivAboutShowQty,
    @NonNull ImageView ivAdd,
    @NonNull ImageView ivReduce,
    @NonNull LinearLayout layoutFixedPrice,
    @NonNull LinearLayout layoutFromToPrice,
    @NonNull LinearLayout layoutWeight,
    @NonNull TextView lbAddition,
    @NonNull TextView lbAdditionDesc,
    @NonNull LinearLayout lyFromTo,
    @NonNull LinearLayout mainLayout,
    @NonNull RecyclerView recCurrencyList,
    @NonNull RecyclerView rvAddition,
    @NonNull ConstraintLayout sellLy,
    @NonNull SwitchMaterial switchAddition,
    @NonNull SwitchMaterial switchFixPrice,
    @NonNull SwitchMaterial switchFromToPrice,
    @NonNull SwitchMaterial switchHideQty,
    @NonNull SwitchMaterial switchShowQty,
    @NonNull TextView tempKs,
    @NonNull TextView tvFixPrice,
    @NonNull TextView tvFromToPrice,
    @NonNull TextView tvHideQty,
    @NonNull TextView tvShowQty,
    @NonNull TextView tvTextFixPrice,
    @NonNull TextView tvTextFromToPrice,
    @NonNull TextInputLayout txtInputLayoutFromPrice,
    @NonNull TextInputLayout txtInputLayoutPrice,
    @NonNull TextInputLayout txtInputLayoutPurchased,
    @NonNull TextInputLayout txtInputLayoutQty,
    @NonNull TextInputLayout txtInputLayoutToPrice,
    @NonNull TextInputLayout txtInputLayoutWeight,
    @NonNull RelativeLayout viewAddition) {
  this.rootView = rootView;
  this.autoWeight = autoWeight;
  this.btnAdd = btnAdd;
  this.currencyLayout = currencyLayout;
  this.currencyType = currencyType;
  this.etDisplayPrice = etDisplayPrice;
  this.etDisplayWeight = etDisplayWeight;
  this.etFromPrice = etFromPrice;
  this.etPurchasedPrice = etPurchasedPrice;
  this.etQty = etQty;
  this.etToPrice = etToPrice;
  this.etWeightL = etWeightL;
  this.fixedRecycler = fixedRecycler;
  this.ivAboutAddition = ivAboutAddition;
  this.ivAboutFromToPrice = ivAboutFromToPrice;
  this.ivAboutHideQty = ivAboutHideQty;
  this.ivAboutShowQty = ivAboutShowQty;
  this.ivAdd = ivAdd;
  this.ivReduce = ivReduce;
  this.layoutFixedPrice = layoutFixedPrice;
  this.layoutFromToPrice = layoutFromToPrice;
  this.layoutWeight = layoutWeight;
  this.lbAddition = lbAddition;
  this.lbAdditionDesc = lbAdditionDesc;
  this.lyFromTo = lyFromTo;
  this.mainLayout = mainLayout;
  this.recCurrencyList = recCurrencyList;
  this.rvAddition = rvAddition;
  this.sellLy = sellLy;
  this.switchAddition = switchAddition;
  this.switchFixPrice = switchFixPrice;
  this.switchFromToPrice = switchFromToPrice;
  this.switchHideQty = switchHideQty;
  this.switchShowQty = switchShowQty;
  this.tempKs = tempKs;
  this.tvFixPrice = tvFixPrice;
  this.tvFromToPrice = tvFromToPrice;
  this.tvHideQty = tvHideQty;
  this.tvShowQty = tvShowQty;
  this.tvTextFixPrice = tvTextFixPrice;
  this.tvTextFromToPrice = tvTextFromToPrice;
  this.txtInputLayoutFromPrice = txtInputLayoutFromPrice;
  this.txtInputLayoutPrice = txtInputLayoutPrice;
  this.txtInputLayoutPurchased = txtInputLayoutPurchased;
  this.txtInputLayoutQty = txtInputLayoutQty;
  this.txtInputLayoutToPrice = txtInputLayoutToPrice;
  this.txtInputLayoutWeight = txtInputLayoutWeight;
  this.viewAddition = viewAddition;
}

@Override
@NonNull
public LinearLayout getRoot() {
  // Narrows ViewBinding's View return type to LinearLayout, the type that bind casts the root to.
  return rootView;
}

@NonNull
public static AddDataViewBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the layout_ attributes on the XML root have no parent to build
  // LayoutParams from. The view is also not attached anywhere.
  return inflate(inflater, null, false);
}

@NonNull
public static AddDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
  // False is always passed to LayoutInflater, even when attaching, so that inflate returns the
  // layout's own root rather than the parent. The parent is still passed so it can supply
  // LayoutParams for that root.
  View root = inflater.inflate(R.layout.add_data_view, parent, false);
  // Attaching is done here by hand after inflation. With attachToParent true and a null parent,
  // addView throws NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  // Every path into a binding goes through bind's checks, so an inflated view missing a required
  // child fails here.
  return bind(root);
}

@NonNull
public static AddDataViewBinding bind(@NonNull View rootView) {
  // Declared outside the labeled block so that after a break it still holds the id of the lookup
  // that failed.
  int id;
  // Any break jumps past the final return straight to the throw below. The block cannot fall
  // through, because its last statement returns.
  missingId: {
    // Each step stores the id before calling findViewById, so a break reports exactly this view.
    // Example: if et_qty is absent, the lookups up to et_purchased_price succeed, the break leaves
    // id equal to R.id.et_qty, and the message names it.
    id = R.id.auto_weight;
    // findViewById searches rootView and its descendants and returns null when nothing matches,
    // which is the only failure the check below catches.
    AutoCompleteTextView autoWeight = rootView.findViewById(id);
    if (autoWeight == null) {
      break missingId;
    }

    id = R.id.btnAdd;
    MaterialButton btnAdd = rootView.findViewById(id);
    if (btnAdd == null) {
      break missingId;
    }

    id = R.id.currencyLayout;
    ConstraintLayout currencyLayout = rootView.findViewById(id);
    if (currencyLayout == null) {
      break missingId;
    }

    id = R.id.currencyType;
    TextView currencyType = rootView.findViewById(id);
    if (currencyType == null) {
      break missingId;
    }

    id = R.id.et_display_price;
    TextInputEditText etDisplayPrice = rootView.findViewById(id);
    if (etDisplayPrice == null) {
      break missingId;
    }

    id = R.id.et_display_weight;
    TextInputEditText etDisplayWeight = rootView.findViewById(id);
    if (etDisplayWeight == null) {
      break missingId;
    }

    // Field names are camelCase forms of the resource id names; for example, et_FromPrice becomes
    // etFromPrice and ly_from_to becomes lyFromTo.
    id = R.id.et_FromPrice;
    TextInputEditText etFromPrice = rootView.findViewById(id);
    if (etFromPrice == null) {
      break missingId;
    }

    id = R.id.et_purchased_price;
    TextInputEditText etPurchasedPrice = rootView.findViewById(id);
    if (etPurchasedPrice == null) {
      break missingId;
    }

    id = R.id.et_qty;
    TextInputEditText etQty = rootView.findViewById(id);
    if (etQty == null) {
      break missingId;
    }

    id = R.id.et_ToPrice;
    TextInputEditText etToPrice = rootView.findViewById(id);
    if (etToPrice == null) {
      break missingId;
    }

    id = R.id.etWeightL;
    TextInputLayout etWeightL = rootView.findViewById(id);
    if (etWeightL == null) {
      break missingId;
    }

    id = R.id.fixedRecycler;
    RecyclerView fixedRecycler = rootView.findViewById(id);
    if (fixedRecycler == null) {
      break missingId;
    }

    id = R.id.ivAboutAddition;
    ImageView ivAboutAddition = rootView.findViewById(id);
    if (ivAboutAddition == null) {
      break missingId;
    }

    id = R.id.ivAboutFromToPrice;
    ImageView ivAboutFromToPrice = rootView.findViewById(id);
    if (ivAboutFromToPrice == null) {
      break missingId;
    }

    id = R.id.ivAboutHideQty;
    ImageView ivAboutHideQty = rootView.findViewById(id);
    if (ivAboutHideQty == null) {
      break missingId;
    }

    id = R.id.ivAboutShowQty;
    ImageView ivAboutShowQty = rootView.findViewById(id);
    if (ivAboutShowQty == null) {
      break missingId;
    }

    id = R.id.ivAdd;
    ImageView ivAdd = rootView.findViewById(id);
    if (ivAdd == null) {
      break missingId;
    }

    id = R.id.ivReduce;
    ImageView ivReduce = rootView.findViewById(id);
    if (ivReduce == null) {
      break missingId;
    }

    id = R.id.layoutFixedPrice;
    LinearLayout layoutFixedPrice = rootView.findViewById(id);
    if (layoutFixedPrice == null) {
      break missingId;
    }

    id = R.id.layoutFromToPrice;
    LinearLayout layoutFromToPrice = rootView.findViewById(id);
    if (layoutFromToPrice == null) {
      break missingId;
    }

    id = R.id.layoutWeight;
    LinearLayout layoutWeight = rootView.findViewById(id);
    if (layoutWeight == null) {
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

    id = R.id.ly_from_to;
    LinearLayout lyFromTo = rootView.findViewById(id);
    if (lyFromTo == null) {
      break missingId;
    }

    // No lookup and no null check here, because the root is the view itself. If the root is not a
    // LinearLayout, this cast throws ClassCastException before the remaining lookups run, rather
    // than the missing-id exception.
    LinearLayout mainLayout = (LinearLayout) rootView;

    // Lookups resume after the root cast. Nothing can break between the previous lookup and this
    // one, so id is overwritten before it could be reported.
    id = R.id.recCurrencyList;
    RecyclerView recCurrencyList = rootView.findViewById(id);
    if (recCurrencyList == null) {
      break missingId;
    }

    id = R.id.rvAddition;
    RecyclerView rvAddition = rootView.findViewById(id);
    if (rvAddition == null) {
      break missingId;
    }

    id = R.id.sellLy;
    ConstraintLayout sellLy = rootView.findViewById(id);
    if (sellLy == null) {
      break missingId;
    }

    id = R.id.switchAddition;
    SwitchMaterial switchAddition = rootView.findViewById(id);
    if (switchAddition == null) {
      break missingId;
    }

    id = R.id.switchFixPrice;
    SwitchMaterial switchFixPrice = rootView.findViewById(id);
    if (switchFixPrice == null) {
      break missingId;
    }

    id = R.id.switchFromToPrice;
    SwitchMaterial switchFromToPrice = rootView.findViewById(id);
    if (switchFromToPrice == null) {
      break missingId;
    }

    id = R.id.switchHideQty;
    SwitchMaterial switchHideQty = rootView.findViewById(id);
    if (switchHideQty == null) {
      break missingId;
    }

    id = R.id.switchShowQty;
    SwitchMaterial switchShowQty = rootView.findViewById(id);
    if (switchShowQty == null) {
      break missingId;
    }

    id = R.id.tempKs;
    TextView tempKs = rootView.findViewById(id);
    if (tempKs == null) {
      break missingId;
    }

    id = R.id.tvFixPrice;
    TextView tvFixPrice = rootView.findViewById(id);
    if (tvFixPrice == null) {
      break missingId;
    }

    id = R.id.tvFromToPrice;
    TextView tvFromToPrice = rootView.findViewById(id);
    if (tvFromToPrice == null) {
      break missingId;
    }

    id = R.id.tvHideQty;
    TextView tvHideQty = rootView.findViewById(id);
    if (tvHideQty == null) {
      break missingId;
    }

    id = R.id.tvShowQty;
    TextView tvShowQty = rootView.findViewById(id);
    if (tvShowQty == null) {
      break missingId;
    }

    id = R.id.tvTextFixPrice;
    TextView tvTextFixPrice = rootView.findViewById(id);
    if (tvTextFixPrice == null) {
      break missingId;
    }

    id = R.id.tvTextFromToPrice;
    TextView tvTextFromToPrice = rootView.findViewById(id);
    if (tvTextFromToPrice == null) {
      break missingId;
    }

    id = R.id.txtInputLayout_fromPrice;
    TextInputLayout txtInputLayoutFromPrice = rootView.findViewById(id);
    if (txtInputLayoutFromPrice == null) {
      break missingId;
    }

    id = R.id.txtInputLayout_price;
    TextInputLayout txtInputLayoutPrice = rootView.findViewById(id);
    if (txtInputLayoutPrice == null) {
      break missingId;
    }

    id = R.id.txtInputLayout_purchased;
    TextInputLayout txtInputLayoutPurchased = rootView.findViewById(id);
    if (txtInputLayoutPurchased == null) {
      break missingId;
    }

    id = R.id.txtInputLayout_Qty;
    TextInputLayout txtInputLayoutQty = rootView.findViewById(id);
    if (txtInputLayoutQty == null) {
      break missingId;
    }

    id = R.id.txtInputLayout_ToPrice;
    TextInputLayout txtInputLayoutToPrice = rootView.findViewById(id);
    if (txtInputLayoutToPrice == null) {
      break missingId;
    }

    id = R.id.txtInputLayout_weight;
    TextInputLayout txtInputLayoutWeight = rootView.findViewById(id);
    if (txtInputLayoutWeight == null) {
      break missingId;
    }

    // This is the final lookup. Control reaches the constructor call only if all lookups before it
    // succeeded.
    id = R.id.viewAddition;
    RelativeLayout viewAddition = rootView.findViewById(id);
    if (viewAddition == null) {
      break missingId;
    }

    // Every local here is non-null. The second cast of rootView repeats the one made for
    // mainLayout, so both fields end up pointing at one object.
    return new AddDataViewBinding((LinearLayout) rootView, autoWeight, btnAdd, currencyLayout,
        currencyType, etDisplayPrice, etDisplayWeight, etFromPrice, etPurchasedPrice, etQty,
        etToPrice, etWeightL, fixedRecycler, ivAboutAddition, ivAboutFromToPrice, ivAboutHideQty,
        ivAboutShowQty, ivAdd, ivReduce, layoutFixedPrice, layoutFromToPrice, layoutWeight, lbAddition,
        lbAdditionDesc, lyFromTo, mainLayout, recCurrencyList, rvAddition, sellLy, switchAddition,
        switchFixPrice, switchFromToPrice, switchHideQty, switchShowQty, tempKs, tvFixPrice,
        tvFromToPrice, tvHideQty, tvShowQty, tvTextFixPrice, tvTextFromToPrice, txtInputLayoutFromPrice,
        txtInputLayoutPrice, txtInputLayoutPurchased, txtInputLayoutQty, txtInputLayoutToPrice,
        txtInputLayoutWeight, viewAddition);
  }
  // getResourceName turns the integer id into its full package:type/entry name, so the message
  // shows a readable id instead of a number.
  String missingId = rootView.getResources().getResourceName(id);
  // Bind throws instead of returning null, so callers never receive a partly bound object.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
