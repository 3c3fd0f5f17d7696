/*
 * Turns the fragment_add_category_icons layout into an object of typed view references. inflate
 * builds the view tree and hands its root to bind. bind finds each required child by id, wraps the
 * included category view in its own binding and passes everything to the private constructor. The
 * root is kept twice: privately for getRoot and publicly as addRootLayout. Any required id missing
 * from the tree makes bind throw, so a returned object never holds a null view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentAddCategoryIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addRootLayout;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final EditText etAddCategoryName;

  /**
   * Holds the binding built from the included view rather than the raw view, so the included
   * layout's children are reached through it.
   */
  @NonNull
  public final ViewCategoryIconsBinding includeCat;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentAddCategoryIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addRootLayout, @NonNull LinearLayout categoryContainer,
      @NonNull EditText etAddCategoryName, @NonNull ViewCategoryIconsBinding includeCat,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.addRootLayout = addRootLayout;
    this.categoryContainer = categoryContainer;
    this.etAddCategoryName = etAddCategoryName;
    this.includeCat = includeCat;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCategoryIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCategoryIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params fitted to it while attaching stays a
    // separate step; with attachToParent true the parent must be non-null since addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_add_category_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCategoryIconsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is this view itself, so it is cast rather than searched for; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout addRootLayout = (ConstraintLayout) rootView;

      id = R.id.categoryContainer;
      LinearLayout categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.et_addCategory_name;
      EditText etAddCategoryName = rootView.findViewById(id);
      if (etAddCategoryName == null) {
        break missingId;
      }

      id = R.id.include_cat;
      View includeCat = rootView.findViewById(id);
      if (includeCat == null) {
        break missingId;
      }
      ViewCategoryIconsBinding binding_includeCat = ViewCategoryIconsBinding.bind(includeCat);

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new FragmentAddCategoryIconsBinding((ConstraintLayout) rootView, addRootLayout,
          categoryContainer, etAddCategoryName, binding_includeCat, view1, view2);
    }
    // Only reached by a break, with id still set to the first lookup that returned null, so if
    // view1 and view2 were both absent the message names only view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
