/*
 * Gives typed access to the controls of a formatting toolbar: ten image buttons and three plain
 * buttons under a LinearLayout root. Callers get an instance from inflate, which inflates the
 * layout and forwards its root to bind, or they call bind directly on a tree inflated elsewhere.
 * bind resolves all thirteen ids in a fixed order and builds the holder only when every one is
 * found. Otherwise it throws with the resource name of the first absent id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class EditorToolbarLayoutBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to LinearLayout. getRoot returns it so the caller
   * can add the whole toolbar to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBlockquote;

  /**
   * Body, heading and title are Buttons while the other actions are ImageButtons. ImageButton is
   * not a subclass of Button, so declaring one in place of the other makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final Button actionBody;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionBulleted;

  @NonNull
  public final Button actionHeading;

  @NonNull
  public final ImageButton actionIndent;

  @NonNull
  public final ImageButton actionInsertImage;

  @NonNull
  public final ImageButton actionInsertLink;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionOutdent;

  @NonNull
  public final Button actionTitle;

  @NonNull
  public final ImageButton actionUnorderedNumbered;

  @NonNull
  public final ImageButton actionVideo;

  /**
   * Private so that a holder exists only after bind has found every control, which keeps the
   * NonNull fields accurate.
   */
  private EditorToolbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBlockquote, @NonNull Button actionBody,
      @NonNull ImageButton actionBold, @NonNull ImageButton actionBulleted,
      @NonNull Button actionHeading, @NonNull ImageButton actionIndent,
      @NonNull ImageButton actionInsertImage, @NonNull ImageButton actionInsertLink,
      @NonNull ImageButton actionItalic, @NonNull ImageButton actionOutdent,
      @NonNull Button actionTitle, @NonNull ImageButton actionUnorderedNumbered,
      @NonNull ImageButton actionVideo) {
    this.rootView = rootView;
    this.actionBlockquote = actionBlockquote;
    this.actionBody = actionBody;
    this.actionBold = actionBold;
    this.actionBulleted = actionBulleted;
    this.actionHeading = actionHeading;
    this.actionIndent = actionIndent;
    this.actionInsertImage = actionInsertImage;
    this.actionInsertLink = actionInsertLink;
    this.actionItalic = actionItalic;
    this.actionOutdent = actionOutdent;
    this.actionTitle = actionTitle;
    this.actionUnorderedNumbered = actionUnorderedNumbered;
    this.actionVideo = actionVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the toolbar root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false makes the inflater create layout params
    // suited to that parent. Adding the view here afterwards means both paths end in the same bind
    // call.
    View root = inflater.inflate(R.layout.editor_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorToolbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Thirteen lookups run top to bottom. For example, if both action_indent and action_video were
    // absent, the error would name only action_indent, because it is checked first.
    missingId: {
      id = R.id.action_blockquote;
      ImageButton actionBlockquote = rootView.findViewById(id);
      if (actionBlockquote == null) {
        break missingId;
      }

      id = R.id.action_body;
      Button actionBody = rootView.findViewById(id);
      if (actionBody == null) {
        break missingId;
      }

      id = R.id.action_bold;
      ImageButton actionBold = rootView.findViewById(id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_bulleted;
      ImageButton actionBulleted = rootView.findViewById(id);
      if (actionBulleted == null) {
        break missingId;
      }

      id = R.id.action_heading;
      Button actionHeading = rootView.findViewById(id);
      if (actionHeading == null) {
        break missingId;
      }

      id = R.id.action_indent;
      ImageButton actionIndent = rootView.findViewById(id);
      if (actionIndent == null) {
        break missingId;
      }

      id = R.id.action_insert_image;
      ImageButton actionInsertImage = rootView.findViewById(id);
      if (actionInsertImage == null) {
        break missingId;
      }

      id = R.id.action_insert_link;
      ImageButton actionInsertLink = rootView.findViewById(id);
      if (actionInsertLink == null) {
        break missingId;
      }

      id = R.id.action_Italic;
      ImageButton actionItalic = rootView.findViewById(id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.action_outdent;
      ImageButton actionOutdent = rootView.findViewById(id);
      if (actionOutdent == null) {
        break missingId;
      }

      id = R.id.action_title;
      Button actionTitle = rootView.findViewById(id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.action_unordered_numbered;
      ImageButton actionUnorderedNumbered = rootView.findViewById(id);
      if (actionUnorderedNumbered == null) {
        break missingId;
      }

      id = R.id.action_video;
      ImageButton actionVideo = rootView.findViewById(id);
      if (actionVideo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Ten of them share the
      // ImageButton type, so swapping two of those would still compile but bind the wrong control
      // to a field.
      return new EditorToolbarLayoutBinding((LinearLayout) rootView, actionBlockquote, actionBody,
          actionBold, actionBulleted, actionHeading, actionIndent, actionInsertImage,
          actionInsertLink, actionItalic, actionOutdent, actionTitle, actionUnorderedNumbered,
          actionVideo);
    }
    // getResourceName can itself throw Resources.NotFoundException for an id unknown to the root's
    // resources. That exception would then replace the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
