/*
 * Holds typed references to the views of the catalog list screen layout, so callers reach them as
 * fields instead of looking each one up. Either inflate overload creates the layout and hands its
 * root to bind. bind finds every required child by id, wraps the included loading layout in its
 * own binding object, and builds the instance through the private constructor. The fields are
 * final and set once. bind stops with a NullPointerException naming the first required view it
 * cannot find, so a returned instance never holds a null view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class FragmentCatalogListBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to ConstraintLayout only after all lookups succeed, so
   * a layout whose top-level view is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddCatalog;

  @NonNull
  public final FrameLayout frameCatalogTitleContainer;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * Holds the binding built from the included loading layout's root view, not that view itself.
   */
  @NonNull
  public final LoadingLayoutBinding includeLoading;

  @NonNull
  public final RecyclerView rcCatalogs;

  @NonNull
  public final RecyclerRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvCatalogCount;

  @NonNull
  public final TextView tvError;

  private FragmentCatalogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddCatalog,
      @NonNull FrameLayout frameCatalogTitleContainer, @NonNull ImageButton imgBtnBack,
      @NonNull LoadingLayoutBinding includeLoading, @NonNull RecyclerView rcCatalogs,
      @NonNull RecyclerRefreshLayout swipeToRefresh, @NonNull TextView tvCatalogCount,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.fabAddCatalog = fabAddCatalog;
    this.frameCatalogTitleContainer = frameCatalogTitleContainer;
    this.imgBtnBack = imgBtnBack;
    this.includeLoading = includeLoading;
    this.rcCatalogs = rcCatalogs;
    this.swipeToRefresh = swipeToRefresh;
    this.tvCatalogCount = tvCatalogCount;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the returned view is the layout's own root, which bind
    // needs, rather than the parent. parent only supplies layout params here, and attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_catalog_list, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Checks run in field order and the first view not found ends the block with id still set to
    // its id. For example, if fab_addCatalog exists but frame_catalogTitleContainer does not, the
    // message names frame_catalogTitleContainer and no later lookup runs.
    missingId: {
      id = R.id.fab_addCatalog;
      FloatingActionButton fabAddCatalog = rootView.findViewById(id);
      if (fabAddCatalog == null) {
        break missingId;
      }

      id = R.id.frame_catalogTitleContainer;
      FrameLayout frameCatalogTitleContainer = rootView.findViewById(id);
      if (frameCatalogTitleContainer == null) {
        break missingId;
      }

      id = R.id.imgBtn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.include_loading;
      View includeLoading = rootView.findViewById(id);
      if (includeLoading == null) {
        break missingId;
      }
      // Runs only once the include's root was found; the result of LoadingLayoutBinding.bind is
      // what the field stores.
      LoadingLayoutBinding binding_includeLoading = LoadingLayoutBinding.bind(includeLoading);

      id = R.id.rc_catalogs;
      RecyclerView rcCatalogs = rootView.findViewById(id);
      if (rcCatalogs == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      RecyclerRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_catalogCount;
      TextView tvCatalogCount = rootView.findViewById(id);
      if (tvCatalogCount == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new FragmentCatalogListBinding((ConstraintLayout) rootView, fabAddCatalog,
          frameCatalogTitleContainer, imgBtnBack, binding_includeLoading, rcCatalogs,
          swipeToRefresh, tvCatalogCount, tvError);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
