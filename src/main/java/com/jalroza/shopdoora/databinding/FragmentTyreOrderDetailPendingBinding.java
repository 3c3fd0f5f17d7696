/*
 * Gives typed access to the fragment_tyre_order_detail_pending layout, holding twenty view fields
 * and four nested bindings. bind looks up nineteen of those views, plus four more whose contents
 * it wraps with ViewTyreDeliveryDetailBinding, ViewTyreDeliveryServiceBinding,
 * ViewTyreOrderItemsBinding and ViewTyreOrderPriceInfoBinding, so callers reach views inside those
 * sub-views through the nested objects. The remaining field, pendingRoot, is the root itself. The
 * object is built only when all lookups succeed; the first missing id is thrown as a
 * NullPointerException naming it, and inflate simply inflates the layout before calling bind.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentTyreOrderDetailPendingBinding implements ViewBinding {
  /**
   * Root passed to bind; pendingRoot below holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCloseCancel;

  @NonNull
  public final MaterialButton btnDeletePreOrder;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final MaterialButton btnPreOrder;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout deliveryServiceContainer;

  @NonNull
  public final RelativeLayout expandDeliveryDetail;

  @NonNull
  public final RelativeLayout expandDeliveryService;

  @NonNull
  public final RelativeLayout expandOrderDetail;

  @NonNull
  public final ImageView ivCancel;

  /**
   * AndroidX NestedScrollView rather than the platform ScrollView; the lookup casts to this class,
   * so the layout must use it.
   */
  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final ConstraintLayout notiCancel;

  /**
   * Not looked up: bind assigns the cast root here, so pendingRoot and getRoot() return the same
   * object for every instance.
   */
  @NonNull
  public final ConstraintLayout pendingRoot;

  @NonNull
  public final CheckBox toggleDeliveryDetail;

  @NonNull
  public final CheckBox toggleDeliveryService;

  @NonNull
  public final CheckBox toggleOrderDetail;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTotalItem;

  /**
   * The nested bindings are stored in place of the raw views found under viewDeliveryDetail,
   * viewDeliveryServiceDetail, viewOrderDetail and viewOrderPrice; those raw views are not kept as
   * fields here.
   */
  @NonNull
  public final ViewTyreDeliveryDetailBinding viewDeliveryDetail;

  @NonNull
  public final ViewTyreDeliveryServiceBinding viewDeliveryServiceDetail;

  @NonNull
  public final ViewTyreOrderItemsBinding viewOrderDetail;

  @NonNull
  public final ViewTyreOrderPriceInfoBinding viewOrderPrice;

  /**
   * Takes every view already resolved by bind, including the four nested bindings, and stores each
   * unchanged.
   */
  private FragmentTyreOrderDetailPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnCloseCancel,
      @NonNull MaterialButton btnDeletePreOrder, @NonNull ImageView btnNext,
      @NonNull MaterialButton btnPreOrder, @NonNull ImageView btnPrevious,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull LinearLayout deliveryServiceContainer,
      @NonNull RelativeLayout expandDeliveryDetail,
      @NonNull RelativeLayout expandDeliveryService,
      @NonNull RelativeLayout expandOrderDetail, @NonNull ImageView ivCancel,
      @NonNull NestedScrollView nestedView, @NonNull ConstraintLayout notiCancel,
      @NonNull ConstraintLayout pendingRoot, @NonNull CheckBox toggleDeliveryDetail,
      @NonNull CheckBox toggleDeliveryService, @NonNull CheckBox toggleOrderDetail,
      @NonNull TextView tvCancel, @NonNull TextView tvTotalItem,
      @NonNull ViewTyreDeliveryDetailBinding viewDeliveryDetail,
      @NonNull ViewTyreDeliveryServiceBinding viewDeliveryServiceDetail,
      @NonNull ViewTyreOrderItemsBinding viewOrderDetail,
      @NonNull ViewTyreOrderPriceInfoBinding viewOrderPrice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCloseCancel = btnCloseCancel;
    this.btnDeletePreOrder = btnDeletePreOrder;
    this.btnNext = btnNext;
    this.btnPreOrder = btnPreOrder;
    this.btnPrevious = btnPrevious;
    this.constraintLayout2 = constraintLayout2;
    this.deliveryServiceContainer = deliveryServiceContainer;
    this.expandDeliveryDetail = expandDeliveryDetail;
    this.expandDeliveryService = expandDeliveryService;
    this.expandOrderDetail = expandOrderDetail;
    this.ivCancel = ivCancel;
    this.nestedView = nestedView;
    this.notiCancel = notiCancel;
    this.pendingRoot = pendingRoot;
    this.toggleDeliveryDetail = toggleDeliveryDetail;
    this.toggleDeliveryService = toggleDeliveryService;
    this.toggleOrderDetail = toggleOrderDetail;
    this.tvCancel = tvCancel;
    this.tvTotalItem = tvTotalItem;
    this.viewDeliveryDetail = viewDeliveryDetail;
    this.viewDeliveryServiceDetail = viewDeliveryServiceDetail;
    this.viewOrderDetail = viewOrderDetail;
    this.viewOrderPrice = viewOrderPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTyreOrderDetailPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTyreOrderDetailPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflater returns the new root itself. If attachToParent is
    // true, addView places the root in parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tyre_order_detail_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTyreOrderDetailPendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block on the first null skips the return, and the code after it reports
    // whatever id was last assigned. The order below therefore decides which name appears when
    // several views are absent; for example, btn_back is reported before tv_total_item.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseCancel;
      ImageView btnCloseCancel = rootView.findViewById(id);
      if (btnCloseCancel == null) {
        break missingId;
      }

      id = R.id.btnDeletePreOrder;
      MaterialButton btnDeletePreOrder = rootView.findViewById(id);
      if (btnDeletePreOrder == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPreOrder;
      MaterialButton btnPreOrder = rootView.findViewById(id);
      if (btnPreOrder == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // deliveryServiceContainer is a LinearLayout held separately from viewDeliveryServiceDetail,
      // and both must exist for bind to succeed.
      id = R.id.deliveryServiceContainer;
      LinearLayout deliveryServiceContainer = rootView.findViewById(id);
      if (deliveryServiceContainer == null) {
        break missingId;
      }

      id = R.id.expandDeliveryDetail;
      RelativeLayout expandDeliveryDetail = rootView.findViewById(id);
      if (expandDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.expandDeliveryService;
      RelativeLayout expandDeliveryService = rootView.findViewById(id);
      if (expandDeliveryService == null) {
        break missingId;
      }

      id = R.id.expandOrderDetail;
      RelativeLayout expandOrderDetail = rootView.findViewById(id);
      if (expandOrderDetail == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.notiCancel;
      ConstraintLayout notiCancel = rootView.findViewById(id);
      if (notiCancel == null) {
        break missingId;
      }

      // The root needs no lookup. This cast throws ClassCastException if the root is not a
      // ConstraintLayout, and it leaves id unchanged because no break follows it.
      ConstraintLayout pendingRoot = (ConstraintLayout) rootView;

      id = R.id.toggleDeliveryDetail;
      CheckBox toggleDeliveryDetail = rootView.findViewById(id);
      if (toggleDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.toggleDeliveryService;
      CheckBox toggleDeliveryService = rootView.findViewById(id);
      if (toggleDeliveryService == null) {
        break missingId;
      }

      id = R.id.toggleOrderDetail;
      CheckBox toggleOrderDetail = rootView.findViewById(id);
      if (toggleOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_total_item;
      TextView tvTotalItem = rootView.findViewById(id);
      if (tvTotalItem == null) {
        break missingId;
      }

      // Sub-view lookups are typed as plain View, because the value is only handed to the nested
      // binding's bind, not stored.
      id = R.id.viewDeliveryDetail;
      View viewDeliveryDetail = rootView.findViewById(id);
      if (viewDeliveryDetail == null) {
        break missingId;
      }
      // Runs the nested bind before the remaining lookups; anything it throws leaves this method
      // directly, outside the missing-id report below.
      ViewTyreDeliveryDetailBinding binding_viewDeliveryDetail = ViewTyreDeliveryDetailBinding.bind(viewDeliveryDetail);

      id = R.id.viewDeliveryServiceDetail;
      View viewDeliveryServiceDetail = rootView.findViewById(id);
      if (viewDeliveryServiceDetail == null) {
        break missingId;
      }
      ViewTyreDeliveryServiceBinding binding_viewDeliveryServiceDetail = ViewTyreDeliveryServiceBinding.bind(viewDeliveryServiceDetail);

      // Nested bindings are created in the order their views are found, so
      // ViewTyreOrderItemsBinding.bind runs only after both delivery sub-views were bound.
      id = R.id.viewOrderDetail;
      View viewOrderDetail = rootView.findViewById(id);
      if (viewOrderDetail == null) {
        break missingId;
      }
      ViewTyreOrderItemsBinding binding_viewOrderDetail = ViewTyreOrderItemsBinding.bind(viewOrderDetail);

      id = R.id.viewOrderPrice;
      View viewOrderPrice = rootView.findViewById(id);
      if (viewOrderPrice == null) {
        break missingId;
      }
      ViewTyreOrderPriceInfoBinding binding_viewOrderPrice = ViewTyreOrderPriceInfoBinding.bind(viewOrderPrice);

      // pendingRoot and rootView are passed as the same object. The argument list follows
      // constructor order, so swapping two same-typed views here, such as btnNext and btnPrevious,
      // would compile yet bind the wrong widget.
      return new FragmentTyreOrderDetailPendingBinding((ConstraintLayout) rootView, btnBack,
          btnCloseCancel, btnDeletePreOrder, btnNext, btnPreOrder, btnPrevious, constraintLayout2,
          deliveryServiceContainer, expandDeliveryDetail, expandDeliveryService, expandOrderDetail,
          ivCancel, nestedView, notiCancel, pendingRoot, toggleDeliveryDetail,
          toggleDeliveryService, toggleOrderDetail, tvCancel, tvTotalItem, binding_viewDeliveryDetail,
          binding_viewDeliveryServiceDetail, binding_viewOrderDetail, binding_viewOrderPrice);
    }
    // Resolves id, which holds the last lookup attempted, into its package:type/entry resource
    // name for the exception message; for a missing tv_total_item, the message ends with that
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
