/*
 * Wraps the root of the activity_reward_edit layout and keeps references to forty views inside it,
 * including buttons, check boxes, a calendar, text input fields, radio buttons, a radio group,
 * dividers and nested layouts. Both inflate overloads build the tree from the layout resource and
 * pass its root to bind. bind looks up each view by id in a fixed order and, on the first absent
 * id, throws instead of returning a partial binding. Only a complete set of views reaches the
 * private constructor, and the final fields then hold those references for the binding's lifetime.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.CheckBox;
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

public final class ActivityRewardEditBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the exact view given to bind, narrowed to
   * ConstraintLayout.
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

  /**
   * The platform CalendarView keeps its selected date as epoch milliseconds, readable through
   * getDate.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * Each CheckBox carries its own checked state, which is read with isChecked; nothing in this
   * class links the two boxes.
   */
  @NonNull
  public final CheckBox chkFreeDeli;

  @NonNull
  public final CheckBox chkReward;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final LinearLayout discountView;

  /**
   * The dividers are typed as plain View, so any view class under these ids is accepted with no
   * narrowing cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerToolbar;

  /**
   * A TextInputEditText is an EditText meant to sit inside a TextInputLayout, which draws its hint
   * and error text.
   */
  @NonNull
  public final TextInputEditText etAmount;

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

  /**
   * A RadioButton placed inside a RadioGroup is unchecked automatically when a sibling is checked;
   * this class does not itself decide which group each button belongs to.
   */
  @NonNull
  public final RadioButton rbAmount;

  @NonNull
  public final RadioButton rbDiscount;

  /**
   * RadioGroup.getCheckedRadioButtonId returns -1 when no child is checked, so callers reading the
   * choice must handle that case.
   */
  @NonNull
  public final RadioGroup rgDiscountType;

  /**
   * TextInputLayout is the container type that shows a floating hint, an error message and a
   * counter around its edit field.
   */
  @NonNull
  public final TextInputLayout tilAmount;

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
   * Although named with the tv prefix, it is typed as EditText, so text under this id can be
   * edited by the user, unlike the TextView fields.
   */
  @NonNull
  public final EditText tvPoint;

  @NonNull
  public final TextView tvPrice;

  /**
   * A CheckedTextView holds a checked state next to its text, so it is more than a label.
   */
  @NonNull
  public final CheckedTextView tvQty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePrefix;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * These three ConstraintLayout fields are sub-layouts, not the root; their children are reached
   * through the fields above, not through them.
   */
  @NonNull
  public final ConstraintLayout viewDate;

  @NonNull
  public final ConstraintLayout viewPoint;

  @NonNull
  public final ConstraintLayout viewProduct;

  /**
   * Forty-one parameters, many of the same type: because two TextViews swapped in the call below
   * would still compile, the argument order in bind must follow this list exactly, or fields end
   * up pointing at the wrong views.
   */
  private ActivityRewardEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnCancel,
      @NonNull ImageView btnDecrease, @NonNull ImageView btnIncrease,
      @NonNull MaterialButton btnSave, @NonNull CalendarView calendarView,
      @NonNull CheckBox chkFreeDeli, @NonNull CheckBox chkReward,
      @NonNull ConstraintLayout customToolbar, @NonNull LinearLayout discountView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View dividerToolbar, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etDiscount, @NonNull ImageView ivPhoto,
      @NonNull TextView lbChooseDate, @NonNull TextView lbFromDate, @NonNull TextView lbPoint,
      @NonNull TextView lbToDate, @NonNull RadioButton rbAmount, @NonNull RadioButton rbDiscount,
      @NonNull RadioGroup rgDiscountType, @NonNull TextInputLayout tilAmount,
      @NonNull TextInputLayout tilDiscount, @NonNull TextView tvFromDate, @NonNull TextView tvName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvOriginPrice, @NonNull EditText tvPoint,
      @NonNull TextView tvPrice, @NonNull CheckedTextView tvQty, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePrefix, @NonNull TextView tvToDate, @NonNull TextView tvTotalPrice,
      @NonNull ConstraintLayout viewDate, @NonNull ConstraintLayout viewPoint,
      @NonNull ConstraintLayout viewProduct) {
    // Fields are final and set only here, so the same views are returned for as long as the
    // binding exists.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.btnSave = btnSave;
    this.calendarView = calendarView;
    this.chkFreeDeli = chkFreeDeli;
    this.chkReward = chkReward;
    this.customToolbar = customToolbar;
    this.discountView = discountView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerToolbar = dividerToolbar;
    this.etAmount = etAmount;
    this.etDiscount = etDiscount;
    this.ivPhoto = ivPhoto;
    this.lbChooseDate = lbChooseDate;
    this.lbFromDate = lbFromDate;
    this.lbPoint = lbPoint;
    this.lbToDate = lbToDate;
    this.rbAmount = rbAmount;
    this.rbDiscount = rbDiscount;
    this.rgDiscountType = rgDiscountType;
    this.tilAmount = tilAmount;
    this.tilDiscount = tilDiscount;
    this.tvFromDate = tvFromDate;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvTitle = tvTitle;
    this.tvTitlePrefix = tvTitlePrefix;
    this.tvToDate = tvToDate;
    this.tvTotalPrice = tvTotalPrice;
    this.viewDate = viewDate;
    this.viewPoint = viewPoint;
    this.viewProduct = viewProduct;
  }

  /**
   * Hands back the top ConstraintLayout, the single view a caller attaches or sets as content to
   * show the whole form.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root has no container-derived LayoutParams and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityRewardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only to build correct LayoutParams; attaching is done
   * separately so the value bound is always the layout's own root.
   */
  @NonNull
  public static ActivityRewardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent,
    // and bind would then look up views relative to the wrong root.
    View root = inflater.inflate(R.layout.activity_reward_edit, parent, false);
    // parent is @Nullable only when attachToParent is false; with true and a null parent, addView
    // throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding all forty ids, whether it came
   * from inflate or from elsewhere.
   */
  @NonNull
  public static ActivityRewardEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is assigned just before each search, so it always holds the id of the failed lookup when
    // a break leaves the block; the order of these steps decides which missing view is reported
    // first.
    missingId: {
      // findViewById checks rootView itself and then its descendants, returning the first view in
      // tree order that has this id.
      id = R.id.btnBack;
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

      // Some ids use snake_case, such as chk_free_deli and divider_toolbar, while the fields use
      // camelCase; renaming an id in the layout means changing the lookup here.
      id = R.id.chk_free_deli;
      CheckBox chkFreeDeli = rootView.findViewById(id);
      if (chkFreeDeli == null) {
        break missingId;
      }

      id = R.id.chk_reward;
      CheckBox chkReward = rootView.findViewById(id);
      if (chkReward == null) {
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
      View dividerToolbar = rootView.findViewById(id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.etAmount;
      // The generic findViewById casts to the declared type on assignment, so a view of a
      // different class under this id throws ClassCastException rather than breaking out.
      TextInputEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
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

      id = R.id.tilAmount;
      TextInputLayout tilAmount = rootView.findViewById(id);
      if (tilAmount == null) {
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

      // Declared as EditText here and in the field, so the layout must provide an EditText or a
      // subclass under this id.
      id = R.id.tvPoint;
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
      CheckedTextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitlePrefix;
      TextView tvTitlePrefix = rootView.findViewById(id);
      if (tvTitlePrefix == null) {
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

      // Reached only when all forty lookups succeed; casting rootView throws ClassCastException if
      // the layout root is some other ViewGroup.
      return new ActivityRewardEditBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnDecrease, btnIncrease, btnSave, calendarView, chkFreeDeli, chkReward, customToolbar,
          discountView, divider1, divider2, divider3, dividerToolbar, etAmount, etDiscount, ivPhoto,
          lbChooseDate, lbFromDate, lbPoint, lbToDate, rbAmount, rbDiscount, rgDiscountType,
          tilAmount, tilDiscount, tvFromDate, tvName, tvOldPrice, tvOriginPrice, tvPoint, tvPrice,
          tvQty, tvTitle, tvTitlePrefix, tvToDate, tvTotalPrice, viewDate, viewPoint, viewProduct);
    }
    // getResourceName resolves the numeric id to its package:type/entry form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no half-filled binding can exist; callers must catch this
    // NullPointerException or fix the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
