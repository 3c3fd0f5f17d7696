/*
 * Holds typed references to the views of the item_order_detail_product layout, so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes the
 * root to bind, which finds each child by id and builds an instance only when every one of them is
 * found. If any is absent, bind throws, naming the first id that failed. The layout root must be a
 * RelativeLayout, because bind casts it. Fields are final, so an instance keeps the same views for
 * its whole life, and getRoot returns the very view that bind received.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemOrderDetailProductBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; every other field was found by searching this
   * view and its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout akkUserIdLy;

  @NonNull
  public final ConstraintLayout cartGetOneLy;

  @NonNull
  public final ImageView imgGetOne;

  @NonNull
  public final ImageView ivProductPhoto;

  @NonNull
  public final ImageView ivRemarkMsg;

  @NonNull
  public final RelativeLayout layoutRemark;

  @NonNull
  public final LinearLayout llWeightCart;

  @NonNull
  public final TextView otherGetOneOp;

  @NonNull
  public final TextView tempNam;

  @NonNull
  public final TextView tempServerId;

  @NonNull
  public final TextView tempUserId;

  @NonNull
  public final TextView tvFullRemark;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductOriginPrice;

  @NonNull
  public final TextView tvProductSku;

  @NonNull
  public final TextView tvRemarkMsg;

  @NonNull
  public final TextView tvSeeLess;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvWeightCart;

  @NonNull
  public final TextView txtGetOnePd;

  @NonNull
  public final TextView txtServerId;

  @NonNull
  public final TextView txtUserId;

  /**
   * Typed as plain View, so whatever view carries this id in the layout is accepted without a
   * cast.
   */
  @NonNull
  public final View viewDivider;

  private ItemOrderDetailProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout akkUserIdLy, @NonNull ConstraintLayout cartGetOneLy,
      @NonNull ImageView imgGetOne, @NonNull ImageView ivProductPhoto,
      @NonNull ImageView ivRemarkMsg, @NonNull RelativeLayout layoutRemark,
      @NonNull LinearLayout llWeightCart, @NonNull TextView otherGetOneOp,
      @NonNull TextView tempNam, @NonNull TextView tempServerId, @NonNull TextView tempUserId,
      @NonNull TextView tvFullRemark, @NonNull TextView tvProductDetail,
      @NonNull TextView tvProductName, @NonNull TextView tvProductOriginPrice,
      @NonNull TextView tvProductSku, @NonNull TextView tvRemarkMsg, @NonNull TextView tvSeeLess,
      @NonNull TextView tvSeeMore, @NonNull TextView tvWeightCart, @NonNull TextView txtGetOnePd,
      @NonNull TextView txtServerId, @NonNull TextView txtUserId, @NonNull View viewDivider) {
    // Arguments are stored in the same order the parameters are declared; a field added to the
    // layout needs a matching parameter, assignment and lookup in bind.
    this.rootView = rootView;
    this.akkUserIdLy = akkUserIdLy;
    this.cartGetOneLy = cartGetOneLy;
    this.imgGetOne = imgGetOne;
    this.ivProductPhoto = ivProductPhoto;
    this.ivRemarkMsg = ivRemarkMsg;
    this.layoutRemark = layoutRemark;
    this.llWeightCart = llWeightCart;
    this.otherGetOneOp = otherGetOneOp;
    this.tempNam = tempNam;
    this.tempServerId = tempServerId;
    this.tempUserId = tempUserId;
    this.tvFullRemark = tvFullRemark;
    this.tvProductDetail = tvProductDetail;
    this.tvProductName = tvProductName;
    this.tvProductOriginPrice = tvProductOriginPrice;
    this.tvProductSku = tvProductSku;
    this.tvRemarkMsg = tvRemarkMsg;
    this.tvSeeLess = tvSeeLess;
    this.tvSeeMore = tvSeeMore;
    this.tvWeightCart = tvWeightCart;
    this.txtGetOnePd = txtGetOnePd;
    this.txtServerId = txtServerId;
    this.txtUserId = txtUserId;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated root itself, which the caller adds to its hierarchy or hands to a list
    // adapter.
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true: the parent only supplies
    // layout params here, and attaching is done once by the addView below, so the root is never
    // added twice.
    View root = inflater.inflate(R.layout.item_order_detail_product, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so no partly filled binding leaves this
    // method.
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id set to the
    // id that failed. Lookups run in a fixed order, so only the first missing view is reported and
    // the later ones are never checked.
    missingId: {
      id = R.id.akkUserIdLy;
      // findViewById is generic, so assigning to a ConstraintLayout casts the result; a view of
      // another type with this id gives ClassCastException rather than the missing-view error.
      ConstraintLayout akkUserIdLy = rootView.findViewById(id);
      if (akkUserIdLy == null) {
        break missingId;
      }

      id = R.id.cartGetOneLy;
      ConstraintLayout cartGetOneLy = rootView.findViewById(id);
      if (cartGetOneLy == null) {
        break missingId;
      }

      id = R.id.imgGetOne;
      ImageView imgGetOne = rootView.findViewById(id);
      if (imgGetOne == null) {
        break missingId;
      }

      id = R.id.ivProductPhoto;
      ImageView ivProductPhoto = rootView.findViewById(id);
      if (ivProductPhoto == null) {
        break missingId;
      }

      id = R.id.ivRemarkMsg;
      ImageView ivRemarkMsg = rootView.findViewById(id);
      if (ivRemarkMsg == null) {
        break missingId;
      }

      id = R.id.layoutRemark;
      RelativeLayout layoutRemark = rootView.findViewById(id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.llWeightCart;
      LinearLayout llWeightCart = rootView.findViewById(id);
      if (llWeightCart == null) {
        break missingId;
      }

      id = R.id.otherGetOneOp;
      TextView otherGetOneOp = rootView.findViewById(id);
      if (otherGetOneOp == null) {
        break missingId;
      }

      id = R.id.tempNam;
      TextView tempNam = rootView.findViewById(id);
      if (tempNam == null) {
        break missingId;
      }

      id = R.id.tempServerId;
      TextView tempServerId = rootView.findViewById(id);
      if (tempServerId == null) {
        break missingId;
      }

      id = R.id.tempUserId;
      TextView tempUserId = rootView.findViewById(id);
      if (tempUserId == null) {
        break missingId;
      }

      id = R.id.tvFullRemark;
      TextView tvFullRemark = rootView.findViewById(id);
      if (tvFullRemark == null) {
        break missingId;
      }

      id = R.id.tvProductDetail;
      TextView tvProductDetail = rootView.findViewById(id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductOriginPrice;
      TextView tvProductOriginPrice = rootView.findViewById(id);
      if (tvProductOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvProductSku;
      TextView tvProductSku = rootView.findViewById(id);
      if (tvProductSku == null) {
        break missingId;
      }

      id = R.id.tvRemarkMsg;
      TextView tvRemarkMsg = rootView.findViewById(id);
      if (tvRemarkMsg == null) {
        break missingId;
      }

      id = R.id.tvSeeLess;
      TextView tvSeeLess = rootView.findViewById(id);
      if (tvSeeLess == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvWeightCart;
      TextView tvWeightCart = rootView.findViewById(id);
      if (tvWeightCart == null) {
        break missingId;
      }

      id = R.id.txtGetOnePd;
      TextView txtGetOnePd = rootView.findViewById(id);
      if (txtGetOnePd == null) {
        break missingId;
      }

      id = R.id.txtServerId;
      TextView txtServerId = rootView.findViewById(id);
      if (txtServerId == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      TextView txtUserId = rootView.findViewById(id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast happens only after all child lookups passed; a layout whose root is not a
      // RelativeLayout fails here with ClassCastException.
      return new ItemOrderDetailProductBinding((RelativeLayout) rootView, akkUserIdLy,
          cartGetOneLy, imgGetOne, ivProductPhoto, ivRemarkMsg, layoutRemark, llWeightCart,
          otherGetOneOp, tempNam, tempServerId, tempUserId, tvFullRemark, tvProductDetail,
          tvProductName, tvProductOriginPrice, tvProductSku, tvRemarkMsg, tvSeeLess, tvSeeMore,
          tvWeightCart, txtGetOnePd, txtServerId, txtUserId, viewDivider);
    }
    // getResourceName gives "package:type/entry". A missing tvSeeMore is therefore reported as
    // "Missing required view with ID: com.jalroza.shopdoora:id/tvSeeMore".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind; the message holds the
    // full resource name of the id left in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
