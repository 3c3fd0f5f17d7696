/*
 * Binds the combine_course_detail_footer layout, rooted at a ConstraintLayout, to thirteen typed
 * fields: text inputs, a quantity field with two image buttons, a switch and several text views.
 * The inflate methods create the layout and pass its root to bind. bind finds each view by id in a
 * fixed order and builds the binding through the private constructor only when all are present.
 * The class only holds references and sets no listeners, so any link between the buttons, the
 * switch and the quantity field belongs to the caller.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class CombineCourseDetailFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as separate fields from tilName and tilPrice. Material Components shows hints and errors
   * on a TextInputLayout, while the typed text is read from the edit text.
   */
  @NonNull
  public final TextInputEditText etCourseName;

  @NonNull
  public final TextInputEditText etPrice;

  /**
   * A plain EditText rather than a TextInputEditText, with no TextInputLayout field alongside it
   * in this binding.
   */
  @NonNull
  public final EditText etQty;

  /**
   * imgMin and imgPlus get no click handling from this class; any listener must be attached by the
   * caller.
   */
  @NonNull
  public final ImageButton imgMin;

  @NonNull
  public final ImageButton imgPlus;

  @NonNull
  public final SwitchMaterial switchLimit;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtPromotionTitle;

  @NonNull
  public final TextView txtQtyLimit;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtToDate;

  /**
   * Private; the arguments follow bind's lookup order, so adding a view means changing the field,
   * this constructor and bind together.
   */
  private CombineCourseDetailFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etCourseName, @NonNull TextInputEditText etPrice,
      @NonNull EditText etQty, @NonNull ImageButton imgMin, @NonNull ImageButton imgPlus,
      @NonNull SwitchMaterial switchLimit, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPrice, @NonNull TextView txtFromDate,
      @NonNull TextView txtPromotionTitle, @NonNull TextView txtQtyLimit,
      @NonNull TextView txtTitle, @NonNull TextView txtToDate) {
    this.rootView = rootView;
    this.etCourseName = etCourseName;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.imgMin = imgMin;
    this.imgPlus = imgPlus;
    this.switchLimit = switchLimit;
    this.tilName = tilName;
    this.tilPrice = tilPrice;
    this.txtFromDate = txtFromDate;
    this.txtPromotionTitle = txtPromotionTitle;
    this.txtQtyLimit = txtQtyLimit;
    this.txtTitle = txtTitle;
    this.txtToDate = txtToDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombineCourseDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the ConstraintLayout itself while parent still
   * supplies layout params. Attaching is done by addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static CombineCourseDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.combine_course_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombineCourseDetailFooterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Ids mix naming styles (et_courseName, imgMin, txt_qtyLimit), and each field name is a
      // camel-case form of its id, so edit the layout by the id string, not the field name.
      id = R.id.et_courseName;
      TextInputEditText etCourseName = rootView.findViewById(id);
      if (etCourseName == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextInputEditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_qty;
      EditText etQty = rootView.findViewById(id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.imgMin;
      ImageButton imgMin = rootView.findViewById(id);
      if (imgMin == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageButton imgPlus = rootView.findViewById(id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.switch_limit;
      SwitchMaterial switchLimit = rootView.findViewById(id);
      if (switchLimit == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_price;
      TextInputLayout tilPrice = rootView.findViewById(id);
      if (tilPrice == null) {
        break missingId;
      }

      id = R.id.txt_from_date;
      TextView txtFromDate = rootView.findViewById(id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txtPromotionTitle;
      TextView txtPromotionTitle = rootView.findViewById(id);
      if (txtPromotionTitle == null) {
        break missingId;
      }

      id = R.id.txt_qtyLimit;
      TextView txtQtyLimit = rootView.findViewById(id);
      if (txtQtyLimit == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_toDate;
      TextView txtToDate = rootView.findViewById(id);
      if (txtToDate == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null; the root cast comes last, so a
      // wrong root type throws ClassCastException instead of the missing-view message.
      return new CombineCourseDetailFooterBinding((ConstraintLayout) rootView, etCourseName, etPrice,
          etQty, imgMin, imgPlus, switchLimit, tilName, tilPrice, txtFromDate, txtPromotionTitle,
          txtQtyLimit, txtTitle, txtToDate);
    }
    // If txt_toDate is the only absent view, all twelve earlier lookups pass and id is
    // R.id.txt_toDate when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
