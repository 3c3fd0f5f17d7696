/*
 * Binds the six required views of the fragment_delivery_type_more_detail layout to final fields
 * for direct access. inflate builds the tree, adds it to a parent when asked, and then delegates
 * to bind. bind resolves each id in order and either constructs the binding or throws an exception
 * naming the first absent id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentDeliveryTypeMoreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddCity;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recCityList;

  @NonNull
  public final TextView txtDName;

  @NonNull
  public final TextView txtType;

  private FragmentDeliveryTypeMoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddCity, @NonNull ImageButton imgBtnBack,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recCityList,
      @NonNull TextView txtDName, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnAddCity = btnAddCity;
    this.imgBtnBack = imgBtnBack;
    this.nestedScrollView = nestedScrollView;
    this.recCityList = recCityList;
    this.txtDName = txtDName;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryTypeMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root belongs to no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryTypeMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only shapes the root's layout params. A true
    // attachToParent with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_delivery_type_more_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryTypeMoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here, bypassing the constructor. Because id is updated
    // before each lookup, it then holds the missing view's id.
    missingId: {
      id = R.id.btnAddCity;
      MaterialButton btnAddCity = rootView.findViewById(id);
      if (btnAddCity == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recCityList;
      RecyclerView recCityList = rootView.findViewById(id);
      if (recCityList == null) {
        break missingId;
      }

      id = R.id.txtDName;
      TextView txtDName = rootView.findViewById(id);
      if (txtDName == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even though all six
      // lookups succeeded.
      return new FragmentDeliveryTypeMoreDetailBinding((ConstraintLayout) rootView, btnAddCity,
          imgBtnBack, nestedScrollView, recCityList, txtDName, txtType);
    }
    // Example: if btnAddCity and imgBtnBack are present but nestedScrollView is not, id equals
    // R.id.nestedScrollView, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
