/*
 * Binds the view_th_user_info layout, a LinearLayout root holding a circular customer image and
 * two text views. inflate creates the tree and passes it to bind. bind checks each of the three
 * children by id, in order, before building the binding whose public fields callers fill in.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewThUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the library's CircleImageView. A view of another class under iv_th_customer throws
   * ClassCastException at the lookup instead of reporting a missing id.
   */
  @NonNull
  public final CircleImageView ivThCustomer;

  @NonNull
  public final TextView tvCustomerInfoName;

  @NonNull
  public final TextView tvCustomerInfoStatus;

  private ViewThUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivThCustomer, @NonNull TextView tvCustomerInfoName,
      @NonNull TextView tvCustomerInfoStatus) {
    this.rootView = rootView;
    this.ivThCustomer = ivThCustomer;
    this.tvCustomerInfoName = tvCustomerInfoName;
    this.tvCustomerInfoStatus = tvCustomerInfoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent supplies layout parameters only. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_th_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image first, then name, then status. The first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.iv_th_customer;
      CircleImageView ivThCustomer = rootView.findViewById(id);
      if (ivThCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customerInfoName;
      TextView tvCustomerInfoName = rootView.findViewById(id);
      if (tvCustomerInfoName == null) {
        break missingId;
      }

      id = R.id.tv_customerInfoStatus;
      TextView tvCustomerInfoStatus = rootView.findViewById(id);
      if (tvCustomerInfoStatus == null) {
        break missingId;
      }

      // Only reached when all three views exist. The root must be a LinearLayout for the cast to
      // succeed.
      return new ViewThUserInfoBinding((LinearLayout) rootView, ivThCustomer, tvCustomerInfoName,
          tvCustomerInfoStatus);
    }
    // Converts the failing id to its resource name, so the exception tells which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
