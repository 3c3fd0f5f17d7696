/*
 * Wraps the fragment_create_article layout in typed fields. These cover the title input, an Editor
 * view from the imported com.github.irshulx library, an included toolbar section held as a nested
 * binding, cover-image views, scroll containers and post controls. The inflate methods build the
 * tree and call bind, which resolves twenty ids in a fixed order. The toolbar binding is created
 * as soon as its include root is found. The constructor runs only when every lookup succeeds, so
 * no field is ever null.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.irshulx.Editor;
import com.jalroza.shopdoora.R;

public final class FragmentCreateArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionClear;

  /**
   * Typed as ImageView, so the layout element under btn_back must be an ImageView or subclass.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final CardView cardPublish;

  @NonNull
  public final ConstraintLayout customToolbar1;

  /**
   * Held as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Found by id like the platform widgets; the layout element must be this Editor type or a
   * subclass.
   */
  @NonNull
  public final Editor editor;

  /**
   * A nested binding for the included toolbar layout, not a view; its own root is
   * editorLayout.getRoot().
   */
  @NonNull
  public final EditorToolbarLayoutBinding editorLayout;

  @NonNull
  public final EditText etArticleTitle;

  @NonNull
  public final ImageButton imgBtnClearCover;

  /**
   * Declared as Button, so the element under imgBtn_Post must be a Button or subclass.
   */
  @NonNull
  public final Button imgBtnPost;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final FrameLayout ivContainer;

  @NonNull
  public final ImageView ivTempCourseCover;

  @NonNull
  public final ConstraintLayout lyCover;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final HorizontalScrollView tools;

  @NonNull
  public final TextView txtOnlyShow;

  @NonNull
  public final TextView txtUpImg;

  @NonNull
  public final LinearLayout viewUpload;

  /**
   * Parameters follow field order. Several share a type, such as actionClear and imgBtnClearCover,
   * so swapping them would still compile but bind the wrong views.
   */
  private FragmentCreateArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionClear, @NonNull ImageView btnBack, @NonNull LinearLayout btnLayout,
      @NonNull CardView cardPublish, @NonNull ConstraintLayout customToolbar1,
      @NonNull View divider, @NonNull Editor editor, @NonNull EditorToolbarLayoutBinding editorLayout,
      @NonNull EditText etArticleTitle, @NonNull ImageButton imgBtnClearCover,
      @NonNull Button imgBtnPost, @NonNull ImageView imgCover, @NonNull FrameLayout ivContainer,
      @NonNull ImageView ivTempCourseCover, @NonNull ConstraintLayout lyCover,
      @NonNull ScrollView scrollView2, @NonNull HorizontalScrollView tools,
      @NonNull TextView txtOnlyShow, @NonNull TextView txtUpImg, @NonNull LinearLayout viewUpload) {
    this.rootView = rootView;
    this.actionClear = actionClear;
    this.btnBack = btnBack;
    this.btnLayout = btnLayout;
    this.cardPublish = cardPublish;
    this.customToolbar1 = customToolbar1;
    this.divider = divider;
    this.editor = editor;
    this.editorLayout = editorLayout;
    this.etArticleTitle = etArticleTitle;
    this.imgBtnClearCover = imgBtnClearCover;
    this.imgBtnPost = imgBtnPost;
    this.imgCover = imgCover;
    this.ivContainer = ivContainer;
    this.ivTempCourseCover = ivTempCourseCover;
    this.lyCover = lyCover;
    this.scrollView2 = scrollView2;
    this.tools = tools;
    this.txtOnlyShow = txtOnlyShow;
    this.txtUpImg = txtUpImg;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.fragment_create_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // findViewById is generic, so each assignment casts to the declared type and throws
    // ClassCastException if the found view differs. A null result instead breaks out with id
    // naming that view.
    missingId: {
      id = R.id.action_clear;
      ImageButton actionClear = rootView.findViewById(id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cardPublish;
      CardView cardPublish = rootView.findViewById(id);
      if (cardPublish == null) {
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

      id = R.id.editor;
      // The Editor lookup follows the same null check as the platform views; a missing editor
      // element reports R.id.editor.
      Editor editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.editorLayout;
      // The include id returns the included layout's root. It is passed to the child binding
      // rather than stored.
      View editorLayout = rootView.findViewById(id);
      if (editorLayout == null) {
        break missingId;
      }
      // Built before et_articleTitle is looked up, so anything the toolbar binding raises comes
      // ahead of every later lookup.
      EditorToolbarLayoutBinding binEditorToolbarLayout = EditorToolbarLayoutBinding.bind(editorLayout);

      id = R.id.et_articleTitle;
      EditText etArticleTitle = rootView.findViewById(id);
      if (etArticleTitle == null) {
        break missingId;
      }

      id = R.id.imgBtn_clearCover;
      ImageButton imgBtnClearCover = rootView.findViewById(id);
      if (imgBtnClearCover == null) {
        break missingId;
      }

      id = R.id.imgBtn_Post;
      Button imgBtnPost = rootView.findViewById(id);
      if (imgBtnPost == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ivContainer;
      FrameLayout ivContainer = rootView.findViewById(id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_tempCourseCover;
      ImageView ivTempCourseCover = rootView.findViewById(id);
      if (ivTempCourseCover == null) {
        break missingId;
      }

      id = R.id.lyCover;
      ConstraintLayout lyCover = rootView.findViewById(id);
      if (lyCover == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tools;
      HorizontalScrollView tools = rootView.findViewById(id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.txtOnlyShow;
      TextView txtOnlyShow = rootView.findViewById(id);
      if (txtOnlyShow == null) {
        break missingId;
      }

      id = R.id.txt_UpImg;
      TextView txtUpImg = rootView.findViewById(id);
      if (txtUpImg == null) {
        break missingId;
      }

      id = R.id.viewUpload;
      LinearLayout viewUpload = rootView.findViewById(id);
      if (viewUpload == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is reported only when all twenty ids are
      // present.
      return new FragmentCreateArticleBinding((ConstraintLayout) rootView, actionClear, btnBack,
          btnLayout, cardPublish, customToolbar1, divider, editor, binEditorToolbarLayout,
          etArticleTitle, imgBtnClearCover, imgBtnPost, imgCover, ivContainer, ivTempCourseCover,
          lyCover, scrollView2, tools, txtOnlyShow, txtUpImg, viewUpload);
    }
    // Only the first missing id is named. If both btn_back and viewUpload are absent, the message
    // shows btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
