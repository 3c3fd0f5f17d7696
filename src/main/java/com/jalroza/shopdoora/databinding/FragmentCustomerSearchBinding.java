/*
 * Binds the fragment_customer_search layout, whose only required child is an included layout
 * exposed as a ViewCustomerListChildBinding. bind finds the include by ID, wraps it in that nested
 * binding, and either returns the instance or throws if the ID is absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentCustomerSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so callers reach the included layout's views through its
   * fields.
   */
  @NonNull
  public final ViewCustomerListChildBinding include;

  private FragmentCustomerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCustomerListChildBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSearchBinding bind(@NonNull View rootView) {
    // The included layout is required; a missing one is reported below.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Exceptions from the nested bind leave this method directly rather than reaching the
      // missing-view message below.
      ViewCustomerListChildBinding binding_include = ViewCustomerListChildBinding.bind(include);

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentCustomerSearchBinding((ConstraintLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
