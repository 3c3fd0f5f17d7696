/*
 * Binds the view_member_point layout without any child fields. Unlike the non-merge bindings, it
 * can only be inflated straight into an existing parent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ViewMemberPointBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewMemberPointBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberPointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent. bind then receives parent,
    // so getRoot() returns the parent rather than a view of this layout.
    inflater.inflate(R.layout.view_member_point, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMemberPointBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMemberPointBinding(rootView);
  }
}
