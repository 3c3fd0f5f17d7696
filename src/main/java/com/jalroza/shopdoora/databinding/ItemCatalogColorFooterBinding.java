/*
 * Binds the item_catalog_color_footer layout, a MaterialCardView root holding a single image view.
 * Both inflate overloads inflate that layout and call bind, which casts the root, looks up the one
 * child by id and throws if it is absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

public final class ItemCatalogColorFooterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView catalogColorFooter;

  @NonNull
  public final ImageView imageView11;

  private ItemCatalogColorFooterBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView catalogColorFooter, @NonNull ImageView imageView11) {
    this.rootView = rootView;
    this.catalogColorFooter = catalogColorFooter;
    this.imageView11 = imageView11;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogColorFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogColorFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_color_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogColorFooterBinding bind(@NonNull View rootView) {
    // Field and root point at the same card; the cast throws ClassCastException if the top element
    // is not a MaterialCardView.
    MaterialCardView catalogColorFooter = (MaterialCardView) rootView;

    ImageView imageView11 = rootView.findViewById(R.id.imageView11);
    // With only one child to check, the missing-id message is built inline from the fixed
    // imageView11 id instead of being tracked in a variable.
    if (imageView11 == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.imageView11)));
    }

    return new ItemCatalogColorFooterBinding((MaterialCardView) rootView, catalogColorFooter,
        imageView11);
  }
}
