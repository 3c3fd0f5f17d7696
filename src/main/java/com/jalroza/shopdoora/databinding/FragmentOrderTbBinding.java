/*
 * Binds four views of the fragment_order_tb layout, whose content is inflated straight into a
 * container the caller supplies rather than under a root of its own. inflate therefore requires a
 * parent, adds the layout's views to it and binds against that parent, so getRoot returns the
 * container the caller passed in. bind can also be called on any view that already holds the four
 * ids, and it throws on the first one it cannot find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import java.util.Objects;

public final class FragmentOrderTbBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were bound from, not a root
   * this layout defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnProductView;

  @NonNull
  public final TextView tvOrderTbInfo;

  @NonNull
  public final TextView tvOrderTitle;

  private FragmentOrderTbBinding(@NonNull View rootView, @NonNull ImageButton imgBtnBack,
      @NonNull ImageButton imgBtnProductView, @NonNull TextView tvOrderTbInfo,
      @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnProductView = imgBtnProductView;
    this.tvOrderTbInfo = tvOrderTbInfo;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTbBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent, before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.fragment_order_tb, parent);
    // Binding starts from parent, because the layout's views now live under it.
    return bind(parent);
  }

  @NonNull
  public static FragmentOrderTbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the back button's id is R.id.imgBtn_back, with an underscore, while the field is
      // imgBtnBack.
      id = R.id.imgBtn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtn_productView;
      ImageButton imgBtnProductView = rootView.findViewById(id);
      if (imgBtnProductView == null) {
        break missingId;
      }

      id = R.id.tv_order_tb_info;
      TextView tvOrderTbInfo = rootView.findViewById(id);
      if (tvOrderTbInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      return new FragmentOrderTbBinding(rootView, imgBtnBack, imgBtnProductView, tvOrderTbInfo,
          tvOrderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
