/*
 * Collects typed references to the controls of the order list filter form so a caller can read and
 * wire them without its own lookups. A caller first gets the view tree, either through inflate,
 * which loads R.layout.fragment_order_list_filter, or from an existing tree, then bind resolves
 * fifteen child views by id and builds the binding only when all are present. getRoot hands back
 * the ConstraintLayout at the top of the form. Each field is final and fixed at construction, so
 * the binding stays tied to the one tree it was built from.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentOrderListFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only via getRoot; bind casts the incoming view to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final EditText filEtOrderId;

  @NonNull
  public final FrameLayout framDate;

  @NonNull
  public final FrameLayout framPayDate;

  @NonNull
  public final FrameLayout frameOrder;

  @NonNull
  public final FrameLayout framePay;

  @NonNull
  public final ImageButton imgBackFilter;

  @NonNull
  public final AppCompatSpinner spinnerOrderStatus;

  @NonNull
  public final AppCompatSpinner spinnerPaymentStatus;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView txtOrderDate;

  private FragmentOrderListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull EditText filEtOrderId, @NonNull FrameLayout framDate,
      @NonNull FrameLayout framPayDate, @NonNull FrameLayout frameOrder,
      @NonNull FrameLayout framePay, @NonNull ImageButton imgBackFilter,
      @NonNull AppCompatSpinner spinnerOrderStatus,
      @NonNull AppCompatSpinner spinnerPaymentStatus, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPayDate, @NonNull TextView tvPayStatus,
      @NonNull TextView tvPaymentDate, @NonNull TextView txtOrderDate) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.filEtOrderId = filEtOrderId;
    this.framDate = framDate;
    this.framPayDate = framPayDate;
    this.frameOrder = frameOrder;
    this.framePay = framePay;
    this.imgBackFilter = imgBackFilter;
    this.spinnerOrderStatus = spinnerOrderStatus;
    this.spinnerPaymentStatus = spinnerPaymentStatus;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayDate = tvPayDate;
    this.tvPayStatus = tvPayStatus;
    this.tvPaymentDate = tvPaymentDate;
    this.txtOrderDate = txtOrderDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params from the XML are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching while parent still shapes the root's layout
    // params; the explicit addView below then attaches, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is handed to bind whether or not it was attached, so the binding behaves alike
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the throw below; falling through to the
    // return happens only when all fifteen lookups succeed.
    missingId: {
      id = R.id.btnApply;
      // The found view is cast to Button on assignment, so an element with this id of an unrelated
      // class throws ClassCastException rather than returning null.
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.filEtOrderId;
      EditText filEtOrderId = rootView.findViewById(id);
      if (filEtOrderId == null) {
        break missingId;
      }

      id = R.id.framDate;
      FrameLayout framDate = rootView.findViewById(id);
      if (framDate == null) {
        break missingId;
      }

      id = R.id.framPayDate;
      FrameLayout framPayDate = rootView.findViewById(id);
      if (framPayDate == null) {
        break missingId;
      }

      id = R.id.frameOrder;
      FrameLayout frameOrder = rootView.findViewById(id);
      if (frameOrder == null) {
        break missingId;
      }

      id = R.id.framePay;
      FrameLayout framePay = rootView.findViewById(id);
      if (framePay == null) {
        break missingId;
      }

      id = R.id.imgBackFilter;
      ImageButton imgBackFilter = rootView.findViewById(id);
      if (imgBackFilter == null) {
        break missingId;
      }

      id = R.id.spinner_OrderStatus;
      // Looked up by the id spinner_OrderStatus, whose letter case must match the layout exactly;
      // ids differing only by case are separate resources.
      AppCompatSpinner spinnerOrderStatus = rootView.findViewById(id);
      if (spinnerOrderStatus == null) {
        break missingId;
      }

      id = R.id.spinner_paymentStatus;
      AppCompatSpinner spinnerPaymentStatus = rootView.findViewById(id);
      if (spinnerPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPayDate;
      TextView tvPayDate = rootView.findViewById(id);
      if (tvPayDate == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_paymentDate;
      TextView tvPaymentDate = rootView.findViewById(id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.txt_orderDate;
      TextView txtOrderDate = rootView.findViewById(id);
      if (txtOrderDate == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new FragmentOrderListFilterBinding((ConstraintLayout) rootView, btnApply, filEtOrderId,
          framDate, framPayDate, frameOrder, framePay, imgBackFilter, spinnerOrderStatus,
          spinnerPaymentStatus, tvOrderDate, tvOrderStatus, tvPayDate, tvPayStatus, tvPaymentDate,
          txtOrderDate);
    }
    // id holds the lookup that failed, so only the first missing view in the order above is
    // reported; for example, a missing framePay yields a message ending in the package:id/framePay
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
