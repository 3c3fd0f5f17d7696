/*
 * Binds the comment panel layout to typed fields. inflate builds the view tree from
 * R.layout.view_comment_layout and hands its root to bind, which looks up ten child views by id
 * and passes them, with the root, to the private constructor. The resulting object holds only
 * final references. Callers read the comment field, send button, comment list and text views
 * straight from its fields, and getRoot returns the ConstraintLayout to place on screen. A layout
 * lacking any of these ids fails inside bind, not later when a field is first used.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recCommentList;

  @NonNull
  public final ImageButton sendComment;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtTotalComment;

  @NonNull
  public final View viewline;

  @NonNull
  public final View viewline1;

  @NonNull
  public final View viewline2;

  private ViewCommentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etComment,
      @NonNull Guideline guideline, @NonNull RecyclerView recCommentList,
      @NonNull ImageButton sendComment, @NonNull TextView txtComment, @NonNull TextView txtLike,
      @NonNull TextView txtTotalComment, @NonNull View viewline, @NonNull View viewline1,
      @NonNull View viewline2) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.guideline = guideline;
    this.recCommentList = recCommentList;
    this.sendComment = sendComment;
    this.txtComment = txtComment;
    this.txtLike = txtLike;
    this.txtTotalComment = txtTotalComment;
    this.viewline = viewline;
    this.viewline1 = viewline1;
    this.viewline2 = viewline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and any attaching happens below with addView.
    // This way root is the layout's own top view, which bind needs; an inflater-side attach would
    // return the parent instead.
    View root = inflater.inflate(R.layout.view_comment_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // When every lookup succeeds, control reaches the return inside this block. Any break skips
    // that return and lands on the exception after the block, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.etComment;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth,
      // and ids are resolved only within this tree.
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rec_comment_list;
      RecyclerView recCommentList = rootView.findViewById(id);
      if (recCommentList == null) {
        break missingId;
      }

      id = R.id.sendComment;
      ImageButton sendComment = rootView.findViewById(id);
      if (sendComment == null) {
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

      id = R.id.txt_totalComment;
      TextView txtTotalComment = rootView.findViewById(id);
      if (txtTotalComment == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = rootView.findViewById(id);
      if (viewline == null) {
        break missingId;
      }

      id = R.id.viewline1;
      View viewline1 = rootView.findViewById(id);
      if (viewline1 == null) {
        break missingId;
      }

      id = R.id.viewline2;
      View viewline2 = rootView.findViewById(id);
      if (viewline2 == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all ten children were found.
      return new ViewCommentLayoutBinding((ConstraintLayout) rootView, etComment, guideline,
          recCommentList, sendComment, txtComment, txtLike, txtTotalComment, viewline, viewline1,
          viewline2);
    }
    // getResourceName turns the numeric id into its full name, e.g.
    // com.jalroza.shopdoora:id/etComment, so the message names the view rather than giving an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
