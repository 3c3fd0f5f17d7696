/*
 * Binds a layout whose root is a FrameLayout and which exposes no child views. The binding holds
 * only the root. inflate creates the tree and forwards it to bind.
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

public final class FragmentNHLProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentNHLProductsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNHLProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNHLProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. It is added to parent manually when requested,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_n_h_l_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNHLProductsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
    return new FragmentNHLProductsBinding((FrameLayout) rootView);
  }
}
