/*
 * Binds a form layout with a ConstraintLayout root to twenty-two typed child views located by id
 * in bind. Most children fall into three parallel sets sharing the suffixes Cash, Free and Policy,
 * each made of an lb label, an lb Desc label, a RecyclerView, a SwitchMaterial and a
 * RelativeLayout. The rest are two MaterialButtons, a TextInputLayout, an AutoCompleteTextView,
 * lbSelectVariation, view5 and viewBtn. inflate creates the hierarchy and calls bind, which
 * resolves every id in declaration order and constructs the binding only if none is missing;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class TempDeliveryEntryBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final TextView lbCash;

  @NonNull
  public final TextView lbCashDesc;

  @NonNull
  public final TextView lbFree;

  @NonNull
  public final TextView lbFreeDesc;

  @NonNull
  public final TextView lbPolicy;

  @NonNull
  public final TextView lbPolicyDesc;

  @NonNull
  public final TextView lbSelectVariation;

  /**
   * This class sets no adapter or layout manager on rvCash, rvFree or rvPolicy; configuring them
   * is left to the code that holds the binding.
   */
  @NonNull
  public final RecyclerView rvCash;

  @NonNull
  public final RecyclerView rvFree;

  @NonNull
  public final RecyclerView rvPolicy;

  @NonNull
  public final AutoCompleteTextView spStyle;

  /**
   * No listener is attached to switchCash, switchFree or switchPolicy here; their checked state is
   * handled by callers.
   */
  @NonNull
  public final SwitchMaterial switchCash;

  @NonNull
  public final SwitchMaterial switchFree;

  @NonNull
  public final SwitchMaterial switchPolicy;

  @NonNull
  public final TextInputLayout tilStyle;

  @NonNull
  public final View view5;

  @NonNull
  public final RelativeLayout viewBtn;

  @NonNull
  public final RelativeLayout viewCash;

  @NonNull
  public final RelativeLayout viewFree;

  @NonNull
  public final RelativeLayout viewPolicy;

  /**
   * Takes views in the same order bind finds them and does no checks itself, relying on bind to
   * pass only views that were found.
   */
  private TempDeliveryEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious, @NonNull TextView lbCash,
      @NonNull TextView lbCashDesc, @NonNull TextView lbFree, @NonNull TextView lbFreeDesc,
      @NonNull TextView lbPolicy, @NonNull TextView lbPolicyDesc,
      @NonNull TextView lbSelectVariation, @NonNull RecyclerView rvCash,
      @NonNull RecyclerView rvFree, @NonNull RecyclerView rvPolicy,
      @NonNull AutoCompleteTextView spStyle, @NonNull SwitchMaterial switchCash,
      @NonNull SwitchMaterial switchFree, @NonNull SwitchMaterial switchPolicy,
      @NonNull TextInputLayout tilStyle, @NonNull View view5, @NonNull RelativeLayout viewBtn,
      @NonNull RelativeLayout viewCash, @NonNull RelativeLayout viewFree,
      @NonNull RelativeLayout viewPolicy) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.lbCash = lbCash;
    this.lbCashDesc = lbCashDesc;
    this.lbFree = lbFree;
    this.lbFreeDesc = lbFreeDesc;
    this.lbPolicy = lbPolicy;
    this.lbPolicyDesc = lbPolicyDesc;
    this.lbSelectVariation = lbSelectVariation;
    this.rvCash = rvCash;
    this.rvFree = rvFree;
    this.rvPolicy = rvPolicy;
    this.spStyle = spStyle;
    this.switchCash = switchCash;
    this.switchFree = switchFree;
    this.switchPolicy = switchPolicy;
    this.tilStyle = tilStyle;
    this.view5 = view5;
    this.viewBtn = viewBtn;
    this.viewCash = viewCash;
    this.viewFree = viewFree;
    this.viewPolicy = viewPolicy;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempDeliveryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempDeliveryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater uses parent only for layout params; addView below
    // performs the attach when requested.
    View root = inflater.inflate(R.layout.temp_delivery_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempDeliveryEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run top to bottom and stop at the first miss. A layout lacking both rvFree and
    // viewPolicy reports only rvFree, because the break at rvFree happens first and the later
    // lookups never run.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MaterialButton btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.lbCash;
      TextView lbCash = rootView.findViewById(id);
      if (lbCash == null) {
        break missingId;
      }

      id = R.id.lbCashDesc;
      TextView lbCashDesc = rootView.findViewById(id);
      if (lbCashDesc == null) {
        break missingId;
      }

      id = R.id.lbFree;
      TextView lbFree = rootView.findViewById(id);
      if (lbFree == null) {
        break missingId;
      }

      id = R.id.lbFreeDesc;
      TextView lbFreeDesc = rootView.findViewById(id);
      if (lbFreeDesc == null) {
        break missingId;
      }

      id = R.id.lbPolicy;
      TextView lbPolicy = rootView.findViewById(id);
      if (lbPolicy == null) {
        break missingId;
      }

      id = R.id.lbPolicyDesc;
      TextView lbPolicyDesc = rootView.findViewById(id);
      if (lbPolicyDesc == null) {
        break missingId;
      }

      id = R.id.lbSelectVariation;
      TextView lbSelectVariation = rootView.findViewById(id);
      if (lbSelectVariation == null) {
        break missingId;
      }

      id = R.id.rvCash;
      RecyclerView rvCash = rootView.findViewById(id);
      if (rvCash == null) {
        break missingId;
      }

      id = R.id.rvFree;
      RecyclerView rvFree = rootView.findViewById(id);
      if (rvFree == null) {
        break missingId;
      }

      id = R.id.rvPolicy;
      RecyclerView rvPolicy = rootView.findViewById(id);
      if (rvPolicy == null) {
        break missingId;
      }

      id = R.id.spStyle;
      // findViewById returns its generic type unchecked, so a view of another class under this id
      // throws ClassCastException on assignment instead of reaching the null check.
      AutoCompleteTextView spStyle = rootView.findViewById(id);
      if (spStyle == null) {
        break missingId;
      }

      id = R.id.switchCash;
      SwitchMaterial switchCash = rootView.findViewById(id);
      if (switchCash == null) {
        break missingId;
      }

      id = R.id.switchFree;
      SwitchMaterial switchFree = rootView.findViewById(id);
      if (switchFree == null) {
        break missingId;
      }

      id = R.id.switchPolicy;
      SwitchMaterial switchPolicy = rootView.findViewById(id);
      if (switchPolicy == null) {
        break missingId;
      }

      id = R.id.tilStyle;
      TextInputLayout tilStyle = rootView.findViewById(id);
      if (tilStyle == null) {
        break missingId;
      }

      id = R.id.view5;
      // view5 is typed as plain View, so a view of any class under this id is accepted.
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      RelativeLayout viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.viewCash;
      RelativeLayout viewCash = rootView.findViewById(id);
      if (viewCash == null) {
        break missingId;
      }

      id = R.id.viewFree;
      RelativeLayout viewFree = rootView.findViewById(id);
      if (viewFree == null) {
        break missingId;
      }

      id = R.id.viewPolicy;
      RelativeLayout viewPolicy = rootView.findViewById(id);
      if (viewPolicy == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root cast happens here, so a root
      // that is not a ConstraintLayout fails only after every child was found.
      return new TempDeliveryEntryBinding((ConstraintLayout) rootView, btnNext, btnPrevious, lbCash,
          lbCashDesc, lbFree, lbFreeDesc, lbPolicy, lbPolicyDesc, lbSelectVariation, rvCash, rvFree,
          rvPolicy, spStyle, switchCash, switchFree, switchPolicy, tilStyle, view5, viewBtn,
          viewCash, viewFree, viewPolicy);
    }
    // Only the failing id is reported; views later in the order are never checked, so restoring
    // one missing id can expose the next one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
