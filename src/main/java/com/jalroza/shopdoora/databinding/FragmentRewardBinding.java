/*
 * Holds direct references to the 35 named child views of R.layout.fragment_reward plus its
 * ConstraintLayout root. The inflate methods build the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find. If all are
 * present, it hands them to the private constructor; otherwise it throws a NullPointerException
 * carrying the resource name of the absent id. Callers therefore either get an instance whose
 * fields are all non-null or no instance at all. The fields are final and set once, so they keep
 * pointing at the same views for the object's whole life.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentRewardBinding implements ViewBinding {
  /**
   * The tree's top view, exposed through getRoot. Its ConstraintLayout type matches the cast bind
   * applies to the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final LinearLayout discountView;

  /**
   * The dividers are typed as plain View, so any view class carrying these ids passes bind's
   * assignment without a cast failure.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final TextInputEditText etDiscount;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView lbChooseDate;

  @NonNull
  public final TextView lbFromDate;

  @NonNull
  public final TextView lbPoint;

  @NonNull
  public final TextView lbToDate;

  @NonNull
  public final RadioButton rbAmount;

  @NonNull
  public final RadioButton rbDiscount;

  @NonNull
  public final RadioGroup rgDiscountType;

  @NonNull
  public final TextInputLayout tilDiscount;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOriginPrice;

  /**
   * Declared as EditText, so bind's assignment fails with ClassCastException if the layout's
   * tvPoint is a plain TextView.
   */
  @NonNull
  public final EditText tvPoint;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared as CheckedTextView; the view with id tvQty must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final CheckedTextView tvQty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final ConstraintLayout viewDate;

  @NonNull
  public final ConstraintLayout viewPoint;

  @NonNull
  public final ConstraintLayout viewProduct;

  /**
   * Private, so bind is the only way to build an instance. The 36 parameters follow the order of
   * the fields, and bind passes its locals in that same order. Swapping two arguments of the same
   * type, such as tvFromDate and tvToDate, would still compile but wire the wrong views.
   */
  private FragmentRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnCancel, @NonNull ImageView btnDecrease,
      @NonNull ImageView btnIncrease, @NonNull MaterialButton btnSave,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout customToolbar,
      @NonNull LinearLayout discountView, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View dividerToolbar, @NonNull TextInputEditText etDiscount,
      @NonNull ImageView ivPhoto, @NonNull TextView lbChooseDate, @NonNull TextView lbFromDate,
      @NonNull TextView lbPoint, @NonNull TextView lbToDate, @NonNull RadioButton rbAmount,
      @NonNull RadioButton rbDiscount, @NonNull RadioGroup rgDiscountType,
      @NonNull TextInputLayout tilDiscount, @NonNull TextView tvFromDate, @NonNull TextView tvName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvOriginPrice, @NonNull EditText tvPoint,
      @NonNull TextView tvPrice, @NonNull CheckedTextView tvQty, @NonNull TextView tvTitle,
      @NonNull TextView tvToDate, @NonNull TextView tvTotalPrice,
      @NonNull ConstraintLayout viewDate, @NonNull ConstraintLayout viewPoint,
      @NonNull ConstraintLayout viewProduct) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.btnSave = btnSave;
    this.calendarView = calendarView;
    this.customToolbar = customToolbar;
    this.discountView = discountView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerToolbar = dividerToolbar;
    this.etDiscount = etDiscount;
    this.ivPhoto = ivPhoto;
    this.lbChooseDate = lbChooseDate;
    this.lbFromDate = lbFromDate;
    this.lbPoint = lbPoint;
    this.lbToDate = lbToDate;
    this.rbAmount = rbAmount;
    this.rbDiscount = rbDiscount;
    this.rgDiscountType = rgDiscountType;
    this.tilDiscount = tilDiscount;
    this.tvFromDate = tvFromDate;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvTitle = tvTitle;
    this.tvToDate = tvToDate;
    this.tvTotalPrice = tvTotalPrice;
    this.viewDate = viewDate;
    this.viewPoint = viewPoint;
    this.viewProduct = viewProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no layout params from a
    // container. The caller has to add getRoot() to a hierarchy, for example by returning it from
    // a fragment's view-creation callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's root rather than the
    // parent, because bind needs the root. A non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    // Attaching is done here instead of by inflate. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception after it. The return
    // at the block's end is the only way out with a result. Because lookups run top to bottom, the
    // reported id is the first absent one. For example, if only viewProduct were absent, all 34
    // earlier lookups would succeed and viewProduct, checked last, would be named.
    missingId: {
      id = R.id.btnBack;
      // findViewById checks rootView itself and then its descendants. The assignment to ImageView
      // carries a cast, so a same-id view of another class fails with ClassCastException, not with
      // the null check below.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDecrease;
      ImageView btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageView btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.discountView;
      LinearLayout discountView = rootView.findViewById(id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_toolbar;
      // The field name dividerToolbar differs from the resource id divider_toolbar; the id, not
      // the field name, is what appears in the exception.
      View dividerToolbar = rootView.findViewById(id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.etDiscount;
      TextInputEditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lbChooseDate;
      TextView lbChooseDate = rootView.findViewById(id);
      if (lbChooseDate == null) {
        break missingId;
      }

      id = R.id.lbFromDate;
      TextView lbFromDate = rootView.findViewById(id);
      if (lbFromDate == null) {
        break missingId;
      }

      id = R.id.lbPoint;
      TextView lbPoint = rootView.findViewById(id);
      if (lbPoint == null) {
        break missingId;
      }

      id = R.id.lbToDate;
      TextView lbToDate = rootView.findViewById(id);
      if (lbToDate == null) {
        break missingId;
      }

      id = R.id.rbAmount;
      RadioButton rbAmount = rootView.findViewById(id);
      if (rbAmount == null) {
        break missingId;
      }

      id = R.id.rbDiscount;
      RadioButton rbDiscount = rootView.findViewById(id);
      if (rbDiscount == null) {
        break missingId;
      }

      id = R.id.rgDiscountType;
      RadioGroup rgDiscountType = rootView.findViewById(id);
      if (rgDiscountType == null) {
        break missingId;
      }

      id = R.id.tilDiscount;
      TextInputLayout tilDiscount = rootView.findViewById(id);
      if (tilDiscount == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      // The EditText cast happens here, before the null check, so a mistyped tvPoint view is
      // reported by ClassCastException rather than the missing-view message.
      EditText tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQty;
      // A view with id tvQty that is not a CheckedTextView fails here with a ClassCastException.
      CheckedTextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.viewDate;
      ConstraintLayout viewDate = rootView.findViewById(id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      ConstraintLayout viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      id = R.id.viewProduct;
      ConstraintLayout viewProduct = rootView.findViewById(id);
      if (viewProduct == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. It is checked only after
      // every child lookup has passed, so a wrong root type surfaces as ClassCastException here.
      return new FragmentRewardBinding((ConstraintLayout) rootView, btnBack, btnCancel, btnDecrease,
          btnIncrease, btnSave, calendarView, customToolbar, discountView, divider1, divider2,
          divider3, dividerToolbar, etDiscount, ivPhoto, lbChooseDate, lbFromDate, lbPoint, lbToDate,
          rbAmount, rbDiscount, rgDiscountType, tilDiscount, tvFromDate, tvName, tvOldPrice,
          tvOriginPrice, tvPoint, tvPrice, tvQty, tvTitle, tvToDate, tvTotalPrice, viewDate,
          viewPoint, viewProduct);
    }
    // Reached only through a break, so id still holds the failed lookup. getResourceName turns it
    // into a "package:type/entry" name, so the message ends with something like "id/viewPoint"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
