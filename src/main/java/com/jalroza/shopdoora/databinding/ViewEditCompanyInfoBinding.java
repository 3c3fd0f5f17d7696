/*
 * Binds nine input controls from a form layout that is inflated straight into a caller's
 * container: two AutoCompleteTextViews, five EditTexts and two ImageButtons. It uses the same id
 * constants as nine of the lookups in ViewDeliveryTypeDetailInfoBinding, but it resolves only
 * these nine. Its root is a plain View, so the type of the root is not constrained. bind checks
 * the ids in field order and stops at the first one missing.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import java.util.Objects;

public final class ViewEditCompanyInfoBinding implements ViewBinding {
  /**
   * A plain View and not a ConstraintLayout, because it is the container given to inflate or
   * whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoCompleteTextView autoDeliveryDetailCity;

  @NonNull
  public final AutoCompleteTextView autoDeliveryDetailTownShip;

  @NonNull
  public final EditText etDeliveryDetailEmail;

  @NonNull
  public final EditText etDeliveryDetailLocation;

  @NonNull
  public final EditText etDeliveryDetailNamd;

  @NonNull
  public final EditText etDeliveryDetailPhone;

  @NonNull
  public final EditText etDeliveryTypeName;

  @NonNull
  public final ImageButton imgBtnAccept;

  @NonNull
  public final ImageButton imgBtnClear;

  /**
   * Private so that only bind constructs instances, after every reference has been found non-null.
   */
  private ViewEditCompanyInfoBinding(@NonNull View rootView,
      @NonNull AutoCompleteTextView autoDeliveryDetailCity,
      @NonNull AutoCompleteTextView autoDeliveryDetailTownShip,
      @NonNull EditText etDeliveryDetailEmail, @NonNull EditText etDeliveryDetailLocation,
      @NonNull EditText etDeliveryDetailNamd, @NonNull EditText etDeliveryDetailPhone,
      @NonNull EditText etDeliveryTypeName, @NonNull ImageButton imgBtnAccept,
      @NonNull ImageButton imgBtnClear) {
    this.rootView = rootView;
    this.autoDeliveryDetailCity = autoDeliveryDetailCity;
    this.autoDeliveryDetailTownShip = autoDeliveryDetailTownShip;
    this.etDeliveryDetailEmail = etDeliveryDetailEmail;
    this.etDeliveryDetailLocation = etDeliveryDetailLocation;
    this.etDeliveryDetailNamd = etDeliveryDetailNamd;
    this.etDeliveryDetailPhone = etDeliveryDetailPhone;
    this.etDeliveryTypeName = etDeliveryTypeName;
    this.imgBtnAccept = imgBtnAccept;
    this.imgBtnClear = imgBtnClear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout is attached into parent and parent then becomes the root
    // searched by bind. A null parent throws a NullPointerException with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_edit_company_info, parent);
    // Since parent itself is bound, any view with one of these nine ids already inside parent must
    // not clash with the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ViewEditCompanyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a lookup returns null and breaks out of this block,
    // the code after the block knows exactly which id failed.
    missingId: {
      id = R.id.auto_delivery_detail_city;
      AutoCompleteTextView autoDeliveryDetailCity = rootView.findViewById(id);
      if (autoDeliveryDetailCity == null) {
        break missingId;
      }

      id = R.id.auto_delivery_detail_townShip;
      AutoCompleteTextView autoDeliveryDetailTownShip = rootView.findViewById(id);
      if (autoDeliveryDetailTownShip == null) {
        break missingId;
      }

      id = R.id.et_delivery_detail_email;
      EditText etDeliveryDetailEmail = rootView.findViewById(id);
      if (etDeliveryDetailEmail == null) {
        break missingId;
      }

      id = R.id.et_delivery_detail_location;
      EditText etDeliveryDetailLocation = rootView.findViewById(id);
      if (etDeliveryDetailLocation == null) {
        break missingId;
      }

      id = R.id.et_delivery_detail_namd;
      EditText etDeliveryDetailNamd = rootView.findViewById(id);
      if (etDeliveryDetailNamd == null) {
        break missingId;
      }

      id = R.id.et_delivery_detail_phone;
      EditText etDeliveryDetailPhone = rootView.findViewById(id);
      if (etDeliveryDetailPhone == null) {
        break missingId;
      }

      id = R.id.et_delivery_typeName;
      EditText etDeliveryTypeName = rootView.findViewById(id);
      if (etDeliveryTypeName == null) {
        break missingId;
      }

      id = R.id.imgBtn_accept;
      ImageButton imgBtnAccept = rootView.findViewById(id);
      if (imgBtnAccept == null) {
        break missingId;
      }

      id = R.id.imgBtn_clear;
      ImageButton imgBtnClear = rootView.findViewById(id);
      if (imgBtnClear == null) {
        break missingId;
      }

      // No cast happens here: success depends only on all nine lookups returning non-null,
      // whatever type the root view has.
      return new ViewEditCompanyInfoBinding(rootView, autoDeliveryDetailCity,
          autoDeliveryDetailTownShip, etDeliveryDetailEmail, etDeliveryDetailLocation,
          etDeliveryDetailNamd, etDeliveryDetailPhone, etDeliveryTypeName, imgBtnAccept,
          imgBtnClear);
    }
    // For example, if everything through et_delivery_typeName is present but imgBtn_accept is
    // absent, seven lookups succeed and id is left at imgBtn_accept. The message names that id,
    // and imgBtn_clear is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
