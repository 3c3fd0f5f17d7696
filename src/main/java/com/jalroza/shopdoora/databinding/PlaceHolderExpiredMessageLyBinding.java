/*
 * Wraps the place_holder_expired_message_ly layout, whose LinearLayout root is the only view the
 * holder keeps, so bind performs no child lookups. Inflation follows the same inflate-then-bind
 * path as the other holders here.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Wrapper class over the place_holder_expired_message_ly.xml layout for access to its views
 */
public final class PlaceHolderExpiredMessageLyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PlaceHolderExpiredMessageLyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the place_holder_expired_message_ly.xml layout
   */

  @NonNull
  public static PlaceHolderExpiredMessageLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the place_holder_expired_message_ly.xml layout
   */

  @NonNull
  public static PlaceHolderExpiredMessageLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_holder_expired_message_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the place_holder_expired_message_ly.xml layout
   */

  @NonNull
  public static PlaceHolderExpiredMessageLyBinding bind(@NonNull View rootView) {
    // No findViewById call dereferences the root here, so without this check a null root would
    // pass through the cast and be stored. The check makes bind fail at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout raises a ClassCastException here.
    return new PlaceHolderExpiredMessageLyBinding((LinearLayout) rootView);
  }
}
