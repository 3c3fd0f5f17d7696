/*
 * Holds the two child views of the item_varaint_data layout, a RadioButton and a TextView, under a
 * LinearLayout root. inflate creates the layout and hands the root to bind, which resolves
 * rbVariant then txtKs and throws if either is absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemVaraintDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbVariant;

  @NonNull
  public final TextView txtKs;

  private ItemVaraintDataBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbVariant,
      @NonNull TextView txtKs) {
    this.rootView = rootView;
    this.rbVariant = rbVariant;
    this.txtKs = txtKs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, the same view bind received.
    return rootView;
  }

  @NonNull
  public static ItemVaraintDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVaraintDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_varaint_data, parent, false);
    // With attachToParent true and a null parent this addView call throws, so the flag is only
    // meaningful with a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVaraintDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rbVariant;
      RadioButton rbVariant = (RadioButton) rootView.findViewById(id);
      if (rbVariant == null) {
        break missingId;
      }

      // Reached only after rbVariant was found; if txtKs is missing, id ends as R.id.txtKs and the
      // message names that view.
      id = R.id.txtKs;
      TextView txtKs = (TextView) rootView.findViewById(id);
      if (txtKs == null) {
        break missingId;
      }

      return new ItemVaraintDataBinding((LinearLayout) rootView, rbVariant, txtKs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
