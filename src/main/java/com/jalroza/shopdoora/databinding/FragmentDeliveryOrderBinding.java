/*
 * Links the fragment_delivery_order layout to typed fields. bind looks up each child by id in a
 * fixed order and then passes them all to the private constructor. It stops with a
 * NullPointerException naming the first id that is absent. The nine Chip fields are each found
 * directly from rootView; this class does not tie any chip to lyDate or lyTime. deliServiceLy is
 * not looked up but set to the root itself, so it and getRoot return the same object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalroza.shopdoora.R;

public final class FragmentDeliveryOrderBinding implements ViewBinding {
  /**
   * Also stored as deliServiceLy; both fields point to the one view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.Deli_imgBackBtn; the field name drops the underscore and keeps the capital
   * letter.
   */
  @NonNull
  public final ImageButton DeliImgBackBtn;

  @NonNull
  public final TextView DelitxtSelectService;

  @NonNull
  public final TextView DelitxtTitle;

  @NonNull
  public final Button btnSaveTime;

  @NonNull
  public final Chip chipFri;

  @NonNull
  public final Chip chipMon;

  @NonNull
  public final Chip chipSat;

  @NonNull
  public final Chip chipSun;

  @NonNull
  public final Chip chipThu;

  /**
   * chipTime1 and chipTime2 are looked up on their own under R.id.chipTime1 and R.id.chipTime2,
   * not through the lyTime group.
   */
  @NonNull
  public final Chip chipTime1;

  @NonNull
  public final Chip chipTime2;

  @NonNull
  public final Chip chipTue;

  @NonNull
  public final Chip chipWed;

  /**
   * Not a separate child: bind assigns the root view here, so deliServiceLy and getRoot() are the
   * same instance.
   */
  @NonNull
  public final ConstraintLayout deliServiceLy;

  @NonNull
  public final ChipGroup lyDate;

  @NonNull
  public final LinearLayout lyService;

  @NonNull
  public final ChipGroup lyTime;

  @NonNull
  public final Spinner spinnerDeliService;

  @NonNull
  public final TextView txtDeliDate;

  @NonNull
  public final TextView txtDeliTime;

  @NonNull
  public final TextView txtNoDeli;

  private FragmentDeliveryOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton DeliImgBackBtn, @NonNull TextView DelitxtSelectService,
      @NonNull TextView DelitxtTitle, @NonNull Button btnSaveTime, @NonNull Chip chipFri,
      @NonNull Chip chipMon, @NonNull Chip chipSat, @NonNull Chip chipSun, @NonNull Chip chipThu,
      @NonNull Chip chipTime1, @NonNull Chip chipTime2, @NonNull Chip chipTue, @NonNull Chip chipWed,
      @NonNull ConstraintLayout deliServiceLy, @NonNull ChipGroup lyDate,
      @NonNull LinearLayout lyService, @NonNull ChipGroup lyTime,
      @NonNull Spinner spinnerDeliService, @NonNull TextView txtDeliDate,
      @NonNull TextView txtDeliTime, @NonNull TextView txtNoDeli) {
    this.rootView = rootView;
    this.DeliImgBackBtn = DeliImgBackBtn;
    this.DelitxtSelectService = DelitxtSelectService;
    this.DelitxtTitle = DelitxtTitle;
    this.btnSaveTime = btnSaveTime;
    this.chipFri = chipFri;
    this.chipMon = chipMon;
    this.chipSat = chipSat;
    this.chipSun = chipSun;
    this.chipThu = chipThu;
    this.chipTime1 = chipTime1;
    this.chipTime2 = chipTime2;
    this.chipTue = chipTue;
    this.chipWed = chipWed;
    this.deliServiceLy = deliServiceLy;
    this.lyDate = lyDate;
    this.lyService = lyService;
    this.lyTime = lyTime;
    this.spinnerDeliService = spinnerDeliService;
    this.txtDeliDate = txtDeliDate;
    this.txtDeliTime = txtDeliTime;
    this.txtNoDeli = txtNoDeli;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the layout's own root, which bind casts to
    // ConstraintLayout. LayoutInflater would return the parent if this were true.
    View root = inflater.inflate(R.layout.fragment_delivery_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.Deli_imgBackBtn;
      // findViewById checks rootView and then its descendants, returning the first view with this
      // id.
      ImageButton DeliImgBackBtn = rootView.findViewById(id);
      if (DeliImgBackBtn == null) {
        break missingId;
      }

      id = R.id.DelitxtSelectService;
      TextView DelitxtSelectService = rootView.findViewById(id);
      if (DelitxtSelectService == null) {
        break missingId;
      }

      id = R.id.DelitxtTitle;
      TextView DelitxtTitle = rootView.findViewById(id);
      if (DelitxtTitle == null) {
        break missingId;
      }

      id = R.id.btnSaveTime;
      Button btnSaveTime = rootView.findViewById(id);
      if (btnSaveTime == null) {
        break missingId;
      }

      id = R.id.chipFri;
      Chip chipFri = rootView.findViewById(id);
      if (chipFri == null) {
        break missingId;
      }

      id = R.id.chipMon;
      Chip chipMon = rootView.findViewById(id);
      if (chipMon == null) {
        break missingId;
      }

      id = R.id.chipSat;
      Chip chipSat = rootView.findViewById(id);
      if (chipSat == null) {
        break missingId;
      }

      id = R.id.chipSun;
      Chip chipSun = rootView.findViewById(id);
      if (chipSun == null) {
        break missingId;
      }

      id = R.id.chipThu;
      Chip chipThu = rootView.findViewById(id);
      if (chipThu == null) {
        break missingId;
      }

      id = R.id.chipTime1;
      Chip chipTime1 = rootView.findViewById(id);
      if (chipTime1 == null) {
        break missingId;
      }

      id = R.id.chipTime2;
      Chip chipTime2 = rootView.findViewById(id);
      if (chipTime2 == null) {
        break missingId;
      }

      id = R.id.chipTue;
      Chip chipTue = rootView.findViewById(id);
      if (chipTue == null) {
        break missingId;
      }

      id = R.id.chipWed;
      Chip chipWed = rootView.findViewById(id);
      if (chipWed == null) {
        break missingId;
      }

      // No lookup and no change to id here, so deliServiceLy can never be reported as missing. If
      // the root is not a ConstraintLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      ConstraintLayout deliServiceLy = (ConstraintLayout) rootView;

      id = R.id.lyDate;
      ChipGroup lyDate = rootView.findViewById(id);
      if (lyDate == null) {
        break missingId;
      }

      id = R.id.lyService;
      LinearLayout lyService = rootView.findViewById(id);
      if (lyService == null) {
        break missingId;
      }

      id = R.id.lyTime;
      ChipGroup lyTime = rootView.findViewById(id);
      if (lyTime == null) {
        break missingId;
      }

      id = R.id.spinnerDeli_service;
      Spinner spinnerDeliService = rootView.findViewById(id);
      if (spinnerDeliService == null) {
        break missingId;
      }

      id = R.id.txtDeliDate;
      TextView txtDeliDate = rootView.findViewById(id);
      if (txtDeliDate == null) {
        break missingId;
      }

      id = R.id.txtDeliTime;
      TextView txtDeliTime = rootView.findViewById(id);
      if (txtDeliTime == null) {
        break missingId;
      }

      id = R.id.txtNoDeli;
      TextView txtNoDeli = rootView.findViewById(id);
      if (txtNoDeli == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as deliServiceLy. This cast cannot fail, because
      // the same cast already succeeded above.
      return new FragmentDeliveryOrderBinding((ConstraintLayout) rootView, DeliImgBackBtn,
          DelitxtSelectService, DelitxtTitle, btnSaveTime, chipFri, chipMon, chipSat, chipSun,
          chipThu, chipTime1, chipTime2, chipTue, chipWed, deliServiceLy, lyDate, lyService, lyTime,
          spinnerDeliService, txtDeliDate, txtDeliTime, txtNoDeli);
    }
    // For example, when txtNoDeli is the only absent view, id is still R.id.txtNoDeli, and the
    // message ends with com.jalroza.shopdoora:id/txtNoDeli.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
