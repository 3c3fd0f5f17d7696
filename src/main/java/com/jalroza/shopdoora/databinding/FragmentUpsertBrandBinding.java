/*
 * Binds the views of the fragment_upsert_brand layout to typed final fields so callers reach each
 * view without repeated id lookups. Callers go through inflate, which builds the tree and passes
 * its root to bind, or they call bind directly on a tree that already exists. bind looks up thirty
 * views by id in a fixed order and calls the private constructor only after every lookup succeeds,
 * so no field of a returned binding is null. The first id that is not found aborts the binding
 * with a NullPointerException naming that id's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a binding never changes after it is
 * built and holds nothing beyond these view references.
 */
public final class FragmentUpsertBrandBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives to ConstraintLayout, so a
   * layout whose root has another class fails with a ClassCastException once all lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout customToolbar;

  /**
   * Declared as a plain EditText while the other three text inputs are TextInputEditText; bind
   * assigns the lookup to the same type, so changing the view class in the layout means changing
   * the field, the parameter and the local in bind together.
   */
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextInputEditText etLink;

  @NonNull
  public final TextInputEditText etMsLink;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final ImageButton imgBrandEdit;

  /**
   * Field names come from the ids with underscores dropped and the next letter raised, so
   * img_brand_profile becomes imgBrandProfile, while ids already in camel case, such as
   * imgBrandEdit, keep their name.
   */
  @NonNull
  public final CircleImageView imgBrandProfile;

  @NonNull
  public final ImageButton imgBtnDelete;

  @NonNull
  public final ImageButton imgBtnEdit;

  @NonNull
  public final ImageView imgCoverBrand;

  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgFbDetail;

  @NonNull
  public final ImageView imgMes;

  @NonNull
  public final ImageView imgMsgDetail;

  @NonNull
  public final LinearLayout lyBEdit;

  @NonNull
  public final LinearLayout lyfbLink;

  @NonNull
  public final LinearLayout lymsgLink;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilLink;

  @NonNull
  public final TextInputLayout tilMsLink;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final TextView tvEgMsgLink;

  @NonNull
  public final TextView tvFbLink;

  @NonNull
  public final TextView tvMsgLink;

  @NonNull
  public final TextView txtAddImg;

  @NonNull
  public final TextView txtBrandDes;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind; arguments are stored as given with no null checks,
   * because bind throws before reaching this call if any lookup came back null.
   */
  private FragmentUpsertBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout customToolbar, @NonNull EditText etDescription,
      @NonNull TextInputEditText etLink, @NonNull TextInputEditText etMsLink,
      @NonNull TextInputEditText etTitle, @NonNull ImageButton imgBrandEdit,
      @NonNull CircleImageView imgBrandProfile, @NonNull ImageButton imgBtnDelete,
      @NonNull ImageButton imgBtnEdit, @NonNull ImageView imgCoverBrand, @NonNull ImageView imgFb,
      @NonNull ImageView imgFbDetail, @NonNull ImageView imgMes, @NonNull ImageView imgMsgDetail,
      @NonNull LinearLayout lyBEdit, @NonNull LinearLayout lyfbLink,
      @NonNull LinearLayout lymsgLink, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout tilLink, @NonNull TextInputLayout tilMsLink,
      @NonNull TextInputLayout tilTitle, @NonNull TextView tvEgMsgLink,
      @NonNull TextView tvFbLink, @NonNull TextView tvMsgLink, @NonNull TextView txtAddImg,
      @NonNull TextView txtBrandDes, @NonNull TextView txtBrandName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.customToolbar = customToolbar;
    this.etDescription = etDescription;
    this.etLink = etLink;
    this.etMsLink = etMsLink;
    this.etTitle = etTitle;
    this.imgBrandEdit = imgBrandEdit;
    this.imgBrandProfile = imgBrandProfile;
    this.imgBtnDelete = imgBtnDelete;
    this.imgBtnEdit = imgBtnEdit;
    this.imgCoverBrand = imgCoverBrand;
    this.imgFb = imgFb;
    this.imgFbDetail = imgFbDetail;
    this.imgMes = imgMes;
    this.imgMsgDetail = imgMsgDetail;
    this.lyBEdit = lyBEdit;
    this.lyfbLink = lyfbLink;
    this.lymsgLink = lymsgLink;
    this.tilDescription = tilDescription;
    this.tilLink = tilLink;
    this.tilMsLink = tilMsLink;
    this.tilTitle = tilTitle;
    this.tvEgMsgLink = tvEgMsgLink;
    this.tvFbLink = tvFbLink;
    this.tvMsgLink = tvMsgLink;
    this.txtAddImg = txtAddImg;
    this.txtBrandDes = txtBrandDes;
    this.txtBrandName = txtBrandName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): without a parent, LayoutInflater has no container to
   * build the root's layout parameters from.
   */
  @NonNull
  public static FragmentUpsertBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the parent is then called
   * directly to add the root.
   */
  @NonNull
  public static FragmentUpsertBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching: the parent still supplies layout parameters, and
    // LayoutInflater then returns the inflated root itself instead of the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.fragment_upsert_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws here even though the root may already sit inside
    // parent from the step above.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants, since findViewById also matches the view it is called
   * on, and returns a binding only when all thirty views are found.
   */
  @NonNull
  public static FragmentUpsertBrandBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which names it in the error.
    int id;
    // Without a break, control leaves this block only through the return at its end, so the code
    // after the block runs solely for a failed lookup.
    missingId: {
      // id is reassigned before every lookup, so at a break it holds exactly the id that returned
      // null; because the order is fixed, only the first missing view is reported, so with both
      // btn_back and btnSave absent the message names btn_back.
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etLink;
      TextInputEditText etLink = rootView.findViewById(id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.etMsLink;
      TextInputEditText etMsLink = rootView.findViewById(id);
      if (etMsLink == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgBrandEdit;
      ImageButton imgBrandEdit = rootView.findViewById(id);
      if (imgBrandEdit == null) {
        break missingId;
      }

      id = R.id.img_brand_profile;
      CircleImageView imgBrandProfile = rootView.findViewById(id);
      if (imgBrandProfile == null) {
        break missingId;
      }

      id = R.id.imgBtnDelete;
      ImageButton imgBtnDelete = rootView.findViewById(id);
      if (imgBtnDelete == null) {
        break missingId;
      }

      id = R.id.imgBtnEdit;
      ImageButton imgBtnEdit = rootView.findViewById(id);
      if (imgBtnEdit == null) {
        break missingId;
      }

      id = R.id.imgCoverBrand;
      ImageView imgCoverBrand = rootView.findViewById(id);
      if (imgCoverBrand == null) {
        break missingId;
      }

      id = R.id.img_fb;
      ImageView imgFb = rootView.findViewById(id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.img_fb_detail;
      ImageView imgFbDetail = rootView.findViewById(id);
      if (imgFbDetail == null) {
        break missingId;
      }

      id = R.id.img_mes;
      ImageView imgMes = rootView.findViewById(id);
      if (imgMes == null) {
        break missingId;
      }

      id = R.id.img_msg_detail;
      ImageView imgMsgDetail = rootView.findViewById(id);
      if (imgMsgDetail == null) {
        break missingId;
      }

      id = R.id.lyB_edit;
      LinearLayout lyBEdit = rootView.findViewById(id);
      if (lyBEdit == null) {
        break missingId;
      }

      id = R.id.lyfbLink;
      LinearLayout lyfbLink = rootView.findViewById(id);
      if (lyfbLink == null) {
        break missingId;
      }

      id = R.id.lymsgLink;
      LinearLayout lymsgLink = rootView.findViewById(id);
      if (lymsgLink == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tilLink;
      TextInputLayout tilLink = rootView.findViewById(id);
      if (tilLink == null) {
        break missingId;
      }

      id = R.id.tilMsLink;
      TextInputLayout tilMsLink = rootView.findViewById(id);
      if (tilMsLink == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayout tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.tv_eg_msg_link;
      TextView tvEgMsgLink = rootView.findViewById(id);
      if (tvEgMsgLink == null) {
        break missingId;
      }

      id = R.id.tv_fb_link;
      TextView tvFbLink = rootView.findViewById(id);
      if (tvFbLink == null) {
        break missingId;
      }

      id = R.id.tv_msg_link;
      TextView tvMsgLink = rootView.findViewById(id);
      if (tvMsgLink == null) {
        break missingId;
      }

      id = R.id.txtAddImg;
      TextView txtAddImg = rootView.findViewById(id);
      if (txtAddImg == null) {
        break missingId;
      }

      id = R.id.txt_brandDes;
      TextView txtBrandDes = rootView.findViewById(id);
      if (txtBrandDes == null) {
        break missingId;
      }

      id = R.id.txt_brandName;
      TextView txtBrandName = rootView.findViewById(id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments are passed by position, and neighbours often share a type, such as the
      // TextInputLayout and TextView runs, so swapping two of them would still compile while
      // binding the wrong view to a field.
      return new FragmentUpsertBrandBinding((ConstraintLayout) rootView, btnBack, btnSave,
          customToolbar, etDescription, etLink, etMsLink, etTitle, imgBrandEdit, imgBrandProfile,
          imgBtnDelete, imgBtnEdit, imgCoverBrand, imgFb, imgFbDetail, imgMes, imgMsgDetail,
          lyBEdit, lyfbLink, lymsgLink, tilDescription, tilLink, tilMsLink, tilTitle, tvEgMsgLink,
          tvFbLink, tvMsgLink, txtAddImg, txtBrandDes, txtBrandName, txtTitle);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // com.jalroza.shopdoora:id/btn_back, and itself throws Resources.NotFoundException for an id
    // with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate therefore never receive a partly filled binding; they get either
    // all thirty views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
