/*
 * Binds the activity_welcome layout's ConstraintLayout root and five children: one ImageView and
 * four TextViews. bind checks each child in declaration order, then either builds the instance or
 * throws for the first absent one, so no partially filled binding can exist.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, so only TextView and View members are reachable through it.
   */
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView loading;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvOneTwo;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull ImageView imgLogo, @NonNull TextView loading, @NonNull TextView textView2,
      @NonNull TextView tvOneTwo) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imgLogo = imgLogo;
    this.loading = loading;
    this.textView2 = textView2;
    this.tvOneTwo = tvOneTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root. The addView below does that only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById returns a generic type, so the declared type of the assignment decides the
      // cast. A view of an incompatible class under this id fails with a ClassCastException here,
      // not with the missing-view exception.
      TextView btnStart = rootView.findViewById(R.id.btnStart);
      if (btnStart == null) {
        id = R.id.btnStart;
        break missingId;
      }
      ImageView imgLogo = rootView.findViewById(R.id.imgLogo);
      if (imgLogo == null) {
        id = R.id.imgLogo;
        break missingId;
      }
      TextView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        id = R.id.textView2;
        break missingId;
      }
      TextView tvOneTwo = rootView.findViewById(R.id.tv_one_two);
      if (tvOneTwo == null) {
        id = R.id.tv_one_two;
        break missingId;
      }
      // All five children passed the null checks, so the private constructor is only ever given
      // non-null views.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnStart, imgLogo, loading,
          textView2, tvOneTwo);
    }
    // Only a break from the block reaches this point; id names the first lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
