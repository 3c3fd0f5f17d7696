/*
 * Inflates and binds the fragment_brand_list layout, holding typed references to its required
 * child views, including a pull-to-refresh container and a floating add button. The inflate
 * overloads build the tree and hand it to bind. bind looks up each id, fails on the first missing
 * one, and passes the views to the private constructor.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class FragmentBrandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBrandName;

  @NonNull
  public final FloatingActionButton fabAddBtn;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView rcBrand;

  /**
   * Typed as the RecyclerRefreshLayout from the com.dinuscxj.refresh library, so the layout must
   * use that class under this id or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar tbBrand;

  @NonNull
  public final TextView tvBrandCn;

  @NonNull
  public final TextView tvError;

  private FragmentBrandListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etBrandName,
      @NonNull FloatingActionButton fabAddBtn, @NonNull ImageButton imgBtnBack,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView rcBrand,
      @NonNull RecyclerRefreshLayout swipeToRefresh, @NonNull Toolbar tbBrand,
      @NonNull TextView tvBrandCn, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etBrandName = etBrandName;
    this.fabAddBtn = fabAddBtn;
    this.imgBtnBack = imgBtnBack;
    this.loadingLayout = loadingLayout;
    this.rcBrand = rcBrand;
    this.swipeToRefresh = swipeToRefresh;
    this.tbBrand = tbBrand;
    this.tvBrandCn = tvBrandCn;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params only; attaching is done by addView below, so attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree holds all the ids is accepted, but the root itself must be a
   * ConstraintLayout because of the cast before the return.
   */
  @NonNull
  public static FragmentBrandListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id resource name uses underscores while the field is camel case; renaming the id in
      // the layout means changing this constant, not the field.
      id = R.id.et_brandName;
      EditText etBrandName = rootView.findViewById(id);
      if (etBrandName == null) {
        break missingId;
      }

      id = R.id.fabAddBtn;
      FloatingActionButton fabAddBtn = rootView.findViewById(id);
      if (fabAddBtn == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rc_brand;
      RecyclerView rcBrand = rootView.findViewById(id);
      if (rcBrand == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      RecyclerRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tb_brand;
      Toolbar tbBrand = rootView.findViewById(id);
      if (tbBrand == null) {
        break missingId;
      }

      id = R.id.tv_BrandCn;
      TextView tvBrandCn = rootView.findViewById(id);
      if (tvBrandCn == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list, and the root cast fails
      // with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBrandListBinding((ConstraintLayout) rootView, etBrandName, fabAddBtn,
          imgBtnBack, loadingLayout, rcBrand, swipeToRefresh, tbBrand, tvBrandCn, tvError);
    }
    // Reached only after a break; id still holds the first id that was not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
