/*
 * Gives typed access to the item_curreny_history layout, a ConstraintLayout root holding a
 * RecyclerView and a TextView. The inflate overloads produce the root and forward it to bind. bind
 * resolves both children by id and constructs the binding, or it throws a NullPointerException
 * naming the missing id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemCurrenyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recCurrencyHis;

  @NonNull
  public final TextView tvUpdateInfo;

  private ItemCurrenyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recCurrencyHis, @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.recCurrencyHis = recCurrencyHis;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrenyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrenyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_curreny_history, parent, false);
    if (attachToParent) {
      // addView runs after inflation, so asking to attach with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrenyHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked before tvUpdateInfo; when both are missing, the error names
      // rec_currency_his.
      id = R.id.rec_currency_his;
      RecyclerView recCurrencyHis = rootView.findViewById(id);
      if (recCurrencyHis == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      TextView tvUpdateInfo = rootView.findViewById(id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups pass.
      return new ItemCurrenyHistoryBinding((ConstraintLayout) rootView, recCurrencyHis,
          tvUpdateInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
