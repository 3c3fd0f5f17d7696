/*
 * Holds typed references to the views of the item_additional_material layout. Its root is a
 * ConstraintLayout containing a currency label, name and price text fields with their
 * TextInputLayout wrappers, a delete icon and a nested RecyclerView. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up every view once. bind can also be called
 * on a view inflated elsewhere.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ItemAdditionalMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currencyType;

  @NonNull
  public final TextInputEditText etMaterialName;

  @NonNull
  public final TextInputEditText etMaterialPrice;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recAdditionalCurrencyList;

  @NonNull
  public final TextInputLayout tilMaterialName;

  @NonNull
  public final TextInputLayout tilMaterialPrice;

  private ItemAdditionalMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currencyType, @NonNull TextInputEditText etMaterialName,
      @NonNull TextInputEditText etMaterialPrice, @NonNull ImageView ivDelete,
      @NonNull RecyclerView recAdditionalCurrencyList, @NonNull TextInputLayout tilMaterialName,
      @NonNull TextInputLayout tilMaterialPrice) {
    this.rootView = rootView;
    this.currencyType = currencyType;
    this.etMaterialName = etMaterialName;
    this.etMaterialPrice = etMaterialPrice;
    this.ivDelete = ivDelete;
    this.recAdditionalCurrencyList = recAdditionalCurrencyList;
    this.tilMaterialName = tilMaterialName;
    this.tilMaterialPrice = tilMaterialPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here but still gets parent, so the root receives layout params
    // from that parent. Attaching is done by hand below, and with attachToParent true a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_additional_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming exactly the view that
    // was null. Lookups run in field order and only the first missing view is reported.
    missingId: {
      id = R.id.currencyType;
      // findViewById searches rootView and its descendants. A view with this ID but of another
      // class raises a ClassCastException at the assignment instead of breaking out.
      TextView currencyType = rootView.findViewById(id);
      if (currencyType == null) {
        break missingId;
      }

      id = R.id.etMaterialName;
      TextInputEditText etMaterialName = rootView.findViewById(id);
      if (etMaterialName == null) {
        break missingId;
      }

      id = R.id.etMaterialPrice;
      TextInputEditText etMaterialPrice = rootView.findViewById(id);
      if (etMaterialPrice == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rec_additional_CurrencyList;
      RecyclerView recAdditionalCurrencyList = rootView.findViewById(id);
      if (recAdditionalCurrencyList == null) {
        break missingId;
      }

      id = R.id.tilMaterialName;
      TextInputLayout tilMaterialName = rootView.findViewById(id);
      if (tilMaterialName == null) {
        break missingId;
      }

      id = R.id.tilMaterialPrice;
      TextInputLayout tilMaterialPrice = rootView.findViewById(id);
      if (tilMaterialPrice == null) {
        break missingId;
      }

      return new ItemAdditionalMaterialBinding((ConstraintLayout) rootView, currencyType,
          etMaterialName, etMaterialPrice, ivDelete, recAdditionalCurrencyList, tilMaterialName,
          tilMaterialPrice);
    }
    // getResourceName turns the stored integer into the view's full resource name, so the message
    // names the missing view. For example, it names the tilMaterialPrice ID if only the last
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
