/*
 * Holds typed references to the views of the order detail layout, so a screen can reach them
 * without repeating lookups. A caller either inflates the layout through one of the inflate
 * methods or hands an already inflated tree to bind. Both paths end in bind, which looks up every
 * required id, wraps each included sub-layout in its own binding object and passes everything to
 * the private constructor. Every field is final and is set once, in that constructor. If any
 * required id is absent, bind throws a NullPointerException naming that id instead of returning a
 * partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts the view it receives to RelativeLayout, so this is the
   * very object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field holds the view that bind found under the matching R.id. Field names do
   * not always equal the id names: btnBack comes from R.id.btn_back and tvTempTotal from
   * R.id.tv_temp_total.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final MaterialButton btnVoucher;

  /**
   * Kept as a plain View because bind looks it up as View, so callers must cast it before using
   * anything beyond View methods.
   */
  @NonNull
  public final View deliveryLine;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final RelativeLayout expandDeliveryDetail;

  @NonNull
  public final RelativeLayout expandOrderDetail;

  @NonNull
  public final RelativeLayout expandPaymentHistory;

  @NonNull
  public final RelativeLayout expandstudentDetail;

  /**
   * Not a view but the binding of an included sub-layout. Its own fields give access to the views
   * inside that include.
   */
  @NonNull
  public final UsedPointLayoutOdBinding includePoint;

  @NonNull
  public final LinearLayout layoutBenefitCost;

  @NonNull
  public final LinearLayout layoutBenefitTotal;

  @NonNull
  public final LinearLayout layoutDeliveryCost;

  @NonNull
  public final LinearLayout layoutDeliveryTime;

  @NonNull
  public final LinearLayout layoutDeliveryWeightCost;

  @NonNull
  public final LinearLayout layoutSubTotalCost;

  @NonNull
  public final LinearLayout layoutTempTotalCost;

  @NonNull
  public final LinearLayout layoutTotalCost;

  @NonNull
  public final LinearLayout layoutTotalWeight;

  @NonNull
  public final LinearLayout lyParentOrder;

  @NonNull
  public final LinearLayout lyWeightInfo;

  /**
   * Only the reference is kept here. No adapter or layout manager is set in this class, so the
   * caller has to configure the RecyclerView before it can show any items.
   */
  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final TextView studentTitle;

  @NonNull
  public final TextView tempSubTotalTitle;

  /**
   * This class attaches no listeners to these CheckBox fields or to the expand layouts above.
   * Whatever they control is wired up by callers.
   */
  @NonNull
  public final CheckBox toggleDeliveryDetail;

  @NonNull
  public final CheckBox toggleOrderDetail;

  @NonNull
  public final CheckBox togglePayment;

  @NonNull
  public final CheckBox togglestudentDetail;

  @NonNull
  public final TextView tvBenefitDeliveryOrderDetail;

  @NonNull
  public final TextView tvBenefitTotalOrderDetail;

  @NonNull
  public final TextView tvDeliveryDuration;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDeliveryWeightFee;

  @NonNull
  public final TextView tvSubTotalFee;

  @NonNull
  public final TextView tvTempTotal;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalItem;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvTotalWeightLbl;

  /**
   * Like includePoint, this field and the other binding-typed fields below wrap included
   * sub-layouts. viewDeliveryInfo, in the middle of them, is a plain LinearLayout that bind finds
   * directly.
   */
  @NonNull
  public final ViewDeliveryDateBinding viewDeliveryDate;

  @NonNull
  public final ViewDeliveryDetailBinding viewDeliveryDetail;

  @NonNull
  public final LinearLayout viewDeliveryInfo;

  @NonNull
  public final ViewOrderNotificationBinding viewNotification;

  @NonNull
  public final ViewOrderDetailBinding viewOrderDetail;

  @NonNull
  public final ViewStudentDetailBinding viewStudentDetail;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   * Adding or removing a view means changing the field, this parameter list and the call in bind
   * together.
   */
  private FragmentOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnCancel, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrevious, @NonNull MaterialButton btnVoucher,
      @NonNull View deliveryLine, @NonNull TextView deliveryTitle,
      @NonNull RelativeLayout expandDeliveryDetail, @NonNull RelativeLayout expandOrderDetail,
      @NonNull RelativeLayout expandPaymentHistory, @NonNull RelativeLayout expandstudentDetail,
      @NonNull UsedPointLayoutOdBinding includePoint, @NonNull LinearLayout layoutBenefitCost,
      @NonNull LinearLayout layoutBenefitTotal, @NonNull LinearLayout layoutDeliveryCost,
      @NonNull LinearLayout layoutDeliveryTime, @NonNull LinearLayout layoutDeliveryWeightCost,
      @NonNull LinearLayout layoutSubTotalCost, @NonNull LinearLayout layoutTempTotalCost,
      @NonNull LinearLayout layoutTotalCost, @NonNull LinearLayout layoutTotalWeight,
      @NonNull LinearLayout lyParentOrder, @NonNull LinearLayout lyWeightInfo,
      @NonNull RecyclerView rvPayment, @NonNull TextView studentTitle,
      @NonNull TextView tempSubTotalTitle, @NonNull CheckBox toggleDeliveryDetail,
      @NonNull CheckBox toggleOrderDetail, @NonNull CheckBox togglePayment,
      @NonNull CheckBox togglestudentDetail, @NonNull TextView tvBenefitDeliveryOrderDetail,
      @NonNull TextView tvBenefitTotalOrderDetail, @NonNull TextView tvDeliveryDuration,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvDeliveryWeightFee,
      @NonNull TextView tvSubTotalFee, @NonNull TextView tvTempTotal, @NonNull TextView tvTotalFee,
      @NonNull TextView tvTotalItem, @NonNull TextView tvTotalWeight,
      @NonNull TextView tvTotalWeightLbl, @NonNull ViewDeliveryDateBinding viewDeliveryDate,
      @NonNull ViewDeliveryDetailBinding viewDeliveryDetail,
      @NonNull LinearLayout viewDeliveryInfo,
      @NonNull ViewOrderNotificationBinding viewNotification,
      @NonNull ViewOrderDetailBinding viewOrderDetail,
      @NonNull ViewStudentDetailBinding viewStudentDetail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnVoucher = btnVoucher;
    this.deliveryLine = deliveryLine;
    this.deliveryTitle = deliveryTitle;
    this.expandDeliveryDetail = expandDeliveryDetail;
    this.expandOrderDetail = expandOrderDetail;
    this.expandPaymentHistory = expandPaymentHistory;
    this.expandstudentDetail = expandstudentDetail;
    this.includePoint = includePoint;
    this.layoutBenefitCost = layoutBenefitCost;
    this.layoutBenefitTotal = layoutBenefitTotal;
    this.layoutDeliveryCost = layoutDeliveryCost;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutDeliveryWeightCost = layoutDeliveryWeightCost;
    this.layoutSubTotalCost = layoutSubTotalCost;
    this.layoutTempTotalCost = layoutTempTotalCost;
    this.layoutTotalCost = layoutTotalCost;
    this.layoutTotalWeight = layoutTotalWeight;
    this.lyParentOrder = lyParentOrder;
    this.lyWeightInfo = lyWeightInfo;
    this.rvPayment = rvPayment;
    this.studentTitle = studentTitle;
    this.tempSubTotalTitle = tempSubTotalTitle;
    this.toggleDeliveryDetail = toggleDeliveryDetail;
    this.toggleOrderDetail = toggleOrderDetail;
    this.togglePayment = togglePayment;
    this.togglestudentDetail = togglestudentDetail;
    this.tvBenefitDeliveryOrderDetail = tvBenefitDeliveryOrderDetail;
    this.tvBenefitTotalOrderDetail = tvBenefitTotalOrderDetail;
    this.tvDeliveryDuration = tvDeliveryDuration;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryWeightFee = tvDeliveryWeightFee;
    this.tvSubTotalFee = tvSubTotalFee;
    this.tvTempTotal = tvTempTotal;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalItem = tvTotalItem;
    this.tvTotalWeight = tvTotalWeight;
    this.tvTotalWeightLbl = tvTotalWeightLbl;
    this.viewDeliveryDate = viewDeliveryDate;
    this.viewDeliveryDetail = viewDeliveryDetail;
    this.viewDeliveryInfo = viewDeliveryInfo;
    this.viewNotification = viewNotification;
    this.viewOrderDetail = viewOrderDetail;
    this.viewStudentDetail = viewStudentDetail;
  }

  /**
   * Declared with the narrower RelativeLayout return type, which the covariant override of
   * ViewBinding.getRoot allows, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, LayoutInflater
   * ignores the root's layout_ attributes, and the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than parent. Passing parent still turns the root's layout_ attributes into layout
   * params for that parent's type.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // When attachToParent is true, the root is added here instead of by the inflater, and a
    // non-null parent is then required. The lookups in bind search only the root's own subtree, so
    // attaching first does not change what bind finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, including a root inflated elsewhere.
   * That root must itself be a RelativeLayout, or the cast at the end throws ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so when a lookup fails it still names the
    // missing view for the error message after the block.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break. The
    // only normal exit is the return inside the block, so the code after it runs only when a view
    // is missing. Lookups follow a fixed order and stop at the first null, so when several views
    // are missing only the first one in this order is reported.
    missingId: {
      id = R.id.btn_back;
      // findViewById checks the root and its descendants and returns a single match. If an id
      // appears more than once in the tree, only one of those views is bound.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnVoucher;
      MaterialButton btnVoucher = rootView.findViewById(id);
      if (btnVoucher == null) {
        break missingId;
      }

      id = R.id.deliveryLine;
      View deliveryLine = rootView.findViewById(id);
      if (deliveryLine == null) {
        break missingId;
      }

      id = R.id.deliveryTitle;
      TextView deliveryTitle = rootView.findViewById(id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.expandDeliveryDetail;
      RelativeLayout expandDeliveryDetail = rootView.findViewById(id);
      if (expandDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.expandOrderDetail;
      RelativeLayout expandOrderDetail = rootView.findViewById(id);
      if (expandOrderDetail == null) {
        break missingId;
      }

      id = R.id.expandPaymentHistory;
      RelativeLayout expandPaymentHistory = rootView.findViewById(id);
      if (expandPaymentHistory == null) {
        break missingId;
      }

      id = R.id.expandstudentDetail;
      RelativeLayout expandstudentDetail = rootView.findViewById(id);
      if (expandstudentDetail == null) {
        break missingId;
      }

      id = R.id.includePoint;
      // Looked up as a plain View and wrapped at once, so UsedPointLayoutOdBinding.bind runs
      // before any later lookup here. If that call throws, the exception leaves this method
      // directly and never reaches the missing-id message below.
      View includePoint = rootView.findViewById(id);
      if (includePoint == null) {
        break missingId;
      }
      UsedPointLayoutOdBinding binding_includePoint = UsedPointLayoutOdBinding.bind(includePoint);

      id = R.id.layoutBenefitCost;
      LinearLayout layoutBenefitCost = rootView.findViewById(id);
      if (layoutBenefitCost == null) {
        break missingId;
      }

      id = R.id.layoutBenefitTotal;
      LinearLayout layoutBenefitTotal = rootView.findViewById(id);
      if (layoutBenefitTotal == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryCost;
      LinearLayout layoutDeliveryCost = rootView.findViewById(id);
      if (layoutDeliveryCost == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryTime;
      LinearLayout layoutDeliveryTime = rootView.findViewById(id);
      if (layoutDeliveryTime == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryWeightCost;
      LinearLayout layoutDeliveryWeightCost = rootView.findViewById(id);
      if (layoutDeliveryWeightCost == null) {
        break missingId;
      }

      id = R.id.layoutSubTotalCost;
      LinearLayout layoutSubTotalCost = rootView.findViewById(id);
      if (layoutSubTotalCost == null) {
        break missingId;
      }

      id = R.id.layoutTempTotalCost;
      LinearLayout layoutTempTotalCost = rootView.findViewById(id);
      if (layoutTempTotalCost == null) {
        break missingId;
      }

      id = R.id.layoutTotalCost;
      LinearLayout layoutTotalCost = rootView.findViewById(id);
      if (layoutTotalCost == null) {
        break missingId;
      }

      id = R.id.layoutTotalWeight;
      LinearLayout layoutTotalWeight = rootView.findViewById(id);
      if (layoutTotalWeight == null) {
        break missingId;
      }

      id = R.id.lyParentOrder;
      LinearLayout lyParentOrder = rootView.findViewById(id);
      if (lyParentOrder == null) {
        break missingId;
      }

      // Id names here mix snake_case (ly_weight_info, tv_temp_total, btn_back) with camelCase.
      // After an id is renamed in the layout, the matching R.id reference here has to use the
      // exact new resource name.
      id = R.id.ly_weight_info;
      LinearLayout lyWeightInfo = rootView.findViewById(id);
      if (lyWeightInfo == null) {
        break missingId;
      }

      id = R.id.rvPayment;
      RecyclerView rvPayment = rootView.findViewById(id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.studentTitle;
      TextView studentTitle = rootView.findViewById(id);
      if (studentTitle == null) {
        break missingId;
      }

      id = R.id.tempSubTotalTitle;
      TextView tempSubTotalTitle = rootView.findViewById(id);
      if (tempSubTotalTitle == null) {
        break missingId;
      }

      id = R.id.toggleDeliveryDetail;
      CheckBox toggleDeliveryDetail = rootView.findViewById(id);
      if (toggleDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.toggleOrderDetail;
      CheckBox toggleOrderDetail = rootView.findViewById(id);
      if (toggleOrderDetail == null) {
        break missingId;
      }

      id = R.id.togglePayment;
      CheckBox togglePayment = rootView.findViewById(id);
      if (togglePayment == null) {
        break missingId;
      }

      id = R.id.togglestudentDetail;
      CheckBox togglestudentDetail = rootView.findViewById(id);
      if (togglestudentDetail == null) {
        break missingId;
      }

      id = R.id.tvBenefitDeliveryOrderDetail;
      TextView tvBenefitDeliveryOrderDetail = rootView.findViewById(id);
      if (tvBenefitDeliveryOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvBenefitTotalOrderDetail;
      TextView tvBenefitTotalOrderDetail = rootView.findViewById(id);
      if (tvBenefitTotalOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDuration;
      TextView tvDeliveryDuration = rootView.findViewById(id);
      if (tvDeliveryDuration == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      TextView tvDeliveryFee = rootView.findViewById(id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvDeliveryWeightFee;
      TextView tvDeliveryWeightFee = rootView.findViewById(id);
      if (tvDeliveryWeightFee == null) {
        break missingId;
      }

      id = R.id.tvSubTotalFee;
      TextView tvSubTotalFee = rootView.findViewById(id);
      if (tvSubTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_temp_total;
      TextView tvTempTotal = rootView.findViewById(id);
      if (tvTempTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalFee;
      TextView tvTotalFee = rootView.findViewById(id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_item;
      TextView tvTotalItem = rootView.findViewById(id);
      if (tvTotalItem == null) {
        break missingId;
      }

      id = R.id.tvTotalWeight;
      TextView tvTotalWeight = rootView.findViewById(id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.tvTotalWeightLbl;
      TextView tvTotalWeightLbl = rootView.findViewById(id);
      if (tvTotalWeightLbl == null) {
        break missingId;
      }

      id = R.id.viewDeliveryDate;
      View viewDeliveryDate = rootView.findViewById(id);
      if (viewDeliveryDate == null) {
        break missingId;
      }
      // Same pattern as includePoint: find the include's root view, then wrap it in its own
      // binding before continuing with the next id.
      ViewDeliveryDateBinding binding_viewDeliveryDate = ViewDeliveryDateBinding.bind(viewDeliveryDate);

      id = R.id.viewDeliveryDetail;
      View viewDeliveryDetail = rootView.findViewById(id);
      if (viewDeliveryDetail == null) {
        break missingId;
      }
      ViewDeliveryDetailBinding binding_viewDeliveryDetail = ViewDeliveryDetailBinding.bind(viewDeliveryDetail);

      id = R.id.viewDeliveryInfo;
      // Unlike its include neighbours, viewDeliveryInfo is kept as the LinearLayout itself, with
      // no wrapping binding.
      LinearLayout viewDeliveryInfo = rootView.findViewById(id);
      if (viewDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.viewNotification;
      View viewNotification = rootView.findViewById(id);
      if (viewNotification == null) {
        break missingId;
      }
      ViewOrderNotificationBinding binding_viewNotification = ViewOrderNotificationBinding.bind(viewNotification);

      id = R.id.viewOrderDetail;
      View viewOrderDetail = rootView.findViewById(id);
      if (viewOrderDetail == null) {
        break missingId;
      }
      ViewOrderDetailBinding binding_viewOrderDetail = ViewOrderDetailBinding.bind(viewOrderDetail);

      id = R.id.viewStudentDetail;
      View viewStudentDetail = rootView.findViewById(id);
      if (viewStudentDetail == null) {
        break missingId;
      }
      ViewStudentDetailBinding binding_viewStudentDetail = ViewStudentDetailBinding.bind(viewStudentDetail);

      // Reached only when every lookup above has succeeded. Arguments must follow the
      // constructor's parameter order exactly. Many share a type (TextView, LinearLayout,
      // CheckBox), so a swapped pair would still compile but bind the wrong views.
      return new FragmentOrderDetailBinding((RelativeLayout) rootView, btnBack, btnCancel, btnNext,
          btnPrevious, btnVoucher, deliveryLine, deliveryTitle, expandDeliveryDetail,
          expandOrderDetail, expandPaymentHistory, expandstudentDetail, binding_includePoint,
          layoutBenefitCost, layoutBenefitTotal, layoutDeliveryCost, layoutDeliveryTime,
          layoutDeliveryWeightCost, layoutSubTotalCost, layoutTempTotalCost, layoutTotalCost,
          layoutTotalWeight, lyParentOrder, lyWeightInfo, rvPayment, studentTitle,
          tempSubTotalTitle, toggleDeliveryDetail, toggleOrderDetail, togglePayment,
          togglestudentDetail, tvBenefitDeliveryOrderDetail, tvBenefitTotalOrderDetail,
          tvDeliveryDuration, tvDeliveryFee, tvDeliveryWeightFee, tvSubTotalFee, tvTempTotal,
          tvTotalFee, tvTotalItem, tvTotalWeight, tvTotalWeightLbl, binding_viewDeliveryDate,
          binding_viewDeliveryDetail, viewDeliveryInfo, binding_viewNotification,
          binding_viewOrderDetail, binding_viewStudentDetail);
    }
    // getResourceName returns the full package:type/entry form. For example, if btnCancel is the
    // first missing view, id still holds R.id.btnCancel and the message ends in a name of the form
    // package:id/btnCancel, matching how the id is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods get
    // either a fully populated binding or an exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
