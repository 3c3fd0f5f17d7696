/*
 * Binds the layout_customer_info layout to fifteen typed fields. Fourteen of them are found by id
 * under the root; the fifteenth, lyCusDetailInfo, is the root itself. inflate builds the tree and
 * calls bind, which walks the ids in order and throws a NullPointerException naming the first one
 * missing. Otherwise bind builds a holder whose fields never change. Because lyCusDetailInfo and
 * getRoot return the same ConstraintLayout, any change made through either acts on one view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCustomerInfoBinding implements ViewBinding {
  /**
   * Same object as lyCusDetailInfo; both are set from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final MaterialCardView customerProfile;

  @NonNull
  public final ImageButton imgBtnCusEdit;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot are one view.
   */
  @NonNull
  public final ConstraintLayout lyCusDetailInfo;

  @NonNull
  public final LinearLayout lyCusDropDown;

  @NonNull
  public final TextView tempID;

  @NonNull
  public final CheckBox toggleCusDetail;

  /**
   * tvCustomerInfo and tvCustomerInfo1 come from two different ids, R.id.tvCustomerInfo and
   * R.id.tv_customer_info, so they must not be confused when editing the layout.
   */
  @NonNull
  public final TextView tvCustomerInfo;

  @NonNull
  public final TextView tvCustomerInfo1;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtMail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNoImg;

  @NonNull
  public final TextView txtPhone;

  /**
   * Private, so only bind creates instances, and it checks every looked-up view for null first.
   */
  private LayoutCustomerInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRemove,
      @NonNull MaterialCardView customerProfile, @NonNull ImageButton imgBtnCusEdit,
      @NonNull CircleImageView imgUser, @NonNull ConstraintLayout lyCusDetailInfo,
      @NonNull LinearLayout lyCusDropDown, @NonNull TextView tempID,
      @NonNull CheckBox toggleCusDetail, @NonNull TextView tvCustomerInfo,
      @NonNull TextView tvCustomerInfo1, @NonNull TextView txtID, @NonNull TextView txtMail,
      @NonNull TextView txtName, @NonNull TextView txtNoImg, @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.customerProfile = customerProfile;
    this.imgBtnCusEdit = imgBtnCusEdit;
    this.imgUser = imgUser;
    this.lyCusDetailInfo = lyCusDetailInfo;
    this.lyCusDropDown = lyCusDropDown;
    this.tempID = tempID;
    this.toggleCusDetail = toggleCusDetail;
    this.tvCustomerInfo = tvCustomerInfo;
    this.tvCustomerInfo1 = tvCustomerInfo1;
    this.txtID = txtID;
    this.txtMail = txtMail;
    this.txtName = txtName;
    this.txtNoImg = txtNoImg;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root comes back; attaching happens below
    // only on request. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the search, so a break reports exactly the first view
    // missing. Example: if txtMail is absent, the ten lookups before it succeed (btnRemove through
    // txtID), id is left at R.id.txtMail, and txtName, txtNoImg and txtPhone are never checked.
    missingId: {
      id = R.id.btnRemove;
      Button btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.customerProfile;
      MaterialCardView customerProfile = rootView.findViewById(id);
      if (customerProfile == null) {
        break missingId;
      }

      id = R.id.imgBtnCusEdit;
      ImageButton imgBtnCusEdit = rootView.findViewById(id);
      if (imgBtnCusEdit == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      // No lookup and no null check: the root fills this field. The cast happens before the later
      // lookups run, so a root that is not a ConstraintLayout fails here with ClassCastException,
      // after only the first four ids have been found.
      ConstraintLayout lyCusDetailInfo = (ConstraintLayout) rootView;

      id = R.id.lyCus_dropDown;
      LinearLayout lyCusDropDown = rootView.findViewById(id);
      if (lyCusDropDown == null) {
        break missingId;
      }

      id = R.id.tempID;
      TextView tempID = rootView.findViewById(id);
      if (tempID == null) {
        break missingId;
      }

      id = R.id.toggle_cus_Detail;
      CheckBox toggleCusDetail = rootView.findViewById(id);
      if (toggleCusDetail == null) {
        break missingId;
      }

      id = R.id.tvCustomerInfo;
      TextView tvCustomerInfo = rootView.findViewById(id);
      if (tvCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_customer_info;
      TextView tvCustomerInfo1 = rootView.findViewById(id);
      if (tvCustomerInfo1 == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = rootView.findViewById(id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtMail;
      TextView txtMail = rootView.findViewById(id);
      if (txtMail == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNoImg;
      TextView txtNoImg = rootView.findViewById(id);
      if (txtNoImg == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field; both casts yield the same
      // object.
      return new LayoutCustomerInfoBinding((ConstraintLayout) rootView, btnRemove, customerProfile,
          imgBtnCusEdit, imgUser, lyCusDetailInfo, lyCusDropDown, tempID, toggleCusDetail,
          tvCustomerInfo, tvCustomerInfo1, txtID, txtMail, txtName, txtNoImg, txtPhone);
    }
    // Converts the stored id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
