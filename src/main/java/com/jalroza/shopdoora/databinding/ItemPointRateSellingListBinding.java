/*
 * Binds the item_point_rate_selling_list layout to six typed fields, two ImageViews and four
 * TextViews, under a ConstraintLayout root. Both inflate overloads produce the view tree and pass
 * it to bind, which resolves every id and constructs the binding only when all are present.
 * Callers then read the views through the fields and attach getRoot to their container, with no
 * further lookups.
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

public final class ItemPointRateSellingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCalc;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvSellingPoint;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvSellingTitle;

  @NonNull
  public final TextView tvViewProducts;

  private ItemPointRateSellingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCalc, @NonNull ImageView imgMore, @NonNull TextView tvSellingPoint,
      @NonNull TextView tvSellingPrice, @NonNull TextView tvSellingTitle,
      @NonNull TextView tvViewProducts) {
    this.rootView = rootView;
    this.imgCalc = imgCalc;
    this.imgMore = imgMore;
    this.tvSellingPoint = tvSellingPoint;
    this.tvSellingPrice = tvSellingPrice;
    this.tvSellingTitle = tvSellingTitle;
    this.tvViewProducts = tvViewProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointRateSellingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root without parent layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointRateSellingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches when asked, and a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_point_rate_selling_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointRateSellingListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // A view added to the layout gets no field here unless a matching field, constructor
      // parameter and check are added alongside these six.
      id = R.id.imgCalc;
      ImageView imgCalc = rootView.findViewById(id);
      if (imgCalc == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tv_selling_point;
      TextView tvSellingPoint = rootView.findViewById(id);
      if (tvSellingPoint == null) {
        break missingId;
      }

      id = R.id.tv_selling_price;
      TextView tvSellingPrice = rootView.findViewById(id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_selling_title;
      TextView tvSellingTitle = rootView.findViewById(id);
      if (tvSellingTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewProducts;
      TextView tvViewProducts = rootView.findViewById(id);
      if (tvViewProducts == null) {
        break missingId;
      }

      // The root cast requires item_point_rate_selling_list to have a ConstraintLayout at its top;
      // a different root type throws ClassCastException.
      return new ItemPointRateSellingListBinding((ConstraintLayout) rootView, imgCalc, imgMore,
          tvSellingPoint, tvSellingPrice, tvSellingTitle, tvViewProducts);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For tv_viewProducts,
    // the message ends with id/tv_viewProducts after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
