/*
 * Binds the fragment_customer_list_child layout to typed fields for its chips, search inputs,
 * buttons and text views, plus three nested bindings for included layouts. inflate creates the
 * tree and calls bind. bind finds views by id in a fixed order, and for each include it finds the
 * included root by id and wraps it with that layout's own binding class. The first missing id
 * stops the process with a NullPointerException naming it. Otherwise every plain view and nested
 * binding goes into the final fields of one instance.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalroza.shopdoora.R;

public final class FragmentCustomerListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup2;

  @NonNull
  public final Chip chooseNormal;

  @NonNull
  public final Chip chooseStudent;

  @NonNull
  public final LinearLayout customerInfoContainer;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final ImageButton imgBtnCancelSearch;

  @NonNull
  public final ImageButton imgBtnSearch;

  /**
   * include, include1 and includeDob hold binding objects rather than views, so views inside the
   * included layouts are reached one level down through these objects.
   */
  @NonNull
  public final ViewCustomerListChildBinding include;

  @NonNull
  public final ItemSearchLayoutBinding include1;

  @NonNull
  public final ViewCustomerTabLayoutIncludeBirthdayBinding includeDob;

  @NonNull
  public final SearchView searchStudent;

  @NonNull
  public final TextView tvCustomerCount;

  @NonNull
  public final TextView tvCustomerFilter;

  /**
   * Takes the nested bindings already built by bind, so their views are bound before this instance
   * exists.
   */
  private FragmentCustomerListChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup2, @NonNull Chip chooseNormal, @NonNull Chip chooseStudent,
      @NonNull LinearLayout customerInfoContainer, @NonNull EditText etCustomerName,
      @NonNull ImageButton imgBtnCancelSearch, @NonNull ImageButton imgBtnSearch,
      @NonNull ViewCustomerListChildBinding include, @NonNull ItemSearchLayoutBinding include1,
      @NonNull ViewCustomerTabLayoutIncludeBirthdayBinding includeDob,
      @NonNull SearchView searchStudent, @NonNull TextView tvCustomerCount,
      @NonNull TextView tvCustomerFilter) {
    this.rootView = rootView;
    this.chipGroup2 = chipGroup2;
    this.chooseNormal = chooseNormal;
    this.chooseStudent = chooseStudent;
    this.customerInfoContainer = customerInfoContainer;
    this.etCustomerName = etCustomerName;
    this.imgBtnCancelSearch = imgBtnCancelSearch;
    this.imgBtnSearch = imgBtnSearch;
    this.include = include;
    this.include1 = include1;
    this.includeDob = includeDob;
    this.searchStudent = searchStudent;
    this.tvCustomerCount = tvCustomerCount;
    this.tvCustomerFilter = tvCustomerFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than parent is returned and bound;
    // attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerListChildBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last looked-up id names it in the exception.
    int id;
    missingId: {
      id = R.id.chipGroup2;
      ChipGroup chipGroup2 = rootView.findViewById(id);
      if (chipGroup2 == null) {
        break missingId;
      }

      id = R.id.chooseNormal;
      Chip chooseNormal = rootView.findViewById(id);
      if (chooseNormal == null) {
        break missingId;
      }

      id = R.id.chooseStudent;
      Chip chooseStudent = rootView.findViewById(id);
      if (chooseStudent == null) {
        break missingId;
      }

      id = R.id.customerInfoContainer;
      LinearLayout customerInfoContainer = rootView.findViewById(id);
      if (customerInfoContainer == null) {
        break missingId;
      }

      id = R.id.et_customerName;
      EditText etCustomerName = rootView.findViewById(id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.imgBtn_cancelSearch;
      ImageButton imgBtnCancelSearch = rootView.findViewById(id);
      if (imgBtnCancelSearch == null) {
        break missingId;
      }

      id = R.id.imgBtnSearch;
      ImageButton imgBtnSearch = rootView.findViewById(id);
      if (imgBtnSearch == null) {
        break missingId;
      }

      // The include id is looked up as a plain View, not a typed widget, because it stands for a
      // whole included layout that is then handed to ViewCustomerListChildBinding.bind.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built right away, before the lookups that follow, so anything it
      // throws surfaces before searchStudent and the text views are checked.
      ViewCustomerListChildBinding binding_include = ViewCustomerListChildBinding.bind(include);

      id = R.id.include1;
      View include1 = rootView.findViewById(id);
      if (include1 == null) {
        break missingId;
      }
      ItemSearchLayoutBinding binding_include1 = ItemSearchLayoutBinding.bind(include1);

      id = R.id.includeDob;
      View includeDob = rootView.findViewById(id);
      if (includeDob == null) {
        break missingId;
      }
      // includeDob follows the same pattern with ViewCustomerTabLayoutIncludeBirthdayBinding; the
      // field keeps the binding, not the raw View.
      ViewCustomerTabLayoutIncludeBirthdayBinding binding_includeDob = ViewCustomerTabLayoutIncludeBirthdayBinding.bind(includeDob);

      id = R.id.searchStudent;
      SearchView searchStudent = rootView.findViewById(id);
      if (searchStudent == null) {
        break missingId;
      }

      id = R.id.tv_customerCount;
      TextView tvCustomerCount = rootView.findViewById(id);
      if (tvCustomerCount == null) {
        break missingId;
      }

      id = R.id.tv_customerFilter;
      TextView tvCustomerFilter = rootView.findViewById(id);
      if (tvCustomerFilter == null) {
        break missingId;
      }

      // The constructor receives the nested bindings rather than their views. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentCustomerListChildBinding((ConstraintLayout) rootView, chipGroup2,
          chooseNormal, chooseStudent, customerInfoContainer, etCustomerName, imgBtnCancelSearch,
          imgBtnSearch, binding_include, binding_include1, binding_includeDob, searchStudent,
          tvCustomerCount, tvCustomerFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This also covers a missing include root: if include1 is absent the message names include1,
    // because id was set to it before the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
