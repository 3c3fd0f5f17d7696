/*
 * Gives typed access to the reward list layout: a toolbar, a search field, a refreshable list, an
 * empty-state text, a progress indicator and an embedded loading view. inflate creates the layout
 * and passes its root to bind, which finds each id in a fixed order and throws on the first one
 * missing. The loading view is handled differently from the plain view fields: it is wrapped in
 * its own ViewLoadingBinding, which is built only after every outer lookup has succeeded.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class FragmentRewardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Holds a nested binding rather than a View, so the loading view's children are reached through
   * that object's own fields.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  private FragmentRewardListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSave, @NonNull ConstraintLayout customToolbar,
      @NonNull TextInputEditText etSearch, @NonNull RelativeLayout listContainer,
      @NonNull CircularProgressIndicator progress, @NonNull RecyclerView rvReward,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextInputLayout tilSearch,
      @NonNull TextView tvEmpty, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.customToolbar = customToolbar;
    this.etSearch = etSearch;
    this.listContainer = listContainer;
    this.progress = progress;
    this.rvReward = rvReward;
    this.swipeToRefresh = swipeToRefresh;
    this.tilSearch = tilSearch;
    this.tvEmpty = tvEmpty;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the return value is the layout root and not
    // parent; passing attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a failed lookup, break leaves this block with id naming the missing view. For example, if
    // etSearch is absent, the search never reaches listContainer and the message names etSearch.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.listContainer;
      RelativeLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvReward;
      RecyclerView rvReward = rootView.findViewById(id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = rootView.findViewById(id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Fetched as a plain View because its children are resolved by ViewLoadingBinding.bind, not
      // by this method.
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      // Runs last, so the nested lookups happen only once all eleven lookups above have found
      // their views.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // Requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRewardListBinding((ConstraintLayout) rootView, btnBack, btnSave,
          customToolbar, etSearch, listContainer, progress, rvReward, swipeToRefresh, tilSearch,
          tvEmpty, binding_viewLoading);
    }
    // Converts the failed id into its resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
