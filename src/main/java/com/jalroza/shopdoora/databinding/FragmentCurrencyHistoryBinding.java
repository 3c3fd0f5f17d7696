/*
 * Binds the fragment_currency_history layout to ten typed fields, including two RecyclerViews, a
 * Toolbar and a CheckBox. inflate builds the view tree from the resource and passes its root to
 * bind; bind can also be called on a root inflated elsewhere. bind fetches each view by id and
 * stops at the first missing one, throwing a NullPointerException with that id's resource name.
 * Otherwise it wraps the root and all ten views in a new instance.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentCurrencyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgClear;

  @NonNull
  public final ConstraintLayout lySelect;

  @NonNull
  public final RecyclerView recCurrencyList;

  @NonNull
  public final RecyclerView recSelectDate;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; a layout declaring the
   * platform class would fail the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar tbCurrency;

  @NonNull
  public final CheckBox toggleSubDetail;

  @NonNull
  public final TextView tvSelectText;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private FragmentCurrencyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnBack, @NonNull ImageButton imgClear,
      @NonNull ConstraintLayout lySelect, @NonNull RecyclerView recCurrencyList,
      @NonNull RecyclerView recSelectDate, @NonNull Toolbar tbCurrency,
      @NonNull CheckBox toggleSubDetail, @NonNull TextView tvSelectText, @NonNull TextView txtNoData,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.imgClear = imgClear;
    this.lySelect = lySelect;
    this.recCurrencyList = recCurrencyList;
    this.recSelectDate = recSelectDate;
    this.tbCurrency = tbCurrency;
    this.toggleSubDetail = toggleSubDetail;
    this.tvSelectText = tvSelectText;
    this.txtNoData = txtNoData;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrencyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand below, only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_currency_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyHistoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last looked-up id names it in the exception.
    int id;
    missingId: {
      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageButton imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.lySelect;
      // lySelect is a nested ConstraintLayout, separate from the root, which bind casts to the
      // same type at the end.
      ConstraintLayout lySelect = rootView.findViewById(id);
      if (lySelect == null) {
        break missingId;
      }

      // Snake-case ids such as rec_currency_list and tb_currency become camel-case fields such as
      // recCurrencyList and tbCurrency.
      id = R.id.rec_currency_list;
      RecyclerView recCurrencyList = rootView.findViewById(id);
      if (recCurrencyList == null) {
        break missingId;
      }

      id = R.id.rec_select_date;
      RecyclerView recSelectDate = rootView.findViewById(id);
      if (recSelectDate == null) {
        break missingId;
      }

      id = R.id.tb_currency;
      Toolbar tbCurrency = rootView.findViewById(id);
      if (tbCurrency == null) {
        break missingId;
      }

      // The id toggle_Sub_Detail keeps its mixed case in R.id while the field becomes
      // toggleSubDetail.
      id = R.id.toggle_Sub_Detail;
      CheckBox toggleSubDetail = rootView.findViewById(id);
      if (toggleSubDetail == null) {
        break missingId;
      }

      id = R.id.tv_select_text;
      TextView tvSelectText = rootView.findViewById(id);
      if (tvSelectText == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new FragmentCurrencyHistoryBinding((ConstraintLayout) rootView, imgBtnBack, imgClear,
          lySelect, recCurrencyList, recSelectDate, tbCurrency, toggleSubDetail, tvSelectText,
          txtNoData, viewLine);
    }
    // The message carries the full resource name, such as "com.jalroza.shopdoora:id/viewLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
