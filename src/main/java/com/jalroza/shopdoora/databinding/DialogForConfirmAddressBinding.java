/*
 * Wraps the dialog_for_confirm_address layout, whose root is a RelativeLayout holding two images
 * and four text views. inflate creates the tree and delegates to bind. bind resolves the six ids
 * in a fixed order, fails on the first one absent, and otherwise stores every view in public final
 * fields for callers to use.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Carries no behaviour of its own; the creating code reads these fields to fill in text and attach
 * click handling.
 */
public final class DialogForConfirmAddressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCloseConfirmAddress;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvCancelAddress;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvCityName;

  private DialogForConfirmAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCloseConfirmAddress, @NonNull ImageView iconLocation,
      @NonNull TextView tvAddressDesc, @NonNull TextView tvCancelAddress,
      @NonNull TextView tvChooseAddress, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.dialogCloseConfirmAddress = dialogCloseConfirmAddress;
    this.iconLocation = iconLocation;
    this.tvAddressDesc = tvAddressDesc;
    this.tvCancelAddress = tvCancelAddress;
    this.tvChooseAddress = tvChooseAddress;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so root layout size attributes are not applied
    // until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; addView below does the attaching, and it
    // requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_for_confirm_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForConfirmAddressBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Order matters only for which failure is reported. With the first two views found and
      // tvAddressDesc absent, the message names tvAddressDesc and the three later ids are not
      // searched.
      id = R.id.dialogCloseConfirmAddress;
      // The generic findViewById result is assigned without a check, so a view of the wrong class
      // under this id fails with ClassCastException rather than producing null.
      ImageView dialogCloseConfirmAddress = rootView.findViewById(id);
      if (dialogCloseConfirmAddress == null) {
        break missingId;
      }

      id = R.id.iconLocation;
      ImageView iconLocation = rootView.findViewById(id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.tvAddressDesc;
      TextView tvAddressDesc = rootView.findViewById(id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tvCancelAddress;
      TextView tvCancelAddress = rootView.findViewById(id);
      if (tvCancelAddress == null) {
        break missingId;
      }

      id = R.id.tvChooseAddress;
      TextView tvChooseAddress = rootView.findViewById(id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when all six children exist.
      return new DialogForConfirmAddressBinding((RelativeLayout) rootView, dialogCloseConfirmAddress,
          iconLocation, tvAddressDesc, tvCancelAddress, tvChooseAddress, tvCityName);
    }
    // id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
