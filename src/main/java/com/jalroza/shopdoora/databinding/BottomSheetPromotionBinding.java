/*
 * Binds the views of the promotion bottom-sheet layout to typed fields so callers can reach them
 * without doing their own lookups. Callers get an instance from one of the inflate methods, which
 * inflate the layout and hand its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up the eleven child views by id in a fixed order. It builds the
 * instance only when all of them are found, and otherwise throws with the name of the first
 * missing id. Once built, the fields never change and point at views inside the root returned by
 * getRoot.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalroza.shopdoora.R;

public final class BottomSheetPromotionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views below; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextInputEditText etPercent;

  @NonNull
  public final LinearLayout fromtoLy;

  @NonNull
  public final ConstraintLayout layoutFromDate;

  @NonNull
  public final ConstraintLayout layoutToDate;

  @NonNull
  public final LinearLayout linearBtmSheetPrice;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvNewFromToPrice;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvToDate;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a view here only after
   * checking that it is not null.
   */
  private BottomSheetPromotionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextInputEditText etPercent, @NonNull LinearLayout fromtoLy,
      @NonNull ConstraintLayout layoutFromDate, @NonNull ConstraintLayout layoutToDate,
      @NonNull LinearLayout linearBtmSheetPrice, @NonNull TextView tvFromDate,
      @NonNull TextView tvNewFromToPrice, @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etPercent = etPercent;
    this.fromtoLy = fromtoLy;
    this.layoutFromDate = layoutFromDate;
    this.layoutToDate = layoutToDate;
    this.linearBtmSheetPrice = linearBtmSheetPrice;
    this.tvFromDate = tvFromDate;
    this.tvNewFromToPrice = tvNewFromToPrice;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and adds the view by hand below, so the parent still supplies layout
    // params during inflation while the flag decides attachment.
    View root = inflater.inflate(R.layout.bottom_sheet_promotion, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found; reaching the return inside means every view exists.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // if etPercent and tvToDate are both absent, the message names etPercent.
      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.etPercent;
      TextInputEditText etPercent = rootView.findViewById(id);
      if (etPercent == null) {
        break missingId;
      }

      id = R.id.fromtoLy;
      LinearLayout fromtoLy = rootView.findViewById(id);
      if (fromtoLy == null) {
        break missingId;
      }

      id = R.id.layoutFromDate;
      ConstraintLayout layoutFromDate = rootView.findViewById(id);
      if (layoutFromDate == null) {
        break missingId;
      }

      id = R.id.layoutToDate;
      ConstraintLayout layoutToDate = rootView.findViewById(id);
      if (layoutToDate == null) {
        break missingId;
      }

      id = R.id.linearBtmSheetPrice;
      LinearLayout linearBtmSheetPrice = rootView.findViewById(id);
      if (linearBtmSheetPrice == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvNewFromToPrice;
      TextView tvNewFromToPrice = rootView.findViewById(id);
      if (tvNewFromToPrice == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = rootView.findViewById(id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // here with a ClassCastException rather than the missing-view error.
      return new BottomSheetPromotionBinding((LinearLayout) rootView, btnClose, etPercent, fromtoLy,
          layoutFromDate, layoutToDate, linearBtmSheetPrice, tvFromDate, tvNewFromToPrice, tvNewPrice,
          tvOldPrice, tvToDate);
    }
    // getResourceName gives the full package:type/entry name, so a missing etPercent produces a
    // message ending in id/etPercent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
