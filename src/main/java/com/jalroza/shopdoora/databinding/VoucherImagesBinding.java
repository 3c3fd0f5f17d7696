/*
 * Wraps an inflated voucher_images layout with a ConstraintLayout root and six typed children: two
 * LinearLayouts, an ImageView, a CircleImageView and two TextViews. Either inflate overload
 * produces the view tree and forwards it to bind. bind resolves every child by id in a fixed order
 * and throws a NullPointerException naming the first one absent. The resulting object only holds
 * final references and adds no behaviour, so filling the views is left to the caller.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VoucherImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout invoiceContainer;

  @NonNull
  public final ImageView ivVoucherQrCode;

  @NonNull
  public final CircleImageView ivVoucherShopLogo;

  @NonNull
  public final TextView tvVoucherDate;

  @NonNull
  public final TextView tvVoucherInvoiceNo;

  @NonNull
  public final LinearLayout txtLy;

  /**
   * Reached only from bind, which guarantees every argument was found under the same root.
   */
  private VoucherImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout invoiceContainer, @NonNull ImageView ivVoucherQrCode,
      @NonNull CircleImageView ivVoucherShopLogo, @NonNull TextView tvVoucherDate,
      @NonNull TextView tvVoucherInvoiceNo, @NonNull LinearLayout txtLy) {
    this.rootView = rootView;
    this.invoiceContainer = invoiceContainer;
    this.ivVoucherQrCode = ivVoucherQrCode;
    this.ivVoucherShopLogo = ivVoucherShopLogo;
    this.tvVoucherDate = tvVoucherDate;
    this.tvVoucherInvoiceNo = tvVoucherInvoiceNo;
    this.txtLy = txtLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself; when attachToParent is true
    // the root is added by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.voucher_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the exception, leaving id set to that
    // lookup's resource id.
    missingId: {
      id = R.id.invoiceContainer;
      LinearLayout invoiceContainer = rootView.findViewById(id);
      if (invoiceContainer == null) {
        break missingId;
      }

      id = R.id.iv_voucher_qrCode;
      ImageView ivVoucherQrCode = rootView.findViewById(id);
      if (ivVoucherQrCode == null) {
        break missingId;
      }

      id = R.id.iv_voucher_shopLogo;
      // The lookup is typed as CircleImageView, so the layout must declare that class for this id
      // or the assignment throws ClassCastException.
      CircleImageView ivVoucherShopLogo = rootView.findViewById(id);
      if (ivVoucherShopLogo == null) {
        break missingId;
      }

      id = R.id.tv_voucherDate;
      TextView tvVoucherDate = rootView.findViewById(id);
      if (tvVoucherDate == null) {
        break missingId;
      }

      id = R.id.tv_voucherInvoiceNo;
      TextView tvVoucherInvoiceNo = rootView.findViewById(id);
      if (tvVoucherInvoiceNo == null) {
        break missingId;
      }

      id = R.id.txtLy;
      LinearLayout txtLy = rootView.findViewById(id);
      if (txtLy == null) {
        break missingId;
      }

      // All six children are non-null at this point; the cast also requires rootView to be a
      // ConstraintLayout.
      return new VoucherImagesBinding((ConstraintLayout) rootView, invoiceContainer, ivVoucherQrCode,
          ivVoucherShopLogo, tvVoucherDate, tvVoucherInvoiceNo, txtLy);
    }
    // For example, if txtLy alone is missing, id still equals R.id.txtLy and the message ends with
    // that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
