/*
 * Binds R.layout.dialog_success_give_coin, a LinearLayout holding a close Button, an icon and two
 * text views, to public final fields. Control runs from inflate to bind to the private
 * constructor. bind performs four findViewById lookups in order and constructs the binding only
 * when all of them succeed; otherwise it throws.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class DialogSuccessGiveCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDiaClose;

  @NonNull
  public final ImageView imgIconSuccess;

  @NonNull
  public final TextView tvSentName;

  @NonNull
  public final TextView tvSuccessMsg;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private DialogSuccessGiveCoinBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDiaClose, @NonNull ImageView imgIconSuccess,
      @NonNull TextView tvSentName, @NonNull TextView tvSuccessMsg) {
    this.rootView = rootView;
    this.btnDiaClose = btnDiaClose;
    this.imgIconSuccess = imgIconSuccess;
    this.tvSentName = tvSentName;
    this.tvSuccessMsg = tvSuccessMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on each call, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogSuccessGiveCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessGiveCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the inflater's return value equal to the
    // layout root, which bind and its LinearLayout cast need.
    View root = inflater.inflate(R.layout.dialog_success_give_coin, parent, false);
    // Callers passing true must supply a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessGiveCoinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves the block with id naming the failed lookup. The block cannot finish normally,
    // because it ends in a return.
    missingId: {
      id = R.id.btn_dia_close;
      Button btnDiaClose = rootView.findViewById(id);
      if (btnDiaClose == null) {
        break missingId;
      }

      id = R.id.img_icon_success;
      ImageView imgIconSuccess = rootView.findViewById(id);
      if (imgIconSuccess == null) {
        break missingId;
      }

      id = R.id.tv_sent_name;
      TextView tvSentName = rootView.findViewById(id);
      if (tvSentName == null) {
        break missingId;
      }

      id = R.id.tv_success_msg;
      TextView tvSuccessMsg = rootView.findViewById(id);
      if (tvSuccessMsg == null) {
        break missingId;
      }

      return new DialogSuccessGiveCoinBinding((LinearLayout) rootView, btnDiaClose, imgIconSuccess,
          tvSentName, tvSuccessMsg);
    }
    // id still holds the failed lookup, so the message names that resource in package:type/entry
    // form, e.g. com.jalroza.shopdoora:id/tv_sent_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
