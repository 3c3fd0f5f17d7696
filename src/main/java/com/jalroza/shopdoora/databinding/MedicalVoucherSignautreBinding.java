/*
 * Binds the medical_voucher_signautre layout to fifteen typed fields: three linear containers and
 * three groups of text views, each group with a name, a position and a signature view. Inflating
 * through either inflate method and passing an existing view to bind lead to the same lookup of
 * all fifteen children by id. The instance is created only when the whole set is found. Its final
 * fields then point at those views for the binding's whole life, so later changes to the view tree
 * are not seen unless bind is called again.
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

import com.jalroza.shopdoora.R;

public final class MedicalVoucherSignautreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final TextView tvApprovedName;

  @NonNull
  public final TextView tvApprovedPosition;

  @NonNull
  public final TextView tvApprovedSignature;

  @NonNull
  public final TextView tvPaidName;

  @NonNull
  public final TextView tvPaidPosition;

  @NonNull
  public final TextView tvPaidSignature;

  @NonNull
  public final TextView tvReceivedName;

  @NonNull
  public final TextView tvReceivedPosition;

  @NonNull
  public final TextView tvReceivedSignature;

  /**
   * Reached only from bind, after each of the fifteen lookups has returned a view. No argument is
   * checked again here.
   */
  private MedicalVoucherSignautreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout16,
      @NonNull LinearLayout linearLayout17, @NonNull TextView tvApprovedName,
      @NonNull TextView tvApprovedPosition, @NonNull TextView tvApprovedSignature,
      @NonNull TextView tvPaidName, @NonNull TextView tvPaidPosition,
      @NonNull TextView tvPaidSignature, @NonNull TextView tvReceivedName,
      @NonNull TextView tvReceivedPosition, @NonNull TextView tvReceivedSignature) {
    this.rootView = rootView;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.tvApprovedName = tvApprovedName;
    this.tvApprovedPosition = tvApprovedPosition;
    this.tvApprovedSignature = tvApprovedSignature;
    this.tvPaidName = tvPaidName;
    this.tvPaidPosition = tvPaidPosition;
    this.tvPaidSignature = tvPaidSignature;
    this.tvReceivedName = tvReceivedName;
    this.tvReceivedPosition = tvReceivedPosition;
    this.tvReceivedSignature = tvReceivedSignature;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is the root of the inflated layout and not
   * the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The returned root is detached and has no layout
   * parameters from a parent.
   */
  @NonNull
  public static MedicalVoucherSignautreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalVoucherSignautreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater. With a non-null parent and attachment,
    // inflate would return the parent, and bind would then search the parent's tree and cast it.
    View root = inflater.inflate(R.layout.medical_voucher_signautre, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because the parent is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so a matching id anywhere in the tree
   * satisfies a lookup. A found view whose class differs from the field type throws
   * ClassCastException at its assignment instead of reaching the null check.
   */
  @NonNull
  public static MedicalVoucherSignautreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = rootView.findViewById(id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = rootView.findViewById(id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = rootView.findViewById(id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.tvApprovedName;
      TextView tvApprovedName = rootView.findViewById(id);
      if (tvApprovedName == null) {
        break missingId;
      }

      id = R.id.tvApprovedPosition;
      TextView tvApprovedPosition = rootView.findViewById(id);
      if (tvApprovedPosition == null) {
        break missingId;
      }

      id = R.id.tvApprovedSignature;
      TextView tvApprovedSignature = rootView.findViewById(id);
      if (tvApprovedSignature == null) {
        break missingId;
      }

      id = R.id.tvPaidName;
      TextView tvPaidName = rootView.findViewById(id);
      if (tvPaidName == null) {
        break missingId;
      }

      id = R.id.tvPaidPosition;
      TextView tvPaidPosition = rootView.findViewById(id);
      if (tvPaidPosition == null) {
        break missingId;
      }

      id = R.id.tvPaidSignature;
      TextView tvPaidSignature = rootView.findViewById(id);
      if (tvPaidSignature == null) {
        break missingId;
      }

      id = R.id.tvReceivedName;
      TextView tvReceivedName = rootView.findViewById(id);
      if (tvReceivedName == null) {
        break missingId;
      }

      id = R.id.tvReceivedPosition;
      TextView tvReceivedPosition = rootView.findViewById(id);
      if (tvReceivedPosition == null) {
        break missingId;
      }

      id = R.id.tvReceivedSignature;
      TextView tvReceivedSignature = rootView.findViewById(id);
      if (tvReceivedSignature == null) {
        break missingId;
      }

      // rootView becomes the root through a cast, so the layout's top element must be a
      // ConstraintLayout or this line throws ClassCastException.
      return new MedicalVoucherSignautreBinding((ConstraintLayout) rootView, linearLayout15,
          linearLayout16, linearLayout17, tvApprovedName, tvApprovedPosition, tvApprovedSignature,
          tvPaidName, tvPaidPosition, tvPaidSignature, tvReceivedName, tvReceivedPosition,
          tvReceivedSignature);
    }
    // The failing id is turned into its full resource name. For example, if tvPaidName and
    // tvReceivedSignature are both absent, only tvPaidName appears in the message, because it is
    // checked earlier in the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
