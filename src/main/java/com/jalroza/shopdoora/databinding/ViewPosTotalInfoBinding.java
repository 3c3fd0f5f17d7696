/*
 * Binds the view_pos_total_info layout, a LinearLayout root with three TextViews. inflate inflates
 * the layout and passes its root to bind, and bind can also be called on a view that already
 * exists. bind looks up all three children in a fixed order, then either builds the holder with
 * final references or throws naming the first id it could not find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewPosTotalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPosFullPrice;

  @NonNull
  public final TextView tvPosTotalContent;

  @NonNull
  public final TextView tvPosTotalInfo;

  /**
   * Private; bind supplies views it has already checked for null.
   */
  private ViewPosTotalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPosFullPrice, @NonNull TextView tvPosTotalContent,
      @NonNull TextView tvPosTotalInfo) {
    this.rootView = rootView;
    this.tvPosFullPrice = tvPosFullPrice;
    this.tvPosTotalContent = tvPosTotalContent;
    this.tvPosTotalInfo = tvPosTotalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosTotalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosTotalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root, which bind and its cast need;
    // the add below needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_pos_total_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosTotalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: tv_pos_full_price, then tv_pos_totalContent, then
    // tv_pos_totalInfo, and the first null stops the search.
    missingId: {
      id = R.id.tv_pos_full_price;
      TextView tvPosFullPrice = rootView.findViewById(id);
      if (tvPosFullPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_totalContent;
      TextView tvPosTotalContent = rootView.findViewById(id);
      if (tvPosTotalContent == null) {
        break missingId;
      }

      id = R.id.tv_pos_totalInfo;
      TextView tvPosTotalInfo = rootView.findViewById(id);
      if (tvPosTotalInfo == null) {
        break missingId;
      }

      return new ViewPosTotalInfoBinding((LinearLayout) rootView, tvPosFullPrice, tvPosTotalContent,
          tvPosTotalInfo);
    }
    // Reached only via break; id holds the failing lookup's id, converted to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
