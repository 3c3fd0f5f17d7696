/*
 * Binds the order list header, whose views are inflated directly into a caller-supplied container
 * instead of having a root of their own. inflate loads R.layout.fragment_order_list_header into
 * the given parent and then binds that parent, so bind searches the whole container for thirteen
 * views by id. getRoot therefore returns the caller's container, not a view created here. A parent
 * is required; there is no form that inflates standalone.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalroza.shopdoora.R;

public final class FragmentOrderListHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whichever container the header was inflated into, so bind
   * needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout enrollListSearchCategoryContainer;

  @NonNull
  public final EditText etOrderId;

  @NonNull
  public final ImageButton imgBtnClearOrderId;

  @NonNull
  public final ImageButton imgFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout registNTrainContainer;

  @NonNull
  public final AppCompatSpinner spinnerOrderStatus;

  @NonNull
  public final AppCompatSpinner spinnerPaymentStatus;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final MaterialButton toggleProduct;

  @NonNull
  public final MaterialButton togglePrograms;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvPaymentDate;

  /**
   * Private so the only way to obtain a binding is bind, which checks each view before calling
   * this.
   */
  private FragmentOrderListHeaderBinding(@NonNull View rootView,
      @NonNull LinearLayout enrollListSearchCategoryContainer, @NonNull EditText etOrderId,
      @NonNull ImageButton imgBtnClearOrderId, @NonNull ImageButton imgFilter,
      @NonNull ImageView ivSearch, @NonNull LinearLayout registNTrainContainer,
      @NonNull AppCompatSpinner spinnerOrderStatus,
      @NonNull AppCompatSpinner spinnerPaymentStatus,
      @NonNull MaterialButtonToggleGroup toggleButton, @NonNull MaterialButton toggleProduct,
      @NonNull MaterialButton togglePrograms, @NonNull TextView tvOrderDate,
      @NonNull TextView tvPaymentDate) {
    this.rootView = rootView;
    this.enrollListSearchCategoryContainer = enrollListSearchCategoryContainer;
    this.etOrderId = etOrderId;
    this.imgBtnClearOrderId = imgBtnClearOrderId;
    this.imgFilter = imgFilter;
    this.ivSearch = ivSearch;
    this.registNTrainContainer = registNTrainContainer;
    this.spinnerOrderStatus = spinnerOrderStatus;
    this.spinnerPaymentStatus = spinnerPaymentStatus;
    this.toggleButton = toggleButton;
    this.toggleProduct = toggleProduct;
    this.togglePrograms = togglePrograms;
    this.tvOrderDate = tvOrderDate;
    this.tvPaymentDate = tvPaymentDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only the two-argument form exists because the header's views are placed straight into parent,
   * and the binding treats parent as its root.
   */
  @NonNull
  public static FragmentOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check turns a null parent into an immediate NullPointerException with the message
    // "parent", since @NonNull alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the inflated views to it; the
    // returned view is ignored because lookups run on parent.
    inflater.inflate(R.layout.fragment_order_list_header, parent);
    // Binding parent means lookups cover everything in the container, so if parent already holds a
    // view with one of these ids, findViewById may return that view instead of the header's.
    return bind(parent);
  }

  @NonNull
  public static FragmentOrderListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw; the return inside runs only after all
    // thirteen views are found.
    missingId: {
      id = R.id.enrollList_searchCategoryContainer;
      LinearLayout enrollListSearchCategoryContainer = rootView.findViewById(id);
      if (enrollListSearchCategoryContainer == null) {
        break missingId;
      }

      id = R.id.et_orderId;
      EditText etOrderId = rootView.findViewById(id);
      if (etOrderId == null) {
        break missingId;
      }

      id = R.id.imgBtnClearOrderId;
      ImageButton imgBtnClearOrderId = rootView.findViewById(id);
      if (imgBtnClearOrderId == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageButton imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.regist_n_trainContainer;
      LinearLayout registNTrainContainer = rootView.findViewById(id);
      if (registNTrainContainer == null) {
        break missingId;
      }

      id = R.id.spinner_orderStatus;
      AppCompatSpinner spinnerOrderStatus = rootView.findViewById(id);
      if (spinnerOrderStatus == null) {
        break missingId;
      }

      id = R.id.spinner_paymentStatus;
      AppCompatSpinner spinnerPaymentStatus = rootView.findViewById(id);
      if (spinnerPaymentStatus == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      // Assignment casts the result to MaterialButtonToggleGroup, so a view with this id of
      // another class throws ClassCastException instead of giving null.
      MaterialButtonToggleGroup toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggleProduct;
      MaterialButton toggleProduct = rootView.findViewById(id);
      if (toggleProduct == null) {
        break missingId;
      }

      id = R.id.togglePrograms;
      MaterialButton togglePrograms = rootView.findViewById(id);
      if (togglePrograms == null) {
        break missingId;
      }

      id = R.id.tv_orderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_paymentDate;
      TextView tvPaymentDate = rootView.findViewById(id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any container type works as the root here.
      return new FragmentOrderListHeaderBinding(rootView, enrollListSearchCategoryContainer,
          etOrderId, imgBtnClearOrderId, imgFilter, ivSearch, registNTrainContainer,
          spinnerOrderStatus, spinnerPaymentStatus, toggleButton, toggleProduct, togglePrograms,
          tvOrderDate, tvPaymentDate);
    }
    // id holds the failing lookup, so the message names the first missing view in order; for
    // example, with only toggleProduct absent, it ends in the package:id/toggleProduct form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
