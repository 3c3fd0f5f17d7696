/*
 * Binds one inflated delivery-info layout and exposes its root and twelve child views as typed
 * final fields, so callers can use them without repeated lookups. Both inflate overloads inflate
 * R.layout.layout_delivery_info without attaching it, add it to the parent if asked, then pass it
 * to bind. bind is the only place views are resolved. It checks each required ID in a fixed order
 * and throws at the first one that is absent, so a returned binding never holds a null field. The
 * root must be a ConstraintLayout because bind casts it.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class LayoutDeliveryInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as lyDeliServiceInfo, since bind passes the root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final CardView deliProfile;

  @NonNull
  public final ImageView imgDeli;

  @NonNull
  public final LinearLayout lyDeliDropDown;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() are one
   * object.
   */
  @NonNull
  public final ConstraintLayout lyDeliServiceInfo;

  @NonNull
  public final CheckBox toggleSubDetail;

  @NonNull
  public final TextView tvDeliveryInfo;

  @NonNull
  public final TextView txtDeliAddress;

  @NonNull
  public final TextView txtDeliDate;

  @NonNull
  public final TextView txtDeliName;

  @NonNull
  public final TextView txtDeliPhnum;

  @NonNull
  public final TextView txtDeliTime;

  private LayoutDeliveryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRemove,
      @NonNull CardView deliProfile, @NonNull ImageView imgDeli,
      @NonNull LinearLayout lyDeliDropDown, @NonNull ConstraintLayout lyDeliServiceInfo,
      @NonNull CheckBox toggleSubDetail, @NonNull TextView tvDeliveryInfo,
      @NonNull TextView txtDeliAddress, @NonNull TextView txtDeliDate,
      @NonNull TextView txtDeliName, @NonNull TextView txtDeliPhnum,
      @NonNull TextView txtDeliTime) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.deliProfile = deliProfile;
    this.imgDeli = imgDeli;
    this.lyDeliDropDown = lyDeliDropDown;
    this.lyDeliServiceInfo = lyDeliServiceInfo;
    this.toggleSubDetail = toggleSubDetail;
    this.tvDeliveryInfo = tvDeliveryInfo;
    this.txtDeliAddress = txtDeliAddress;
    this.txtDeliDate = txtDeliDate;
    this.txtDeliName = txtDeliName;
    this.txtDeliPhnum = txtDeliPhnum;
    this.txtDeliTime = txtDeliTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so the value handed to bind is
    // the inflated layout itself. With true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_delivery_info, parent, false);
    // When attachToParent is true the caller must supply a non-null parent. The one-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block knows which ID failed.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and reaches the throw
    // below.
    missingId: {
      id = R.id.btnRemove;
      Button btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.deliProfile;
      CardView deliProfile = rootView.findViewById(id);
      if (deliProfile == null) {
        break missingId;
      }

      id = R.id.imgDeli;
      ImageView imgDeli = rootView.findViewById(id);
      if (imgDeli == null) {
        break missingId;
      }

      id = R.id.lyDeli_dropDown;
      LinearLayout lyDeliDropDown = rootView.findViewById(id);
      if (lyDeliDropDown == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout lyDeliServiceInfo = (ConstraintLayout) rootView;

      id = R.id.toggle_Sub_Detail;
      CheckBox toggleSubDetail = rootView.findViewById(id);
      if (toggleSubDetail == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInfo;
      TextView tvDeliveryInfo = rootView.findViewById(id);
      if (tvDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.txtDeliAddress;
      TextView txtDeliAddress = rootView.findViewById(id);
      if (txtDeliAddress == null) {
        break missingId;
      }

      id = R.id.txtDeliDate;
      TextView txtDeliDate = rootView.findViewById(id);
      if (txtDeliDate == null) {
        break missingId;
      }

      id = R.id.txtDeliName;
      TextView txtDeliName = rootView.findViewById(id);
      if (txtDeliName == null) {
        break missingId;
      }

      id = R.id.txtDeliPhnum;
      TextView txtDeliPhnum = rootView.findViewById(id);
      if (txtDeliPhnum == null) {
        break missingId;
      }

      id = R.id.txtDeliTime;
      TextView txtDeliTime = rootView.findViewById(id);
      if (txtDeliTime == null) {
        break missingId;
      }

      return new LayoutDeliveryInfoBinding((ConstraintLayout) rootView, btnRemove, deliProfile,
          imgDeli, lyDeliDropDown, lyDeliServiceInfo, toggleSubDetail, tvDeliveryInfo,
          txtDeliAddress, txtDeliDate, txtDeliName, txtDeliPhnum, txtDeliTime);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
