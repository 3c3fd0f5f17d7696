/*
 * Gives typed access to the nineteen child views of the fragment_promotion_layout layout, among
 * them two text input fields, a spinner and four text views, held as final fields. inflate either
 * inflates with no parent, or inflates against a parent and optionally adds the root to it, then
 * hands the root to bind. bind finds each view by id in a fixed order and throws on the first one
 * that is absent. Otherwise it builds the binding through the private constructor.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentPromotionLayoutBinding implements ViewBinding {
  /**
   * The layout's root, private so that callers go through getRoot; it is the very view given to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnContainer;

  @NonNull
  public final TextInputEditText etDiscount;

  @NonNull
  public final TextInputEditText etPromoAmt;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameValueContainer;

  @NonNull
  public final MaterialButton imgBtnBack;

  @NonNull
  public final MaterialButton imgBtnNext;

  @NonNull
  public final LinearLayout linearAmtContainer;

  @NonNull
  public final LinearLayout linearDisContainer;

  @NonNull
  public final LinearLayout linearTotalContainer;

  @NonNull
  public final LinearLayout percentContainer;

  /**
   * Typed as plain View, so it exposes only View methods, and the lookup for it accepts any view
   * class under that id.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatSpinner spinnerPromotion;

  @NonNull
  public final TextInputLayout tilDiscount;

  @NonNull
  public final TextView tvAddPromotionTitle;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextInputLayout txtInputPromoAmt;

  /**
   * Only bind calls this, and only once all nineteen lookups have returned a view, so no field is
   * left null.
   */
  private FragmentPromotionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnContainer, @NonNull TextInputEditText etDiscount,
      @NonNull TextInputEditText etPromoAmt, @NonNull FrameLayout frameLayout3,
      @NonNull FrameLayout frameValueContainer, @NonNull MaterialButton imgBtnBack,
      @NonNull MaterialButton imgBtnNext, @NonNull LinearLayout linearAmtContainer,
      @NonNull LinearLayout linearDisContainer, @NonNull LinearLayout linearTotalContainer,
      @NonNull LinearLayout percentContainer, @NonNull View shadowView,
      @NonNull AppCompatSpinner spinnerPromotion, @NonNull TextInputLayout tilDiscount,
      @NonNull TextView tvAddPromotionTitle, @NonNull TextView tvAmountValue,
      @NonNull TextView tvDiscountValue, @NonNull TextView tvTotalValue,
      @NonNull TextInputLayout txtInputPromoAmt) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.etDiscount = etDiscount;
    this.etPromoAmt = etPromoAmt;
    this.frameLayout3 = frameLayout3;
    this.frameValueContainer = frameValueContainer;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnNext = imgBtnNext;
    this.linearAmtContainer = linearAmtContainer;
    this.linearDisContainer = linearDisContainer;
    this.linearTotalContainer = linearTotalContainer;
    this.percentContainer = percentContainer;
    this.shadowView = shadowView;
    this.spinnerPromotion = spinnerPromotion;
    this.tilDiscount = tilDiscount;
    this.tvAddPromotionTitle = tvAddPromotionTitle;
    this.tvAmountValue = tvAmountValue;
    this.tvDiscountValue = tvDiscountValue;
    this.tvTotalValue = tvTotalValue;
    this.txtInputPromoAmt = txtInputPromoAmt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root then carries
    // no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through: the parent, when given, only supplies layout params,
    // and attaching is done explicitly. A true flag with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so the returned fields refer to the views now inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // The first absent id in the order below ends the search; for a tree missing both et_discount
    // and tv_totalValue, only et_discount is named.
    missingId: {
      id = R.id.btnContainer;
      // The generic findViewById result is checked against MaterialCardView on assignment. A
      // different view class under btnContainer throws ClassCastException, not the missing-view
      // error.
      MaterialCardView btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.et_discount;
      TextInputEditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_promoAmt;
      TextInputEditText etPromoAmt = rootView.findViewById(id);
      if (etPromoAmt == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = rootView.findViewById(id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.frameValueContainer;
      FrameLayout frameValueContainer = rootView.findViewById(id);
      if (frameValueContainer == null) {
        break missingId;
      }

      id = R.id.imgBtn_back;
      MaterialButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtn_next;
      MaterialButton imgBtnNext = rootView.findViewById(id);
      if (imgBtnNext == null) {
        break missingId;
      }

      id = R.id.linearAmtContainer;
      LinearLayout linearAmtContainer = rootView.findViewById(id);
      if (linearAmtContainer == null) {
        break missingId;
      }

      id = R.id.linearDisContainer;
      LinearLayout linearDisContainer = rootView.findViewById(id);
      if (linearDisContainer == null) {
        break missingId;
      }

      id = R.id.linearTotalContainer;
      LinearLayout linearTotalContainer = rootView.findViewById(id);
      if (linearTotalContainer == null) {
        break missingId;
      }

      id = R.id.percentContainer;
      LinearLayout percentContainer = rootView.findViewById(id);
      if (percentContainer == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // Because the local is a plain View, only absence can fail this step; no type mismatch is
      // possible.
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.spinner_promotion;
      AppCompatSpinner spinnerPromotion = rootView.findViewById(id);
      if (spinnerPromotion == null) {
        break missingId;
      }

      id = R.id.tilDiscount;
      TextInputLayout tilDiscount = rootView.findViewById(id);
      if (tilDiscount == null) {
        break missingId;
      }

      id = R.id.tv_addPromotionTitle;
      TextView tvAddPromotionTitle = rootView.findViewById(id);
      if (tvAddPromotionTitle == null) {
        break missingId;
      }

      id = R.id.tv_amountValue;
      TextView tvAmountValue = rootView.findViewById(id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_discountValue;
      TextView tvDiscountValue = rootView.findViewById(id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_totalValue;
      TextView tvTotalValue = rootView.findViewById(id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.txtInputPromoAmt;
      TextInputLayout txtInputPromoAmt = rootView.findViewById(id);
      if (txtInputPromoAmt == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Neighbours of the same type,
      // such as the four LinearLayouts, would be swapped without any compile error if reordered.
      // The root cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new FragmentPromotionLayoutBinding((ConstraintLayout) rootView, btnContainer,
          etDiscount, etPromoAmt, frameLayout3, frameValueContainer, imgBtnBack, imgBtnNext,
          linearAmtContainer, linearDisContainer, linearTotalContainer, percentContainer,
          shadowView, spinnerPromotion, tilDiscount, tvAddPromotionTitle, tvAmountValue,
          tvDiscountValue, tvTotalValue, txtInputPromoAmt);
    }
    // Only reachable through a break. id holds the last value assigned before the failed check,
    // and getResourceName renders it as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
