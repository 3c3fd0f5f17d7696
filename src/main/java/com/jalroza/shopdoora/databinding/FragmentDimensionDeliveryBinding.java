/*
 * Wraps the inflated fragment_dimension_delivery layout and exposes its child views as typed final
 * fields, so callers need no lookups of their own. Both inflate methods build the view tree from
 * the layout resource and pass it to bind, which finds each of the twenty-one child views by ID in
 * a fixed order. If every lookup succeeds, the private constructor stores the root and the views.
 * The first lookup that returns null aborts the whole bind with an exception naming that ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentDimensionDeliveryBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddTime;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etHeight;

  @NonNull
  public final TextInputEditText etLength;

  @NonNull
  public final TextInputEditText etWeight;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recSetCity;

  @NonNull
  public final RecyclerView recSetTime;

  @NonNull
  public final LinearLayout sizeLy;

  @NonNull
  public final SwitchMaterial switchPreOrderQty;

  @NonNull
  public final SwitchMaterial switchWaitTime;

  @NonNull
  public final TextView tvCashOnDeli;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTimenote;

  @NonNull
  public final TextView tvWaitTime;

  @NonNull
  public final TextView txtDeli;

  @NonNull
  public final TextInputLayout txtInputH;

  @NonNull
  public final TextInputLayout txtInputL;

  @NonNull
  public final TextInputLayout txtInputW;

  @NonNull
  public final TextView txtTemp;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
   * null. The argument order must match the call in bind exactly: many parameters share a type, so
   * swapping two TextViews would still compile but wire the wrong views.
   */
  private FragmentDimensionDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddTime, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etHeight, @NonNull TextInputEditText etLength,
      @NonNull TextInputEditText etWeight, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView recSetCity, @NonNull RecyclerView recSetTime,
      @NonNull LinearLayout sizeLy, @NonNull SwitchMaterial switchPreOrderQty,
      @NonNull SwitchMaterial switchWaitTime, @NonNull TextView tvCashOnDeli,
      @NonNull TextView tvNote, @NonNull TextView tvTimenote, @NonNull TextView tvWaitTime,
      @NonNull TextView txtDeli, @NonNull TextInputLayout txtInputH,
      @NonNull TextInputLayout txtInputL, @NonNull TextInputLayout txtInputW,
      @NonNull TextView txtTemp) {
    this.rootView = rootView;
    this.btnAddTime = btnAddTime;
    this.btnNext = btnNext;
    this.etHeight = etHeight;
    this.etLength = etLength;
    this.etWeight = etWeight;
    this.line1 = line1;
    this.line2 = line2;
    this.recSetCity = recSetCity;
    this.recSetTime = recSetTime;
    this.sizeLy = sizeLy;
    this.switchPreOrderQty = switchPreOrderQty;
    this.switchWaitTime = switchWaitTime;
    this.tvCashOnDeli = tvCashOnDeli;
    this.tvNote = tvNote;
    this.tvTimenote = tvTimenote;
    this.tvWaitTime = tvWaitTime;
    this.txtDeli = txtDeli;
    this.txtInputH = txtInputH;
    this.txtInputL = txtInputL;
    this.txtInputW = txtInputW;
    this.txtTemp = txtTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDimensionDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDimensionDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the returned view is the layout root
    // and not the parent; the addView below does the attaching. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dimension_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDimensionDeliveryBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below and skips the
    // constructor. Reaching the return means all twenty-one views were found.
    missingId: {
      id = R.id.btn_add_time;
      // findViewById searches the root and its descendants. The result is assigned to the declared
      // type without a check, so a view with this ID but another class throws ClassCastException
      // here.
      TextView btnAddTime = rootView.findViewById(id);
      if (btnAddTime == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etHeight;
      TextInputEditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etLength;
      TextInputEditText etLength = rootView.findViewById(id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.etWeight;
      TextInputEditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recSetCity;
      RecyclerView recSetCity = rootView.findViewById(id);
      if (recSetCity == null) {
        break missingId;
      }

      id = R.id.recSetTime;
      RecyclerView recSetTime = rootView.findViewById(id);
      if (recSetTime == null) {
        break missingId;
      }

      id = R.id.sizeLy;
      LinearLayout sizeLy = rootView.findViewById(id);
      if (sizeLy == null) {
        break missingId;
      }

      id = R.id.switchPreOrderQty;
      SwitchMaterial switchPreOrderQty = rootView.findViewById(id);
      if (switchPreOrderQty == null) {
        break missingId;
      }

      id = R.id.switchWaitTime;
      SwitchMaterial switchWaitTime = rootView.findViewById(id);
      if (switchWaitTime == null) {
        break missingId;
      }

      id = R.id.tv_CashOnDeli;
      TextView tvCashOnDeli = rootView.findViewById(id);
      if (tvCashOnDeli == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_Timenote;
      TextView tvTimenote = rootView.findViewById(id);
      if (tvTimenote == null) {
        break missingId;
      }

      id = R.id.tv_waitTime;
      TextView tvWaitTime = rootView.findViewById(id);
      if (tvWaitTime == null) {
        break missingId;
      }

      id = R.id.txtDeli;
      TextView txtDeli = rootView.findViewById(id);
      if (txtDeli == null) {
        break missingId;
      }

      id = R.id.txtInputH;
      TextInputLayout txtInputH = rootView.findViewById(id);
      if (txtInputH == null) {
        break missingId;
      }

      id = R.id.txtInputL;
      TextInputLayout txtInputL = rootView.findViewById(id);
      if (txtInputL == null) {
        break missingId;
      }

      id = R.id.txtInputW;
      TextInputLayout txtInputW = rootView.findViewById(id);
      if (txtInputW == null) {
        break missingId;
      }

      id = R.id.txtTemp;
      TextView txtTemp = rootView.findViewById(id);
      if (txtTemp == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentDimensionDeliveryBinding((ConstraintLayout) rootView, btnAddTime, btnNext,
          etHeight, etLength, etWeight, line1, line2, recSetCity, recSetTime, sizeLy,
          switchPreOrderQty, switchWaitTime, tvCashOnDeli, tvNote, tvTimenote, tvWaitTime, txtDeli,
          txtInputH, txtInputL, txtInputW, txtTemp);
    }
    // Reached only through a break. The failing integer ID is turned into its resource name, so if
    // the txtTemp lookup fails, the message names the txtTemp resource and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
