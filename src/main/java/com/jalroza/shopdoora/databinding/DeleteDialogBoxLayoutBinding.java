/*
 * Binds the delete_dialog_box_layout into an object with one final field per view. The layout is a
 * CardView holding cancel and okay buttons, a close button, an info image and two message texts.
 * inflate inflates without attaching, optionally adds the root to parent, then calls bind. bind
 * checks each id in turn and throws NullPointerException naming the first id it cannot find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class DeleteDialogBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDelCancel;

  @NonNull
  public final Button btnDelOkay;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvDeleteMsg;

  @NonNull
  public final TextView tvDeleteNoted;

  private DeleteDialogBoxLayoutBinding(@NonNull CardView rootView, @NonNull Button btnDelCancel,
      @NonNull Button btnDelOkay, @NonNull ImageButton imgClose, @NonNull ImageView ivInfo,
      @NonNull TextView tvDeleteMsg, @NonNull TextView tvDeleteNoted) {
    this.rootView = rootView;
    this.btnDelCancel = btnDelCancel;
    this.btnDelOkay = btnDelOkay;
    this.imgClose = imgClose;
    this.ivInfo = ivInfo;
    this.tvDeleteMsg = tvDeleteMsg;
    this.tvDeleteNoted = tvDeleteNoted;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; the root is added by hand
    // below.
    View root = inflater.inflate(R.layout.delete_dialog_box_layout, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBoxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing only the earliest is reported;
    // for example, with both img_close and tv_delete_msg absent, the message names img_close.
    missingId: {
      id = R.id.btnDelCancel;
      Button btnDelCancel = rootView.findViewById(id);
      if (btnDelCancel == null) {
        break missingId;
      }

      id = R.id.btnDelOkay;
      Button btnDelOkay = rootView.findViewById(id);
      if (btnDelOkay == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_delete_msg;
      TextView tvDeleteMsg = rootView.findViewById(id);
      if (tvDeleteMsg == null) {
        break missingId;
      }

      id = R.id.tv_delete_noted;
      TextView tvDeleteNoted = rootView.findViewById(id);
      if (tvDeleteNoted == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type throws ClassCastException
      // rather than the missing-view error.
      return new DeleteDialogBoxLayoutBinding((CardView) rootView, btnDelCancel, btnDelOkay,
          imgClose, ivInfo, tvDeleteMsg, tvDeleteNoted);
    }
    // The resolved name, not the raw integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
