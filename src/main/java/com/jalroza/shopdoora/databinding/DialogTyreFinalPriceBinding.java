/*
 * Holds references to the twelve child views of R.layout.dialog_tyre_final_price under a
 * LinearLayout root. They are a price EditText, three image buttons (decrease, increase and
 * close), a product image and seven text views. Callers inflate through either inflate method or
 * call bind on an existing root. bind resolves each child in declaration order and builds the
 * binding only if none is missing. The class only exposes these views; it reads and writes none of
 * their contents.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class DialogTyreFinalPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialogPrice;

  @NonNull
  public final ImageButton imgBtnDialogTyreDecrease;

  @NonNull
  public final ImageButton imgBtnDialogTyreIncrease;

  @NonNull
  public final ImageButton ivDiaClose;

  @NonNull
  public final ImageView ivDialogTyreProductPhoto;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogOkay;

  @NonNull
  public final TextView tvDialogTotalPrice;

  @NonNull
  public final TextView tvDialogTyreProductCount;

  @NonNull
  public final TextView tvDialogTyreProductName;

  @NonNull
  public final TextView tvDialogTyreProductPrice;

  @NonNull
  public final TextView tvDialogWarning;

  /**
   * Private. bind passes the children in the same order the fields are declared, and all of them
   * have already been checked for null.
   */
  private DialogTyreFinalPriceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDialogPrice, @NonNull ImageButton imgBtnDialogTyreDecrease,
      @NonNull ImageButton imgBtnDialogTyreIncrease, @NonNull ImageButton ivDiaClose,
      @NonNull ImageView ivDialogTyreProductPhoto, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogOkay, @NonNull TextView tvDialogTotalPrice,
      @NonNull TextView tvDialogTyreProductCount, @NonNull TextView tvDialogTyreProductName,
      @NonNull TextView tvDialogTyreProductPrice, @NonNull TextView tvDialogWarning) {
    this.rootView = rootView;
    this.etDialogPrice = etDialogPrice;
    this.imgBtnDialogTyreDecrease = imgBtnDialogTyreDecrease;
    this.imgBtnDialogTyreIncrease = imgBtnDialogTyreIncrease;
    this.ivDiaClose = ivDiaClose;
    this.ivDialogTyreProductPhoto = ivDialogTyreProductPhoto;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOkay = tvDialogOkay;
    this.tvDialogTotalPrice = tvDialogTotalPrice;
    this.tvDialogTyreProductCount = tvDialogTyreProductCount;
    this.tvDialogTyreProductName = tvDialogTyreProductName;
    this.tvDialogTyreProductPrice = tvDialogTyreProductPrice;
    this.tvDialogWarning = tvDialogWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTyreFinalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and its root layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTyreFinalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the LinearLayout root rather than parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.dialog_tyre_final_price, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTyreFinalPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if tv_dialogTotalPrice is absent, the first seven lookups pass, the eighth sets id
    // to R.id.tv_dialogTotalPrice and breaks, and no later lookup runs.
    missingId: {
      id = R.id.et_dialog_Price;
      // findViewById is generic, so assigning its result here casts implicitly. If the view with
      // this id exists but is not an EditText, a ClassCastException is thrown rather than the
      // missing-view error.
      EditText etDialogPrice = rootView.findViewById(id);
      if (etDialogPrice == null) {
        break missingId;
      }

      id = R.id.imgBtn_dialogTyreDecrease;
      ImageButton imgBtnDialogTyreDecrease = rootView.findViewById(id);
      if (imgBtnDialogTyreDecrease == null) {
        break missingId;
      }

      id = R.id.imgBtn_dialogTyreIncrease;
      ImageButton imgBtnDialogTyreIncrease = rootView.findViewById(id);
      if (imgBtnDialogTyreIncrease == null) {
        break missingId;
      }

      id = R.id.iv_dia_close;
      // The local's type is ImageButton, so the view behind iv_dia_close must be an ImageButton or
      // a subclass for this assignment to succeed.
      ImageButton ivDiaClose = rootView.findViewById(id);
      if (ivDiaClose == null) {
        break missingId;
      }

      id = R.id.iv_dialogTyreProductPhoto;
      ImageView ivDialogTyreProductPhoto = rootView.findViewById(id);
      if (ivDialogTyreProductPhoto == null) {
        break missingId;
      }

      id = R.id.tvDialogCancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvDialogOkay;
      TextView tvDialogOkay = rootView.findViewById(id);
      if (tvDialogOkay == null) {
        break missingId;
      }

      id = R.id.tv_dialogTotalPrice;
      TextView tvDialogTotalPrice = rootView.findViewById(id);
      if (tvDialogTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_dialogTyreProductCount;
      TextView tvDialogTyreProductCount = rootView.findViewById(id);
      if (tvDialogTyreProductCount == null) {
        break missingId;
      }

      id = R.id.tv_dialogTyreProductName;
      TextView tvDialogTyreProductName = rootView.findViewById(id);
      if (tvDialogTyreProductName == null) {
        break missingId;
      }

      id = R.id.tv_dialogTyreProductPrice;
      TextView tvDialogTyreProductPrice = rootView.findViewById(id);
      if (tvDialogTyreProductPrice == null) {
        break missingId;
      }

      id = R.id.tvDialogWarning;
      TextView tvDialogWarning = rootView.findViewById(id);
      if (tvDialogWarning == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast requires the root passed
      // to bind to be a LinearLayout.
      return new DialogTyreFinalPriceBinding((LinearLayout) rootView, etDialogPrice,
          imgBtnDialogTyreDecrease, imgBtnDialogTyreIncrease, ivDiaClose, ivDialogTyreProductPhoto,
          tvDialogCancel, tvDialogOkay, tvDialogTotalPrice, tvDialogTyreProductCount,
          tvDialogTyreProductName, tvDialogTyreProductPrice, tvDialogWarning);
    }
    // getResourceName turns the numeric id back into its name, so the message says which view is
    // missing rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
