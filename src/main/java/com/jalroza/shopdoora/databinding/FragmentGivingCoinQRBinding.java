/*
 * Holds typed references to the fragment_giving_coin_q_r layout: a ConstraintLayout root, a
 * MaterialButton and a CodeScannerView from the codescanner library. inflate builds the layout and
 * calls bind, which finds the two children by ID and throws a NullPointerException naming the
 * first one missing.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentGivingCoinQRBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGallery;

  @NonNull
  public final CodeScannerView scannerView;

  /**
   * Private, so bind is the only caller, and it has already null-checked both views.
   */
  private FragmentGivingCoinQRBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGallery, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGivingCoinQRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGivingCoinQRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is attached solely by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_giving_coin_q_r, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGivingCoinQRBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break skips the return, so id names the view that failed.
    missingId: {
      id = R.id.btnGallery;
      MaterialButton btnGallery = rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      // The resource is named scanner_view, so a failure message reports id/scanner_view rather
      // than scannerView.
      id = R.id.scanner_view;
      CodeScannerView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentGivingCoinQRBinding((ConstraintLayout) rootView, btnGallery, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
