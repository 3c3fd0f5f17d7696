/*
 * Binds R.layout.activity_add_new_delivery_opt, rooted at a ConstraintLayout, into thirty-one
 * typed public fields. These include MaterialButtons, TextInputEditText and EditText fields,
 * TextInputLayouts, a CheckBox, a RecyclerView, a ChipGroup, a ScrollView, a Guideline and plain
 * Views. inflate produces the tree and delegates to bind, which finds every id in alphabetical
 * order of field name and stops with a NullPointerException at the first one missing. Ids with
 * underscores become camel-case field names, as chk_all becomes chkAll and txt_clearAll becomes
 * txtClearAll.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ActivityAddNewDeliveryOptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView, while btnCancel and btnSave are MaterialButton. bind casts each lookup to its
   * declared type, so a view of the wrong type under any of these ids throws ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CheckBox chkAll;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final View divider6;

  /**
   * The text fields use two types: etDeliveryFee, etFromDay, etGateName and etToDay are
   * TextInputEditText, while etRemark and etSearchCity are plain EditText.
   */
  @NonNull
  public final TextInputEditText etDeliveryFee;

  @NonNull
  public final TextInputEditText etFromDay;

  @NonNull
  public final TextInputEditText etGateName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSearchCity;

  @NonNull
  public final TextInputEditText etToDay;

  /**
   * Guideline is a View subclass, so it is looked up and null-checked the same way as visible
   * widgets, and its absence also aborts bind.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final LinearLayout linearCity;

  /**
   * bind sets no adapter or layout manager on this RecyclerView. It only stores the reference.
   */
  @NonNull
  public final RecyclerView recAvCity;

  /**
   * tTag is a ScrollView, while townshipTag further down is a ChipGroup. Both are stored exactly
   * as found.
   */
  @NonNull
  public final ScrollView tTag;

  /**
   * tilDeliveryFee, tilFromDay, tilGateName, tilRemark and tilToDay are looked up independently of
   * the edit-text fields. bind does not check which field each layout contains.
   */
  @NonNull
  public final TextInputLayout tilDeliveryFee;

  @NonNull
  public final TextInputLayout tilFromDay;

  @NonNull
  public final TextInputLayout tilGateName;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextInputLayout tilToDay;

  @NonNull
  public final ChipGroup townshipTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtChooseCity;

  @NonNull
  public final TextView txtClearAll;

  @NonNull
  public final TextView txtDeliInterval;

  /**
   * view1 and divider6 are plain View references, so their lookups can fail only when the id is
   * absent.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout viewBtn;

  /**
   * There are thirty-two parameters, root first, in the same order as the fields and as the
   * lookups in bind. Many share a type, so swapping two of them would still compile.
   */
  private ActivityAddNewDeliveryOptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave, @NonNull CheckBox chkAll,
      @NonNull ConstraintLayout customToolbar, @NonNull View divider6,
      @NonNull TextInputEditText etDeliveryFee, @NonNull TextInputEditText etFromDay,
      @NonNull TextInputEditText etGateName, @NonNull EditText etRemark,
      @NonNull EditText etSearchCity, @NonNull TextInputEditText etToDay,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPlaceHolder, @NonNull LinearLayout linearCity,
      @NonNull RecyclerView recAvCity, @NonNull ScrollView tTag,
      @NonNull TextInputLayout tilDeliveryFee, @NonNull TextInputLayout tilFromDay,
      @NonNull TextInputLayout tilGateName, @NonNull TextInputLayout tilRemark,
      @NonNull TextInputLayout tilToDay, @NonNull ChipGroup townshipTag, @NonNull TextView tvTitle,
      @NonNull TextView txtAll, @NonNull TextView txtChooseCity, @NonNull TextView txtClearAll,
      @NonNull TextView txtDeliInterval, @NonNull View view1, @NonNull LinearLayout viewBtn) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.chkAll = chkAll;
    this.customToolbar = customToolbar;
    this.divider6 = divider6;
    this.etDeliveryFee = etDeliveryFee;
    this.etFromDay = etFromDay;
    this.etGateName = etGateName;
    this.etRemark = etRemark;
    this.etSearchCity = etSearchCity;
    this.etToDay = etToDay;
    this.guidelineCenter = guidelineCenter;
    this.ivPhoto = ivPhoto;
    this.ivPlaceHolder = ivPlaceHolder;
    this.linearCity = linearCity;
    this.recAvCity = recAvCity;
    this.tTag = tTag;
    this.tilDeliveryFee = tilDeliveryFee;
    this.tilFromDay = tilFromDay;
    this.tilGateName = tilGateName;
    this.tilRemark = tilRemark;
    this.tilToDay = tilToDay;
    this.townshipTag = townshipTag;
    this.tvTitle = tvTitle;
    this.txtAll = txtAll;
    this.txtChooseCity = txtChooseCity;
    this.txtClearAll = txtClearAll;
    this.txtDeliInterval = txtDeliInterval;
    this.view1 = view1;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the same object inflate created or the
    // caller passed in.
    return rootView;
  }

  @NonNull
  public static ActivityAddNewDeliveryOptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is not yet part of any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewDeliveryOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. Attaching, when asked
    // for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_new_delivery_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewDeliveryOptBinding bind(@NonNull View rootView) {
    // Each break is preceded by an assignment, which satisfies Java's definite-assignment rule for
    // the lines after the block.
    int id;
    // Every step follows the same pattern: look up the view, record its id and break if it is
    // null, otherwise keep the local for the constructor. Nothing reaches a field until all
    // lookups have passed.
    missingId: {
      ImageView btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        id = R.id.btnBack;
        break missingId;
      }

      MaterialButton btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }

      MaterialButton btnSave = rootView.findViewById(R.id.btnSave);
      if (btnSave == null) {
        id = R.id.btnSave;
        break missingId;
      }

      // chk_all must resolve to a CheckBox. A view of another type under this id makes the
      // assignment throw ClassCastException before the null check.
      CheckBox chkAll = rootView.findViewById(R.id.chk_all);
      if (chkAll == null) {
        id = R.id.chk_all;
        break missingId;
      }

      ConstraintLayout customToolbar = rootView.findViewById(R.id.custom_toolbar);
      if (customToolbar == null) {
        id = R.id.custom_toolbar;
        break missingId;
      }

      View divider6 = rootView.findViewById(R.id.divider6);
      if (divider6 == null) {
        id = R.id.divider6;
        break missingId;
      }

      TextInputEditText etDeliveryFee = rootView.findViewById(R.id.etDeliveryFee);
      if (etDeliveryFee == null) {
        id = R.id.etDeliveryFee;
        break missingId;
      }

      TextInputEditText etFromDay = rootView.findViewById(R.id.etFromDay);
      if (etFromDay == null) {
        id = R.id.etFromDay;
        break missingId;
      }

      TextInputEditText etGateName = rootView.findViewById(R.id.etGateName);
      if (etGateName == null) {
        id = R.id.etGateName;
        break missingId;
      }

      // et_remark is read as a plain EditText, so a TextInputEditText under this id would also
      // pass the cast, since it extends EditText.
      EditText etRemark = rootView.findViewById(R.id.et_remark);
      if (etRemark == null) {
        id = R.id.et_remark;
        break missingId;
      }

      EditText etSearchCity = rootView.findViewById(R.id.etSearchCity);
      if (etSearchCity == null) {
        id = R.id.etSearchCity;
        break missingId;
      }

      TextInputEditText etToDay = rootView.findViewById(R.id.etToDay);
      if (etToDay == null) {
        id = R.id.etToDay;
        break missingId;
      }

      Guideline guidelineCenter = rootView.findViewById(R.id.guidelineCenter);
      if (guidelineCenter == null) {
        id = R.id.guidelineCenter;
        break missingId;
      }

      ImageView ivPhoto = rootView.findViewById(R.id.ivPhoto);
      if (ivPhoto == null) {
        id = R.id.ivPhoto;
        break missingId;
      }

      ImageView ivPlaceHolder = rootView.findViewById(R.id.ivPlaceHolder);
      if (ivPlaceHolder == null) {
        id = R.id.ivPlaceHolder;
        break missingId;
      }

      LinearLayout linearCity = rootView.findViewById(R.id.linearCity);
      if (linearCity == null) {
        id = R.id.linearCity;
        break missingId;
      }

      RecyclerView recAvCity = rootView.findViewById(R.id.rec_av_city);
      if (recAvCity == null) {
        id = R.id.rec_av_city;
        break missingId;
      }

      // The uppercase T in tTag sorts before the lowercase i, which is why tTag is looked up
      // before tilDeliveryFee.
      ScrollView tTag = rootView.findViewById(R.id.tTag);
      if (tTag == null) {
        id = R.id.tTag;
        break missingId;
      }

      TextInputLayout tilDeliveryFee = rootView.findViewById(R.id.tilDeliveryFee);
      if (tilDeliveryFee == null) {
        id = R.id.tilDeliveryFee;
        break missingId;
      }

      TextInputLayout tilFromDay = rootView.findViewById(R.id.tilFromDay);
      if (tilFromDay == null) {
        id = R.id.tilFromDay;
        break missingId;
      }

      TextInputLayout tilGateName = rootView.findViewById(R.id.tilGateName);
      if (tilGateName == null) {
        id = R.id.tilGateName;
        break missingId;
      }

      TextInputLayout tilRemark = rootView.findViewById(R.id.tilRemark);
      if (tilRemark == null) {
        id = R.id.tilRemark;
        break missingId;
      }

      TextInputLayout tilToDay = rootView.findViewById(R.id.tilToDay);
      if (tilToDay == null) {
        id = R.id.tilToDay;
        break missingId;
      }

      // A ChipGroup is expected here. bind adds no chips and only keeps the reference.
      ChipGroup townshipTag = rootView.findViewById(R.id.townshipTag);
      if (townshipTag == null) {
        id = R.id.townshipTag;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      TextView txtAll = rootView.findViewById(R.id.txt_all);
      if (txtAll == null) {
        id = R.id.txt_all;
        break missingId;
      }

      TextView txtChooseCity = rootView.findViewById(R.id.txt_choose_city);
      if (txtChooseCity == null) {
        id = R.id.txt_choose_city;
        break missingId;
      }

      TextView txtClearAll = rootView.findViewById(R.id.txt_clearAll);
      if (txtClearAll == null) {
        id = R.id.txt_clearAll;
        break missingId;
      }

      TextView txtDeliInterval = rootView.findViewById(R.id.txt_deli_interval);
      if (txtDeliInterval == null) {
        id = R.id.txt_deli_interval;
        break missingId;
      }

      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        id = R.id.view1;
        break missingId;
      }

      LinearLayout viewBtn = rootView.findViewById(R.id.viewBtn);
      if (viewBtn == null) {
        id = R.id.viewBtn;
        break missingId;
      }

      // The root is cast only now, after all thirty-one lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityAddNewDeliveryOptBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnSave, chkAll, customToolbar, divider6, etDeliveryFee, etFromDay, etGateName, etRemark,
          etSearchCity, etToDay, guidelineCenter, ivPhoto, ivPlaceHolder, linearCity, recAvCity,
          tTag, tilDeliveryFee, tilFromDay, tilGateName, tilRemark, tilToDay, townshipTag, tvTitle,
          txtAll, txtChooseCity, txtClearAll, txtDeliInterval, view1, viewBtn);
    }
    // Only the first missing id reaches this point. For example, if et_remark and viewBtn are both
    // absent, the message names et_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
