/*
 * Binds the item_banner_images layout, a ConstraintLayout containing an included banner-setup
 * layout, a LinearLayout and a Space. The included part is not kept as a plain view but is wrapped
 * in its own ViewBannerImageSetupBinding, so callers reach its children through includeBanner.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemBannerImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewBannerImageSetupBinding includeBanner;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Space space;

  private ItemBannerImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBannerImageSetupBinding includeBanner, @NonNull LinearLayout linearLayout2,
      @NonNull Space space) {
    this.rootView = rootView;
    this.includeBanner = includeBanner;
    this.linearLayout2 = linearLayout2;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_banner;
      // Fetched as a plain View because only the nested binding knows the included layout's root
      // type. Once found, ViewBannerImageSetupBinding.bind resolves the views inside it before the
      // remaining lookups here continue.
      View includeBanner = rootView.findViewById(id);
      if (includeBanner == null) {
        break missingId;
      }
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

      // includeBanner holds the nested binding, not the view, so its root is reached through
      // includeBanner.getRoot(); linearLayout2 and space are direct views.
      return new ItemBannerImagesBinding((ConstraintLayout) rootView, binding_includeBanner,
          linearLayout2, space);
    }
    // A missing include, LinearLayout or Space is named here, since id was last set to whichever
    // of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
