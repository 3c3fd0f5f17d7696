/*
 * Binds R.layout.dialog_warning_variation, a LinearLayout containing a MaterialButton, an
 * ImageView and a TextView. inflate produces the view tree, and bind looks up btnConfirm, imgWarn
 * and txtTitle in that order. The private constructor stores them once all three are found; a
 * missing one ends bind with a NullPointerException naming it.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class DialogWarningVariationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView imgWarn;

  @NonNull
  public final TextView txtTitle;

  /**
   * Does no checks of its own; bind guarantees that every argument is non-null.
   */
  private DialogWarningVariationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView imgWarn,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgWarn = imgWarn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningVariationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached, and attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warning_variation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningVariationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With imgWarn missing, btnConfirm is found, id becomes R.id.imgWarn, and the break skips
    // txtTitle and the constructor, so the message names imgWarn.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgWarn;
      ImageView imgWarn = rootView.findViewById(id);
      if (imgWarn == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogWarningVariationBinding((LinearLayout) rootView, btnConfirm, imgWarn,
          txtTitle);
    }
    // The resource-name lookup runs only on the failure path, after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
