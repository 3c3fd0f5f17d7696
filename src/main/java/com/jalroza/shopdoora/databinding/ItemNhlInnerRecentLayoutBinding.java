/*
 * Binds the views of item_nhl_inner_recent_layout, a LinearLayout root holding one ImageView and
 * five TextViews. Both inflate overloads end in bind, which looks up each child by id and passes
 * them to the private constructor. A binding therefore exists only when all six children were
 * found, and every field is non-null.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemNhlInnerRecentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChildPoster;

  @NonNull
  public final TextView txtChildComment;

  @NonNull
  public final TextView txtChildDate;

  @NonNull
  public final TextView txtChildLike;

  @NonNull
  public final TextView txtChildNew;

  @NonNull
  public final TextView txtChildTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemNhlInnerRecentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChildPoster, @NonNull TextView txtChildComment,
      @NonNull TextView txtChildDate, @NonNull TextView txtChildLike, @NonNull TextView txtChildNew,
      @NonNull TextView txtChildTitle) {
    this.rootView = rootView;
    this.imgChildPoster = imgChildPoster;
    this.txtChildComment = txtChildComment;
    this.txtChildDate = txtChildDate;
    this.txtChildLike = txtChildLike;
    this.txtChildNew = txtChildNew;
    this.txtChildTitle = txtChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNhlInnerRecentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNhlInnerRecentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params. Attaching is left to addView below, so
    // inflate returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_nhl_inner_recent_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNhlInnerRecentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_child_poster;
      ImageView imgChildPoster = rootView.findViewById(id);
      if (imgChildPoster == null) {
        break missingId;
      }

      id = R.id.txt_child_comment;
      TextView txtChildComment = rootView.findViewById(id);
      if (txtChildComment == null) {
        break missingId;
      }

      id = R.id.txt_child_date;
      TextView txtChildDate = rootView.findViewById(id);
      if (txtChildDate == null) {
        break missingId;
      }

      id = R.id.txt_child_like;
      TextView txtChildLike = rootView.findViewById(id);
      if (txtChildLike == null) {
        break missingId;
      }

      id = R.id.txt_child_new;
      TextView txtChildNew = rootView.findViewById(id);
      if (txtChildNew == null) {
        break missingId;
      }

      id = R.id.txt_child_title;
      TextView txtChildTitle = rootView.findViewById(id);
      if (txtChildTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a root of another type fails with ClassCastException
      // instead of the missing-view message.
      return new ItemNhlInnerRecentLayoutBinding((LinearLayout) rootView, imgChildPoster,
          txtChildComment, txtChildDate, txtChildLike, txtChildNew, txtChildTitle);
    }
    // Only a break reaches here, so id holds the first id in lookup order that had no view. For
    // example, with txt_child_date and txt_child_title both absent, only txt_child_date is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
