/*
 * Binds R.layout.dialog_send_notification, whose RelativeLayout root holds one image and one text
 * view. inflate builds the view tree and hands the root to bind. bind finds both children by id
 * and returns the binding, or throws naming the first one that is absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class DialogSendNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSendNotiLogo;

  @NonNull
  public final TextView txtNoti;

  /**
   * Private; only bind calls it, after both lookups have returned non-null views.
   */
  private DialogSendNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSendNotiLogo, @NonNull TextView txtNoti) {
    this.rootView = rootView;
    this.ivSendNotiLogo = ivSendNotiLogo;
    this.txtNoti = txtNoti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflated root, not parent, comes back for bind to
    // cast.
    View root = inflater.inflate(R.layout.dialog_send_notification, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_send_noti_logo;
      ImageView ivSendNotiLogo = rootView.findViewById(id);
      if (ivSendNotiLogo == null) {
        break missingId;
      }

      id = R.id.txtNoti;
      TextView txtNoti = rootView.findViewById(id);
      if (txtNoti == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogSendNotificationBinding((RelativeLayout) rootView, ivSendNotiLogo, txtNoti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
