/*
 * Binds the ConstraintLayout root of the item_th_payment_header layout and its single ImageView to
 * fields of this class. Both inflate overloads end in bind, which looks up that one view by id and
 * throws a NullPointerException naming its resource if it is absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

@SuppressWarnings("UnusedVariable")
public final class ItemThPaymentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogPickImage;

  private ItemThPaymentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogPickImage) {
    this.rootView = rootView;
    this.ivDialogPickImage = ivDialogPickImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with parent used only for layout params, and then added by
   * hand. A null parent with attachToParent true fails in addView.
   */
  @NonNull
  public static ItemThPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_th_payment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThPaymentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dialog_pickImage;
      ImageView ivDialogPickImage = rootView.findViewById(id);
      if (ivDialogPickImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemThPaymentHeaderBinding((ConstraintLayout) rootView, ivDialogPickImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
