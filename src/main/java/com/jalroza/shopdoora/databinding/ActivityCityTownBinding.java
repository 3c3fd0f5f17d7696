/*
 * Binds the city and town layout, whose root is a LinearLayout, exposing a search EditText, three
 * ImageViews and a RecyclerView as non-null fields. inflate creates the view tree and hands its
 * root to bind, which finds the five children by ID in turn. The first child not found ends the
 * search with a NullPointerException naming its ID. The root is cast to LinearLayout only once all
 * five are present.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ActivityCityTownBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is private; callers reach it through getRoot, which returns
   * it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iconClearCity;

  @NonNull
  public final ImageView iconSearchCity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  private ActivityCityTownBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView iconClearCity, @NonNull ImageView iconSearchCity,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iconClearCity = iconClearCity;
    this.iconSearchCity = iconSearchCity;
    this.ivBack = ivBack;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityTownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityTownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent only shapes the root's layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_city_town, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityTownBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Example: if iconSearchCity is missing, etSearch and iconClearCity are found and then
      // discarded. id is left at iconSearchCity, and its resource name goes into the exception
      // message.
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iconClearCity;
      ImageView iconClearCity = rootView.findViewById(id);
      if (iconClearCity == null) {
        break missingId;
      }

      id = R.id.iconSearchCity;
      ImageView iconSearchCity = rootView.findViewById(id);
      if (iconSearchCity == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, matching getRoot's return type.
      return new ActivityCityTownBinding((LinearLayout) rootView, etSearch, iconClearCity,
          iconSearchCity, ivBack, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
