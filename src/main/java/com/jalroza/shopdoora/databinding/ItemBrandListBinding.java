/*
 * Binds the item_brand_list layout, a ConstraintLayout root with edit and delete image buttons, a
 * circular profile image, a LinearLayout and two text views, to typed fields. The inflate
 * overloads inflate that layout and pass the root to bind; bind may also be called on a view
 * inflated elsewhere. bind checks the six children in a fixed order and either returns a fully
 * populated instance or throws for the first one it cannot find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBrandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnDelete;

  @NonNull
  public final ImageButton imgBtnEdit;

  /**
   * Typed as the CircleImageView class from the de.hdodenhof library, so the layout element with
   * this id must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivBrandProfile;

  @NonNull
  public final LinearLayout lyB;

  @NonNull
  public final TextView tvBrandDesc;

  @NonNull
  public final TextView tvBrandName;

  private ItemBrandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnDelete, @NonNull ImageButton imgBtnEdit,
      @NonNull CircleImageView ivBrandProfile, @NonNull LinearLayout lyB,
      @NonNull TextView tvBrandDesc, @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.imgBtnDelete = imgBtnDelete;
    this.imgBtnEdit = imgBtnEdit;
    this.ivBrandProfile = ivBrandProfile;
    this.lyB = lyB;
    this.tvBrandDesc = tvBrandDesc;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always receives the inflated root itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so an early break reports exactly the first missing child,
    // checked in the order delete, edit, profile, lyB, description, name.
    missingId: {
      id = R.id.imgBtnDelete;
      ImageButton imgBtnDelete = rootView.findViewById(id);
      if (imgBtnDelete == null) {
        break missingId;
      }

      id = R.id.imgBtnEdit;
      ImageButton imgBtnEdit = rootView.findViewById(id);
      if (imgBtnEdit == null) {
        break missingId;
      }

      id = R.id.ivBrandProfile;
      CircleImageView ivBrandProfile = rootView.findViewById(id);
      if (ivBrandProfile == null) {
        break missingId;
      }

      id = R.id.lyB;
      LinearLayout lyB = rootView.findViewById(id);
      if (lyB == null) {
        break missingId;
      }

      id = R.id.tvBrandDesc;
      TextView tvBrandDesc = rootView.findViewById(id);
      if (tvBrandDesc == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view; the root cast then requires a
      // ConstraintLayout top element.
      return new ItemBrandListBinding((ConstraintLayout) rootView, imgBtnDelete, imgBtnEdit,
          ivBrandProfile, lyB, tvBrandDesc, tvBrandName);
    }
    // Builds the error text from the resource name of the failing id, so a missing tvBrandDesc
    // yields a message ending in id/tvBrandDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
