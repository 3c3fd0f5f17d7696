/*
 * Binds the item_expire_date layout: a FrameLayout holding two ImageButtons and four TextViews.
 * Both inflate overloads inflate the layout detached and route through bind. bind finds the six
 * children by id and only then builds the holder, whose fields are all final, through the private
 * constructor. Nothing here formats or sets any text; the views are only referenced.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemExpireDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton imgBtnItemDelete;

  @NonNull
  public final ImageButton imgBtnItemEdit;

  @NonNull
  public final TextView tvItemBbDate;

  @NonNull
  public final TextView tvItemExpireDate;

  @NonNull
  public final TextView tvItemMfgDate;

  @NonNull
  public final TextView tvItemQty;

  /**
   * Four TextView parameters sit side by side. Swapping their order here or in bind still
   * compiles, but it binds the wrong views to tvItemBbDate, tvItemExpireDate, tvItemMfgDate and
   * tvItemQty.
   */
  private ItemExpireDateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton imgBtnItemDelete, @NonNull ImageButton imgBtnItemEdit,
      @NonNull TextView tvItemBbDate, @NonNull TextView tvItemExpireDate,
      @NonNull TextView tvItemMfgDate, @NonNull TextView tvItemQty) {
    this.rootView = rootView;
    this.imgBtnItemDelete = imgBtnItemDelete;
    this.imgBtnItemEdit = imgBtnItemEdit;
    this.tvItemBbDate = tvItemBbDate;
    this.tvItemExpireDate = tvItemExpireDate;
    this.tvItemMfgDate = tvItemMfgDate;
    this.tvItemQty = tvItemQty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpireDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpireDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent, if non-null, only supplies layout parameters. The root
    // is added below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expire_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpireDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups go in field order, so if several ids are absent, the earliest is reported:
    // imgBtn_item_delete before imgBtn_item_edit, and so on down to tv_item_qty.
    missingId: {
      id = R.id.imgBtn_item_delete;
      ImageButton imgBtnItemDelete = (ImageButton) rootView.findViewById(id);
      if (imgBtnItemDelete == null) {
        break missingId;
      }

      id = R.id.imgBtn_item_edit;
      ImageButton imgBtnItemEdit = (ImageButton) rootView.findViewById(id);
      if (imgBtnItemEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_bbDate;
      TextView tvItemBbDate = (TextView) rootView.findViewById(id);
      if (tvItemBbDate == null) {
        break missingId;
      }

      id = R.id.tv_item_expireDate;
      TextView tvItemExpireDate = (TextView) rootView.findViewById(id);
      if (tvItemExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_item_mfgDate;
      TextView tvItemMfgDate = (TextView) rootView.findViewById(id);
      if (tvItemMfgDate == null) {
        break missingId;
      }

      id = R.id.tv_item_qty;
      TextView tvItemQty = (TextView) rootView.findViewById(id);
      if (tvItemQty == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six children are found, so a wrong root
      // type shows up here as ClassCastException.
      return new ItemExpireDateBinding((FrameLayout) rootView, imgBtnItemDelete, imgBtnItemEdit,
          tvItemBbDate, tvItemExpireDate, tvItemMfgDate, tvItemQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, for example "com.jalroza.shopdoora:id/tv_item_qty"
    // when the quantity view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
