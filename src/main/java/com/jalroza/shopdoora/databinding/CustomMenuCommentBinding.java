/*
 * Binds the custom_menu_comment layout, a LinearLayout root, to six child views: two images, two
 * text views and two LinearLayout groups. inflate builds the tree and calls bind. bind resolves
 * the six ids in order and returns a binding only when all of them are found; otherwise it throws
 * with the name of the first missing id.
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

public final class CustomMenuCommentBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, narrowing the View return type of
   * ViewBinding.getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout viewDelete;

  @NonNull
  public final LinearLayout viewEdit;

  /**
   * Private, so bind is the only creator, and it passes only views already checked for null.
   */
  private CustomMenuCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView4, @NonNull TextView textView1, @NonNull TextView textView4,
      @NonNull LinearLayout viewDelete, @NonNull LinearLayout viewEdit) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView4 = imageView4;
    this.textView1 = textView1;
    this.textView4 = textView4;
    this.viewDelete = viewDelete;
    this.viewEdit = viewEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that the layout's own root, not parent, reaches bind; it is then added
   * by hand when attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static CustomMenuCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_menu_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated by any means, provided it contains all six ids. Each child must be of
   * its field's class, or its cast throws before the null check.
   */
  @NonNull
  public static CustomMenuCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      LinearLayout viewDelete = (LinearLayout) rootView.findViewById(id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      LinearLayout viewEdit = (LinearLayout) rootView.findViewById(id);
      if (viewEdit == null) {
        break missingId;
      }

      return new CustomMenuCommentBinding((LinearLayout) rootView, imageView1, imageView4, textView1,
          textView4, viewDelete, viewEdit);
    }
    // Reports a name such as "com.jalroza.shopdoora:id/viewEdit".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with viewDelete missing, the four lookups before it succeed, id ends as
    // R.id.viewDelete, and viewEdit is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
