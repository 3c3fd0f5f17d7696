/*
 * Binds the views of a layout with a TabLayout, an auto-complete field inside a TextInputLayout,
 * an edit text, image views and containers, keeping one final reference per view. Either inflate
 * overload produces the tree and passes its root to bind. bind checks ten required child IDs in a
 * fixed order and, once all are found, builds the binding through the private constructor. The
 * first missing ID stops the search and is reported in an exception. Callers then reach the views
 * through the public fields and the root through getRoot.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ViewCustomerTabLayoutIncludeBirthdayBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the view it receives to ConstraintLayout, so binding
   * any other view type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dateOfBirthContainer;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final ImageView ivCloseDate;

  @NonNull
  public final ImageView ivDateOfBirth;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lySearch;

  /**
   * Declared as AutoCompleteTextView, so the view under this ID must be that class or a subclass,
   * or bind's cast fails.
   */
  @NonNull
  public final AutoCompleteTextView spinnerMonth;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputLayout tilMonth;

  @NonNull
  public final TextView tvPaymentDate;

  private ViewCustomerTabLayoutIncludeBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dateOfBirthContainer, @NonNull EditText etCustomerName,
      @NonNull ImageView ivCloseDate, @NonNull ImageView ivDateOfBirth, @NonNull ImageView ivSearch,
      @NonNull LinearLayout lySearch, @NonNull AutoCompleteTextView spinnerMonth,
      @NonNull TabLayout tabLayout, @NonNull TextInputLayout tilMonth,
      @NonNull TextView tvPaymentDate) {
    this.rootView = rootView;
    this.dateOfBirthContainer = dateOfBirthContainer;
    this.etCustomerName = etCustomerName;
    this.ivCloseDate = ivCloseDate;
    this.ivDateOfBirth = ivDateOfBirth;
    this.ivSearch = ivSearch;
    this.lySearch = lySearch;
    this.spinnerMonth = spinnerMonth;
    this.tabLayout = tabLayout;
    this.tilMonth = tilMonth;
    this.tvPaymentDate = tvPaymentDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomerTabLayoutIncludeBirthdayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the returned root detached for the caller to
    // add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerTabLayoutIncludeBirthdayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is done by hand below so that the
    // return value stays this layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.view_customer_tab_layout_include_birthday, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomerTabLayoutIncludeBirthdayBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById, so a break out of the labelled block leaves the failing
    // ID here for the error.
    int id;
    missingId: {
      id = R.id.dateOfBirth_container;
      ConstraintLayout dateOfBirthContainer = (ConstraintLayout) rootView.findViewById(id);
      if (dateOfBirthContainer == null) {
        break missingId;
      }

      id = R.id.et_customerName;
      EditText etCustomerName = (EditText) rootView.findViewById(id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.iv_close_date;
      ImageView ivCloseDate = (ImageView) rootView.findViewById(id);
      if (ivCloseDate == null) {
        break missingId;
      }

      id = R.id.iv_date_ofBirth;
      ImageView ivDateOfBirth = (ImageView) rootView.findViewById(id);
      if (ivDateOfBirth == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = (LinearLayout) rootView.findViewById(id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.spinnerMonth;
      AutoCompleteTextView spinnerMonth = (AutoCompleteTextView) rootView.findViewById(id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tilMonth;
      TextInputLayout tilMonth = (TextInputLayout) rootView.findViewById(id);
      if (tilMonth == null) {
        break missingId;
      }

      id = R.id.tv_payment_date;
      TextView tvPaymentDate = (TextView) rootView.findViewById(id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      // All ten children were found, so every constructor argument is non-null, as the field
      // annotations promise.
      return new ViewCustomerTabLayoutIncludeBirthdayBinding((ConstraintLayout) rootView,
          dateOfBirthContainer, etCustomerName, ivCloseDate, ivDateOfBirth, ivSearch, lySearch,
          spinnerMonth, tabLayout, tilMonth, tvPaymentDate);
    }
    // Only the first missing view in check order is named; for example, a tree lacking both
    // iv_search and tilMonth reports iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
