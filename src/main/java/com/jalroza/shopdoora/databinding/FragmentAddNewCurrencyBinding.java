/*
 * Turns the fragment_add_new_currency layout into an object of typed view references: a save
 * button, a back button, a list, a search field, a toolbar and two text views. inflate creates the
 * tree and passes the root to bind. bind resolves seven ids in the order the fields are declared
 * and returns the object only if all seven exist. No included layouts are bound here, so every
 * field is a view taken straight from the tree.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentAddNewCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView recList;

  /**
   * The AppCompat SearchView type; the view under searchCurrency must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SearchView searchCurrency;

  @NonNull
  public final Toolbar tbCurrency;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTitle;

  private FragmentAddNewCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ImageButton imgBtnBack,
      @NonNull RecyclerView recList, @NonNull SearchView searchCurrency,
      @NonNull Toolbar tbCurrency, @NonNull TextView txtResult, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgBtnBack = imgBtnBack;
    this.recList = recList;
    this.searchCurrency = searchCurrency;
    this.tbCurrency = tbCurrency;
    this.txtResult = txtResult;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-derived layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only governs the addView call below; inflation itself never attaches, so the
    // binding is built the same way in both cases.
    View root = inflater.inflate(R.layout.fragment_add_new_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; for example, if recList were absent, searchCurrency,
    // tb_currency, txtResult and txtTitle would never be looked up.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.recList;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.searchCurrency;
      SearchView searchCurrency = rootView.findViewById(id);
      if (searchCurrency == null) {
        break missingId;
      }

      id = R.id.tb_currency;
      Toolbar tbCurrency = rootView.findViewById(id);
      if (tbCurrency == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentAddNewCurrencyBinding((ConstraintLayout) rootView, btnSave, imgBtnBack,
          recList, searchCurrency, tbCurrency, txtResult, txtTitle);
    }
    // Reached only by a break; the name is looked up from resources just for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
