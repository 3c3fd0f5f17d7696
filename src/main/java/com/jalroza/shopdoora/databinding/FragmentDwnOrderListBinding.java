/*
 * Binding for the fragment_dwn_order_list layout, whose root is a FrameLayout; no child views are
 * exposed, so the binding carries only the root. Both inflate methods end in bind, which rejects
 * null and casts the view.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import java.util.Objects;

public final class FragmentDwnOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDwnOrderListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDwnOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDwnOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dwn_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDwnOrderListBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast without error, and getRoot would later return
    // null.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentDwnOrderListBinding((FrameLayout) rootView);
  }
}
