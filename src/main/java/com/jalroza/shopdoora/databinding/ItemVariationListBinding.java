/*
 * Binds the item_variation_list layout, a FrameLayout root holding eight required children. Either
 * inflate overload builds the tree and passes its root to bind. bind checks the children one by
 * one in a fixed order and builds the binding only when none is missing; otherwise it throws
 * NullPointerException naming the first absent id. The two ConstraintLayout fields come from
 * separate ids, so they are distinct views that callers can show or hide independently.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemVariationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etVariationName;

  @NonNull
  public final ImageButton imgBtnAcceptVariation;

  @NonNull
  public final ImageButton imgBtnCancelVariation;

  @NonNull
  public final ImageButton imgBtnEditVariation;

  @NonNull
  public final ImageButton imgBtnItemRemoveVariation;

  @NonNull
  public final ConstraintLayout itemVariationContainer;

  @NonNull
  public final ConstraintLayout itemVariationEdit;

  @NonNull
  public final TextView tvItemVariationTitle;

  /**
   * Private, so every instance comes from bind with all eight references already confirmed
   * non-null.
   */
  private ItemVariationListBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etVariationName, @NonNull ImageButton imgBtnAcceptVariation,
      @NonNull ImageButton imgBtnCancelVariation, @NonNull ImageButton imgBtnEditVariation,
      @NonNull ImageButton imgBtnItemRemoveVariation,
      @NonNull ConstraintLayout itemVariationContainer, @NonNull ConstraintLayout itemVariationEdit,
      @NonNull TextView tvItemVariationTitle) {
    this.rootView = rootView;
    this.etVariationName = etVariationName;
    this.imgBtnAcceptVariation = imgBtnAcceptVariation;
    this.imgBtnCancelVariation = imgBtnCancelVariation;
    this.imgBtnEditVariation = imgBtnEditVariation;
    this.imgBtnItemRemoveVariation = imgBtnItemRemoveVariation;
    this.itemVariationContainer = itemVariationContainer;
    this.itemVariationEdit = itemVariationEdit;
    this.tvItemVariationTitle = tvItemVariationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent build layout params for the root, while the returned
    // view stays this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_variation_list, parent, false);
    // attachToParent true requires a non-null parent; a null one throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id naming that view; later
    // views are never searched.
    missingId: {
      id = R.id.et_variationName;
      EditText etVariationName = rootView.findViewById(id);
      if (etVariationName == null) {
        break missingId;
      }

      id = R.id.imgBtn_acceptVariation;
      ImageButton imgBtnAcceptVariation = rootView.findViewById(id);
      if (imgBtnAcceptVariation == null) {
        break missingId;
      }

      id = R.id.imgBtn_cancelVariation;
      ImageButton imgBtnCancelVariation = rootView.findViewById(id);
      if (imgBtnCancelVariation == null) {
        break missingId;
      }

      id = R.id.imgBtn_editVariation;
      ImageButton imgBtnEditVariation = rootView.findViewById(id);
      if (imgBtnEditVariation == null) {
        break missingId;
      }

      id = R.id.imgBtn_item_removeVariation;
      ImageButton imgBtnItemRemoveVariation = rootView.findViewById(id);
      if (imgBtnItemRemoveVariation == null) {
        break missingId;
      }

      id = R.id.item_variationContainer;
      // The two ConstraintLayout lookups use different ids, so finding one says nothing about the
      // other; each is checked on its own.
      ConstraintLayout itemVariationContainer = rootView.findViewById(id);
      if (itemVariationContainer == null) {
        break missingId;
      }

      id = R.id.item_variationEdit;
      ConstraintLayout itemVariationEdit = rootView.findViewById(id);
      if (itemVariationEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_variationTitle;
      TextView tvItemVariationTitle = rootView.findViewById(id);
      if (tvItemVariationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups succeed.
      return new ItemVariationListBinding((FrameLayout) rootView, etVariationName,
          imgBtnAcceptVariation, imgBtnCancelVariation, imgBtnEditVariation,
          imgBtnItemRemoveVariation, itemVariationContainer, itemVariationEdit, tvItemVariationTitle);
    }
    // Example: if only tv_item_variationTitle is missing, the seven earlier lookups pass and id is
    // R.id.tv_item_variationTitle when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
