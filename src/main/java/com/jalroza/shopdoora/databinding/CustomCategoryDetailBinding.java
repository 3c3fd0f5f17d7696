/*
 * Binds the custom_category_detail layout to typed final fields. The root is a LinearLayout
 * containing three images, three text views and three LinearLayout groups. inflate builds the tree
 * from that layout and delegates to bind. bind looks each id up, stops and throws at the first one
 * not found, and otherwise passes all nine views to the private constructor.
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

public final class CustomCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks up exactly the ids imageView1, imageView2, imageView4, textView1, textView2 and
   * textView4, so the layout must define those names and no others are needed.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout viewDelete;

  @NonNull
  public final LinearLayout viewEdit;

  @NonNull
  public final LinearLayout viewVariant;

  /**
   * Parameters of the same type sit side by side here. Any change to their order must be matched
   * in the call in bind, or the fields silently receive the wrong views.
   */
  private CustomCategoryDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView4, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull LinearLayout viewDelete,
      @NonNull LinearLayout viewEdit, @NonNull LinearLayout viewVariant) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.viewDelete = viewDelete;
    this.viewEdit = viewEdit;
    this.viewVariant = viewVariant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the three-argument form with a null parent and false, so the root is neither attached nor
   * given layout params from a container.
   */
  @NonNull
  public static CustomCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated root is added with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static CustomCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also tests rootView itself before its descendants, so the root could satisfy one
   * of these ids. bind accepts a root inflated elsewhere as long as all nine ids resolve.
   */
  @NonNull
  public static CustomCategoryDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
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

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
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

      id = R.id.viewVariant;
      LinearLayout viewVariant = (LinearLayout) rootView.findViewById(id);
      if (viewVariant == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the nine checks. A root of another class
      // passes them and then throws ClassCastException here.
      return new CustomCategoryDetailBinding((LinearLayout) rootView, imageView1, imageView2,
          imageView4, textView1, textView2, textView4, viewDelete, viewEdit, viewVariant);
    }
    // Reports a name such as "com.jalroza.shopdoora:id/viewVariant".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
