/*
 * Binds the R.layout.used_point_layout_od layout, giving typed access to one ImageView and two
 * TextViews held under a ConstraintLayout root. inflate creates the view tree and defers to bind,
 * which looks up the children by id in a fixed order. bind either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class UsedPointLayoutOdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDollorPoint;

  @NonNull
  public final TextView tvMpPrice;

  @NonNull
  public final TextView tvUsedMoney;

  private UsedPointLayoutOdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDollorPoint, @NonNull TextView tvMpPrice,
      @NonNull TextView tvUsedMoney) {
    this.rootView = rootView;
    this.ivDollorPoint = ivDollorPoint;
    this.tvMpPrice = tvMpPrice;
    this.tvUsedMoney = tvUsedMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsedPointLayoutOdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsedPointLayoutOdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the layout root as the value handed to
    // bind. With a null parent and attachToParent false, the root stays unattached.
    View root = inflater.inflate(R.layout.used_point_layout_od, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsedPointLayoutOdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and its descendants, so each id may sit at any depth under
    // the root.
    missingId: {
      id = R.id.ivDollorPoint;
      ImageView ivDollorPoint = (ImageView) rootView.findViewById(id);
      if (ivDollorPoint == null) {
        break missingId;
      }

      id = R.id.tv_mp_price;
      TextView tvMpPrice = (TextView) rootView.findViewById(id);
      if (tvMpPrice == null) {
        break missingId;
      }

      id = R.id.tv_used_money;
      TextView tvUsedMoney = (TextView) rootView.findViewById(id);
      if (tvUsedMoney == null) {
        break missingId;
      }

      return new UsedPointLayoutOdBinding((ConstraintLayout) rootView, ivDollorPoint, tvMpPrice,
          tvUsedMoney);
    }
    // Only reached via break, when id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
