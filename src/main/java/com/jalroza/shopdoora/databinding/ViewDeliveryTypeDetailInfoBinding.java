/*
 * Holds typed references to twenty-five views of one delivery-type detail layout, so callers read
 * fields instead of calling findViewById themselves. The inflate methods build the view tree and
 * pass its root to bind. bind resolves all twenty-five ids in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find. The includeRc field is built by passing
 * that included subtree to ViewDeliveryTypePlacesBinding.bind, so a fault inside it is reported by
 * the nested class. Every field is final and set only through the private constructor, so the
 * references never change after bind returns.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewDeliveryTypeDetailInfoBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is typed as ConstraintLayout because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoDeliveryDetailCity;

  @NonNull
  public final AutoCompleteTextView autoDeliveryDetailTownShip;

  @NonNull
  public final LinearLayout editInfoContainer;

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
  public final FrameLayout framePhotoContainer;

  @NonNull
  public final ImageButton imbBtnEdit;

  @NonNull
  public final ImageButton imgBtnAccept;

  @NonNull
  public final ImageButton imgBtnClear;

  @NonNull
  public final ImageButton imgBtnDelete;

  /**
   * A nested binding, not a view: the RecyclerView is reached as includeRc.rcDeliveryTypePlaces,
   * and the included root through includeRc.getRoot().
   */
  @NonNull
  public final ViewDeliveryTypePlacesBinding includeRc;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageButton ivAddPhoto;

  @NonNull
  public final ImageView ivDeliveryDetailLogo;

  @NonNull
  public final ImageView ivTempPreview;

  @NonNull
  public final LinearLayout rootInfoContainer;

  @NonNull
  public final TextView tvDeliveryDetailAddress;

  @NonNull
  public final TextView tvDeliveryDetailEmail;

  @NonNull
  public final TextView tvDeliveryDetailLocation;

  @NonNull
  public final TextView tvDeliveryDetailNamd;

  @NonNull
  public final TextView tvDeliveryDetailPhone;

  @NonNull
  public final TextView tvDeliveryTypeName;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found. The constructor itself checks nothing and only stores each reference.
   */
  private ViewDeliveryTypeDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoDeliveryDetailCity,
      @NonNull AutoCompleteTextView autoDeliveryDetailTownShip,
      @NonNull LinearLayout editInfoContainer, @NonNull EditText etDeliveryDetailEmail,
      @NonNull EditText etDeliveryDetailLocation, @NonNull EditText etDeliveryDetailNamd,
      @NonNull EditText etDeliveryDetailPhone, @NonNull EditText etDeliveryTypeName,
      @NonNull FrameLayout framePhotoContainer, @NonNull ImageButton imbBtnEdit,
      @NonNull ImageButton imgBtnAccept, @NonNull ImageButton imgBtnClear,
      @NonNull ImageButton imgBtnDelete, @NonNull ViewDeliveryTypePlacesBinding includeRc,
      @NonNull LinearLayout infoContainer, @NonNull ImageButton ivAddPhoto,
      @NonNull ImageView ivDeliveryDetailLogo, @NonNull ImageView ivTempPreview,
      @NonNull LinearLayout rootInfoContainer, @NonNull TextView tvDeliveryDetailAddress,
      @NonNull TextView tvDeliveryDetailEmail, @NonNull TextView tvDeliveryDetailLocation,
      @NonNull TextView tvDeliveryDetailNamd, @NonNull TextView tvDeliveryDetailPhone,
      @NonNull TextView tvDeliveryTypeName) {
    this.rootView = rootView;
    this.autoDeliveryDetailCity = autoDeliveryDetailCity;
    this.autoDeliveryDetailTownShip = autoDeliveryDetailTownShip;
    this.editInfoContainer = editInfoContainer;
    this.etDeliveryDetailEmail = etDeliveryDetailEmail;
    this.etDeliveryDetailLocation = etDeliveryDetailLocation;
    this.etDeliveryDetailNamd = etDeliveryDetailNamd;
    this.etDeliveryDetailPhone = etDeliveryDetailPhone;
    this.etDeliveryTypeName = etDeliveryTypeName;
    this.framePhotoContainer = framePhotoContainer;
    this.imbBtnEdit = imbBtnEdit;
    this.imgBtnAccept = imgBtnAccept;
    this.imgBtnClear = imgBtnClear;
    this.imgBtnDelete = imgBtnDelete;
    this.includeRc = includeRc;
    this.infoContainer = infoContainer;
    this.ivAddPhoto = ivAddPhoto;
    this.ivDeliveryDetailLogo = ivDeliveryDetailLogo;
    this.ivTempPreview = ivTempPreview;
    this.rootInfoContainer = rootInfoContainer;
    this.tvDeliveryDetailAddress = tvDeliveryDetailAddress;
    this.tvDeliveryDetailEmail = tvDeliveryDetailEmail;
    this.tvDeliveryDetailLocation = tvDeliveryDetailLocation;
    this.tvDeliveryDetailNamd = tvDeliveryDetailNamd;
    this.tvDeliveryDetailPhone = tvDeliveryDetailPhone;
    this.tvDeliveryTypeName = tvDeliveryTypeName;
  }

  /**
   * Returns the same ConstraintLayout that bind received, as the ViewBinding interface requires.
   * Code that only knows the interface can still reach the whole tree this way.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: with no parent, the root's layout params from the layout file have no container
   * to resolve against, and nothing is attached.
   */
  @NonNull
  public static ViewDeliveryTypeDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryTypeDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build root layout params from
    // parent without attaching. Because the return value is then the layout's own root and not
    // parent, bind is always handed the right view.
    View root = inflater.inflate(R.layout.view_delivery_type_detail_info, parent, false);
    // Attachment is done by hand here. A caller passing true with a null parent gets a
    // NullPointerException from addView, after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a root that was inflated elsewhere and runs every lookup against it. That root must be a
   * ConstraintLayout and contain every id below, otherwise this method throws and returns no
   * partial binding.
   */
  @NonNull
  public static ViewDeliveryTypeDetailInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the constant that
    // failed. That is why id is declared outside the block and assigned before each findViewById.
    // A full success returns from inside and never reaches the throw.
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

      id = R.id.editInfoContainer;
      LinearLayout editInfoContainer = rootView.findViewById(id);
      if (editInfoContainer == null) {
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

      id = R.id.framePhotoContainer;
      FrameLayout framePhotoContainer = rootView.findViewById(id);
      if (framePhotoContainer == null) {
        break missingId;
      }

      id = R.id.imbBtn_edit;
      ImageButton imbBtnEdit = rootView.findViewById(id);
      if (imbBtnEdit == null) {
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

      id = R.id.imgBtn_delete;
      ImageButton imgBtnDelete = rootView.findViewById(id);
      if (imgBtnDelete == null) {
        break missingId;
      }

      id = R.id.includeRc;
      // Looked up as a plain View because only its presence is checked here. Its type and contents
      // are checked by the nested bind call that follows.
      View includeRc = rootView.findViewById(id);
      if (includeRc == null) {
        break missingId;
      }
      // The nested bind casts the included root to ConstraintLayout and requires
      // rc_deliveryType_places inside it. A mismatch throws from ViewDeliveryTypePlacesBinding,
      // with that nested id in the message, before any lookup below runs.
      ViewDeliveryTypePlacesBinding binding_includeRc = ViewDeliveryTypePlacesBinding.bind(includeRc);

      id = R.id.infoContainer;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_addPhoto;
      ImageButton ivAddPhoto = rootView.findViewById(id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_deliveryDetail_logo;
      ImageView ivDeliveryDetailLogo = rootView.findViewById(id);
      if (ivDeliveryDetailLogo == null) {
        break missingId;
      }

      id = R.id.iv_tempPreview;
      ImageView ivTempPreview = rootView.findViewById(id);
      if (ivTempPreview == null) {
        break missingId;
      }

      id = R.id.rootInfoContainer;
      LinearLayout rootInfoContainer = rootView.findViewById(id);
      if (rootInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_delivery_detail_address;
      TextView tvDeliveryDetailAddress = rootView.findViewById(id);
      if (tvDeliveryDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_detail_email;
      TextView tvDeliveryDetailEmail = rootView.findViewById(id);
      if (tvDeliveryDetailEmail == null) {
        break missingId;
      }

      id = R.id.tv_delivery_detail_location;
      TextView tvDeliveryDetailLocation = rootView.findViewById(id);
      if (tvDeliveryDetailLocation == null) {
        break missingId;
      }

      id = R.id.tv_delivery_detail_namd;
      TextView tvDeliveryDetailNamd = rootView.findViewById(id);
      if (tvDeliveryDetailNamd == null) {
        break missingId;
      }

      id = R.id.tv_delivery_detail_phone;
      TextView tvDeliveryDetailPhone = rootView.findViewById(id);
      if (tvDeliveryDetailPhone == null) {
        break missingId;
      }

      id = R.id.tv_delivery_typeName;
      TextView tvDeliveryTypeName = rootView.findViewById(id);
      if (tvDeliveryTypeName == null) {
        break missingId;
      }

      // The cast runs only after all twenty-five lookups succeed. A root of the wrong type that
      // still holds every id fails here with a ClassCastException, not the missing-id
      // NullPointerException.
      return new ViewDeliveryTypeDetailInfoBinding((ConstraintLayout) rootView,
          autoDeliveryDetailCity, autoDeliveryDetailTownShip, editInfoContainer,
          etDeliveryDetailEmail, etDeliveryDetailLocation, etDeliveryDetailNamd,
          etDeliveryDetailPhone, etDeliveryTypeName, framePhotoContainer, imbBtnEdit,
          imgBtnAccept, imgBtnClear, imgBtnDelete, binding_includeRc, infoContainer, ivAddPhoto,
          ivDeliveryDetailLogo, ivTempPreview, rootInfoContainer, tvDeliveryDetailAddress,
          tvDeliveryDetailEmail, tvDeliveryDetailLocation, tvDeliveryDetailNamd,
          tvDeliveryDetailPhone, tvDeliveryTypeName);
    }
    // Turns the failing integer id into its qualified resource name for the message. For example,
    // if only tv_delivery_detail_phone is absent, the twenty-three lookups before it succeed and
    // id is left at that constant. The message then ends with that id's name, and
    // tv_delivery_typeName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
