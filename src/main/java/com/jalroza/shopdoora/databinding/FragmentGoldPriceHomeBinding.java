/*
 * Holds typed references to the views of the fragment_gold_price_home layout, whose root is a
 * ConstraintLayout. Both inflate methods inflate that layout and pass its root to bind. bind finds
 * twelve child views by ID in declaration order and hands them to the private constructor. The
 * public fields are final and set once, so a binding keeps pointing at the views of the layout it
 * was built from. If any lookup returns null, bind throws a NullPointerException naming that
 * view's resource ID instead of returning a partial binding.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentGoldPriceHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, not a button class, even though the resource is named btn_back.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnGoldStyle;

  @NonNull
  public final MaterialButton btnGoldType;

  /**
   * A ConstraintLayout found under the root, distinct from the root ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivGoldStyle;

  @NonNull
  public final TextView lbGoldStyle;

  @NonNull
  public final TextView lbGoldType;

  @NonNull
  public final TextView tvTotalGoldStyle;

  @NonNull
  public final TextView tvTotalGoldType;

  @NonNull
  public final ConstraintLayout viewGoldStyle;

  @NonNull
  public final ConstraintLayout viewGoldType;

  /**
   * Private, so instances come only from bind, after each of the twelve children has passed its
   * null check.
   */
  private FragmentGoldPriceHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnGoldStyle,
      @NonNull MaterialButton btnGoldType, @NonNull ConstraintLayout customToolbar,
      @NonNull ImageView imageView6, @NonNull ImageView ivGoldStyle,
      @NonNull TextView lbGoldStyle, @NonNull TextView lbGoldType,
      @NonNull TextView tvTotalGoldStyle, @NonNull TextView tvTotalGoldType,
      @NonNull ConstraintLayout viewGoldStyle, @NonNull ConstraintLayout viewGoldType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoldStyle = btnGoldStyle;
    this.btnGoldType = btnGoldType;
    this.customToolbar = customToolbar;
    this.imageView6 = imageView6;
    this.ivGoldStyle = ivGoldStyle;
    this.lbGoldStyle = lbGoldStyle;
    this.lbGoldType = lbGoldType;
    this.tvTotalGoldStyle = tvTotalGoldStyle;
    this.tvTotalGoldType = tvTotalGoldType;
    this.viewGoldStyle = viewGoldStyle;
    this.viewGoldType = viewGoldType;
  }

  /**
   * Returns the root passed to bind. The return type is ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent layout params until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentGoldPriceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldPriceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the false flag leaves attachment to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_gold_price_home, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldPriceHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break from any check skips the return and reaches the throw, with id still holding the ID
    // of the failed lookup.
    missingId: {
      // findViewById casts to the declared type, so a view of another class under this ID throws
      // ClassCastException rather than being reported as missing.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGoldStyle;
      MaterialButton btnGoldStyle = rootView.findViewById(id);
      if (btnGoldStyle == null) {
        break missingId;
      }

      id = R.id.btnGoldType;
      MaterialButton btnGoldType = rootView.findViewById(id);
      if (btnGoldType == null) {
        break missingId;
      }

      // The resource name custom_toolbar, not the field name customToolbar, is what a failure
      // message shows.
      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ivGoldStyle;
      ImageView ivGoldStyle = rootView.findViewById(id);
      if (ivGoldStyle == null) {
        break missingId;
      }

      id = R.id.lbGoldStyle;
      TextView lbGoldStyle = rootView.findViewById(id);
      if (lbGoldStyle == null) {
        break missingId;
      }

      id = R.id.lbGoldType;
      TextView lbGoldType = rootView.findViewById(id);
      if (lbGoldType == null) {
        break missingId;
      }

      id = R.id.tvTotalGoldStyle;
      TextView tvTotalGoldStyle = rootView.findViewById(id);
      if (tvTotalGoldStyle == null) {
        break missingId;
      }

      id = R.id.tvTotalGoldType;
      TextView tvTotalGoldType = rootView.findViewById(id);
      if (tvTotalGoldType == null) {
        break missingId;
      }

      id = R.id.viewGoldStyle;
      ConstraintLayout viewGoldStyle = rootView.findViewById(id);
      if (viewGoldStyle == null) {
        break missingId;
      }

      id = R.id.viewGoldType;
      ConstraintLayout viewGoldType = rootView.findViewById(id);
      if (viewGoldType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // twelve lookups succeed.
      return new FragmentGoldPriceHomeBinding((ConstraintLayout) rootView, btnBack, btnGoldStyle,
          btnGoldType, customToolbar, imageView6, ivGoldStyle, lbGoldStyle, lbGoldType,
          tvTotalGoldStyle, tvTotalGoldType, viewGoldStyle, viewGoldType);
    }
    // If viewGoldType alone is missing, the eleven earlier lookups succeed, id holds
    // R.id.viewGoldType, and the message ends in id/viewGoldType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
