/*
 * Inflates dialog_ok_cancel_layout and binds five children (two buttons, an image and two text
 * views) to final public fields of a holder rooted at a CardView. Each inflate call routes through
 * bind. bind builds the holder only when every id resolves; otherwise it throws, naming the first
 * id that did not resolve.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class DialogOkCancelLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPerOkay;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSure;

  private DialogOkCancelLayoutBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnPerOkay, @NonNull ImageView iconImg, @NonNull TextView tvMsg,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPerOkay = btnPerOkay;
    this.iconImg = iconImg;
    this.tvMsg = tvMsg;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkCancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no layout params for the root, so layout_
    // attributes on the XML root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkCancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, because attaching through it would return parent
    // rather than the inflated root that bind expects.
    View root = inflater.inflate(R.layout.dialog_ok_cancel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkCancelLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findViewById is generic, so if the view with this id is not a Button, the implicit cast
      // throws ClassCastException here rather than giving null.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPerOkay;
      Button btnPerOkay = rootView.findViewById(id);
      if (btnPerOkay == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogOkCancelLayoutBinding((CardView) rootView, btnCancel, btnPerOkay, iconImg,
          tvMsg, tvSure);
    }
    // Example: if btnCancel and btnPerOkay resolve but icon_img does not, id still holds
    // R.id.icon_img at the break, and getResourceName yields a name of the form
    // package:id/icon_img, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
