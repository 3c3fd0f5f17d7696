/*
 * Holds typed references to the views of the fragment_order_product_list layout, so a caller can
 * reach them without repeated lookups. A caller gets an instance from one of the inflate methods,
 * which build the view tree and pass its root to bind, or calls bind directly on a tree that
 * already exists. bind looks up each of seventeen views by id and throws on the first one it
 * cannot find. Only after every lookup succeeds does it run the private constructor, so every
 * public field of a returned binding is non-null. The fields are final and set once, so they point
 * at the same view objects for the binding's whole lifetime.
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

public final class FragmentOrderProductListBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot; it is typed
   * ConstraintLayout because bind casts its argument to that class.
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

  /**
   * Private, so instances come only from bind after all lookups have succeeded; it only stores the
   * references and does no checking of its own.
   */
  private FragmentOrderProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddBasket, @NonNull ImageButton imgBtnBack,
      @NonNull ImageButton imgBtnBasket, @NonNull ImageButton imgBtnScanner, @NonNull View line1,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout lySB, @NonNull LinearLayout lyTool,
      @NonNull ProgressBar pbLoad, @NonNull RelativeLayout rLy, @NonNull RecyclerView rcProductList,
      @NonNull SearchView searchProduct, @NonNull Spinner spFilter,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView tvAddCustom,
      @NonNull TextView txtCount, @NonNull TextView txtTitle) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so there is no container to build the root's layout
    // params against, and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build layout
    // params for the root from that parent, while attaching, if wanted, is done next by addView.
    View root = inflater.inflate(R.layout.fragment_order_product_list, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderProductListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, set before each findViewById so that after a break it names
    // exactly the view that was not found.
    int id;
    // Labelled block: any failed lookup breaks out of it to the error path below, and only a run
    // that reaches the return avoids that path.
    missingId: {
      id = R.id.fabAddBasket;
      // findViewById searches rootView and its descendants; if the view under this id has another
      // class, the assignment to the typed local throws ClassCastException instead of breaking
      // out.
      FloatingActionButton fabAddBasket = rootView.findViewById(id);
      if (fabAddBasket == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      // Field names drop the underscores of their ids, so imgBtnBasket is read from
      // R.id.imgBtn_Basket, imgBtnScanner from R.id.imgBtn_scanner and rcProductList from
      // R.id.rc_productList; search by the id when editing the layout.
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

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example a root taken from a different layout.
      return new FragmentOrderProductListBinding((ConstraintLayout) rootView, fabAddBasket,
          imgBtnBack, imgBtnBasket, imgBtnScanner, line1, loadingLayout, lySB, lyTool, pbLoad, rLy,
          rcProductList, searchProduct, spFilter, swipeToRefresh, tvAddCustom, txtCount, txtTitle);
    }
    // Converts the numeric id into its full resource name, e.g. com.jalroza.shopdoora:id/txtTitle, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning null, so callers never see a partly filled binding; with two
    // views absent, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
