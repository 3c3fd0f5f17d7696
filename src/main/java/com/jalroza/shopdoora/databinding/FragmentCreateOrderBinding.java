/*
 * Holds typed references to the seventeen child views of the fragment_create_order layout, so
 * fragment code reads fields instead of repeating findViewById calls. A layout reaches this class
 * either through inflate, which inflates the resource and then calls bind, or through bind called
 * directly on a view that is already inflated. bind looks up every required id in a fixed order.
 * It then either builds an instance with all fields set or throws a NullPointerException naming
 * the first id it could not find. The fields are final, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class FragmentCreateOrderBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the view it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddBasket;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnBasket;

  @NonNull
  public final ImageButton imgBtnScanner;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout lySB;

  @NonNull
  public final LinearLayout lyTool;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout rLy;

  @NonNull
  public final RecyclerView rcProductList;

  @NonNull
  public final SearchView searchProduct;

  @NonNull
  public final Spinner spFilter;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvAddCustom;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTitle;

  private FragmentCreateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddBasket, @NonNull ImageButton imgBtnBack,
      @NonNull ImageButton imgBtnBasket, @NonNull ImageButton imgBtnScanner, @NonNull View line1,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout lySB, @NonNull LinearLayout lyTool,
      @NonNull ProgressBar pbLoad, @NonNull RelativeLayout rLy,
      @NonNull RecyclerView rcProductList, @NonNull SearchView searchProduct,
      @NonNull Spinner spFilter, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView tvAddCustom, @NonNull TextView txtCount, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.fabAddBasket = fabAddBasket;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnBasket = imgBtnBasket;
    this.imgBtnScanner = imgBtnScanner;
    this.line1 = line1;
    this.loadingLayout = loadingLayout;
    this.lySB = lySB;
    this.lyTool = lyTool;
    this.pbLoad = pbLoad;
    this.rLy = rLy;
    this.rcProductList = rcProductList;
    this.searchProduct = searchProduct;
    this.spFilter = spFilter;
    this.swipeToRefresh = swipeToRefresh;
    this.tvAddCustom = tvAddCustom;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
  }

  /**
   * Returning ConstraintLayout rather than View narrows the ViewBinding return type, so callers
   * get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root view gets no layout params from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies the root's layout params and
    // the returned view is the layout root itself rather than parent; attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_create_order, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateOrderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last looked-up id names it in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both lySB and txtTitle
      // were absent the exception would name lySB; reordering these blocks changes which id is
      // reported.
      id = R.id.fabAddBasket;
      FloatingActionButton fabAddBasket = rootView.findViewById(id);
      if (fabAddBasket == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      // Field names drop the underscores of the layout ids, so imgBtn_Basket is exposed as
      // imgBtnBasket and imgBtn_scanner as imgBtnScanner; search the layout by the id string, not
      // the field name.
      id = R.id.imgBtn_Basket;
      ImageButton imgBtnBasket = rootView.findViewById(id);
      if (imgBtnBasket == null) {
        break missingId;
      }

      id = R.id.imgBtn_scanner;
      ImageButton imgBtnScanner = rootView.findViewById(id);
      if (imgBtnScanner == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.lySB;
      LinearLayout lySB = rootView.findViewById(id);
      if (lySB == null) {
        break missingId;
      }

      id = R.id.lyTool;
      LinearLayout lyTool = rootView.findViewById(id);
      if (lyTool == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rLy;
      RelativeLayout rLy = rootView.findViewById(id);
      if (rLy == null) {
        break missingId;
      }

      id = R.id.rc_productList;
      RecyclerView rcProductList = rootView.findViewById(id);
      if (rcProductList == null) {
        break missingId;
      }

      id = R.id.searchProduct;
      SearchView searchProduct = rootView.findViewById(id);
      if (searchProduct == null) {
        break missingId;
      }

      id = R.id.spFilter;
      Spinner spFilter = rootView.findViewById(id);
      if (spFilter == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvAddCustom;
      TextView tvAddCustom = rootView.findViewById(id);
      if (tvAddCustom == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast happens only after all seventeen lookups pass; a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the NullPointerException
      // below.
      return new FragmentCreateOrderBinding((ConstraintLayout) rootView, fabAddBasket, imgBtnBack,
          imgBtnBasket, imgBtnScanner, line1, loadingLayout, lySB, lyTool, pbLoad, rLy,
          rcProductList, searchProduct, spFilter, swipeToRefresh, tvAddCustom, txtCount, txtTitle);
    }
    // getResourceName gives the full name, for example "com.jalroza.shopdoora:id/txtTitle" when
    // txtTitle is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle a layout that lacks one of
    // these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
