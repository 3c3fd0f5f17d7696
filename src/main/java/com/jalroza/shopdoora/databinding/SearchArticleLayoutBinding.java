/*
 * Binds search_article_layout, a LinearLayout holding a RecyclerView of results and a search text
 * view. layoutSearch is the root itself, cast before any lookup. Only the RecyclerView and the
 * text are found by ID. Both inflate overloads end in bind, which throws on the first missing
 * child.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class SearchArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rcSearchArticles;

  @NonNull
  public final TextView txtSearch;

  private SearchArticleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView rcSearchArticles,
      @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.rcSearchArticles = rcSearchArticles;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params only; addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchArticleLayoutBinding bind(@NonNull View rootView) {
    // First set at the RecyclerView lookup. Every break follows an assignment, so it always holds
    // the failed ID at the throw.
    int id;
    missingId: {
      // The search layout is the root view itself.
      LinearLayout layoutSearch = (LinearLayout) rootView;

      // The cast above runs first, so a root that is not a LinearLayout fails with a
      // ClassCastException before any child is searched.
      id = R.id.rc_searchArticles;
      RecyclerView rcSearchArticles = rootView.findViewById(id);
      if (rcSearchArticles == null) {
        break missingId;
      }

      id = R.id.txt_Search;
      TextView txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // The message names the resource, e.g. "Missing required view with ID:
      // com.jalroza.shopdoora:id/txt_Search".
      return new SearchArticleLayoutBinding((LinearLayout) rootView, layoutSearch, rcSearchArticles,
          txtSearch);
    }
    // If rc_searchArticles is found but txt_Search is absent, id holds R.id.txt_Search here, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
