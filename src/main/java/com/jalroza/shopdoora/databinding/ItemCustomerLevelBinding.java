/*
 * Binds the item_customer_level layout, whose LinearLayout root holds a RecyclerView and a
 * TextView. Callers can inflate through inflate or pass an existing root to bind. bind checks both
 * children, builds the binding, and throws naming the first missing id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemCustomerLevelBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recMemberLevel;

  @NonNull
  public final TextView txtSelectTitle;

  private ItemCustomerLevelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recMemberLevel, @NonNull TextView txtSelectTitle) {
    this.rootView = rootView;
    this.recMemberLevel = recMemberLevel;
    this.txtSelectTitle = txtSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_customer_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // recMemberLevel is checked first; if both children are missing, the error names it.
      id = R.id.recMemberLevel;
      RecyclerView recMemberLevel = rootView.findViewById(id);
      if (recMemberLevel == null) {
        break missingId;
      }

      id = R.id.txtSelectTitle;
      TextView txtSelectTitle = rootView.findViewById(id);
      if (txtSelectTitle == null) {
        break missingId;
      }

      // ClassCastException is thrown here when the root is not a LinearLayout, even though both
      // lookups succeeded.
      return new ItemCustomerLevelBinding((LinearLayout) rootView, recMemberLevel, txtSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
