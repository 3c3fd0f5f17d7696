/*
 * Binds the R.layout.view_btm_sheet_header layout: a ConstraintLayout root, a plain View, a
 * FrameLayout and two TextViews. The inflate path passes the layout root to bind, which takes the
 * root as btmSheetSubCategoryHeader and looks up the other four views by id. If any lookup returns
 * null, bind throws with the name of the first missing id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewBtmSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout btmSheetSubCategoryHeader;

  @NonNull
  public final View btmSheetView1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView tvCancelBatmSheet;

  @NonNull
  public final TextView tvOkay;

  private ViewBtmSheetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btmSheetSubCategoryHeader, @NonNull View btmSheetView1,
      @NonNull FrameLayout frameLayout2, @NonNull TextView tvCancelBatmSheet,
      @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.btmSheetSubCategoryHeader = btmSheetSubCategoryHeader;
    this.btmSheetView1 = btmSheetView1;
    this.frameLayout2 = frameLayout2;
    this.tvCancelBatmSheet = tvCancelBatmSheet;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBtmSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBtmSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but attached only through addView, so bind is given the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_btm_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBtmSheetHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root before any lookup, so it never triggers the missing-view path. A root
      // that is not a ConstraintLayout fails this cast immediately.
      ConstraintLayout btmSheetSubCategoryHeader = (ConstraintLayout) rootView;

      id = R.id.btmSheet_view1;
      // Left as View with no cast, so a view of any type carrying this id is accepted.
      View btmSheetView1 = rootView.findViewById(id);
      if (btmSheetView1 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = (FrameLayout) rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_cancelBatmSheet;
      TextView tvCancelBatmSheet = (TextView) rootView.findViewById(id);
      if (tvCancelBatmSheet == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = (TextView) rootView.findViewById(id);
      if (tvOkay == null) {
        break missingId;
      }

      return new ViewBtmSheetHeaderBinding((ConstraintLayout) rootView, btmSheetSubCategoryHeader,
          btmSheetView1, frameLayout2, tvCancelBatmSheet, tvOkay);
    }
    // Reached only through break. id still holds the value of the lookup that returned null, never
    // the root's, since the root is not looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
