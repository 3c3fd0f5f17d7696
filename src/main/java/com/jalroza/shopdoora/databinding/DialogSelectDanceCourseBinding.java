/*
 * Holds typed references to the views of R.layout.dialog_select_dance_course, so callers can reach
 * its buttons, radio group, list and labels without their own lookups. Callers start at one of the
 * inflate methods, which inflate the layout and pass the root to bind, or they call bind directly
 * on a view that is already inflated. bind finds every required child by id and then either builds
 * the instance or throws. A returned binding therefore always has all fourteen child fields set,
 * and getRoot hands back the ConstraintLayout for the caller to place in a dialog or container.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class DialogSelectDanceCourseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLy;

  @NonNull
  public final MaterialButton btnSelectCancel;

  @NonNull
  public final ImageButton btnSelectClose;

  @NonNull
  public final MaterialButton btnSelectSave;

  @NonNull
  public final LinearLayout layoutAddNew;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final RadioGroup radioSelectGroup;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final LinearLayout selectCheckBox;

  @NonNull
  public final TextView tvLabelAdd;

  @NonNull
  public final TextView tvSelectTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private DialogSelectDanceCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLy, @NonNull MaterialButton btnSelectCancel,
      @NonNull ImageButton btnSelectClose, @NonNull MaterialButton btnSelectSave,
      @NonNull LinearLayout layoutAddNew, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutSelect, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView nestedView, @NonNull RadioGroup radioSelectGroup,
      @NonNull RecyclerView rvSelect, @NonNull LinearLayout selectCheckBox,
      @NonNull TextView tvLabelAdd, @NonNull TextView tvSelectTitle) {
    this.rootView = rootView;
    this.btnLy = btnLy;
    this.btnSelectCancel = btnSelectCancel;
    this.btnSelectClose = btnSelectClose;
    this.btnSelectSave = btnSelectSave;
    this.layoutAddNew = layoutAddNew;
    this.layoutButton = layoutButton;
    this.layoutSelect = layoutSelect;
    this.linearLayout = linearLayout;
    this.nestedView = nestedView;
    this.radioSelectGroup = radioSelectGroup;
    this.rvSelect = rvSelect;
    this.selectCheckBox = selectCheckBox;
    this.tvLabelAdd = tvLabelAdd;
    this.tvSelectTitle = tvSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is created detached and its own layout_width and
   * layout_height are not turned into LayoutParams by a container.
   */
  @NonNull
  public static DialogSelectDanceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDanceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself rather than
    // parent, while parent can still supply LayoutParams for it. bind then receives the view it
    // expects.
    View root = inflater.inflate(R.layout.dialog_select_dance_course, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDanceCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup. The
    // return inside the block is reached only when all fourteen lookups succeed.
    missingId: {
      id = R.id.btnLy;
      // findViewById searches rootView and its descendants. The order of these lookups decides
      // only which id is reported when several are missing: with both btnLy and tvSelectTitle
      // absent, the error names btnLy.
      LinearLayout btnLy = rootView.findViewById(id);
      if (btnLy == null) {
        break missingId;
      }

      id = R.id.btnSelectCancel;
      MaterialButton btnSelectCancel = rootView.findViewById(id);
      if (btnSelectCancel == null) {
        break missingId;
      }

      id = R.id.btnSelectClose;
      ImageButton btnSelectClose = rootView.findViewById(id);
      if (btnSelectClose == null) {
        break missingId;
      }

      id = R.id.btnSelectSave;
      MaterialButton btnSelectSave = rootView.findViewById(id);
      if (btnSelectSave == null) {
        break missingId;
      }

      id = R.id.layoutAddNew;
      LinearLayout layoutAddNew = rootView.findViewById(id);
      if (layoutAddNew == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      LinearLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nestedView;
      NestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.radioSelectGroup;
      RadioGroup radioSelectGroup = rootView.findViewById(id);
      if (radioSelectGroup == null) {
        break missingId;
      }

      id = R.id.rvSelect;
      RecyclerView rvSelect = rootView.findViewById(id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.selectCheckBox;
      LinearLayout selectCheckBox = rootView.findViewById(id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.tvLabelAdd;
      TextView tvLabelAdd = rootView.findViewById(id);
      if (tvLabelAdd == null) {
        break missingId;
      }

      id = R.id.tvSelectTitle;
      TextView tvSelectTitle = rootView.findViewById(id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs only
      // after every child was found.
      return new DialogSelectDanceCourseBinding((ConstraintLayout) rootView, btnLy,
          btnSelectCancel, btnSelectClose, btnSelectSave, layoutAddNew, layoutButton, layoutSelect,
          linearLayout, nestedView, radioSelectGroup, rvSelect, selectCheckBox, tvLabelAdd,
          tvSelectTitle);
    }
    // Reached only through a break. For example, a missing rvSelect leaves id equal to
    // R.id.rvSelect, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
