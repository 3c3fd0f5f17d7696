/*
 * Binds the R.layout.view_banner_btns layout, whose views are inflated straight into a caller's
 * parent rather than under a root of their own. The only inflate method requires a parent,
 * inflates into it and then binds that parent. As a result, the parent becomes the binding's root,
 * and the LinearLayout and two ImageButtons are looked up among its descendants.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import java.util.Objects;

public final class ViewBannerBtnsBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were bound from; when inflate
   * is used, that is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bannerDeleteBtnContainer;

  @NonNull
  public final ImageButton imgBtnBannerDelete;

  @NonNull
  public final ImageButton imgBtnBannerEdit;

  private ViewBannerBtnsBinding(@NonNull View rootView,
      @NonNull LinearLayout bannerDeleteBtnContainer, @NonNull ImageButton imgBtnBannerDelete,
      @NonNull ImageButton imgBtnBannerEdit) {
    this.rootView = rootView;
    this.bannerDeleteBtnContainer = bannerDeleteBtnContainer;
    this.imgBtnBannerDelete = imgBtnBannerDelete;
    this.imgBtnBannerEdit = imgBtnBannerEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because the next steps inflate
    // into it and then bind it as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_banner_btns, parent);
    // bind receives the parent, not the result of inflate. findViewById returns the first match in
    // the tree, so another view in the parent carrying the same id could be found first.
    return bind(parent);
  }

  @NonNull
  public static ViewBannerBtnsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_deleteBtn_container;
      LinearLayout bannerDeleteBtnContainer = (LinearLayout) rootView.findViewById(id);
      if (bannerDeleteBtnContainer == null) {
        break missingId;
      }

      id = R.id.imgBtn_bannerDelete;
      ImageButton imgBtnBannerDelete = (ImageButton) rootView.findViewById(id);
      if (imgBtnBannerDelete == null) {
        break missingId;
      }

      id = R.id.imgBtn_bannerEdit;
      ImageButton imgBtnBannerEdit = (ImageButton) rootView.findViewById(id);
      if (imgBtnBannerEdit == null) {
        break missingId;
      }

      return new ViewBannerBtnsBinding(rootView, bannerDeleteBtnContainer, imgBtnBannerDelete,
          imgBtnBannerEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
