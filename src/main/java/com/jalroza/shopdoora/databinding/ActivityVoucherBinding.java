/*
 * Maps the activity_voucher layout onto its ConstraintLayout root and nine typed child views,
 * among them two MaterialButtons with their toggle group, two floating action buttons and a
 * fragment host. Each inflate path ends in bind, which looks the views up one after another inside
 * a labeled block. It then passes them all to the private constructor at once. A missing view
 * stops the lookups at the first gap, so only that view's id is reported even if later ones are
 * absent too.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class ActivityVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPosVoucher;

  @NonNull
  public final MaterialButton btnVoucher;

  @NonNull
  public final MaterialButtonToggleGroup btnVoucherToggleGroup;

  @NonNull
  public final FloatingActionButton fabPrint;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * imgBtnEmail is typed ImageView, not ImageButton like imgBtnBack, so only ImageView members are
   * available on it.
   */
  @NonNull
  public final ImageView imgBtnEmail;

  @NonNull
  public final FragmentContainerView navHostVoucherFragment;

  @NonNull
  public final LinearLayout voucherTbContainer;

  /**
   * bind is the only caller, and it has already checked every view for null. The argument order
   * must match the order in which bind passes them, because several parameters share a type and a
   * swap would still compile.
   */
  private ActivityVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPosVoucher, @NonNull MaterialButton btnVoucher,
      @NonNull MaterialButtonToggleGroup btnVoucherToggleGroup,
      @NonNull FloatingActionButton fabPrint, @NonNull FloatingActionButton fabSave,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView imgBtnEmail,
      @NonNull FragmentContainerView navHostVoucherFragment,
      @NonNull LinearLayout voucherTbContainer) {
    this.rootView = rootView;
    this.btnPosVoucher = btnPosVoucher;
    this.btnVoucher = btnVoucher;
    this.btnVoucherToggleGroup = btnVoucherToggleGroup;
    this.fabPrint = fabPrint;
    this.fabSave = fabSave;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnEmail = imgBtnEmail;
    this.navHostVoucherFragment = navHostVoucherFragment;
    this.voucherTbContainer = voucherTbContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout parameters here. The explicit
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. findViewById searches the whole subtree under rootView, so
      // these views need not be direct children of the root.
      MaterialButton btnPosVoucher = rootView.findViewById(R.id.btnPosVoucher);
      if (btnPosVoucher == null) {
        id = R.id.btnPosVoucher;
        break missingId;
      }
      MaterialButton btnVoucher = rootView.findViewById(R.id.btnVoucher);
      if (btnVoucher == null) {
        id = R.id.btnVoucher;
        break missingId;
      }
      // The field name drops the underscore from the id btn_voucherToggleGroup, so searching
      // layout XML for the field name alone will not find this id.
      MaterialButtonToggleGroup btnVoucherToggleGroup = rootView.findViewById(R.id.btn_voucherToggleGroup);
      if (btnVoucherToggleGroup == null) {
        id = R.id.btn_voucherToggleGroup;
        break missingId;
      }
      FloatingActionButton fabPrint = rootView.findViewById(R.id.fabPrint);
      if (fabPrint == null) {
        id = R.id.fabPrint;
        break missingId;
      }
      FloatingActionButton fabSave = rootView.findViewById(R.id.fabSave);
      if (fabSave == null) {
        id = R.id.fabSave;
        break missingId;
      }
      ImageButton imgBtnBack = rootView.findViewById(R.id.imgBtn_back);
      if (imgBtnBack == null) {
        id = R.id.imgBtn_back;
        break missingId;
      }
      ImageView imgBtnEmail = rootView.findViewById(R.id.imgBtn_email);
      if (imgBtnEmail == null) {
        id = R.id.imgBtn_email;
        break missingId;
      }
      FragmentContainerView navHostVoucherFragment = rootView.findViewById(R.id.nav_host_voucher_fragment);
      if (navHostVoucherFragment == null) {
        id = R.id.nav_host_voucher_fragment;
        break missingId;
      }
      LinearLayout voucherTbContainer = rootView.findViewById(R.id.voucherTbContainer);
      if (voucherTbContainer == null) {
        id = R.id.voucherTbContainer;
        break missingId;
      }
      // Reached only when all nine lookups succeeded. The ConstraintLayout cast requires the
      // layout root to be of that type.
      return new ActivityVoucherBinding((ConstraintLayout) rootView, btnPosVoucher, btnVoucher,
          btnVoucherToggleGroup, fabPrint, fabSave, imgBtnBack, imgBtnEmail,
          navHostVoucherFragment, voucherTbContainer);
    }
    // Reached after any break. id holds the first missing view's id, and Java's
    // definite-assignment rules guarantee it is set on every path to here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
