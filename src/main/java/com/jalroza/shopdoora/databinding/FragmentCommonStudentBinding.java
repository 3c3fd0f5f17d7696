/*
 * Wraps fragment_common_student, whose binding exposes no child views, so it holds only the
 * FrameLayout root that inflate produces and bind wraps.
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

public final class FragmentCommonStudentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCommonStudentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonStudentBinding bind(@NonNull View rootView) {
    // There is no id lookup here. A null root fails with a NullPointerException whose message is
    // "rootView", and a root that is not a FrameLayout fails at the cast.
    Objects.requireNonNull(rootView, "rootView");
    return new FragmentCommonStudentBinding((FrameLayout) rootView);
  }
}
