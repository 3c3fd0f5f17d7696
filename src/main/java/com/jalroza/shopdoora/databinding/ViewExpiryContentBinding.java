/*
 * Wraps the view_expiry_content layout so callers reach its container, add button and text view
 * through typed fields. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each child once and returns a binding only when all three were found, so the public
 * fields are never null afterwards.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class ViewExpiryContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addExpiryContainer;

  @NonNull
  public final MaterialButton btnAddExpiry;

  @NonNull
  public final TextView textView20;

  private ViewExpiryContentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addExpiryContainer, @NonNull MaterialButton btnAddExpiry,
      @NonNull TextView textView20) {
    this.rootView = rootView;
    this.addExpiryContainer = addExpiryContainer;
    this.btnAddExpiry = btnAddExpiry;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpiryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpiryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters.
    // Attaching is done separately below, so a caller passing true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_expiry_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpiryContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. Lookups run in this order and only the first absent view is
    // reported.
    missingId: {
      id = R.id.addExpiryContainer;
      ConstraintLayout addExpiryContainer = rootView.findViewById(id);
      if (addExpiryContainer == null) {
        break missingId;
      }

      id = R.id.btn_addExpiry;
      MaterialButton btnAddExpiry = rootView.findViewById(id);
      if (btnAddExpiry == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException, after every child was found.
      return new ViewExpiryContentBinding((FrameLayout) rootView, addExpiryContainer, btnAddExpiry,
          textView20);
    }
    // For example, a layout without btn_addExpiry gives a message ending in id/btn_addExpiry,
    // since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
