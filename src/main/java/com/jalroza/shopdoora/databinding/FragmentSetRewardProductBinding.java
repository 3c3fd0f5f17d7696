/*
 * Binds the eleven children of the fragment_set_reward_product layout to typed final fields: two
 * checkboxes, a points input, a picker button, a next button, a loading container, two
 * ConstraintLayout sections and three labels. inflate builds the tree and passes its root to bind.
 * bind runs one id lookup per field in a fixed order, and either returns a complete binding or
 * throws a NullPointerException naming the first absent id. getRoot returns the top-level
 * ConstraintLayout.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

/**
 * Instances are fixed holders: every view reference is set at construction, and no method changes
 * them afterwards.
 */
public final class FragmentSetRewardProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final CheckBox chkFreeDeli;

  @NonNull
  public final CheckBox chkReward;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final ImageButton ivPicker;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ConstraintLayout lyExpiredReward;

  @NonNull
  public final ConstraintLayout lyReward;

  @NonNull
  public final TextView tvCs;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvExpDate;

  /**
   * Only bind calls this, and only after each of the eleven lookups has returned a view.
   */
  private FragmentSetRewardProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull CheckBox chkFreeDeli, @NonNull CheckBox chkReward,
      @NonNull EditText etPoints, @NonNull ImageButton ivPicker, @NonNull LinearLayout layoutLoading,
      @NonNull ConstraintLayout lyExpiredReward, @NonNull ConstraintLayout lyReward,
      @NonNull TextView tvCs, @NonNull TextView tvExp, @NonNull TextView tvExpDate) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chkFreeDeli = chkFreeDeli;
    this.chkReward = chkReward;
    this.etPoints = etPoints;
    this.ivPicker = ivPicker;
    this.layoutLoading = layoutLoading;
    this.lyExpiredReward = lyExpiredReward;
    this.lyReward = lyReward;
    this.tvCs = tvCs;
    this.tvExp = tvExp;
    this.tvExpDate = tvExpDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetRewardProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetRewardProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root. addView below attaches
    // it instead when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_reward_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants. If a view of another class sits under
   * an id, for example a plain Button at iv_Picker where ImageButton is declared, the assignment
   * throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static FragmentSetRewardProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Lookups use the R.id names as written, such as chk_free_deli, iv_Picker and tv_cs, which
      // do not always match the field names.
      id = R.id.chk_free_deli;
      CheckBox chkFreeDeli = rootView.findViewById(id);
      if (chkFreeDeli == null) {
        break missingId;
      }

      id = R.id.chk_reward;
      CheckBox chkReward = rootView.findViewById(id);
      if (chkReward == null) {
        break missingId;
      }

      id = R.id.etPoints;
      EditText etPoints = rootView.findViewById(id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.iv_Picker;
      ImageButton ivPicker = rootView.findViewById(id);
      if (ivPicker == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      // lyExpiredReward and lyReward are found by id like any other child. They are held in fields
      // separate from rootView even though they share its class.
      id = R.id.lyExpiredReward;
      ConstraintLayout lyExpiredReward = rootView.findViewById(id);
      if (lyExpiredReward == null) {
        break missingId;
      }

      id = R.id.ly_reward;
      ConstraintLayout lyReward = rootView.findViewById(id);
      if (lyReward == null) {
        break missingId;
      }

      id = R.id.tv_cs;
      TextView tvCs = rootView.findViewById(id);
      if (tvCs == null) {
        break missingId;
      }

      id = R.id.tvExp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvExpDate;
      TextView tvExpDate = rootView.findViewById(id);
      if (tvExpDate == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root of another class
      // throws ClassCastException rather than the missing-view error.
      return new FragmentSetRewardProductBinding((ConstraintLayout) rootView, btnNext, chkFreeDeli,
          chkReward, etPoints, ivPicker, layoutLoading, lyExpiredReward, lyReward, tvCs, tvExp,
          tvExpDate);
    }
    // id still holds the lookup that failed: with only tvExp absent, this yields
    // "com.jalroza.shopdoora:id/tvExp".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
