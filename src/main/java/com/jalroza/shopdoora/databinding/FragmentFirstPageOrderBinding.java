/*
 * Holds typed references to the views of the fragment_first_page_order layout, whose root is a
 * ConstraintLayout. inflate builds the layout and delegates to bind, which finds nine child views
 * by ID in a fixed order and passes them to the private constructor. One child is a
 * VimeoPlayerView from the androidvimeoplayer library, and it is looked up like any other view. If
 * any lookup returns null, binding stops at that view and throws a NullPointerException naming its
 * resource ID.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentFirstPageOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, not a button class. The view under this ID must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout btnAddfromList;

  @NonNull
  public final MaterialButton btnCustom;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final ImageButton imgOrderBack;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtSubText;

  /**
   * This class only stores the player view. It does not start, stop or release it.
   */
  @NonNull
  public final VimeoPlayerView vimeoPlayer;

  /**
   * Private, so only bind creates instances, after null-checking all nine children.
   */
  private FragmentFirstPageOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddfromList, @NonNull MaterialButton btnCustom,
      @NonNull MaterialButton btnScan, @NonNull ImageButton imgOrderBack,
      @NonNull ImageView imgPicture, @NonNull LinearLayout lyBtn, @NonNull TextView txtNoData,
      @NonNull TextView txtSubText, @NonNull VimeoPlayerView vimeoPlayer) {
    this.rootView = rootView;
    this.btnAddfromList = btnAddfromList;
    this.btnCustom = btnCustom;
    this.btnScan = btnScan;
    this.imgOrderBack = imgOrderBack;
    this.imgPicture = imgPicture;
    this.lyBtn = lyBtn;
    this.txtNoData = txtNoData;
    this.txtSubText = txtSubText;
    this.vimeoPlayer = vimeoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstPageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstPageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params, and attachment is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_first_page_order, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstPageOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break from any check lands at the throw, with id naming the view that was not found.
    missingId: {
      // findViewById is generic, so each assignment casts. A view of the wrong class under an ID
      // throws ClassCastException rather than counting as missing.
      id = R.id.btnAddfromList;
      LinearLayout btnAddfromList = rootView.findViewById(id);
      if (btnAddfromList == null) {
        break missingId;
      }

      id = R.id.btnCustom;
      MaterialButton btnCustom = rootView.findViewById(id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      // The resource entry imgOrder_back maps to the field imgOrderBack, and failure messages use
      // the resource name.
      id = R.id.imgOrder_back;
      ImageButton imgOrderBack = rootView.findViewById(id);
      if (imgOrderBack == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = rootView.findViewById(id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.lyBtn;
      LinearLayout lyBtn = rootView.findViewById(id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txtSubText;
      TextView txtSubText = rootView.findViewById(id);
      if (txtSubText == null) {
        break missingId;
      }

      id = R.id.vimeoPlayer;
      VimeoPlayerView vimeoPlayer = rootView.findViewById(id);
      if (vimeoPlayer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentFirstPageOrderBinding((ConstraintLayout) rootView, btnAddfromList,
          btnCustom, btnScan, imgOrderBack, imgPicture, lyBtn, txtNoData, txtSubText, vimeoPlayer);
    }
    // If only vimeoPlayer is missing, all eight earlier lookups succeed and the message ends in
    // id/vimeoPlayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
