/*
 * Gives typed, final references to ten required child views of the fragment_noti_detail layout,
 * plus its ConstraintLayout root. Both inflate overloads pass the inflated root to bind, which can
 * also be called directly on a root inflated elsewhere. bind looks the views up in a fixed order
 * and throws on the first one missing, so an instance it returns never holds a null field.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentNotiDetailBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ImageButton imgBackBtn;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtLable;

  @NonNull
  public final TextView txtLinkTo;

  @NonNull
  public final TextView txtLinkToPrd;

  @NonNull
  public final TextView txtPrdSku;

  @NonNull
  public final TextView txtSku;

  /**
   * Private, so the only way to get an instance is bind, after all ten lookups have succeeded.
   */
  private FragmentNotiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull ImageButton imgBackBtn,
      @NonNull TextView txtDateTime, @NonNull TextView txtDes, @NonNull TextView txtHeader,
      @NonNull TextView txtLable, @NonNull TextView txtLinkTo, @NonNull TextView txtLinkToPrd,
      @NonNull TextView txtPrdSku, @NonNull TextView txtSku) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBackBtn = imgBackBtn;
    this.txtDateTime = txtDateTime;
    this.txtDes = txtDes;
    this.txtHeader = txtHeader;
    this.txtLable = txtLable;
    this.txtLinkTo = txtLinkTo;
    this.txtLinkToPrd = txtLinkToPrd;
    this.txtPrdSku = txtPrdSku;
    this.txtSku = txtSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than here, so bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_noti_detail, parent, false);
    // A null parent together with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotiDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path on the first missing view.
    int id;
    // id keeps the last ID tried, so when the block is left by a break it identifies the view that
    // was not found.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in the sequence
      // is reported; for example, a missing btnClose is reported even if txtSku is also missing.
      id = R.id.btnClose;
      MaterialButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgBackBtn;
      ImageButton imgBackBtn = rootView.findViewById(id);
      if (imgBackBtn == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = rootView.findViewById(id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = rootView.findViewById(id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtLable;
      TextView txtLable = rootView.findViewById(id);
      if (txtLable == null) {
        break missingId;
      }

      id = R.id.txtLinkTo;
      TextView txtLinkTo = rootView.findViewById(id);
      if (txtLinkTo == null) {
        break missingId;
      }

      id = R.id.txtLinkToPrd;
      TextView txtLinkToPrd = rootView.findViewById(id);
      if (txtLinkToPrd == null) {
        break missingId;
      }

      id = R.id.txtPrdSku;
      TextView txtPrdSku = rootView.findViewById(id);
      if (txtPrdSku == null) {
        break missingId;
      }

      id = R.id.txtSku;
      TextView txtSku = rootView.findViewById(id);
      if (txtSku == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentNotiDetailBinding((ConstraintLayout) rootView, btnClose, imgBackBtn,
          txtDateTime, txtDes, txtHeader, txtLable, txtLinkTo, txtLinkToPrd, txtPrdSku, txtSku);
    }
    // getResourceName turns the failing int ID into its resource name so the NullPointerException
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
