/*
 * Wraps the discount-info layout and holds its root plus five child views: a MaterialButton, an
 * EditText, a clear ImageButton, a LinearLayout and a TextView. Both inflate overloads inflate
 * R.layout.layout_discount_info detached, optionally attach it to the parent, and delegate to
 * bind. bind resolves every child by ID and either returns a fully populated binding or throws
 * naming the first missing view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class LayoutDiscountInfoBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind casts from its argument. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTempAddDiscount;

  @NonNull
  public final EditText etDis;

  @NonNull
  public final ImageButton imgBtnClear;

  @NonNull
  public final LinearLayout lyDiscount;

  @NonNull
  public final TextView txtDis;

  private LayoutDiscountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTempAddDiscount, @NonNull EditText etDis,
      @NonNull ImageButton imgBtnClear, @NonNull LinearLayout lyDiscount,
      @NonNull TextView txtDis) {
    this.rootView = rootView;
    this.btnTempAddDiscount = btnTempAddDiscount;
    this.etDis = etDis;
    this.imgBtnClear = imgBtnClear;
    this.lyDiscount = lyDiscount;
    this.txtDis = txtDis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so callers are responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated view rather than the parent,
    // and bind always receives this layout's root.
    View root = inflater.inflate(R.layout.layout_discount_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here, so control skips the constructor call and reaches the throw.
    missingId: {
      id = R.id.btnTempAddDiscount;
      MaterialButton btnTempAddDiscount = rootView.findViewById(id);
      if (btnTempAddDiscount == null) {
        break missingId;
      }

      id = R.id.etDis;
      EditText etDis = rootView.findViewById(id);
      if (etDis == null) {
        break missingId;
      }

      id = R.id.imgBtnClear;
      ImageButton imgBtnClear = rootView.findViewById(id);
      if (imgBtnClear == null) {
        break missingId;
      }

      id = R.id.lyDiscount;
      LinearLayout lyDiscount = rootView.findViewById(id);
      if (lyDiscount == null) {
        break missingId;
      }

      id = R.id.txtDis;
      TextView txtDis = rootView.findViewById(id);
      if (txtDis == null) {
        break missingId;
      }

      return new LayoutDiscountInfoBinding((ConstraintLayout) rootView, btnTempAddDiscount, etDis,
          imgBtnClear, lyDiscount, txtDis);
    }
    // getResourceName expands the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
