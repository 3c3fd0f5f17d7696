/*
 * Holds typed references to the views of the fragment_expiry_date layout, whose root is a
 * ConstraintLayout. The inflate methods inflate that layout and pass its root to bind. bind finds
 * seven child views by ID plus one included view, which it wraps in its own
 * ViewExpiryContentBinding. All the references then go to the private constructor, so the included
 * section is reached through a nested binding object rather than as a raw View. A missing view
 * ends binding with a NullPointerException naming its resource ID.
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
import com.jalroza.shopdoora.R;

public final class FragmentExpiryDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final LinearLayout expiryHeaderContainer;

  /**
   * Holds a nested binding object, not a View. It is built from the view found under the
   * includeExpireContent ID.
   */
  @NonNull
  public final ViewExpiryContentBinding includeExpireContent;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final RecyclerView rcExpiryContainer;

  @NonNull
  public final RecyclerView rcSku;

  @NonNull
  public final TextView tvExpiryStockQty;

  @NonNull
  public final TextView tvQtyInfo;

  /**
   * Private, so every argument has passed the null checks in bind before it gets here.
   */
  private FragmentExpiryDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull LinearLayout expiryHeaderContainer,
      @NonNull ViewExpiryContentBinding includeExpireContent,
      @NonNull LinearLayout linearLayout19, @NonNull RecyclerView rcExpiryContainer,
      @NonNull RecyclerView rcSku, @NonNull TextView tvExpiryStockQty,
      @NonNull TextView tvQtyInfo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.expiryHeaderContainer = expiryHeaderContainer;
    this.includeExpireContent = includeExpireContent;
    this.linearLayout19 = linearLayout19;
    this.rcExpiryContainer = rcExpiryContainer;
    this.rcSku = rcSku;
    this.tvExpiryStockQty = tvExpiryStockQty;
    this.tvQtyInfo = tvQtyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, with false, means the view is attached solely by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_expiry_date, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiryDateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Any break jumps past the return to the throw, and id keeps the ID of the failed lookup.
    missingId: {
      // The resource ID btn_next differs from the field name btnNext, so an error message reports
      // btn_next.
      id = R.id.btn_next;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.expiryHeaderContainer;
      LinearLayout expiryHeaderContainer = rootView.findViewById(id);
      if (expiryHeaderContainer == null) {
        break missingId;
      }

      // Found as a plain View so that it can be handed to the nested binding's bind below.
      id = R.id.includeExpireContent;
      View includeExpireContent = rootView.findViewById(id);
      if (includeExpireContent == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include view is found. The lookups after it run
      // only once this call returns, so any failure inside it surfaces before linearLayout19 is
      // checked.
      ViewExpiryContentBinding binding_includeExpireContent = ViewExpiryContentBinding.bind(includeExpireContent);

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = rootView.findViewById(id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.rc_expiryContainer;
      RecyclerView rcExpiryContainer = rootView.findViewById(id);
      if (rcExpiryContainer == null) {
        break missingId;
      }

      id = R.id.rc_sku;
      RecyclerView rcSku = rootView.findViewById(id);
      if (rcSku == null) {
        break missingId;
      }

      id = R.id.tv_expiryStockQty;
      TextView tvExpiryStockQty = rootView.findViewById(id);
      if (tvExpiryStockQty == null) {
        break missingId;
      }

      id = R.id.tvQtyInfo;
      TextView tvQtyInfo = rootView.findViewById(id);
      if (tvQtyInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentExpiryDateBinding((ConstraintLayout) rootView, btnNext,
          expiryHeaderContainer, binding_includeExpireContent, linearLayout19, rcExpiryContainer,
          rcSku, tvExpiryStockQty, tvQtyInfo);
    }
    // For example, if rc_sku is missing, id still holds R.id.rc_sku here, and the message ends in
    // id/rc_sku rather than the field name rcSku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
