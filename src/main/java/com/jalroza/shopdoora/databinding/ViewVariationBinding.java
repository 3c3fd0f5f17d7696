/*
 * inflate adds the layout's views straight into the given parent, then binds against that parent.
 * The binding's root is therefore the caller's container, not a view of its own. bind finds the
 * three required children by id. If any lookup fails, it throws a NullPointerException naming the
 * first missing one.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Binds view_variation, a merge layout: the variation panel (back, okay, list) of the sub-category
 * sheets, looked up under the parent it was merged into.
 */
public final class ViewVariationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton imgBtnBackVariation;

  @NonNull
  public final RecyclerView rcVariation;

  @NonNull
  public final TextView tvOkayVariation;

  private ViewVariationBinding(@NonNull View rootView, @NonNull ImageButton imgBtnBackVariation,
      @NonNull RecyclerView rcVariation, @NonNull TextView tvOkayVariation) {
    this.rootView = rootView;
    this.imgBtnBackVariation = imgBtnBackVariation;
    this.rcVariation = rcVariation;
    this.tvOkayVariation = tvOkayVariation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVariationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the views to the non-null parent. This is required here
    // because the merged views have no single root of their own.
    inflater.inflate(R.layout.view_variation, parent);
    // Binding the parent, not the inflate result, makes getRoot return the container the views
    // were merged into.
    return bind(parent);
  }

  @NonNull
  public static ViewVariationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBtn_backVariation;
      ImageButton imgBtnBackVariation = rootView.findViewById(id);
      if (imgBtnBackVariation == null) {
        break missingId;
      }

      id = R.id.rc_variation;
      RecyclerView rcVariation = rootView.findViewById(id);
      if (rcVariation == null) {
        break missingId;
      }

      id = R.id.tvOkayVariation;
      TextView tvOkayVariation = rootView.findViewById(id);
      if (tvOkayVariation == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container type can host the views.
      return new ViewVariationBinding(rootView, imgBtnBackVariation, rcVariation, tvOkayVariation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
