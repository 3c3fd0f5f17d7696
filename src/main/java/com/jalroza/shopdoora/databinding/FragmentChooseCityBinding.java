/*
 * Wraps the fragment_choose_city layout in typed fields for its city text input, three icons and
 * RecyclerView. Both inflate methods build the view tree and hand it to bind, which looks up each
 * view by id. A failed lookup therefore fails the same way whichever path created the root. An
 * instance only holds view references and keeps no other state.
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

import com.jalroza.shopdoora.R;

public final class FragmentChooseCityBinding implements ViewBinding {
  /**
   * The root view; bind casts it to LinearLayout, so the layout's root element must be that type
   * or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCityInput;

  @NonNull
  public final ImageView iconBackSearchCity;

  @NonNull
  public final ImageView iconClearCity;

  @NonNull
  public final ImageView iconSearchCity;

  @NonNull
  public final RecyclerView rvCityListParent;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentChooseCityBinding(@NonNull LinearLayout rootView, @NonNull EditText etCityInput,
      @NonNull ImageView iconBackSearchCity, @NonNull ImageView iconClearCity,
      @NonNull ImageView iconSearchCity, @NonNull RecyclerView rvCityListParent) {
    this.rootView = rootView;
    this.etCityInput = etCityInput;
    this.iconBackSearchCity = iconBackSearchCity;
    this.iconClearCity = iconClearCity;
    this.iconSearchCity = iconSearchCity;
    this.rvCityListParent = rvCityListParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching happens below only on request, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return below, leaving id set to the first lookup that came back null.
    missingId: {
      id = R.id.etCityInput;
      EditText etCityInput = rootView.findViewById(id);
      if (etCityInput == null) {
        break missingId;
      }

      id = R.id.iconBackSearchCity;
      ImageView iconBackSearchCity = rootView.findViewById(id);
      if (iconBackSearchCity == null) {
        break missingId;
      }

      id = R.id.iconClearCity;
      ImageView iconClearCity = rootView.findViewById(id);
      if (iconClearCity == null) {
        break missingId;
      }

      id = R.id.iconSearchCity;
      ImageView iconSearchCity = rootView.findViewById(id);
      if (iconSearchCity == null) {
        break missingId;
      }

      id = R.id.rvCityListParent;
      RecyclerView rvCityListParent = rootView.findViewById(id);
      if (rvCityListParent == null) {
        break missingId;
      }

      return new FragmentChooseCityBinding((LinearLayout) rootView, etCityInput,
          iconBackSearchCity, iconClearCity, iconSearchCity, rvCityListParent);
    }
    // The numeric id is turned into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
