/*
 * Holds typed references to the item_popular_article layout's ImageView and four TextViews under a
 * CardView root. Both inflate overloads build the tree from that layout and end in bind, which
 * checks each id before constructing the object. The final fields are therefore non-null for the
 * binding's lifetime. getRoot returns the CardView for callers to add to their container.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemPopularArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgPopular;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtPostDate;

  private ItemPopularArticleBinding(@NonNull CardView rootView, @NonNull ImageView imgPopular,
      @NonNull TextView textTitle, @NonNull TextView txtComment, @NonNull TextView txtLike,
      @NonNull TextView txtPostDate) {
    this.rootView = rootView;
    this.imgPopular = imgPopular;
    this.textTitle = textTitle;
    this.txtComment = txtComment;
    this.txtLike = txtLike;
    this.txtPostDate = txtPostDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root CardView's layout_ attributes are not turned into layout params.
    // Prefer the three-argument form inside a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popular_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularArticleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // img_popular is checked first, so a layout missing it and any later view reports
      // img_popular. The ids mix snake and camel case and must match the layout exactly.
      id = R.id.img_popular;
      ImageView imgPopular = rootView.findViewById(id);
      if (imgPopular == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_like;
      TextView txtLike = rootView.findViewById(id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txt_postDate;
      TextView txtPostDate = rootView.findViewById(id);
      if (txtPostDate == null) {
        break missingId;
      }

      // The cast requires the root of item_popular_article to be a CardView, otherwise it throws
      // ClassCastException.
      return new ItemPopularArticleBinding((CardView) rootView, imgPopular, textTitle, txtComment,
          txtLike, txtPostDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
