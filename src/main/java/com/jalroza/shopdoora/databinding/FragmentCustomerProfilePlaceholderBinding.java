/*
 * Gives typed access to the views of the fragment_customer_profile_placeholder layout: an
 * ImageView, a FrameLayout, a LinearLayout and three TextViews with a ConstraintLayout root. The
 * inflate methods build the layout and call bind, which checks each ID in turn and returns an
 * instance only when all six views exist.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentCustomerProfilePlaceholderBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; it is the view that was passed to bind, cast to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustomerProfile1;

  @NonNull
  public final FrameLayout ivFrameContainer1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView totalOrder1;

  @NonNull
  public final TextView tvCustomerAddress1;

  @NonNull
  public final TextView tvCustomerPhone1;

  /**
   * Only bind calls this, after all six lookups succeed, so none of the public fields is ever
   * null.
   */
  private FragmentCustomerProfilePlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustomerProfile1, @NonNull FrameLayout ivFrameContainer1,
      @NonNull LinearLayout linearLayout2, @NonNull TextView totalOrder1,
      @NonNull TextView tvCustomerAddress1, @NonNull TextView tvCustomerPhone1) {
    this.rootView = rootView;
    this.ivCustomerProfile1 = ivCustomerProfile1;
    this.ivFrameContainer1 = ivFrameContainer1;
    this.linearLayout2 = linearLayout2;
    this.totalOrder1 = totalOrder1;
    this.tvCustomerAddress1 = tvCustomerAddress1;
    this.tvCustomerPhone1 = tvCustomerPhone1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerProfilePlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerProfilePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root by hand means it is added at most
    // once. With attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_customer_profile_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerProfilePlaceholderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // On each null result the break skips the constructor and leaves id at the failed ID. For
    // example, if totalOrder1 is missing, the three earlier views were found, id holds
    // R.id.totalOrder1, and the tv_customer_address1 and tv_customer_phone1 lookups are skipped.
    missingId: {
      id = R.id.iv_customerProfile1;
      ImageView ivCustomerProfile1 = rootView.findViewById(id);
      if (ivCustomerProfile1 == null) {
        break missingId;
      }

      id = R.id.ivFrameContainer1;
      FrameLayout ivFrameContainer1 = rootView.findViewById(id);
      if (ivFrameContainer1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.totalOrder1;
      TextView totalOrder1 = rootView.findViewById(id);
      if (totalOrder1 == null) {
        break missingId;
      }

      id = R.id.tv_customer_address1;
      TextView tvCustomerAddress1 = rootView.findViewById(id);
      if (tvCustomerAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone1;
      TextView tvCustomerPhone1 = rootView.findViewById(id);
      if (tvCustomerPhone1 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException for any other root class.
      return new FragmentCustomerProfilePlaceholderBinding((ConstraintLayout) rootView,
          ivCustomerProfile1, ivFrameContainer1, linearLayout2, totalOrder1, tvCustomerAddress1,
          tvCustomerPhone1);
    }
    // Only a break gets here; the resource name lets the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
