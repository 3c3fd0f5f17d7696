/*
 * Holds typed references to the views of the item_order_editor_payment layout, including two
 * buttons, a check box and several containers and text views. The inflate overloads inflate the
 * layout and pass its root to bind, which looks each child up by id in a fixed order and throws
 * naming the first one not found. The root must be a RelativeLayout, and it is stored twice: as
 * the private root and as the public itemDetail field. Once bind succeeds, every field refers to a
 * view, and getRoot returns the view bind was given.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemOrderEditorPaymentBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and itemDetail refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView PhNoOrBankNo;

  @NonNull
  public final Button btnFail;

  @NonNull
  public final Button btnSuccess;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final LinearLayout containerPaymentDate;

  @NonNull
  public final LinearLayout containerPaymentInfo;

  @NonNull
  public final LinearLayout containerPaymentPhone;

  @NonNull
  public final LinearLayout containerPaymentStatus;

  @NonNull
  public final LinearLayout containerPaymentType;

  /**
   * Not a child lookup: bind stores the root itself here, so any change made through itemDetail is
   * a change to getRoot().
   */
  @NonNull
  public final RelativeLayout itemDetail;

  @NonNull
  public final ImageView ivPaymentLogo;

  @NonNull
  public final ImageView ivPaymentReceipt;

  /**
   * A CheckBox, so the view with this id must be a CheckBox or one of its subclasses; the typed
   * assignment in bind casts the lookup result.
   */
  @NonNull
  public final CheckBox toggleExpand;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvPaymentNote;

  @NonNull
  public final TextView tvPaymentPhone;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPaymentType;

  /**
   * Private; only bind calls it, and only once every lookup has found a view.
   */
  private ItemOrderEditorPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView PhNoOrBankNo, @NonNull Button btnFail, @NonNull Button btnSuccess,
      @NonNull LinearLayout containerButton, @NonNull LinearLayout containerPaymentDate,
      @NonNull LinearLayout containerPaymentInfo, @NonNull LinearLayout containerPaymentPhone,
      @NonNull LinearLayout containerPaymentStatus, @NonNull LinearLayout containerPaymentType,
      @NonNull RelativeLayout itemDetail, @NonNull ImageView ivPaymentLogo,
      @NonNull ImageView ivPaymentReceipt, @NonNull CheckBox toggleExpand,
      @NonNull TextView tvPaymentDate, @NonNull TextView tvPaymentNote,
      @NonNull TextView tvPaymentPhone, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvPaymentType) {
    this.rootView = rootView;
    this.PhNoOrBankNo = PhNoOrBankNo;
    this.btnFail = btnFail;
    this.btnSuccess = btnSuccess;
    this.containerButton = containerButton;
    this.containerPaymentDate = containerPaymentDate;
    this.containerPaymentInfo = containerPaymentInfo;
    this.containerPaymentPhone = containerPaymentPhone;
    this.containerPaymentStatus = containerPaymentStatus;
    this.containerPaymentType = containerPaymentType;
    this.itemDetail = itemDetail;
    this.ivPaymentLogo = ivPaymentLogo;
    this.ivPaymentReceipt = ivPaymentReceipt;
    this.toggleExpand = toggleExpand;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentNote = tvPaymentNote;
    this.tvPaymentPhone = tvPaymentPhone;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderEditorPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderEditorPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the parent is used only for layout params, and the addView
    // below does the attaching, so the root joins the parent once.
    View root = inflater.inflate(R.layout.item_order_editor_payment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderEditorPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block, so the return is skipped and control
    // reaches the exception with id naming the view that failed.
    missingId: {
      id = R.id.PhNoOrBankNo;
      TextView PhNoOrBankNo = rootView.findViewById(id);
      if (PhNoOrBankNo == null) {
        break missingId;
      }

      id = R.id.btnFail;
      Button btnFail = rootView.findViewById(id);
      if (btnFail == null) {
        break missingId;
      }

      id = R.id.btnSuccess;
      Button btnSuccess = rootView.findViewById(id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.containerButton;
      LinearLayout containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.containerPaymentDate;
      LinearLayout containerPaymentDate = rootView.findViewById(id);
      if (containerPaymentDate == null) {
        break missingId;
      }

      id = R.id.containerPaymentInfo;
      LinearLayout containerPaymentInfo = rootView.findViewById(id);
      if (containerPaymentInfo == null) {
        break missingId;
      }

      id = R.id.containerPaymentPhone;
      LinearLayout containerPaymentPhone = rootView.findViewById(id);
      if (containerPaymentPhone == null) {
        break missingId;
      }

      id = R.id.containerPaymentStatus;
      LinearLayout containerPaymentStatus = rootView.findViewById(id);
      if (containerPaymentStatus == null) {
        break missingId;
      }

      id = R.id.containerPaymentType;
      LinearLayout containerPaymentType = rootView.findViewById(id);
      if (containerPaymentType == null) {
        break missingId;
      }

      // Neither lookup nor null check is needed here, as the root is reused. id still holds the
      // containerPaymentType id at this point, which does no harm because no break can occur
      // before id is next reassigned.
      RelativeLayout itemDetail = (RelativeLayout) rootView;

      id = R.id.ivPaymentLogo;
      ImageView ivPaymentLogo = rootView.findViewById(id);
      if (ivPaymentLogo == null) {
        break missingId;
      }

      id = R.id.ivPaymentReceipt;
      ImageView ivPaymentReceipt = rootView.findViewById(id);
      if (ivPaymentReceipt == null) {
        break missingId;
      }

      id = R.id.toggleExpand;
      CheckBox toggleExpand = rootView.findViewById(id);
      if (toggleExpand == null) {
        break missingId;
      }

      id = R.id.tvPaymentDate;
      TextView tvPaymentDate = rootView.findViewById(id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentNote;
      TextView tvPaymentNote = rootView.findViewById(id);
      if (tvPaymentNote == null) {
        break missingId;
      }

      id = R.id.tvPaymentPhone;
      TextView tvPaymentPhone = rootView.findViewById(id);
      if (tvPaymentPhone == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = rootView.findViewById(id);
      if (tvPaymentType == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout root is another
      // type; itemDetail was cast the same way above, so that cast would already have failed.
      return new ItemOrderEditorPaymentBinding((RelativeLayout) rootView, PhNoOrBankNo, btnFail,
          btnSuccess, containerButton, containerPaymentDate, containerPaymentInfo,
          containerPaymentPhone, containerPaymentStatus, containerPaymentType, itemDetail,
          ivPaymentLogo, ivPaymentReceipt, toggleExpand, tvPaymentDate, tvPaymentNote,
          tvPaymentPhone, tvPaymentStatus, tvPaymentType);
    }
    // A missing btnFail, for example, gives "Missing required view with ID:
    // com.jalroza.shopdoora:id/btnFail".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is ever reported, since the block exits at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
