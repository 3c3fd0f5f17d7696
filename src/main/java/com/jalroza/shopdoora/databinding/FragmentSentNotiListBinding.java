/*
 * Gives typed access to the sent notification list layout: a title, a back button, an image, a
 * version label, a history label, a list and a card used as a button. bind checks each id under
 * the root in order and throws with the name of the first one missing. parentLy is not looked up;
 * it is the ConstraintLayout root itself.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Constructed only by bind, so a live instance has every field set.
 */
public final class FragmentSentNotiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnGotoSend;

  @NonNull
  public final ImageButton imgBackBtn;

  @NonNull
  public final ImageView imgNoti;

  @NonNull
  public final TextView notiVersion;

  /**
   * The same object as rootView, set from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout parentLy;

  @NonNull
  public final RecyclerView recNotiList;

  @NonNull
  public final TextView txtHis;

  @NonNull
  public final TextView txtTitle;

  private FragmentSentNotiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnGotoSend, @NonNull ImageButton imgBackBtn, @NonNull ImageView imgNoti,
      @NonNull TextView notiVersion, @NonNull ConstraintLayout parentLy,
      @NonNull RecyclerView recNotiList, @NonNull TextView txtHis, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnGotoSend = btnGotoSend;
    this.imgBackBtn = imgBackBtn;
    this.imgNoti = imgNoti;
    this.notiVersion = notiVersion;
    this.parentLy = parentLy;
    this.recNotiList = recNotiList;
    this.txtHis = txtHis;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentNotiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentNotiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back; passing attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_sent_noti_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentNotiListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks to the throw with id still naming the view that was not found.
    missingId: {
      id = R.id.btnGotoSend;
      CardView btnGotoSend = rootView.findViewById(id);
      if (btnGotoSend == null) {
        break missingId;
      }

      id = R.id.imgBackBtn;
      ImageButton imgBackBtn = rootView.findViewById(id);
      if (imgBackBtn == null) {
        break missingId;
      }

      id = R.id.imgNoti;
      ImageView imgNoti = rootView.findViewById(id);
      if (imgNoti == null) {
        break missingId;
      }

      // The noti_version id maps to the camel-case field notiVersion.
      id = R.id.noti_version;
      TextView notiVersion = rootView.findViewById(id);
      if (notiVersion == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before recNotiList, txtHis or txtTitle are checked.
      ConstraintLayout parentLy = (ConstraintLayout) rootView;

      id = R.id.recNotiList;
      RecyclerView recNotiList = rootView.findViewById(id);
      if (recNotiList == null) {
        break missingId;
      }

      id = R.id.txtHis;
      TextView txtHis = rootView.findViewById(id);
      if (txtHis == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object already held as
      // parentLy.
      return new FragmentSentNotiListBinding((ConstraintLayout) rootView, btnGotoSend, imgBackBtn,
          imgNoti, notiVersion, parentLy, recNotiList, txtHis, txtTitle);
    }
    // Builds a readable package:type/entry name from the int id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
