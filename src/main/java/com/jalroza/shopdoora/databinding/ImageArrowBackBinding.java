/*
 * Wraps the image_arrow_back layout, whose only view is its root ImageView. No ID lookups are
 * needed, so bind just casts the root, and getRoot and imgArrowBack return the same object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ImageArrowBackBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgArrowBack;

  private ImageArrowBackBinding(@NonNull ImageView rootView, @NonNull ImageView imgArrowBack) {
    this.rootView = rootView;
    this.imgArrowBack = imgArrowBack;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageArrowBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageArrowBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_arrow_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageArrowBackBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a null root would produce a binding
    // that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so it doubles as imgArrowBack; a root of any other type throws
    // ClassCastException here.
    ImageView imgArrowBack = (ImageView) rootView;

    return new ImageArrowBackBinding((ImageView) rootView, imgArrowBack);
  }
}
