/*
 * Links the fragment_delivery_home layout, whose root is a ConstraintLayout, to typed fields. Both
 * inflate overloads end in bind. bind looks up twelve required children by id in a fixed order and
 * hands them to the private constructor. A missing child stops it with a NullPointerException
 * naming that id. Every field is a plain view; none holds a nested binding.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentDeliveryHomeBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, not a button type; it is found under R.id.btn_back.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnDeliveryType;

  @NonNull
  public final MaterialButton btnProductType;

  /**
   * Found under R.id.custom_toolbar; like the other fields, its name drops the underscore of its
   * id.
   */
  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final ImageView ivDeliveryType;

  @NonNull
  public final ImageView ivProductType;

  @NonNull
  public final TextView lbDeliveryType;

  @NonNull
  public final TextView lbProductType;

  @NonNull
  public final TextView tvTotalDeliveryType;

  @NonNull
  public final TextView tvTotalProductType;

  @NonNull
  public final ConstraintLayout viewDeliveryType;

  @NonNull
  public final ConstraintLayout viewProductType;

  private FragmentDeliveryHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnDeliveryType,
      @NonNull MaterialButton btnProductType, @NonNull ConstraintLayout customToolbar,
      @NonNull ImageView ivDeliveryType, @NonNull ImageView ivProductType,
      @NonNull TextView lbDeliveryType, @NonNull TextView lbProductType,
      @NonNull TextView tvTotalDeliveryType, @NonNull TextView tvTotalProductType,
      @NonNull ConstraintLayout viewDeliveryType, @NonNull ConstraintLayout viewProductType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeliveryType = btnDeliveryType;
    this.btnProductType = btnProductType;
    this.customToolbar = customToolbar;
    this.ivDeliveryType = ivDeliveryType;
    this.ivProductType = ivProductType;
    this.lbDeliveryType = lbDeliveryType;
    this.lbProductType = lbProductType;
    this.tvTotalDeliveryType = tvTotalDeliveryType;
    this.tvTotalProductType = tvTotalProductType;
    this.viewDeliveryType = viewDeliveryType;
    this.viewProductType = viewProductType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that root is the layout's own ConstraintLayout, which bind
    // casts. With true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_delivery_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findViewById checks rootView itself and then its subtree, returning the first view with
      // this id. A duplicate id therefore binds whichever view is found first.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeliveryType;
      MaterialButton btnDeliveryType = rootView.findViewById(id);
      if (btnDeliveryType == null) {
        break missingId;
      }

      id = R.id.btnProductType;
      MaterialButton btnProductType = rootView.findViewById(id);
      if (btnProductType == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.ivDeliveryType;
      ImageView ivDeliveryType = rootView.findViewById(id);
      if (ivDeliveryType == null) {
        break missingId;
      }

      id = R.id.ivProductType;
      ImageView ivProductType = rootView.findViewById(id);
      if (ivProductType == null) {
        break missingId;
      }

      id = R.id.lbDeliveryType;
      TextView lbDeliveryType = rootView.findViewById(id);
      if (lbDeliveryType == null) {
        break missingId;
      }

      id = R.id.lbProductType;
      TextView lbProductType = rootView.findViewById(id);
      if (lbProductType == null) {
        break missingId;
      }

      id = R.id.tvTotalDeliveryType;
      TextView tvTotalDeliveryType = rootView.findViewById(id);
      if (tvTotalDeliveryType == null) {
        break missingId;
      }

      id = R.id.tvTotalProductType;
      TextView tvTotalProductType = rootView.findViewById(id);
      if (tvTotalProductType == null) {
        break missingId;
      }

      id = R.id.viewDeliveryType;
      ConstraintLayout viewDeliveryType = rootView.findViewById(id);
      if (viewDeliveryType == null) {
        break missingId;
      }

      id = R.id.viewProductType;
      ConstraintLayout viewProductType = rootView.findViewById(id);
      if (viewProductType == null) {
        break missingId;
      }

      // The cast assumes the root of fragment_delivery_home is a ConstraintLayout; a root of any
      // other type throws ClassCastException here, after all twelve lookups have passed.
      return new FragmentDeliveryHomeBinding((ConstraintLayout) rootView, btnBack, btnDeliveryType,
          btnProductType, customToolbar, ivDeliveryType, ivProductType, lbDeliveryType,
          lbProductType, tvTotalDeliveryType, tvTotalProductType, viewDeliveryType, viewProductType);
    }
    // For example, if only viewProductType is absent, the last break leaves id as
    // R.id.viewProductType, and the message ends with com.jalroza.shopdoora:id/viewProductType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
