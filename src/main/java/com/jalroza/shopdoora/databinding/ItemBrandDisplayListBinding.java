/*
 * Gives typed access to the item_brand_display_list layout: a ConstraintLayout root holding an
 * image button, an image view, a nested ConstraintLayout and a title text view. Callers inflate
 * through either inflate overload, which both delegate to bind, or call bind on an existing view
 * of that layout. bind resolves the four children by id and throws instead of returning a partial
 * object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemBrandDisplayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgUpload;

  @NonNull
  public final ImageView ivImageUpload;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final TextView txtBrandTitle;

  private ItemBrandDisplayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgUpload, @NonNull ImageView ivImageUpload,
      @NonNull ConstraintLayout layoutImage, @NonNull TextView txtBrandTitle) {
    this.rootView = rootView;
    this.imgUpload = imgUpload;
    this.ivImageUpload = ivImageUpload;
    this.layoutImage = layoutImage;
    this.txtBrandTitle = txtBrandTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandDisplayListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandDisplayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params; attaching happens in the
    // addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_display_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandDisplayListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up, so a break leaves id on the first child not
    // found.
    missingId: {
      id = R.id.imgUpload;
      ImageButton imgUpload = rootView.findViewById(id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.ivImageUpload;
      ImageView ivImageUpload = rootView.findViewById(id);
      if (ivImageUpload == null) {
        break missingId;
      }

      // This is a child container looked up by id, separate from the root object held in rootView.
      id = R.id.layoutImage;
      ConstraintLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.txt_brand_title;
      TextView txtBrandTitle = rootView.findViewById(id);
      if (txtBrandTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element is that class;
      // otherwise this throws ClassCastException.
      return new ItemBrandDisplayListBinding((ConstraintLayout) rootView, imgUpload, ivImageUpload,
          layoutImage, txtBrandTitle);
    }
    // The message carries the resource name of the first missing id, for example one ending in
    // id/txt_brand_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
