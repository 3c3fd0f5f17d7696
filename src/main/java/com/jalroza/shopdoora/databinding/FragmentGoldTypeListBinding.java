/*
 * Binds the fragment_gold_type_list layout: a toolbar with back and save controls, a history
 * RecyclerView, two TextViews, and three parallel high, mid and low sets. Each set is a
 * ConstraintLayout, a name TextView, a TextInputLayout and a TextInputEditText. The inflate
 * overloads create the root view and pass it to bind, which resolves all eighteen child views in
 * declaration order. The first ID not found stops the search and is reported by resource name, so
 * a returned object never has a null field.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentGoldTypeListBinding implements ViewBinding {
  /**
   * getRoot hands back this same view that bind received, cast to ConstraintLayout; no new view is
   * created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.btn_back, while FragmentGoldStyleListBinding finds its back button under
   * R.id.btnBack; the field name here is the camelCase form of the snake_case ID.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout customToolbar;

  /**
   * The three price inputs are separate fields with no grouping, so any code that reads or checks
   * all prices must name high, mid and low one by one.
   */
  @NonNull
  public final TextInputEditText etHighPrice;

  @NonNull
  public final TextInputEditText etLowPrice;

  @NonNull
  public final TextInputEditText etMidPrice;

  @NonNull
  public final TextView lbHighName;

  @NonNull
  public final TextView lbLowName;

  @NonNull
  public final TextView lbMidName;

  @NonNull
  public final RecyclerView rvGoldTypeHistory;

  @NonNull
  public final TextInputLayout tilHighPrice;

  @NonNull
  public final TextInputLayout tilLowPrice;

  @NonNull
  public final TextInputLayout tilMidPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalType;

  @NonNull
  public final ConstraintLayout viewHighGold;

  @NonNull
  public final ConstraintLayout viewLowGold;

  @NonNull
  public final ConstraintLayout viewMidGold;

  /**
   * Several parameters share a type: three TextInputEditTexts, five TextViews, three
   * TextInputLayouts and four ConstraintLayouts. The argument order in bind must match this list
   * exactly, because swapping two of the same type still compiles but binds the wrong view.
   */
  private FragmentGoldTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout customToolbar, @NonNull TextInputEditText etHighPrice,
      @NonNull TextInputEditText etLowPrice, @NonNull TextInputEditText etMidPrice,
      @NonNull TextView lbHighName, @NonNull TextView lbLowName, @NonNull TextView lbMidName,
      @NonNull RecyclerView rvGoldTypeHistory, @NonNull TextInputLayout tilHighPrice,
      @NonNull TextInputLayout tilLowPrice, @NonNull TextInputLayout tilMidPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalType,
      @NonNull ConstraintLayout viewHighGold, @NonNull ConstraintLayout viewLowGold,
      @NonNull ConstraintLayout viewMidGold) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.customToolbar = customToolbar;
    this.etHighPrice = etHighPrice;
    this.etLowPrice = etLowPrice;
    this.etMidPrice = etMidPrice;
    this.lbHighName = lbHighName;
    this.lbLowName = lbLowName;
    this.lbMidName = lbMidName;
    this.rvGoldTypeHistory = rvGoldTypeHistory;
    this.tilHighPrice = tilHighPrice;
    this.tilLowPrice = tilLowPrice;
    this.tilMidPrice = tilMidPrice;
    this.tvTitle = tvTitle;
    this.tvTotalType = tvTotalType;
    this.viewHighGold = viewHighGold;
    this.viewLowGold = viewLowGold;
    this.viewMidGold = viewMidGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no parent-derived layout params and is never attached.
   */
  @NonNull
  public static FragmentGoldTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is left to the explicit addView call below.
    View root = inflater.inflate(R.layout.fragment_gold_type_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as a fragment's existing view. findViewById
   * searches that view and its descendants, so every ID must lie inside rootView's own tree.
   */
  @NonNull
  public static FragmentGoldTypeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Holds the ID currently being sought, so the error path after the block knows which lookup
      // failed.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.etHighPrice;
      TextInputEditText etHighPrice = rootView.findViewById(id);
      if (etHighPrice == null) {
        break missingId;
      }

      id = R.id.etLowPrice;
      TextInputEditText etLowPrice = rootView.findViewById(id);
      if (etLowPrice == null) {
        break missingId;
      }

      id = R.id.etMidPrice;
      TextInputEditText etMidPrice = rootView.findViewById(id);
      if (etMidPrice == null) {
        break missingId;
      }

      id = R.id.lbHighName;
      TextView lbHighName = rootView.findViewById(id);
      if (lbHighName == null) {
        break missingId;
      }

      id = R.id.lbLowName;
      TextView lbLowName = rootView.findViewById(id);
      if (lbLowName == null) {
        break missingId;
      }

      id = R.id.lbMidName;
      TextView lbMidName = rootView.findViewById(id);
      if (lbMidName == null) {
        break missingId;
      }

      id = R.id.rvGoldTypeHistory;
      RecyclerView rvGoldTypeHistory = rootView.findViewById(id);
      if (rvGoldTypeHistory == null) {
        break missingId;
      }

      id = R.id.tilHighPrice;
      TextInputLayout tilHighPrice = rootView.findViewById(id);
      if (tilHighPrice == null) {
        break missingId;
      }

      id = R.id.tilLowPrice;
      TextInputLayout tilLowPrice = rootView.findViewById(id);
      if (tilLowPrice == null) {
        break missingId;
      }

      id = R.id.tilMidPrice;
      TextInputLayout tilMidPrice = rootView.findViewById(id);
      if (tilMidPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalType;
      TextView tvTotalType = rootView.findViewById(id);
      if (tvTotalType == null) {
        break missingId;
      }

      id = R.id.viewHighGold;
      ConstraintLayout viewHighGold = rootView.findViewById(id);
      if (viewHighGold == null) {
        break missingId;
      }

      id = R.id.viewLowGold;
      ConstraintLayout viewLowGold = rootView.findViewById(id);
      if (viewLowGold == null) {
        break missingId;
      }

      id = R.id.viewMidGold;
      ConstraintLayout viewMidGold = rootView.findViewById(id);
      if (viewMidGold == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type fails with
      // a ClassCastException.
      return new FragmentGoldTypeListBinding((ConstraintLayout) rootView, btnBack, btnSave,
          customToolbar, etHighPrice, etLowPrice, etMidPrice, lbHighName, lbLowName, lbMidName,
          rvGoldTypeHistory, tilHighPrice, tilLowPrice, tilMidPrice, tvTitle, tvTotalType,
          viewHighGold, viewLowGold, viewMidGold);
    }
    // Example: if etMidPrice is absent while all earlier views exist, the block breaks with id =
    // R.id.etMidPrice and the exception names that ID. Later IDs such as lbHighName are never
    // looked up, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
