/*
 * Binds the views of the fragment_member_home layout, whose root is a ScrollView, to typed fields.
 * inflate produces the root and passes it to bind. bind looks up fourteen ids in order and throws
 * a NullPointerException with the first missing id's resource name, or else builds the instance.
 * layoutScroll is not looked up but is the root itself, so it and getRoot() return one object. No
 * field here is a nested binding.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalroza.shopdoora.R;

public final class FragmentMemberHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnMoreCate;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddLevel;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ScrollView layoutScroll;

  @NonNull
  public final LinearLayout lyPoint;

  @NonNull
  public final CircularProgressIndicator progressOne;

  @NonNull
  public final CircularProgressIndicator progressTwo;

  @NonNull
  public final RecyclerView rvMemberLevelList;

  @NonNull
  public final RecyclerView rvMemberPointList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyLevel;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvMemberPoints;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have returned non-null.
   */
  private FragmentMemberHomeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnMoreCate, @NonNull View centerLine, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAddLevel, @NonNull ConstraintLayout layoutRoot,
      @NonNull ScrollView layoutScroll, @NonNull LinearLayout lyPoint,
      @NonNull CircularProgressIndicator progressOne,
      @NonNull CircularProgressIndicator progressTwo,
      @NonNull RecyclerView rvMemberLevelList, @NonNull RecyclerView rvMemberPointList,
      @NonNull TextView tvEmpty, @NonNull TextView tvEmptyLevel, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvMemberPoints) {
    this.rootView = rootView;
    this.btnMoreCate = btnMoreCate;
    this.centerLine = centerLine;
    this.ivAdd = ivAdd;
    this.ivAddLevel = ivAddLevel;
    this.layoutRoot = layoutRoot;
    this.layoutScroll = layoutScroll;
    this.lyPoint = lyPoint;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.rvMemberLevelList = rvMemberLevelList;
    this.rvMemberPointList = rvMemberPointList;
    this.tvEmpty = tvEmpty;
    this.tvEmptyLevel = tvEmptyLevel;
    this.tvMemberLevel = tvMemberLevel;
    this.tvMemberPoints = tvMemberPoints;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent with a null parent makes the addView below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_member_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id tracks the current lookup, so a break reports exactly the first absent view; e.g. a
    // missing tvEmpty leaves id equal to R.id.tvEmpty.
    missingId: {
      id = R.id.btnMoreCate;
      MaterialButton btnMoreCate = rootView.findViewById(id);
      if (btnMoreCate == null) {
        break missingId;
      }

      id = R.id.centerLine;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddLevel;
      ImageView ivAddLevel = rootView.findViewById(id);
      if (ivAddLevel == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      // No id lookup and id is left unchanged; a root that is not a ScrollView throws
      // ClassCastException here instead of the missing-view error.
      ScrollView layoutScroll = (ScrollView) rootView;

      id = R.id.lyPoint;
      LinearLayout lyPoint = rootView.findViewById(id);
      if (lyPoint == null) {
        break missingId;
      }

      id = R.id.progressOne;
      CircularProgressIndicator progressOne = rootView.findViewById(id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progressTwo;
      CircularProgressIndicator progressTwo = rootView.findViewById(id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.rvMemberLevelList;
      RecyclerView rvMemberLevelList = rootView.findViewById(id);
      if (rvMemberLevelList == null) {
        break missingId;
      }

      id = R.id.rvMemberPointList;
      RecyclerView rvMemberPointList = rootView.findViewById(id);
      if (rvMemberPointList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyLevel;
      TextView tvEmptyLevel = rootView.findViewById(id);
      if (tvEmptyLevel == null) {
        break missingId;
      }

      id = R.id.tvMemberLevel;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tvMemberPoints;
      TextView tvMemberPoints = rootView.findViewById(id);
      if (tvMemberPoints == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView field.
      return new FragmentMemberHomeBinding((ScrollView) rootView, btnMoreCate, centerLine, ivAdd,
          ivAddLevel, layoutRoot, layoutScroll, lyPoint, progressOne, progressTwo,
          rvMemberLevelList, rvMemberPointList, tvEmpty, tvEmptyLevel, tvMemberLevel,
          tvMemberPoints);
    }
    // Only a break reaches here; the id's resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
