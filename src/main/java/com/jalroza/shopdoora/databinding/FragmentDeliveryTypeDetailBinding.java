/*
 * Links the fragment_delivery_type_detail layout, rooted in a NestedScrollView, to typed fields.
 * bind makes four lookups by id and wraps the view under R.id.include in a
 * ViewDeliveryTypeDetailInfoBinding. It throws a NullPointerException naming the first absent id,
 * so no partly filled binding is returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentDeliveryTypeDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout headerTitle;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * A binding, not a view: it wraps the view found under R.id.include, and the views inside that
   * include are reached through its fields.
   */
  @NonNull
  public final ViewDeliveryTypeDetailInfoBinding include;

  @NonNull
  public final TextView tvDeliveryDetailName;

  private FragmentDeliveryTypeDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout headerTitle, @NonNull ImageButton imgBtnBack,
      @NonNull ViewDeliveryTypeDetailInfoBinding include,
      @NonNull TextView tvDeliveryDetailName) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.imgBtnBack = imgBtnBack;
    this.include = include;
    this.tvDeliveryDetailName = tvDeliveryDetailName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the layout's NestedScrollView rather than the parent
    // LayoutInflater would return on attach. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_delivery_type_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryTypeDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.header_title;
      LinearLayout headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imgBtn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and may throw its own missing-view
      // error before tvDeliveryDetailName is looked up.
      ViewDeliveryTypeDetailInfoBinding binding_include = ViewDeliveryTypeDetailInfoBinding.bind(include);

      id = R.id.tv_delivery_detailName;
      TextView tvDeliveryDetailName = rootView.findViewById(id);
      if (tvDeliveryDetailName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentDeliveryTypeDetailBinding((NestedScrollView) rootView, headerTitle,
          imgBtnBack, binding_include, tvDeliveryDetailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
