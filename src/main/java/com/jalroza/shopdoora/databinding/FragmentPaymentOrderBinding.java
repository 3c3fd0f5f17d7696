/*
 * Wraps the fragment_payment_order layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind,
 * which looks up each required child by ID in declaration order. The object is built only when
 * every lookup succeeds. The first ID not found ends the search and is named in a
 * NullPointerException, so callers never receive a partly filled binding. The root is held
 * privately and returned by getRoot, typed as ConstraintLayout because bind casts the given view
 * to that type.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentPaymentOrderBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to ConstraintLayout only after all lookups
   * succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextView btnTakeCash;

  @NonNull
  public final TextView etChargeFee;

  @NonNull
  public final TextView etPayFee;

  @NonNull
  public final TextView etPaySubTotal;

  @NonNull
  public final ImageButton imgBackPay;

  @NonNull
  public final LinearLayout lyPayment;

  @NonNull
  public final ImageButton payClear;

  @NonNull
  public final ConstraintLayout payLy;

  @NonNull
  public final Spinner spinnerPayment;

  @NonNull
  public final AutoCompleteTextView spinnerPlatform;

  @NonNull
  public final TextInputLayout tilPlatFormName;

  @NonNull
  public final TextView txtCharge;

  @NonNull
  public final TextView txtMethod;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final TextView txtPaySub;

  @NonNull
  public final TextView txtPlatform;

  /**
   * Private, so instances come only from bind once every view has been found; it stores the
   * references without checking them again.
   */
  private FragmentPaymentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull TextView btnTakeCash, @NonNull TextView etChargeFee,
      @NonNull TextView etPayFee, @NonNull TextView etPaySubTotal, @NonNull ImageButton imgBackPay,
      @NonNull LinearLayout lyPayment, @NonNull ImageButton payClear,
      @NonNull ConstraintLayout payLy, @NonNull Spinner spinnerPayment,
      @NonNull AutoCompleteTextView spinnerPlatform, @NonNull TextInputLayout tilPlatFormName,
      @NonNull TextView txtCharge, @NonNull TextView txtMethod, @NonNull TextView txtPaid,
      @NonNull TextView txtPaySub, @NonNull TextView txtPlatform) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnTakeCash = btnTakeCash;
    this.etChargeFee = etChargeFee;
    this.etPayFee = etPayFee;
    this.etPaySubTotal = etPaySubTotal;
    this.imgBackPay = imgBackPay;
    this.lyPayment = lyPayment;
    this.payClear = payClear;
    this.payLy = payLy;
    this.spinnerPayment = spinnerPayment;
    this.spinnerPlatform = spinnerPlatform;
    this.tilPlatFormName = tilPlatFormName;
    this.txtCharge = txtCharge;
    this.txtMethod = txtMethod;
    this.txtPaid = txtPaid;
    this.txtPaySub = txtPaySub;
    this.txtPlatform = txtPlatform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and its layout parameters from the XML
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentPaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters suited to
    // the parent's type while leaving the adding to the step below.
    View root = inflater.inflate(R.layout.fragment_payment_order, parent, false);
    // Adds the root to parent only when asked, and before bind runs, so the binding's root is
    // already a child of parent on return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOrderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so after a break it names exactly the view
    // that was missing.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks past the return and falls
    // through to the error path below.
    missingId: {
      id = R.id.btnDone;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; assigning to a MaterialButton casts the result, so a view of another type fails with
      // ClassCastException instead.
      MaterialButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnTakeCash;
      TextView btnTakeCash = rootView.findViewById(id);
      if (btnTakeCash == null) {
        break missingId;
      }

      id = R.id.etChargeFee;
      TextView etChargeFee = rootView.findViewById(id);
      if (etChargeFee == null) {
        break missingId;
      }

      id = R.id.etPayFee;
      TextView etPayFee = rootView.findViewById(id);
      if (etPayFee == null) {
        break missingId;
      }

      id = R.id.etPaySubTotal;
      TextView etPaySubTotal = rootView.findViewById(id);
      if (etPaySubTotal == null) {
        break missingId;
      }

      // The field imgBackPay is filled from the XML ID img_Back_pay; this line is where the two
      // names are tied together.
      id = R.id.img_Back_pay;
      ImageButton imgBackPay = rootView.findViewById(id);
      if (imgBackPay == null) {
        break missingId;
      }

      id = R.id.lyPayment;
      LinearLayout lyPayment = rootView.findViewById(id);
      if (lyPayment == null) {
        break missingId;
      }

      id = R.id.payClear;
      ImageButton payClear = rootView.findViewById(id);
      if (payClear == null) {
        break missingId;
      }

      id = R.id.payLy;
      ConstraintLayout payLy = rootView.findViewById(id);
      if (payLy == null) {
        break missingId;
      }

      id = R.id.spinnerPayment;
      Spinner spinnerPayment = rootView.findViewById(id);
      if (spinnerPayment == null) {
        break missingId;
      }

      id = R.id.spinnerPlatform;
      AutoCompleteTextView spinnerPlatform = rootView.findViewById(id);
      if (spinnerPlatform == null) {
        break missingId;
      }

      id = R.id.tilPlatFormName;
      TextInputLayout tilPlatFormName = rootView.findViewById(id);
      if (tilPlatFormName == null) {
        break missingId;
      }

      id = R.id.txtCharge;
      TextView txtCharge = rootView.findViewById(id);
      if (txtCharge == null) {
        break missingId;
      }

      id = R.id.txtMethod;
      TextView txtMethod = rootView.findViewById(id);
      if (txtMethod == null) {
        break missingId;
      }

      id = R.id.txtPaid;
      TextView txtPaid = rootView.findViewById(id);
      if (txtPaid == null) {
        break missingId;
      }

      id = R.id.txtPaySub;
      TextView txtPaySub = rootView.findViewById(id);
      if (txtPaySub == null) {
        break missingId;
      }

      id = R.id.txtPlatform;
      TextView txtPlatform = rootView.findViewById(id);
      if (txtPlatform == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new FragmentPaymentOrderBinding((ConstraintLayout) rootView, btnDone, btnTakeCash,
          etChargeFee, etPayFee, etPaySubTotal, imgBackPay, lyPayment, payClear, payLy,
          spinnerPayment, spinnerPlatform, tilPlatFormName, txtCharge, txtMethod, txtPaid, txtPaySub,
          txtPlatform);
    }
    // getResourceName turns the numeric ID back into its full resource name. For btnDone, the text
    // ends in id/btnDone, so the message points straight at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
