/*
 * Binds the item_banner_spinner layout: a ConstraintLayout with a FrameLayout container, a
 * Guideline, an AppCompatSpinner for the banner type and a label. The constructor is private, so
 * the static inflate overloads and bind are the only ways to obtain an instance. bind refuses to
 * build one unless all four views are found.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemBannerSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerSpinnerContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatSpinner spinnerBannerType;

  @NonNull
  public final TextView textView2;

  private ItemBannerSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerSpinnerContainer, @NonNull Guideline guideline2,
      @NonNull AppCompatSpinner spinnerBannerType, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.bannerSpinnerContainer = bannerSpinnerContainer;
    this.guideline2 = guideline2;
    this.spinnerBannerType = spinnerBannerType;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent.
    // When attachToParent is false, the returned binding's root stays detached for the caller to
    // place.
    View root = inflater.inflate(R.layout.item_banner_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerSpinnerContainer;
      FrameLayout bannerSpinnerContainer = rootView.findViewById(id);
      if (bannerSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The Guideline is looked up and required like any other view, so removing it from the
      // layout makes bind throw even though a Guideline only positions other views.
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.spinner_bannerType;
      AppCompatSpinner spinnerBannerType = rootView.findViewById(id);
      if (spinnerBannerType == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // All four references are non-null at this point. The spinner is handed over as an
      // AppCompatSpinner, so the layout must declare that class or a subclass of it.
      return new ItemBannerSpinnerBinding((ConstraintLayout) rootView, bannerSpinnerContainer,
          guideline2, spinnerBannerType, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
