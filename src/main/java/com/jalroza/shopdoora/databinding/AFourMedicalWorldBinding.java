/*
 * Wraps the view tree inflated from R.layout.a_four_medical_world, whose root is a ZoomLayout, in
 * an object with one final field per required child. inflate builds the tree and hands it to bind.
 * bind looks up each child by id in a fixed order and wraps the four included sections in their
 * own binding objects. It then either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. Callers reach the views through the
 * public fields and getRoot.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;
import com.otaliastudios.zoom.ZoomLayout;

public final class AFourMedicalWorldBinding implements ViewBinding {
  /**
   * Holds the same ZoomLayout object as a4MedicalContainer, because bind passes the root into both
   * constructor slots.
   */
  @NonNull
  private final com.otaliastudios.zoom.ZoomLayout rootView;

  @NonNull
  public final com.otaliastudios.zoom.ZoomLayout a4MedicalContainer;

  /**
   * Each included section is held as the result of that binding type's bind, called on the child
   * view found under the matching id.
   */
  @NonNull
  public final MedicalVoucherHeaderBinding includeVoucherHeader;

  @NonNull
  public final MedicalVoucherInfoBinding includeVoucherInfo;

  @NonNull
  public final MedicalVoucherPriceInfoBinding includeVoucherPrice;

  @NonNull
  public final MedicalVoucherSignautreBinding includeVoucherSignature;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final ConstraintLayout voucherContainer;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is set
   * from a view already checked to be non-null.
   */
  private AFourMedicalWorldBinding(@NonNull com.otaliastudios.zoom.ZoomLayout rootView,
      @NonNull com.otaliastudios.zoom.ZoomLayout a4MedicalContainer,
      @NonNull MedicalVoucherHeaderBinding includeVoucherHeader,
      @NonNull MedicalVoucherInfoBinding includeVoucherInfo,
      @NonNull MedicalVoucherPriceInfoBinding includeVoucherPrice,
      @NonNull MedicalVoucherSignautreBinding includeVoucherSignature,
      @NonNull TableLayout tableLayout, @NonNull ConstraintLayout voucherContainer) {
    this.rootView = rootView;
    this.a4MedicalContainer = a4MedicalContainer;
    this.includeVoucherHeader = includeVoucherHeader;
    this.includeVoucherInfo = includeVoucherInfo;
    this.includeVoucherPrice = includeVoucherPrice;
    this.includeVoucherSignature = includeVoucherSignature;
    this.tableLayout = tableLayout;
    this.voucherContainer = voucherContainer;
  }

  @Override
  @NonNull
  public com.otaliastudios.zoom.ZoomLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AFourMedicalWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AFourMedicalWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the view is not added.
    // Adding happens on the next line, which calls addView on parent, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.a_four_medical_world, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AFourMedicalWorldBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a ZoomLayout fails here with
    // ClassCastException rather than with the missing-view error.
    com.otaliastudios.zoom.ZoomLayout a4MedicalContainer = (com.otaliastudios.zoom.ZoomLayout) rootView;

    int id;
    // Labeled block: each failed lookup stores its id and breaks out, skipping the constructor
    // call. The block ends in a return, so the code after it runs only through a break.
    missingId: {
      View includeVoucherHeader = rootView.findViewById(R.id.includeVoucherHeader);
      if (includeVoucherHeader == null) {
        id = R.id.includeVoucherHeader;
        break missingId;
      }
      // This binding is built as soon as the header view is found. If a later lookup fails, it has
      // already been created and is dropped with the thrown exception.
      MedicalVoucherHeaderBinding binding_includeVoucherHeader = MedicalVoucherHeaderBinding.bind(includeVoucherHeader);

      View includeVoucherInfo = rootView.findViewById(R.id.includeVoucherInfo);
      if (includeVoucherInfo == null) {
        id = R.id.includeVoucherInfo;
        break missingId;
      }
      MedicalVoucherInfoBinding binding_includeVoucherInfo = MedicalVoucherInfoBinding.bind(includeVoucherInfo);

      View includeVoucherPrice = rootView.findViewById(R.id.includeVoucherPrice);
      if (includeVoucherPrice == null) {
        id = R.id.includeVoucherPrice;
        break missingId;
      }
      MedicalVoucherPriceInfoBinding binding_includeVoucherPrice = MedicalVoucherPriceInfoBinding.bind(includeVoucherPrice);

      View includeVoucherSignature = rootView.findViewById(R.id.includeVoucherSignature);
      if (includeVoucherSignature == null) {
        id = R.id.includeVoucherSignature;
        break missingId;
      }
      MedicalVoucherSignautreBinding binding_includeVoucherSignature = MedicalVoucherSignautreBinding.bind(includeVoucherSignature);

      // findViewById is generic. If a view with this id exists but is not a TableLayout, the
      // assignment throws ClassCastException before the null check.
      TableLayout tableLayout = rootView.findViewById(R.id.tableLayout);
      if (tableLayout == null) {
        id = R.id.tableLayout;
        break missingId;
      }

      ConstraintLayout voucherContainer = rootView.findViewById(R.id.voucherContainer);
      if (voucherContainer == null) {
        id = R.id.voucherContainer;
        break missingId;
      }

      return new AFourMedicalWorldBinding((com.otaliastudios.zoom.ZoomLayout) rootView,
          a4MedicalContainer, binding_includeVoucherHeader, binding_includeVoucherInfo,
          binding_includeVoucherPrice, binding_includeVoucherSignature, tableLayout,
          voucherContainer);
    }
    // getResourceName gives the package-qualified name in package:id/entry form. If
    // includeVoucherInfo and tableLayout are both absent, the message names only
    // includeVoucherInfo, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
