/*
 * Holds typed references to the views of the fragment_view_article layout. The root is a
 * ScrollView containing a poster ImageView, toolbar buttons, name and date TextViews, an Editor
 * named renderer and an included comment layout. bind checks each required ID in turn and stops at
 * the first missing one with a NullPointerException that names it. The included layout is wrapped
 * in its own ViewCommentLayoutBinding, so its children are reached through includeComment. inflate
 * only inflates the layout and hands the root to bind.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.irshulx.Editor;
import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and assigned once in the private constructor.
 */
public final class FragmentViewArticleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView articlePoster;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout customToolbar1;

  @NonNull
  public final View divider;

  /**
   * A nested binding for the included layout rather than a plain view; its root is the view found
   * under R.id.includeComment.
   */
  @NonNull
  public final ViewCommentLayoutBinding includeComment;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final ImageButton ivEdit;

  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final Editor renderer;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPostDate;

  @NonNull
  public final TextView txtTopicTitle;

  /**
   * Refers to the same ScrollView object as rootView, because bind fills this field from the root
   * itself instead of looking up a child.
   */
  @NonNull
  public final ScrollView viewArticleLayout;

  private FragmentViewArticleBinding(@NonNull ScrollView rootView,
      @NonNull ImageView articlePoster, @NonNull ImageButton btnBack,
      @NonNull ConstraintLayout customToolbar1, @NonNull View divider,
      @NonNull ViewCommentLayoutBinding includeComment, @NonNull ImageButton ivDelete,
      @NonNull ImageButton ivEdit, @NonNull CircleImageView profileImg, @NonNull Editor renderer,
      @NonNull TextView txtName, @NonNull TextView txtPostDate, @NonNull TextView txtTopicTitle,
      @NonNull ScrollView viewArticleLayout) {
    this.rootView = rootView;
    this.articlePoster = articlePoster;
    this.btnBack = btnBack;
    this.customToolbar1 = customToolbar1;
    this.divider = divider;
    this.includeComment = includeComment;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.profileImg = profileImg;
    this.renderer = renderer;
    this.txtName = txtName;
    this.txtPostDate = txtPostDate;
    this.txtTopicTitle = txtTopicTitle;
    this.viewArticleLayout = viewArticleLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater uses parent only for layout parameters and
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_view_article, parent, false);
    // If this flag is true while parent is null, the call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewArticleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.article_poster;
      ImageView articlePoster = rootView.findViewById(id);
      if (articlePoster == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.custom_toolbar1;
      ConstraintLayout customToolbar1 = rootView.findViewById(id);
      if (customToolbar1 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.includeComment;
      // The included layout's root is first found as a plain View, so a missing include is
      // reported like any other missing ID before its binding is built.
      View includeComment = rootView.findViewById(id);
      if (includeComment == null) {
        break missingId;
      }
      // Delegates to ViewCommentLayoutBinding.bind. Because this runs here, anything it throws
      // comes before the checks for ivDelete, ivEdit and the later views.
      ViewCommentLayoutBinding binding_includeComment = ViewCommentLayoutBinding.bind(includeComment);

      id = R.id.ivDelete;
      ImageButton ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageButton ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.profile_img;
      CircleImageView profileImg = rootView.findViewById(id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.renderer;
      Editor renderer = rootView.findViewById(id);
      if (renderer == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_postDate;
      TextView txtPostDate = rootView.findViewById(id);
      if (txtPostDate == null) {
        break missingId;
      }

      id = R.id.txt_topic_title;
      TextView txtTopicTitle = rootView.findViewById(id);
      if (txtTopicTitle == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; a root that is not a ScrollView
      // fails here with ClassCastException, after all child lookups have passed.
      ScrollView viewArticleLayout = (ScrollView) rootView;

      return new FragmentViewArticleBinding((ScrollView) rootView, articlePoster, btnBack,
          customToolbar1, divider, binding_includeComment, ivDelete, ivEdit, profileImg, renderer,
          txtName, txtPostDate, txtTopicTitle, viewArticleLayout);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
