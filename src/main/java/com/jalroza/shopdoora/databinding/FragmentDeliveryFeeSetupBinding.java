/*
 * Holds typed references to the views of the delivery fee setup layout, whose root is a
 * ConstraintLayout and which includes a city spinner, a tab strip and a ViewPager2. The inflate
 * overloads build the layout without attaching it during inflation, optionally add it to a parent,
 * and hand the root to bind. bind looks up ten required ids in a fixed order. It either returns an
 * instance with every view field filled or throws a NullPointerException naming the first id it
 * could not find. Nothing here connects the tabs to the pager or fills the spinner; the class only
 * finds and stores views.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.shopdoora.R;

public final class FragmentDeliveryFeeSetupBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView ivSetupDeliveryPlaces;

  @NonNull
  public final LinearLayout setupHeaderContainer;

  @NonNull
  public final ConstraintLayout setupInfoContainer;

  @NonNull
  public final AppCompatSpinner spinnerCity;

  @NonNull
  public final TabLayout tabDeliverySetup;

  @NonNull
  public final TextView tvSetupDeliveryPlaceName;

  @NonNull
  public final TextView tvSetupDeliveryPrice;

  @NonNull
  public final TextView tvSetupTitle;

  @NonNull
  public final ViewPager2 vpDeliverySetup;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each view
   * field ends up pointing at a view found under its id.
   */
  private FragmentDeliveryFeeSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView ivSetupDeliveryPlaces,
      @NonNull LinearLayout setupHeaderContainer, @NonNull ConstraintLayout setupInfoContainer,
      @NonNull AppCompatSpinner spinnerCity, @NonNull TabLayout tabDeliverySetup,
      @NonNull TextView tvSetupDeliveryPlaceName, @NonNull TextView tvSetupDeliveryPrice,
      @NonNull TextView tvSetupTitle, @NonNull ViewPager2 vpDeliverySetup) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.ivSetupDeliveryPlaces = ivSetupDeliveryPlaces;
    this.setupHeaderContainer = setupHeaderContainer;
    this.setupInfoContainer = setupInfoContainer;
    this.spinnerCity = spinnerCity;
    this.tabDeliverySetup = tabDeliverySetup;
    this.tvSetupDeliveryPlaceName = tvSetupDeliveryPlaceName;
    this.tvSetupDeliveryPrice = tvSetupDeliveryPrice;
    this.tvSetupTitle = tvSetupTitle;
    this.vpDeliverySetup = vpDeliverySetup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryFeeSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the result is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryFeeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when requested, attaching
    // happens in the next step, so bind sees the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_delivery_fee_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryFeeSetupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // The order of checks decides which id the error names: with spinner_city and vp_deliverySetup
    // both missing, the break at spinner_city leaves id equal to R.id.spinner_city, and
    // vp_deliverySetup is never looked up.
    missingId: {
      id = R.id.imgBtn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_setup_deliveryPlaces;
      ImageView ivSetupDeliveryPlaces = rootView.findViewById(id);
      if (ivSetupDeliveryPlaces == null) {
        break missingId;
      }

      id = R.id.setup_headerContainer;
      LinearLayout setupHeaderContainer = rootView.findViewById(id);
      if (setupHeaderContainer == null) {
        break missingId;
      }

      id = R.id.setupInfoContainer;
      ConstraintLayout setupInfoContainer = rootView.findViewById(id);
      if (setupInfoContainer == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      AppCompatSpinner spinnerCity = rootView.findViewById(id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.tab_deliverySetup;
      TabLayout tabDeliverySetup = rootView.findViewById(id);
      if (tabDeliverySetup == null) {
        break missingId;
      }

      id = R.id.tv_setup_delivery_placeName;
      TextView tvSetupDeliveryPlaceName = rootView.findViewById(id);
      if (tvSetupDeliveryPlaceName == null) {
        break missingId;
      }

      id = R.id.tv_setup_delivery_price;
      TextView tvSetupDeliveryPrice = rootView.findViewById(id);
      if (tvSetupDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tv_setupTitle;
      TextView tvSetupTitle = rootView.findViewById(id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      id = R.id.vp_deliverySetup;
      ViewPager2 vpDeliverySetup = rootView.findViewById(id);
      if (vpDeliverySetup == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, even though all the lookups passed.
      return new FragmentDeliveryFeeSetupBinding((ConstraintLayout) rootView, imgBtnBack,
          ivSetupDeliveryPlaces, setupHeaderContainer, setupInfoContainer, spinnerCity,
          tabDeliverySetup, tvSetupDeliveryPlaceName, tvSetupDeliveryPrice, tvSetupTitle,
          vpDeliverySetup);
    }
    // Looks up the name of the id left by the break, giving text such as Missing required view
    // with ID: <package>:id/spinner_city instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
