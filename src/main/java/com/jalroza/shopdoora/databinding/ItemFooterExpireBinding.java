/*
 * Holds the single MaterialButton of the item_footer_expire layout next to its ConstraintLayout
 * root. Inflating a new view and binding an existing one both reach bind. bind throws a
 * NullPointerException naming the id when the button is absent and otherwise builds the instance.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class ItemFooterExpireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddExpiry;

  private ItemFooterExpireBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddExpiry) {
    this.rootView = rootView;
    this.btnAddExpiry = btnAddExpiry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is not attached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes the addView call below throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_footer_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterExpireBinding bind(@NonNull View rootView) {
    // Reports the resource name of the view if it is missing.
    int id;
    missingId: {
      id = R.id.btn_addExpiry;
      MaterialButton btnAddExpiry = (MaterialButton) rootView.findViewById(id);
      if (btnAddExpiry == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout and the button a MaterialButton, or the casts throw
      // ClassCastException.
      return new ItemFooterExpireBinding((ConstraintLayout) rootView, btnAddExpiry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
