/*
 * Wraps the order-detail layout, whose root is a LinearLayout, and gives typed references to its
 * status radio buttons, labels, connector lines, icons, voucher and date fields, remark field and
 * product list. inflate creates the layout, optionally adds it to a parent, and then hands the
 * root to bind. bind casts the root and resolves each required descendant by id, calling the
 * private constructor only when all are found. The root is exposed twice, through getRoot() and
 * through containerOrderDetail, and both hold the same object. A missing view ends binding with a
 * NullPointerException naming the id that failed.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * All fields are final and set once in the constructor, so a binding reflects the view tree as it
 * was when bind ran.
 */
public final class ViewOrderDetailBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout because bind requires the root itself to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root here instead of looking up a child, so
   * code can use either reference.
   */
  @NonNull
  public final LinearLayout containerOrderDetail;

  @NonNull
  public final ImageView ivPackaged;

  @NonNull
  public final ImageView ivSending;

  @NonNull
  public final ImageView ivSent;

  @NonNull
  public final LinearLayout layoutFourTrangle;

  @NonNull
  public final RelativeLayout layoutVoucherInfo;

  @NonNull
  public final TextView lbComplete;

  @NonNull
  public final TextView lbOngoing;

  @NonNull
  public final TextView lbOrder;

  @NonNull
  public final TextView lbPacking;

  @NonNull
  public final TextView lbPending;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View linePending;

  @NonNull
  public final View lineV1;

  @NonNull
  public final LinearLayout pendingLyNote;

  @NonNull
  public final RadioButton rdStatusComplete;

  @NonNull
  public final RadioButton rdStatusOngoing;

  @NonNull
  public final RadioButton rdStatusOrder;

  @NonNull
  public final RadioButton rdStatusPacking;

  @NonNull
  public final RadioButton rdStatusPending;

  @NonNull
  public final RadioButton rdVirtualStatusReceived;

  @NonNull
  public final RadioButton rdVirutalStatusOrder;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final TextView tvDatePostFix;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvOrderDate;

  /**
   * Typed as EditText, unlike the neighbouring TextView fields, so its text is editable by the
   * user.
   */
  @NonNull
  public final EditText tvRemarkOrderStatus;

  @NonNull
  public final TextView tvVoucherNo;

  @NonNull
  public final TextView tvVoucherNoPostFix;

  @NonNull
  public final TextView tvVoucherNoTitle;

  @NonNull
  public final ConstraintLayout virtualOrderStatusContainer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why all fields can
   * be declared non-null.
   */
  private ViewOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerOrderDetail, @NonNull ImageView ivPackaged,
      @NonNull ImageView ivSending, @NonNull ImageView ivSent,
      @NonNull LinearLayout layoutFourTrangle, @NonNull RelativeLayout layoutVoucherInfo,
      @NonNull TextView lbComplete, @NonNull TextView lbOngoing, @NonNull TextView lbOrder,
      @NonNull TextView lbPacking, @NonNull TextView lbPending, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View linePending, @NonNull View lineV1,
      @NonNull LinearLayout pendingLyNote, @NonNull RadioButton rdStatusComplete,
      @NonNull RadioButton rdStatusOngoing, @NonNull RadioButton rdStatusOrder,
      @NonNull RadioButton rdStatusPacking, @NonNull RadioButton rdStatusPending,
      @NonNull RadioButton rdVirtualStatusReceived, @NonNull RadioButton rdVirutalStatusOrder,
      @NonNull RecyclerView rvProduct, @NonNull ConstraintLayout statusContainer,
      @NonNull TextView tvDatePostFix, @NonNull TextView tvDateTitle, @NonNull TextView tvOrderDate,
      @NonNull EditText tvRemarkOrderStatus, @NonNull TextView tvVoucherNo,
      @NonNull TextView tvVoucherNoPostFix, @NonNull TextView tvVoucherNoTitle,
      @NonNull ConstraintLayout virtualOrderStatusContainer) {
    this.rootView = rootView;
    this.containerOrderDetail = containerOrderDetail;
    this.ivPackaged = ivPackaged;
    this.ivSending = ivSending;
    this.ivSent = ivSent;
    this.layoutFourTrangle = layoutFourTrangle;
    this.layoutVoucherInfo = layoutVoucherInfo;
    this.lbComplete = lbComplete;
    this.lbOngoing = lbOngoing;
    this.lbOrder = lbOrder;
    this.lbPacking = lbPacking;
    this.lbPending = lbPending;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linePending = linePending;
    this.lineV1 = lineV1;
    this.pendingLyNote = pendingLyNote;
    this.rdStatusComplete = rdStatusComplete;
    this.rdStatusOngoing = rdStatusOngoing;
    this.rdStatusOrder = rdStatusOrder;
    this.rdStatusPacking = rdStatusPacking;
    this.rdStatusPending = rdStatusPending;
    this.rdVirtualStatusReceived = rdVirtualStatusReceived;
    this.rdVirutalStatusOrder = rdVirutalStatusOrder;
    this.rvProduct = rvProduct;
    this.statusContainer = statusContainer;
    this.tvDatePostFix = tvDatePostFix;
    this.tvDateTitle = tvDateTitle;
    this.tvOrderDate = tvOrderDate;
    this.tvRemarkOrderStatus = tvRemarkOrderStatus;
    this.tvVoucherNo = tvVoucherNo;
    this.tvVoucherNoPostFix = tvVoucherNoPostFix;
    this.tvVoucherNoTitle = tvVoucherNoTitle;
    this.virtualOrderStatusContainer = virtualOrderStatusContainer;
  }

  /**
   * The covariant LinearLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to build layout params, so the root's
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when attachToParent is true,
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns this layout's own root rather than parent; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_order_detail, parent, false);
    // Attaching by hand after inflation keeps root pointing at this layout's LinearLayout, which
    // bind needs for its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a view turns out to be missing, the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Expects the layout's LinearLayout root itself, not a parent containing it, because the root is
   * cast directly instead of being found by id.
   */
  @NonNull
  public static ViewOrderDetailBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up; after a break it identifies which view was absent.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails at once
      // with ClassCastException instead of reaching the missing-view error.
      LinearLayout containerOrderDetail = (LinearLayout) rootView;

      // Lookups run in field order and stop at the first miss; for example, if both ivPackaged and
      // ivSent are absent, only ivPackaged is reported.
      id = R.id.ivPackaged;
      ImageView ivPackaged = rootView.findViewById(id);
      if (ivPackaged == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type on assignment, so a view with the right
      // id but the wrong class throws ClassCastException here rather than taking the missing-id
      // path.
      id = R.id.ivSending;
      ImageView ivSending = rootView.findViewById(id);
      if (ivSending == null) {
        break missingId;
      }

      id = R.id.ivSent;
      ImageView ivSent = rootView.findViewById(id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.layoutFourTrangle;
      LinearLayout layoutFourTrangle = rootView.findViewById(id);
      if (layoutFourTrangle == null) {
        break missingId;
      }

      id = R.id.layoutVoucherInfo;
      RelativeLayout layoutVoucherInfo = rootView.findViewById(id);
      if (layoutVoucherInfo == null) {
        break missingId;
      }

      id = R.id.lb_complete;
      TextView lbComplete = rootView.findViewById(id);
      if (lbComplete == null) {
        break missingId;
      }

      id = R.id.lb_ongoing;
      TextView lbOngoing = rootView.findViewById(id);
      if (lbOngoing == null) {
        break missingId;
      }

      id = R.id.lb_order;
      TextView lbOrder = rootView.findViewById(id);
      if (lbOrder == null) {
        break missingId;
      }

      id = R.id.lb_packing;
      TextView lbPacking = rootView.findViewById(id);
      if (lbPacking == null) {
        break missingId;
      }

      id = R.id.lb_pending;
      TextView lbPending = rootView.findViewById(id);
      if (lbPending == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_pending;
      View linePending = rootView.findViewById(id);
      if (linePending == null) {
        break missingId;
      }

      id = R.id.line_v_1;
      View lineV1 = rootView.findViewById(id);
      if (lineV1 == null) {
        break missingId;
      }

      id = R.id.pending_lyNote;
      LinearLayout pendingLyNote = rootView.findViewById(id);
      if (pendingLyNote == null) {
        break missingId;
      }

      id = R.id.rd_status_complete;
      RadioButton rdStatusComplete = rootView.findViewById(id);
      if (rdStatusComplete == null) {
        break missingId;
      }

      id = R.id.rd_status_ongoing;
      RadioButton rdStatusOngoing = rootView.findViewById(id);
      if (rdStatusOngoing == null) {
        break missingId;
      }

      id = R.id.rd_status_order;
      RadioButton rdStatusOrder = rootView.findViewById(id);
      if (rdStatusOrder == null) {
        break missingId;
      }

      id = R.id.rd_status_packing;
      RadioButton rdStatusPacking = rootView.findViewById(id);
      if (rdStatusPacking == null) {
        break missingId;
      }

      id = R.id.rd_status_pending;
      RadioButton rdStatusPending = rootView.findViewById(id);
      if (rdStatusPending == null) {
        break missingId;
      }

      id = R.id.rd_virtual_status_received;
      RadioButton rdVirtualStatusReceived = rootView.findViewById(id);
      if (rdVirtualStatusReceived == null) {
        break missingId;
      }

      id = R.id.rd_virutal_status_order;
      RadioButton rdVirutalStatusOrder = rootView.findViewById(id);
      if (rdVirutalStatusOrder == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.status_container;
      ConstraintLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.tvDatePostFix;
      TextView tvDatePostFix = rootView.findViewById(id);
      if (tvDatePostFix == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvRemarkOrderStatus;
      EditText tvRemarkOrderStatus = rootView.findViewById(id);
      if (tvRemarkOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvVoucherNo;
      TextView tvVoucherNo = rootView.findViewById(id);
      if (tvVoucherNo == null) {
        break missingId;
      }

      id = R.id.tvVoucherNoPostFix;
      TextView tvVoucherNoPostFix = rootView.findViewById(id);
      if (tvVoucherNoPostFix == null) {
        break missingId;
      }

      id = R.id.tvVoucherNoTitle;
      TextView tvVoucherNoTitle = rootView.findViewById(id);
      if (tvVoucherNoTitle == null) {
        break missingId;
      }

      id = R.id.virtual_orderStatusContainer;
      ConstraintLayout virtualOrderStatusContainer = rootView.findViewById(id);
      if (virtualOrderStatusContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the rootView field,
      // which yields the same object already held in containerOrderDetail.
      return new ViewOrderDetailBinding((LinearLayout) rootView, containerOrderDetail, ivPackaged,
          ivSending, ivSent, layoutFourTrangle, layoutVoucherInfo, lbComplete, lbOngoing, lbOrder,
          lbPacking, lbPending, line1, line2, line3, linePending, lineV1, pendingLyNote,
          rdStatusComplete, rdStatusOngoing, rdStatusOrder, rdStatusPacking, rdStatusPending,
          rdVirtualStatusReceived, rdVirutalStatusOrder, rvProduct, statusContainer, tvDatePostFix,
          tvDateTitle, tvOrderDate, tvRemarkOrderStatus, tvVoucherNo, tvVoucherNoPostFix,
          tvVoucherNoTitle, virtualOrderStatusContainer);
    }
    // getResourceName gives the full package:type/entry form of the id; for example, a missing
    // tvOrderDate is reported by its tvOrderDate resource name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind either return a fully populated
    // binding or fail outright.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
