/*
 * Gives typed access to the views of the item_point_rate_ly layout: a nested ConstraintLayout, an
 * image, two RecyclerViews and four TextViews. The inflate overloads create the tree from that
 * layout and delegate to bind, so every path to an instance goes through the same null checks.
 * bind resolves each id in declaration order and only constructs the object after all eight
 * lookups succeed, which is why every public field can be marked non-null. getRoot returns the
 * ConstraintLayout that was passed to bind, for adding to a list or screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemPointRateLyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buyerPointRateLy;

  @NonNull
  public final ImageView imgCalc;

  @NonNull
  public final RecyclerView recPointBuyingRate;

  @NonNull
  public final RecyclerView recPointRate;

  @NonNull
  public final TextView tvBuyingDesc;

  @NonNull
  public final TextView tvBuyingRate;

  @NonNull
  public final TextView tvBuyingTitle;

  @NonNull
  public final TextView tvSellingRate;

  private ItemPointRateLyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buyerPointRateLy, @NonNull ImageView imgCalc,
      @NonNull RecyclerView recPointBuyingRate, @NonNull RecyclerView recPointRate,
      @NonNull TextView tvBuyingDesc, @NonNull TextView tvBuyingRate,
      @NonNull TextView tvBuyingTitle, @NonNull TextView tvSellingRate) {
    this.rootView = rootView;
    this.buyerPointRateLy = buyerPointRateLy;
    this.imgCalc = imgCalc;
    this.recPointBuyingRate = recPointBuyingRate;
    this.recPointRate = recPointRate;
    this.tvBuyingDesc = tvBuyingDesc;
    this.tvBuyingRate = tvBuyingRate;
    this.tvBuyingTitle = tvBuyingTitle;
    this.tvSellingRate = tvSellingRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointRateLyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes in XML have no parent to resolve
    // against, so they are ignored. Use the three-argument form when the view goes inside a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointRateLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout params;
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_point_rate_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointRateLyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both buyerPointRateLy and tv_selling_rate were absent,
      // id would still hold R.id.buyerPointRateLy when the break fires, so only that name appears
      // in the message.
      id = R.id.buyerPointRateLy;
      ConstraintLayout buyerPointRateLy = rootView.findViewById(id);
      if (buyerPointRateLy == null) {
        break missingId;
      }

      id = R.id.imgCalc;
      ImageView imgCalc = rootView.findViewById(id);
      if (imgCalc == null) {
        break missingId;
      }

      id = R.id.rec_point_buying_rate;
      RecyclerView recPointBuyingRate = rootView.findViewById(id);
      if (recPointBuyingRate == null) {
        break missingId;
      }

      id = R.id.rec_point_rate;
      RecyclerView recPointRate = rootView.findViewById(id);
      if (recPointRate == null) {
        break missingId;
      }

      id = R.id.tv_buying_desc;
      TextView tvBuyingDesc = rootView.findViewById(id);
      if (tvBuyingDesc == null) {
        break missingId;
      }

      id = R.id.tv_buying_rate;
      TextView tvBuyingRate = rootView.findViewById(id);
      if (tvBuyingRate == null) {
        break missingId;
      }

      id = R.id.tv_buying_title;
      TextView tvBuyingTitle = rootView.findViewById(id);
      if (tvBuyingTitle == null) {
        break missingId;
      }

      id = R.id.tv_selling_rate;
      TextView tvSellingRate = rootView.findViewById(id);
      if (tvSellingRate == null) {
        break missingId;
      }

      return new ItemPointRateLyBinding((ConstraintLayout) rootView, buyerPointRateLy, imgCalc,
          recPointBuyingRate, recPointRate, tvBuyingDesc, tvBuyingRate, tvBuyingTitle,
          tvSellingRate);
    }
    // Reached only through a break, so id is the lookup that returned null. findViewById searches
    // rootView and all its descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
