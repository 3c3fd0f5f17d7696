/*
 * Binds the state list item layout: a LinearLayout root that doubles as the lyState field, plus
 * two text views found by ID. inflate builds the tree and passes it to bind, which fails with a
 * NullPointerException naming the first ID it cannot find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemStateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseState;

  @NonNull
  public final LinearLayout lyState;

  @NonNull
  public final TextView txtQty;

  private ItemStateListBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseState,
      @NonNull LinearLayout lyState, @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.chooseState = chooseState;
    this.lyState = lyState;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the item root; addView below attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.item_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chooseState;
      TextView chooseState = rootView.findViewById(id);
      if (chooseState == null) {
        break missingId;
      }

      // lyState is the root itself, not a looked-up child, so id is not updated here and no null
      // check is needed. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout lyState = (LinearLayout) rootView;

      // txtQty is checked after chooseState, so when both are absent the error names chooseState.
      id = R.id.txtQty;
      TextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      return new ItemStateListBinding((LinearLayout) rootView, chooseState, lyState, txtQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
