/*
 * Binds the course detail content layout to typed fields, including a nested binding for an
 * included description section. inflate expands R.layout.view_course_detail_content and passes the
 * root to bind, which looks up fifteen ids under it. For the include, bind finds the included root
 * view and hands it to ViewCourseDescriptionBinding.bind, then stores the resulting binding object
 * as a field instead of the raw view. Callers therefore reach the description widgets through
 * includeCourseDescription, and the name, price, discount and duration inputs directly. A missing
 * id, whether here or inside the include, throws during bind.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ViewCourseDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddPromotion;

  /**
   * Typed as ImageView, not as a button class, so the element under this id only has to be some
   * ImageView; click listeners attach to it as to any View.
   */
  @NonNull
  public final ImageView btnDeletePromotion;

  /**
   * A LinearLayout found under the root. Its children are not looked up through it but directly
   * from rootView like every other field.
   */
  @NonNull
  public final LinearLayout discountView;

  @NonNull
  public final TextInputEditText etCourseName;

  @NonNull
  public final TextInputEditText etDiscount;

  @NonNull
  public final TextInputEditText etDuration;

  @NonNull
  public final TextInputEditText etPrice;

  /**
   * Holds the child binding, not a View. Its getRoot gives the included ConstraintLayout, and its
   * fields give the description widgets.
   */
  @NonNull
  public final ViewCourseDescriptionBinding includeCourseDescription;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCourseDetailTitle;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextInputLayout txtInputCourseName;

  @NonNull
  public final TextInputLayout txtInputDuration;

  @NonNull
  public final TextInputLayout txtInputPrice;

  private ViewCourseDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddPromotion, @NonNull ImageView btnDeletePromotion,
      @NonNull LinearLayout discountView, @NonNull TextInputEditText etCourseName,
      @NonNull TextInputEditText etDiscount, @NonNull TextInputEditText etDuration,
      @NonNull TextInputEditText etPrice,
      @NonNull ViewCourseDescriptionBinding includeCourseDescription,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvCourseDetailTitle,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextInputLayout txtInputCourseName, @NonNull TextInputLayout txtInputDuration,
      @NonNull TextInputLayout txtInputPrice) {
    this.rootView = rootView;
    this.btnAddPromotion = btnAddPromotion;
    this.btnDeletePromotion = btnDeletePromotion;
    this.discountView = discountView;
    this.etCourseName = etCourseName;
    this.etDiscount = etDiscount;
    this.etDuration = etDuration;
    this.etPrice = etPrice;
    this.includeCourseDescription = includeCourseDescription;
    this.relativeLayout = relativeLayout;
    this.tvCourseDetailTitle = tvCourseDetailTitle;
    this.tvOriginPrice = tvOriginPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.txtInputCourseName = txtInputCourseName;
    this.txtInputDuration = txtInputDuration;
    this.txtInputPrice = txtInputPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's top view, the one bind must receive.
    // Adding it to the parent, when asked for, happens just after.
    View root = inflater.inflate(R.layout.view_course_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseDetailContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The nested bind runs in sequence between et_price and relativeLayout. A missing description
    // child is therefore reported before relativeLayout or any later id is checked.
    missingId: {
      id = R.id.btnAddPromotion;
      MaterialButton btnAddPromotion = rootView.findViewById(id);
      if (btnAddPromotion == null) {
        break missingId;
      }

      id = R.id.btnDeletePromotion;
      ImageView btnDeletePromotion = rootView.findViewById(id);
      if (btnDeletePromotion == null) {
        break missingId;
      }

      id = R.id.discountView;
      LinearLayout discountView = rootView.findViewById(id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.et_courseName;
      TextInputEditText etCourseName = rootView.findViewById(id);
      if (etCourseName == null) {
        break missingId;
      }

      id = R.id.etDiscount;
      TextInputEditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_duration;
      TextInputEditText etDuration = rootView.findViewById(id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextInputEditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.includeCourseDescription;
      // Looked up as a plain View because only its presence is checked here. Its concrete type is
      // checked later by the nested bind's ConstraintLayout cast.
      View includeCourseDescription = rootView.findViewById(id);
      if (includeCourseDescription == null) {
        break missingId;
      }
      // The nested bind searches only within the included subtree and throws its own
      // NullPointerException naming the missing child. That exception propagates out of this bind
      // unchanged, so the message may name an id from view_course_description rather than from
      // this layout.
      ViewCourseDescriptionBinding binding_includeCourseDescription = ViewCourseDescriptionBinding.bind(includeCourseDescription);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_courseDetailTitle;
      TextView tvCourseDetailTitle = rootView.findViewById(id);
      if (tvCourseDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtInputCourseName;
      TextInputLayout txtInputCourseName = rootView.findViewById(id);
      if (txtInputCourseName == null) {
        break missingId;
      }

      id = R.id.txtInputDuration;
      TextInputLayout txtInputDuration = rootView.findViewById(id);
      if (txtInputDuration == null) {
        break missingId;
      }

      id = R.id.txtInputPrice;
      TextInputLayout txtInputPrice = rootView.findViewById(id);
      if (txtInputPrice == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout, independent of the included root's
      // cast in the nested bind.
      return new ViewCourseDetailContentBinding((ConstraintLayout) rootView, btnAddPromotion,
          btnDeletePromotion, discountView, etCourseName, etDiscount, etDuration, etPrice,
          binding_includeCourseDescription, relativeLayout, tvCourseDetailTitle, tvOriginPrice,
          tvTotalPrice, txtInputCourseName, txtInputDuration, txtInputPrice);
    }
    // Reached only when a direct lookup in this layout fails. Failures inside the include leave
    // through the nested bind's exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
