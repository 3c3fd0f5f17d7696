/*
 * Gives typed access to the city selection layout. Its LinearLayout root holds a search field with
 * back, search and clear icons, a list and a fast scroller. bind checks each required id under the
 * root in order and throws naming the first one missing. parentLayout is not looked up; it is the
 * root itself.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.jalroza.shopdoora.R;

/**
 * Built only by bind, which fills every field before the private constructor runs.
 */
public final class FragmentSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTownshipInput;

  @NonNull
  public final FastScroller fastscroll;

  @NonNull
  public final ImageView iconBackSearchTownship;

  @NonNull
  public final ImageView iconClearTownship;

  @NonNull
  public final ImageView iconSearchTownship;

  /**
   * Always the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView rvTownShipListParent;

  private FragmentSelectCityBinding(@NonNull LinearLayout rootView, @NonNull EditText etTownshipInput,
      @NonNull FastScroller fastscroll, @NonNull ImageView iconBackSearchTownship,
      @NonNull ImageView iconClearTownship, @NonNull ImageView iconSearchTownship,
      @NonNull LinearLayout parentLayout, @NonNull RecyclerView rvTownShipListParent) {
    this.rootView = rootView;
    this.etTownshipInput = etTownshipInput;
    this.fastscroll = fastscroll;
    this.iconBackSearchTownship = iconBackSearchTownship;
    this.iconClearTownship = iconClearTownship;
    this.iconSearchTownship = iconSearchTownship;
    this.parentLayout = parentLayout;
    this.rvTownShipListParent = rvTownShipListParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps to the throw with id left at the lookup that failed.
    missingId: {
      id = R.id.etTownshipInput;
      EditText etTownshipInput = rootView.findViewById(id);
      if (etTownshipInput == null) {
        break missingId;
      }

      id = R.id.fastscroll;
      FastScroller fastscroll = rootView.findViewById(id);
      if (fastscroll == null) {
        break missingId;
      }

      id = R.id.iconBackSearchTownship;
      ImageView iconBackSearchTownship = rootView.findViewById(id);
      if (iconBackSearchTownship == null) {
        break missingId;
      }

      id = R.id.iconClearTownship;
      ImageView iconClearTownship = rootView.findViewById(id);
      if (iconClearTownship == null) {
        break missingId;
      }

      id = R.id.iconSearchTownship;
      ImageView iconSearchTownship = rootView.findViewById(id);
      if (iconSearchTownship == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. This cast sits before the list lookup,
      // so a root that is not a LinearLayout throws ClassCastException even when
      // rvTownShipListParent is also missing.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // Until this assignment, id still holds iconSearchTownship's value from above, so it must be
      // set before the lookup for the error message to name the right view.
      id = R.id.rvTownShipListParent;
      RecyclerView rvTownShipListParent = rootView.findViewById(id);
      if (rvTownShipListParent == null) {
        break missingId;
      }

      return new FragmentSelectCityBinding((LinearLayout) rootView, etTownshipInput, fastscroll,
          iconBackSearchTownship, iconClearTownship, iconSearchTownship, parentLayout,
          rvTownShipListParent);
    }
    // Turns the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
