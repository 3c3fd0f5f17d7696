/*
 * Inflates the dialog_not_allowed_layout resource and binds three of its child views, by id, to
 * final public fields of a holder. Both inflate overloads end in bind, which looks up each view in
 * turn and calls the private constructor only after all three are found, so no holder exists with
 * a missing view. Callers show getRoot() and reach the two buttons and the image through the
 * fields.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class DialogNotAllowedLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPerCancel;

  @NonNull
  public final Button btnPerOkay;

  @NonNull
  public final ImageView ivInfo;

  private DialogNotAllowedLayoutBinding(@NonNull CardView rootView, @NonNull Button btnPerCancel,
      @NonNull Button btnPerOkay, @NonNull ImageView ivInfo) {
    this.rootView = rootView;
    this.btnPerCancel = btnPerCancel;
    this.btnPerOkay = btnPerOkay;
    this.ivInfo = ivInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotAllowedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotAllowedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true returns the parent instead of the
    // new root, and bind would then search and cast the wrong view; attaching is done by hand
    // below instead.
    View root = inflater.inflate(R.layout.dialog_not_allowed_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotAllowedLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnPerCancel;
      Button btnPerCancel = rootView.findViewById(id);
      if (btnPerCancel == null) {
        break missingId;
      }

      id = R.id.btnPerOkay;
      Button btnPerOkay = rootView.findViewById(id);
      if (btnPerOkay == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; bind on any other root throws
      // ClassCastException even after all three children are found.
      return new DialogNotAllowedLayoutBinding((CardView) rootView, btnPerCancel, btnPerOkay,
          ivInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
