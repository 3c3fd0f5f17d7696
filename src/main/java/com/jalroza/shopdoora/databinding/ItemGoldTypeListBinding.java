/*
 * Binds a small row made of a name label and a price entry field inside its input layout, rooted
 * in a ConstraintLayout. inflate creates the row and calls bind. bind finds etPrice, lbName and
 * tilPrice in that order and returns a binding holding them, or throws a NullPointerException
 * carrying the resource name of the first one that is absent.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ItemGoldTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextView lbName;

  @NonNull
  public final TextInputLayout tilPrice;

  private ItemGoldTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etPrice, @NonNull TextView lbName,
      @NonNull TextInputLayout tilPrice) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.lbName = lbName;
    this.tilPrice = tilPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the returned view is the row root rather
    // than the parent, which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.item_gold_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldTypeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etPrice;
      // findViewById searches the root and all its descendants, so etPrice can sit nested inside
      // tilPrice and still be found.
      TextInputEditText etPrice = (TextInputEditText) rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.lbName;
      TextView lbName = (TextView) rootView.findViewById(id);
      if (lbName == null) {
        break missingId;
      }

      id = R.id.tilPrice;
      TextInputLayout tilPrice = (TextInputLayout) rootView.findViewById(id);
      if (tilPrice == null) {
        break missingId;
      }

      return new ItemGoldTypeListBinding((ConstraintLayout) rootView, etPrice, lbName, tilPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
