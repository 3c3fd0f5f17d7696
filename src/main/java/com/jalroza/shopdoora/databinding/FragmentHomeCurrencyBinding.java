/*
 * Collects the views of the fragment_home_currency layout: add and history buttons, an update
 * checkbox, a back ImageButton, a GifImageView held in progressBar, a RecyclerView, a Toolbar and
 * three TextViews. inflate creates the root and delegates to bind. bind resolves the ten views in
 * order and throws a NullPointerException with the first missing ID's resource name. Every field
 * is final and set once, so the references stay fixed for the object's life.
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

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentHomeCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnHistory;

  @NonNull
  public final CheckBox chkUpdateCurrency;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * Typed as GifImageView rather than ProgressBar, so ProgressBar methods such as setProgress are
   * not available through this field.
   */
  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RecyclerView recList;

  /**
   * The androidx.appcompat Toolbar type, not android.widget.Toolbar, so code using this field must
   * expect the appcompat class.
   */
  @NonNull
  public final Toolbar tbCurrency;

  @NonNull
  public final TextView titCurrency;

  @NonNull
  public final TextView titKs;

  @NonNull
  public final TextView tvRefresh;

  private FragmentHomeCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnHistory,
      @NonNull CheckBox chkUpdateCurrency, @NonNull ImageButton imgBtnBack,
      @NonNull GifImageView progressBar, @NonNull RecyclerView recList, @NonNull Toolbar tbCurrency,
      @NonNull TextView titCurrency, @NonNull TextView titKs, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnHistory = btnHistory;
    this.chkUpdateCurrency = chkUpdateCurrency;
    this.imgBtnBack = imgBtnBack;
    this.progressBar = progressBar;
    this.recList = recList;
    this.tbCurrency = tbCurrency;
    this.titCurrency = titCurrency;
    this.titKs = titKs;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the parent only supplies layout params; a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentHomeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The btnAdd ID also appears in FragmentGoldStyleListBinding. Each bind searches only its
      // own rootView's tree, so the two layouts do not pick up each other's buttons.
      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      MaterialButton btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.chkUpdateCurrency;
      CheckBox chkUpdateCurrency = rootView.findViewById(id);
      if (chkUpdateCurrency == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      GifImageView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recList;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      // The snake_case IDs tb_currency, tit_currency and tit_ks become the camelCase fields
      // tbCurrency, titCurrency and titKs.
      id = R.id.tb_currency;
      Toolbar tbCurrency = rootView.findViewById(id);
      if (tbCurrency == null) {
        break missingId;
      }

      id = R.id.tit_currency;
      TextView titCurrency = rootView.findViewById(id);
      if (titCurrency == null) {
        break missingId;
      }

      id = R.id.tit_ks;
      TextView titKs = rootView.findViewById(id);
      if (titKs == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast needs a ConstraintLayout root.
      return new FragmentHomeCurrencyBinding((ConstraintLayout) rootView, btnAdd, btnHistory,
          chkUpdateCurrency, imgBtnBack, progressBar, recList, tbCurrency, titCurrency, titKs,
          tvRefresh);
    }
    // Example: if only tvRefresh is missing, the nine earlier lookups succeed, id ends as
    // R.id.tvRefresh, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
