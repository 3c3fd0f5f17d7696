/*
 * Binds the item_comment_layout layout, exposing twelve child views: three LinearLayouts, an
 * ImageButton, six TextViews and two CircleImageViews from the de.hdodenhof circleimageview
 * library. inflate builds the tree and passes it to bind, which looks up each view by id in
 * declaration order. The first missing id stops bind with a NullPointerException naming it. Both
 * the main and the reply user widgets are required, so a layout lacking either set cannot be
 * bound.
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
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ImageButton imgMore;

  @NonNull
  public final LinearLayout linearAgo;

  @NonNull
  public final LinearLayout replyUserLayout;

  @NonNull
  public final TextView replyUserName;

  /**
   * Typed as CircleImageView, so the view under replyUser_profile must be that class or a
   * subclass. Anything else fails with ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView replyUserProfile;

  @NonNull
  public final TextView txtCommentDate;

  @NonNull
  public final TextView txtCommentLike;

  @NonNull
  public final TextView txtCommentReply;

  @NonNull
  public final TextView userComment;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CircleImageView userProfile;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ItemCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull ImageButton imgMore,
      @NonNull LinearLayout linearAgo, @NonNull LinearLayout replyUserLayout,
      @NonNull TextView replyUserName, @NonNull CircleImageView replyUserProfile,
      @NonNull TextView txtCommentDate, @NonNull TextView txtCommentLike,
      @NonNull TextView txtCommentReply, @NonNull TextView userComment, @NonNull TextView userName,
      @NonNull CircleImageView userProfile) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.imgMore = imgMore;
    this.linearAgo = linearAgo;
    this.replyUserLayout = replyUserLayout;
    this.replyUserName = replyUserName;
    this.replyUserProfile = replyUserProfile;
    this.txtCommentDate = txtCommentDate;
    this.txtCommentLike = txtCommentLike;
    this.txtCommentReply = txtCommentReply;
    this.userComment = userComment;
    this.userName = userName;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added with addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Twelve lookups share this block. For instance, if replyUserLayout is missing, commentLayout,
    // imgMore and linearAgo have already been found, id equals R.id.replyUserLayout at the break,
    // and the remaining eight views are never searched.
    missingId: {
      id = R.id.commentLayout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageButton imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.linear_ago;
      LinearLayout linearAgo = rootView.findViewById(id);
      if (linearAgo == null) {
        break missingId;
      }

      // findViewById also returns views whose visibility is GONE or INVISIBLE. Hiding this section
      // at runtime does not break bind, but removing it from the layout does.
      id = R.id.replyUserLayout;
      LinearLayout replyUserLayout = rootView.findViewById(id);
      if (replyUserLayout == null) {
        break missingId;
      }

      id = R.id.replyUser_name;
      TextView replyUserName = rootView.findViewById(id);
      if (replyUserName == null) {
        break missingId;
      }

      id = R.id.replyUser_profile;
      CircleImageView replyUserProfile = rootView.findViewById(id);
      if (replyUserProfile == null) {
        break missingId;
      }

      id = R.id.txt_comment_date;
      TextView txtCommentDate = rootView.findViewById(id);
      if (txtCommentDate == null) {
        break missingId;
      }

      id = R.id.txt_comment_like;
      TextView txtCommentLike = rootView.findViewById(id);
      if (txtCommentLike == null) {
        break missingId;
      }

      id = R.id.txt_comment_reply;
      TextView txtCommentReply = rootView.findViewById(id);
      if (txtCommentReply == null) {
        break missingId;
      }

      id = R.id.user_comment;
      TextView userComment = rootView.findViewById(id);
      if (userComment == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Last lookup. Only after it succeeds is the binding built.
      id = R.id.user_profile;
      CircleImageView userProfile = rootView.findViewById(id);
      if (userProfile == null) {
        break missingId;
      }

      // The root cast comes last, so a root other than ConstraintLayout shows up as
      // ClassCastException only after all twelve views are found.
      return new ItemCommentLayoutBinding((ConstraintLayout) rootView, commentLayout, imgMore,
          linearAgo, replyUserLayout, replyUserName, replyUserProfile, txtCommentDate,
          txtCommentLike, txtCommentReply, userComment, userName, userProfile);
    }
    // Turns the failing numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
