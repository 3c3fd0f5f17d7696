/*
 * Binds the view_th_order_status_info layout, whose LinearLayout root holds five text views, four
 * plain views, two ConstraintLayout containers, a FrameLayout and six radio buttons. inflate
 * builds the tree and hands it to bind. bind finds all eighteen children by id in a fixed order
 * and stores them in final public fields that callers update directly. If any lookup fails, no
 * binding is returned, and the exception names the first id that was absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewThOrderStatusInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lbComplete;

  @NonNull
  public final TextView lbOngoing;

  @NonNull
  public final TextView lbOrder;

  @NonNull
  public final TextView lbPacking;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineNormal1;

  /**
   * Both this container and virtualOrderStatusContainer are required. bind fails if either one is
   * absent from the layout, even if a screen shows only one of them.
   */
  @NonNull
  public final ConstraintLayout normalOrderStatusContainer;

  @NonNull
  public final FrameLayout rbContainer;

  @NonNull
  public final RadioButton rdNormalStatusComplete;

  @NonNull
  public final RadioButton rdNormalStatusOngoing;

  @NonNull
  public final RadioButton rdNormalStatusOrder;

  @NonNull
  public final RadioButton rdNormalStatusPacking;

  /**
   * rdStatusOrder and rdStatusReceived are looked up separately from the four rd_normal_status_*
   * buttons. All six must be present for bind to succeed.
   */
  @NonNull
  public final RadioButton rdStatusOrder;

  @NonNull
  public final RadioButton rdStatusReceived;

  @NonNull
  public final TextView tvThOrderId;

  @NonNull
  public final ConstraintLayout virtualOrderStatusContainer;

  /**
   * Private, so a binding can only be created through bind. bind supplies every argument only
   * after finding it under the same root.
   */
  private ViewThOrderStatusInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lbComplete, @NonNull TextView lbOngoing, @NonNull TextView lbOrder,
      @NonNull TextView lbPacking, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View lineNormal1, @NonNull ConstraintLayout normalOrderStatusContainer,
      @NonNull FrameLayout rbContainer, @NonNull RadioButton rdNormalStatusComplete,
      @NonNull RadioButton rdNormalStatusOngoing, @NonNull RadioButton rdNormalStatusOrder,
      @NonNull RadioButton rdNormalStatusPacking, @NonNull RadioButton rdStatusOrder,
      @NonNull RadioButton rdStatusReceived, @NonNull TextView tvThOrderId,
      @NonNull ConstraintLayout virtualOrderStatusContainer) {
    this.rootView = rootView;
    this.lbComplete = lbComplete;
    this.lbOngoing = lbOngoing;
    this.lbOrder = lbOrder;
    this.lbPacking = lbPacking;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineNormal1 = lineNormal1;
    this.normalOrderStatusContainer = normalOrderStatusContainer;
    this.rbContainer = rbContainer;
    this.rdNormalStatusComplete = rdNormalStatusComplete;
    this.rdNormalStatusOngoing = rdNormalStatusOngoing;
    this.rdNormalStatusOrder = rdNormalStatusOrder;
    this.rdNormalStatusPacking = rdNormalStatusPacking;
    this.rdStatusOrder = rdStatusOrder;
    this.rdStatusReceived = rdStatusReceived;
    this.tvThOrderId = tvThOrderId;
    this.virtualOrderStatusContainer = virtualOrderStatusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThOrderStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThOrderStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent lends only its layout parameters. addView
    // then runs only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_th_order_status_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThOrderStatusInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, and each null result breaks out of the
    // labeled block. For example, a layout without line_2 ends the search after line_1 has been
    // found, so line_3 and everything after it are never looked up, and the exception reports
    // line_2.
    missingId: {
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

      // The line views are typed as plain View, so a widget of any class with this id passes. Only
      // the id's absence fails.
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

      id = R.id.line_normal_1;
      View lineNormal1 = rootView.findViewById(id);
      if (lineNormal1 == null) {
        break missingId;
      }

      id = R.id.normal_orderStatusContainer;
      ConstraintLayout normalOrderStatusContainer = rootView.findViewById(id);
      if (normalOrderStatusContainer == null) {
        break missingId;
      }

      // findViewById casts its result to the declared type. A view with this id that is not a
      // FrameLayout throws ClassCastException here instead of taking the missing-id path.
      id = R.id.rbContainer;
      FrameLayout rbContainer = rootView.findViewById(id);
      if (rbContainer == null) {
        break missingId;
      }

      id = R.id.rd_normal_status_complete;
      RadioButton rdNormalStatusComplete = rootView.findViewById(id);
      if (rdNormalStatusComplete == null) {
        break missingId;
      }

      id = R.id.rd_normal_status_ongoing;
      RadioButton rdNormalStatusOngoing = rootView.findViewById(id);
      if (rdNormalStatusOngoing == null) {
        break missingId;
      }

      id = R.id.rd_normal_status_order;
      RadioButton rdNormalStatusOrder = rootView.findViewById(id);
      if (rdNormalStatusOrder == null) {
        break missingId;
      }

      id = R.id.rd_normal_status_packing;
      RadioButton rdNormalStatusPacking = rootView.findViewById(id);
      if (rdNormalStatusPacking == null) {
        break missingId;
      }

      id = R.id.rd_status_order;
      RadioButton rdStatusOrder = rootView.findViewById(id);
      if (rdStatusOrder == null) {
        break missingId;
      }

      id = R.id.rd_status_received;
      RadioButton rdStatusReceived = rootView.findViewById(id);
      if (rdStatusReceived == null) {
        break missingId;
      }

      id = R.id.tv_thOrderId;
      TextView tvThOrderId = rootView.findViewById(id);
      if (tvThOrderId == null) {
        break missingId;
      }

      id = R.id.virtual_orderStatusContainer;
      ConstraintLayout virtualOrderStatusContainer = rootView.findViewById(id);
      if (virtualOrderStatusContainer == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root must be a LinearLayout, or the
      // cast throws before the binding is built.
      return new ViewThOrderStatusInfoBinding((LinearLayout) rootView, lbComplete, lbOngoing,
          lbOrder, lbPacking, line1, line2, line3, lineNormal1, normalOrderStatusContainer,
          rbContainer, rdNormalStatusComplete, rdNormalStatusOngoing, rdNormalStatusOrder,
          rdNormalStatusPacking, rdStatusOrder, rdStatusReceived, tvThOrderId,
          virtualOrderStatusContainer);
    }
    // Reached only through a break, with id naming the view that was missing. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
