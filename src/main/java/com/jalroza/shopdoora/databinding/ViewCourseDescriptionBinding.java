/*
 * Binds the course description layout to typed fields. inflate expands
 * R.layout.view_course_description and hands the root to bind, which fetches eight views by id and
 * builds the instance. Its final fields give direct access to a radio group and its two buttons, a
 * text input and its wrapper, an add button, a title and a RecyclerView. The same bind is also
 * called from ViewCourseDetailContentBinding, which applies it to an included subtree rather than
 * to a freshly inflated layout.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ViewCourseDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnItemAddTextVideo;

  @NonNull
  public final TextInputEditText etAddText;

  /**
   * The two radio buttons are bound one by one as well as through rgCourseDetail, so callers can
   * check either button directly or read the group's checked id.
   */
  @NonNull
  public final RadioButton rbTextOnly;

  @NonNull
  public final RadioButton rbTextVideo;

  @NonNull
  public final RecyclerView rcCourseDetailDescription;

  @NonNull
  public final RadioGroup rgCourseDetail;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextInputLayout txtInputText;

  private ViewCourseDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnItemAddTextVideo, @NonNull TextInputEditText etAddText,
      @NonNull RadioButton rbTextOnly, @NonNull RadioButton rbTextVideo,
      @NonNull RecyclerView rcCourseDetailDescription, @NonNull RadioGroup rgCourseDetail,
      @NonNull TextView tvDescriptionTitle, @NonNull TextInputLayout txtInputText) {
    this.rootView = rootView;
    this.btnItemAddTextVideo = btnItemAddTextVideo;
    this.etAddText = etAddText;
    this.rbTextOnly = rbTextOnly;
    this.rbTextVideo = rbTextVideo;
    this.rcCourseDetailDescription = rcCourseDetailDescription;
    this.rgCourseDetail = rgCourseDetail;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.txtInputText = txtInputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is this layout's top view and not the parent. Adding to
    // the parent, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.view_course_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one built by inflate.
   * ViewCourseDetailContentBinding passes the root of its include here, and that root must then be
   * a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ViewCourseDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any failed lookup jumps past the return to the exception below, with id set to
    // the view that was not found.
    missingId: {
      id = R.id.btn_item_AddTextVideo;
      // findViewById also matches rootView itself and views at any depth beneath it.
      MaterialButton btnItemAddTextVideo = rootView.findViewById(id);
      if (btnItemAddTextVideo == null) {
        break missingId;
      }

      id = R.id.et_addText;
      TextInputEditText etAddText = rootView.findViewById(id);
      if (etAddText == null) {
        break missingId;
      }

      id = R.id.rbTextOnly;
      RadioButton rbTextOnly = rootView.findViewById(id);
      if (rbTextOnly == null) {
        break missingId;
      }

      id = R.id.rbTextVideo;
      RadioButton rbTextVideo = rootView.findViewById(id);
      if (rbTextVideo == null) {
        break missingId;
      }

      id = R.id.rc_courseDetailDescription;
      RecyclerView rcCourseDetailDescription = rootView.findViewById(id);
      if (rcCourseDetailDescription == null) {
        break missingId;
      }

      id = R.id.rg_courseDetail;
      RadioGroup rgCourseDetail = rootView.findViewById(id);
      if (rgCourseDetail == null) {
        break missingId;
      }

      id = R.id.tv_descriptionTitle;
      TextView tvDescriptionTitle = rootView.findViewById(id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.txtInputText;
      TextInputLayout txtInputText = rootView.findViewById(id);
      if (txtInputText == null) {
        break missingId;
      }

      // A non-ConstraintLayout root passes all eight lookups but fails this cast with
      // ClassCastException.
      return new ViewCourseDescriptionBinding((ConstraintLayout) rootView, btnItemAddTextVideo,
          etAddText, rbTextOnly, rbTextVideo, rcCourseDetailDescription, rgCourseDetail,
          tvDescriptionTitle, txtInputText);
    }
    // The message carries the full resource name, e.g. com.jalroza.shopdoora:id/rbTextOnly. When
    // reached through the course detail content bind, this exception passes out of that bind
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
