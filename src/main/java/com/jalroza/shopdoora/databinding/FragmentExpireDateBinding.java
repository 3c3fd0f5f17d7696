/*
 * Holds typed references to the views of the fragment_expire_date layout, whose root is a
 * LinearLayout. Callers get an instance from one of the two inflate methods, which inflate the
 * layout and hand its root to bind, or they call bind directly on a view that is already inflated.
 * bind looks up thirteen child views by ID and passes them, with the root, to the private
 * constructor, so every public field is set once and never reassigned. A missing child ends
 * binding with a NullPointerException that names its resource ID, so no partial binding is ever
 * returned.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.jalroza.shopdoora.R;

public final class FragmentExpireDateBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout because bind casts it to that type. getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddExp;

  @NonNull
  public final TextView btnAddMoreExp;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout expLy;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  /**
   * Typed as a plain View, so bind accepts a widget of any class under this ID.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout lyExitEx;

  /**
   * Only the RecyclerView reference is stored here. No adapter or layout manager is set on it in
   * this class.
   */
  @NonNull
  public final RecyclerView recExList;

  @NonNull
  public final ChipGroup skuChipGroup;

  @NonNull
  public final TextView tvAvqty;

  @NonNull
  public final TextView txtLeftQty;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtQty;

  /**
   * Private, so instances come only from bind, and every argument has already passed its null
   * check there.
   */
  private FragmentExpireDateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddExp,
      @NonNull TextView btnAddMoreExp, @NonNull MaterialButton btnNext,
      @NonNull ConstraintLayout expLy, @NonNull HorizontalScrollView horizontalScroll,
      @NonNull View line1, @NonNull RelativeLayout lyExitEx, @NonNull RecyclerView recExList,
      @NonNull ChipGroup skuChipGroup, @NonNull TextView tvAvqty, @NonNull TextView txtLeftQty,
      @NonNull TextView txtNoData, @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.btnAddExp = btnAddExp;
    this.btnAddMoreExp = btnAddMoreExp;
    this.btnNext = btnNext;
    this.expLy = expLy;
    this.horizontalScroll = horizontalScroll;
    this.line1 = line1;
    this.lyExitEx = lyExitEx;
    this.recExList = recExList;
    this.skuChipGroup = skuChipGroup;
    this.tvAvqty = tvAvqty;
    this.txtLeftQty = txtLeftQty;
    this.txtNoData = txtNoData;
    this.txtQty = txtQty;
  }

  /**
   * Returns the exact LinearLayout that bind received. The return type is LinearLayout rather than
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root then gets no layout params from a parent
   * until something adds it to one.
   */
  @NonNull
  public static FragmentExpireDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpireDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view, so attachment happens only in the addView step below.
    View root = inflater.inflate(R.layout.fragment_expire_date, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpireDateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break from any check below skips the return and falls through to the throw, with id still
    // holding the ID of the lookup that failed.
    missingId: {
      // Checks run in field order, so if both btnAddExp and txtQty are absent, only btnAddExp is
      // reported.
      id = R.id.btnAddExp;
      TextView btnAddExp = rootView.findViewById(id);
      if (btnAddExp == null) {
        break missingId;
      }

      id = R.id.btnAddMoreExp;
      TextView btnAddMoreExp = rootView.findViewById(id);
      if (btnAddMoreExp == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.expLy;
      ConstraintLayout expLy = rootView.findViewById(id);
      if (expLy == null) {
        break missingId;
      }

      id = R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = rootView.findViewById(id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lyExitEx;
      RelativeLayout lyExitEx = rootView.findViewById(id);
      if (lyExitEx == null) {
        break missingId;
      }

      id = R.id.recExList;
      RecyclerView recExList = rootView.findViewById(id);
      if (recExList == null) {
        break missingId;
      }

      id = R.id.skuChipGroup;
      ChipGroup skuChipGroup = rootView.findViewById(id);
      if (skuChipGroup == null) {
        break missingId;
      }

      id = R.id.tvAvqty;
      TextView tvAvqty = rootView.findViewById(id);
      if (tvAvqty == null) {
        break missingId;
      }

      id = R.id.txtLeftQty;
      TextView txtLeftQty = rootView.findViewById(id);
      if (txtLeftQty == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // thirteen children were found.
      return new FragmentExpireDateBinding((LinearLayout) rootView, btnAddExp, btnAddMoreExp,
          btnNext, expLy, horizontalScroll, line1, lyExitEx, recExList, skuChipGroup, tvAvqty,
          txtLeftQty, txtNoData, txtQty);
    }
    // getResourceName gives the package:type/entry form, so a missing txtQty produces a message
    // ending in id/txtQty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
