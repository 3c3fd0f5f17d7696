/*
 * Wraps the item_yuta_yoga_days layout, whose root is itself the single TextView. Because bind
 * passes the same object twice, rootView and tvItemDay always refer to one view, and nothing is
 * looked up by id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemYutaYogaDaysBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemDay;

  private ItemYutaYogaDaysBinding(@NonNull TextView rootView, @NonNull TextView tvItemDay) {
    this.rootView = rootView;
    this.tvItemDay = tvItemDay;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYutaYogaDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYutaYogaDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yuta_yoga_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYutaYogaDaysBinding bind(@NonNull View rootView) {
    // There is no child lookup that would fail first on a null root, so null is checked here
    // directly, and the message names the parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a TextView.
    TextView tvItemDay = (TextView) rootView;

    return new ItemYutaYogaDaysBinding((TextView) rootView, tvItemDay);
  }
}
