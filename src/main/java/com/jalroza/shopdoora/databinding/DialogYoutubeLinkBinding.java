/*
 * Gives typed access to a dialog layout: a text input layout with its edit field, a close image
 * button, a row container, and cancel and okay text views. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds each required child by id and builds the
 * holder, or throws naming the first id it could not find. The constructor is private, so a holder
 * only comes out of bind, with each public field set once and not null.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class DialogYoutubeLinkBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as ConstraintLayout because bind casts the root it receives
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etVideoLink;

  @NonNull
  public final ImageButton imgBtnDialogClose;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogOkay;

  @NonNull
  public final TextInputLayout videoTIL;

  /**
   * Private so that callers can reach a holder only through bind, after every child has been
   * checked.
   */
  private DialogYoutubeLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etVideoLink, @NonNull ImageButton imgBtnDialogClose,
      @NonNull LinearLayout linearLayout21, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogOkay, @NonNull TextInputLayout videoTIL) {
    this.rootView = rootView;
    this.etVideoLink = etVideoLink;
    this.imgBtnDialogClose = imgBtnDialogClose;
    this.linearLayout21 = linearLayout21;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOkay = tvDialogOkay;
    this.videoTIL = videoTIL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoutubeLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoutubeLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater while passing false lets it build layout params that fit
    // that parent. Attaching happens separately below. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_youtube_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoutubeLinkBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Ids are checked in a fixed order, so if several views are absent only the first in that
    // order is reported. A view found under the right id but of another class fails with a
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.et_videoLink;
      TextInputEditText etVideoLink = rootView.findViewById(id);
      if (etVideoLink == null) {
        break missingId;
      }

      id = R.id.imgBtn_dialog_close;
      ImageButton imgBtnDialogClose = rootView.findViewById(id);
      if (imgBtnDialogClose == null) {
        break missingId;
      }

      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = rootView.findViewById(id);
      if (linearLayout21 == null) {
        break missingId;
      }

      id = R.id.tv_dialogCancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialogOkay;
      TextView tvDialogOkay = rootView.findViewById(id);
      if (tvDialogOkay == null) {
        break missingId;
      }

      id = R.id.videoTIL;
      TextInputLayout videoTIL = rootView.findViewById(id);
      if (videoTIL == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new DialogYoutubeLinkBinding((ConstraintLayout) rootView, etVideoLink,
          imgBtnDialogClose, linearLayout21, tvDialogCancel, tvDialogOkay, videoTIL);
    }
    // getResourceName turns the numeric id into a readable name, in the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
