/*
 * Binds the article screen layout, rooted in a CoordinatorLayout, to sixteen typed fields. These
 * cover a progress bar, chips, a search field, buttons, two RecyclerViews, a swipe-to-refresh
 * container and several texts. Two fields are not views but nested bindings for included layouts,
 * built by passing each include's root to that layout's own bind. inflate builds the tree and
 * hands it to bind. bind resolves the children in a fixed order, so a layout missing several ids
 * reports only the first missing one.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalroza.shopdoora.R;

/**
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * views present when bind ran.
 */
public final class FragmentNHLArticleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar articleLoad;

  @NonNull
  public final Chip btnDraft;

  @NonNull
  public final ChipGroup chipGroup2;

  @NonNull
  public final Chip chipPublish;

  @NonNull
  public final EditText etArticleSearch;

  @NonNull
  public final ImageButton imgArticleSearch;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * This field holds the binding of the included search layout rather than a view, so its children
   * are reached through this object.
   */
  @NonNull
  public final SearchArticleLayoutBinding includeSearch;

  @NonNull
  public final RecyclerView rcPopularArticles;

  @NonNull
  public final RecyclerView rcRecentArticles;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh1;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView txtPopular;

  @NonNull
  public final TextView txtRecent;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewLoadingBinding viewLoadingArticle;

  private FragmentNHLArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar articleLoad, @NonNull Chip btnDraft, @NonNull ChipGroup chipGroup2,
      @NonNull Chip chipPublish, @NonNull EditText etArticleSearch,
      @NonNull ImageButton imgArticleSearch, @NonNull ImageButton imgBtnBack,
      @NonNull SearchArticleLayoutBinding includeSearch, @NonNull RecyclerView rcPopularArticles,
      @NonNull RecyclerView rcRecentArticles, @NonNull SwipeRefreshLayout swipeToRefresh1,
      @NonNull TextView tvEmpty, @NonNull TextView txtPopular, @NonNull TextView txtRecent,
      @NonNull View view, @NonNull ViewLoadingBinding viewLoadingArticle) {
    this.rootView = rootView;
    this.articleLoad = articleLoad;
    this.btnDraft = btnDraft;
    this.chipGroup2 = chipGroup2;
    this.chipPublish = chipPublish;
    this.etArticleSearch = etArticleSearch;
    this.imgArticleSearch = imgArticleSearch;
    this.imgBtnBack = imgBtnBack;
    this.includeSearch = includeSearch;
    this.rcPopularArticles = rcPopularArticles;
    this.rcRecentArticles = rcRecentArticles;
    this.swipeToRefresh1 = swipeToRefresh1;
    this.tvEmpty = tvEmpty;
    this.txtPopular = txtPopular;
    this.txtRecent = txtRecent;
    this.view = view;
    this.viewLoadingArticle = viewLoadingArticle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNHLArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither given container layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNHLArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true, the root is added
    // afterward, so a null parent with true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_n_h_l_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNHLArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and finishing the block
    // returns the binding. No partially built binding is ever returned.
    missingId: {
      id = R.id.articleLoad;
      ProgressBar articleLoad = rootView.findViewById(id);
      if (articleLoad == null) {
        break missingId;
      }

      id = R.id.btnDraft;
      Chip btnDraft = rootView.findViewById(id);
      if (btnDraft == null) {
        break missingId;
      }

      id = R.id.chipGroup2;
      ChipGroup chipGroup2 = rootView.findViewById(id);
      if (chipGroup2 == null) {
        break missingId;
      }

      id = R.id.chipPublish;
      Chip chipPublish = rootView.findViewById(id);
      if (chipPublish == null) {
        break missingId;
      }

      id = R.id.etArticleSearch;
      EditText etArticleSearch = rootView.findViewById(id);
      if (etArticleSearch == null) {
        break missingId;
      }

      id = R.id.imgArticleSearch;
      ImageButton imgArticleSearch = rootView.findViewById(id);
      if (imgArticleSearch == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.includeSearch;
      // Only the include's root is checked here, and it is kept as a plain View because its
      // children are resolved by the nested binding.
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups. Any failure inside it comes from that call
      // rather than from this block's break.
      SearchArticleLayoutBinding binding_includeSearch = SearchArticleLayoutBinding.bind(includeSearch);

      // These ids differ from the field names in case and underscores. Renaming an id in the
      // layout means changing the constant here, not the field.
      id = R.id.rc_popularArticles;
      RecyclerView rcPopularArticles = rootView.findViewById(id);
      if (rcPopularArticles == null) {
        break missingId;
      }

      id = R.id.rc_RecentArticles;
      RecyclerView rcRecentArticles = rootView.findViewById(id);
      if (rcRecentArticles == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh1;
      SwipeRefreshLayout swipeToRefresh1 = rootView.findViewById(id);
      if (swipeToRefresh1 == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.txt_popular;
      TextView txtPopular = rootView.findViewById(id);
      if (txtPopular == null) {
        break missingId;
      }

      id = R.id.txt_recent;
      TextView txtRecent = rootView.findViewById(id);
      if (txtRecent == null) {
        break missingId;
      }

      id = R.id.view;
      // The generic View type means any widget carrying this id satisfies the lookup.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewLoadingArticle;
      View viewLoadingArticle = rootView.findViewById(id);
      if (viewLoadingArticle == null) {
        break missingId;
      }
      // This is the second nested binding, built from the included loading layout's root exactly
      // like includeSearch.
      ViewLoadingBinding binding_viewLoadingArticle = ViewLoadingBinding.bind(viewLoadingArticle);

      // The cast throws ClassCastException unless the layout's root element is a
      // CoordinatorLayout, matching the rootView field type.
      return new FragmentNHLArticleBinding((CoordinatorLayout) rootView, articleLoad, btnDraft,
          chipGroup2, chipPublish, etArticleSearch, imgArticleSearch, imgBtnBack,
          binding_includeSearch, rcPopularArticles, rcRecentArticles, swipeToRefresh1, tvEmpty,
          txtPopular, txtRecent, view, binding_viewLoadingArticle);
    }
    // id still holds the constant of the lookup that broke out, so the message names the first
    // absent view, for example the articleLoad id if the layout lacked it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
