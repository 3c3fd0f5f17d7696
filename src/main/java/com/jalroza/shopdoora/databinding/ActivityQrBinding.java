/*
 * Gives typed access to the activity_qr layout: a ConstraintLayout root with a
 * DecoratedBarcodeView, a MaterialButton, an ImageButton and a LinearLayout. inflate creates the
 * view tree and passes its root to bind. bind finds the four children in declaration order and
 * stops at the first one missing.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.jalroza.shopdoora.R;

public final class ActivityQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final MaterialButton btnGallery;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * Required like the other fields, so a layout without linearLayout4 makes bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  private ActivityQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull MaterialButton btnGallery,
      @NonNull ImageButton imgBtnBack, @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.btnGallery = btnGallery;
    this.imgBtnBack = imgBtnBack;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, control lands after this block with id set to the ID just looked up. For
    // example, a missing btnGallery leaves id at R.id.btnGallery, and imgBtnBack and linearLayout4
    // are not searched.
    missingId: {
      id = R.id.barcode_view;
      DecoratedBarcodeView barcodeView = rootView.findViewById(id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      MaterialButton btnGallery = rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      return new ActivityQrBinding((ConstraintLayout) rootView, barcodeView, btnGallery, imgBtnBack,
          linearLayout4);
    }
    // The thrown NullPointerException carries the resource name, not the numeric ID, so the
    // message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
