/*
 * Holds typed references to the views of the fragment_news_paper layout so callers need no
 * repeated lookups. Both inflate overloads create the views and end in bind, and bind can also be
 * given a root that was inflated elsewhere. bind finds twelve required children by ID and stops at
 * the first one that is absent. The instance it builds keeps each reference in a final field, with
 * the loading view wrapped in its own nested LoadingLayoutBinding. The layout's root must be a
 * ConstraintLayout, because bind casts it to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class FragmentNewsPaperBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; it is the view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabAddBtn;

  @NonNull
  public final ImageButton imgCancel;

  @NonNull
  public final ImageButton imgDelete;

  @NonNull
  public final ImageButton imgSearchByDate;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout lyDelete;

  @NonNull
  public final TextView nhlTitle;

  @NonNull
  public final RecyclerView recNewsList;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView txtHeader;

  /**
   * A nested binding built from the view with ID viewLoading, so the loading layout's children are
   * reached through this object rather than through a plain View.
   */
  @NonNull
  public final LoadingLayoutBinding viewLoading;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentNewsPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appBarLayout, @NonNull FloatingActionButton fabAddBtn,
      @NonNull ImageButton imgCancel, @NonNull ImageButton imgDelete,
      @NonNull ImageButton imgSearchByDate, @NonNull View line2, @NonNull LinearLayout lyDelete,
      @NonNull TextView nhlTitle, @NonNull RecyclerView recNewsList, @NonNull TextView tvSelectCount,
      @NonNull TextView txtHeader, @NonNull LoadingLayoutBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabAddBtn = fabAddBtn;
    this.imgCancel = imgCancel;
    this.imgDelete = imgDelete;
    this.imgSearchByDate = imgSearchByDate;
    this.line2 = line2;
    this.lyDelete = lyDelete;
    this.nhlTitle = nhlTitle;
    this.recNewsList = recNewsList;
    this.tvSelectCount = tvSelectCount;
    this.txtHeader = txtHeader;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted: with true, inflate would return
    // the parent rather than the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_news_paper, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsPaperBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path on the first missing view.
    int id;
    // id sits outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, and the error message below can name it.
    missingId: {
      id = R.id.appBarLayout;
      LinearLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fabAddBtn;
      FloatingActionButton fabAddBtn = rootView.findViewById(id);
      if (fabAddBtn == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageButton imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageButton imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgSearchByDate;
      ImageButton imgSearchByDate = rootView.findViewById(id);
      if (imgSearchByDate == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ly_delete;
      LinearLayout lyDelete = rootView.findViewById(id);
      if (lyDelete == null) {
        break missingId;
      }

      id = R.id.nhl_title;
      TextView nhlTitle = rootView.findViewById(id);
      if (nhlTitle == null) {
        break missingId;
      }

      id = R.id.recNewsList;
      RecyclerView recNewsList = rootView.findViewById(id);
      if (recNewsList == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      // Reached only after every lookup has succeeded; the nested bind resolves the loading
      // layout's own children starting from viewLoading.
      LoadingLayoutBinding binding_viewLoading = LoadingLayoutBinding.bind(viewLoading);

      // If the root is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      return new FragmentNewsPaperBinding((ConstraintLayout) rootView, appBarLayout, fabAddBtn,
          imgCancel, imgDelete, imgSearchByDate, line2, lyDelete, nhlTitle, recNewsList,
          tvSelectCount, txtHeader, binding_viewLoading);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name for
    // the message; for example, a missing recNewsList is reported by that name, and the lookups
    // after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
