/*
 * Binds the fragment_banner_setup layout, whose root is a ScrollView, to final fields for its
 * children, including a nested binding for the included banner image sub-layout. Instances come
 * from inflate, which builds the layout and passes its root to bind, or from bind called directly
 * on an existing tree. bind checks each required id in a fixed order and stops at the first one
 * missing, throwing NullPointerException that names it. A returned binding therefore has every
 * View field set.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentBannerSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout bannerSpinnerContainer;

  /**
   * This field holds a binding object, not a View. bind finds the include by the id include_banner
   * and wraps it with ViewBannerImageSetupBinding.bind.
   */
  @NonNull
  public final ViewBannerImageSetupBinding includeBanner;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatSpinner spinnerBannerType;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtTypeImg;

  private FragmentBannerSetupBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout bannerSpinnerContainer,
      @NonNull ViewBannerImageSetupBinding includeBanner, @NonNull LinearLayout linearLayout2,
      @NonNull Space space, @NonNull AppCompatSpinner spinnerBannerType,
      @NonNull TextView textView2, @NonNull TextView txtTypeImg) {
    this.rootView = rootView;
    this.bannerSpinnerContainer = bannerSpinnerContainer;
    this.includeBanner = includeBanner;
    this.linearLayout2 = linearLayout2;
    this.space = space;
    this.spinnerBannerType = spinnerBannerType;
    this.textView2 = textView2;
    this.txtTypeImg = txtTypeImg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the ScrollView itself rather than parent, so
    // bind gets the right root. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_banner_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerSetupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bannerSpinnerContainer;
      FrameLayout bannerSpinnerContainer = rootView.findViewById(id);
      if (bannerSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.include_banner;
      View includeBanner = rootView.findViewById(id);
      if (includeBanner == null) {
        break missingId;
      }
      // This runs only after the include was found, so the nested bind never receives null.
      ViewBannerImageSetupBinding binding_includeBanner = ViewBannerImageSetupBinding.bind(includeBanner);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // The ids spinner_bannerType and txt_typeImg differ in form from their fields
      // spinnerBannerType and txtTypeImg. Searching the layout by field name will not find them.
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

      id = R.id.txt_typeImg;
      TextView txtTypeImg = rootView.findViewById(id);
      if (txtTypeImg == null) {
        break missingId;
      }

      // The cast to ScrollView fails with ClassCastException if the layout's root element is some
      // other type.
      return new FragmentBannerSetupBinding((ScrollView) rootView, bannerSpinnerContainer,
          binding_includeBanner, linearLayout2, space, spinnerBannerType, textView2, txtTypeImg);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
