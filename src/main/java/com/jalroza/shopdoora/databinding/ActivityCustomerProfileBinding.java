/*
 * Holds direct references to the six required views of the customer profile screen, so callers use
 * fields instead of repeated lookups. An instance comes only from bind. bind is called either on
 * an existing view tree or by inflate after it builds R.layout.activity_customer_profile. bind
 * checks every view and either returns a fully populated binding or throws, so no field is null
 * once the binding is constructed.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalroza.shopdoora.R;

public final class ActivityCustomerProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final MaterialButton btnCustomerPointHistory;

  @NonNull
  public final MaterialButton btnCustomerProfile;

  /**
   * Searched under the id btn_customerToggleGroup, which is spelled differently from this field; a
   * change to that layout id must be matched by the lookup in bind.
   */
  @NonNull
  public final MaterialButtonToggleGroup btnCustomerToggleGroup;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final FragmentContainerView navHostCustomerProfileFragment;

  private ActivityCustomerProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull MaterialButton btnCustomerPointHistory,
      @NonNull MaterialButton btnCustomerProfile,
      @NonNull MaterialButtonToggleGroup btnCustomerToggleGroup, @NonNull ImageButton imgBtnBack,
      @NonNull FragmentContainerView navHostCustomerProfileFragment) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnCustomerPointHistory = btnCustomerPointHistory;
    this.btnCustomerProfile = btnCustomerProfile;
    this.btnCustomerToggleGroup = btnCustomerToggleGroup;
    this.imgBtnBack = imgBtnBack;
    this.navHostCustomerProfileFragment = navHostCustomerProfileFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout parameters. The returned root
    // also stays the layout's own ConstraintLayout rather than parent.
    View root = inflater.inflate(R.layout.activity_customer_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the view that failed, and only the
    // first missing view in this order is reported. A view found under the right id but of another
    // class throws ClassCastException on assignment instead.
    missingId: {
      id = R.id.btnContainer;
      LinearLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnCustomerPointHistory;
      MaterialButton btnCustomerPointHistory = rootView.findViewById(id);
      if (btnCustomerPointHistory == null) {
        break missingId;
      }

      id = R.id.btnCustomerProfile;
      MaterialButton btnCustomerProfile = rootView.findViewById(id);
      if (btnCustomerProfile == null) {
        break missingId;
      }

      id = R.id.btn_customerToggleGroup;
      MaterialButtonToggleGroup btnCustomerToggleGroup = rootView.findViewById(id);
      if (btnCustomerToggleGroup == null) {
        break missingId;
      }

      id = R.id.imgBtn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.nav_host_customer_profile_fragment;
      FragmentContainerView navHostCustomerProfileFragment = rootView.findViewById(id);
      if (navHostCustomerProfileFragment == null) {
        break missingId;
      }

      // Reached only after all six lookups pass; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityCustomerProfileBinding((ConstraintLayout) rootView, btnContainer,
          btnCustomerPointHistory, btnCustomerProfile, btnCustomerToggleGroup, imgBtnBack,
          navHostCustomerProfileFragment);
    }
    // getResourceName turns the numeric id into a readable name, so the message ends in
    // id/imgBtn_back when imgBtnBack is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
