/*
 * Binds the view_category_icons layout, giving typed access to a GifImageView, a RecyclerView and
 * two TextViews under a ConstraintLayout root. The inflate overloads build the tree and pass it to
 * bind. bind resolves the four ids in order and builds the binding only when all are found.
 * Otherwise it throws NullPointerException naming the first absent id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewCategoryIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView categoryLoading;

  @NonNull
  public final RecyclerView rcCategoryIcon;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvViewCategoryTitle;

  private ViewCategoryIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView categoryLoading, @NonNull RecyclerView rcCategoryIcon,
      @NonNull TextView tvRetry, @NonNull TextView tvViewCategoryTitle) {
    this.rootView = rootView;
    this.categoryLoading = categoryLoading;
    this.rcCategoryIcon = rcCategoryIcon;
    this.tvRetry = tvRetry;
    this.tvViewCategoryTitle = tvViewCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only on request. A null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_category_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryIconsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each findViewById, so after a break it still identifies the lookup
    // that returned null. For example, a layout lacking tvRetry leaves id as R.id.tvRetry, and
    // tv_view_categoryTitle is never searched.
    missingId: {
      id = R.id.category_loading;
      GifImageView categoryLoading = rootView.findViewById(id);
      if (categoryLoading == null) {
        break missingId;
      }

      id = R.id.rc_categoryIcon;
      RecyclerView rcCategoryIcon = rootView.findViewById(id);
      if (rcCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_view_categoryTitle;
      TextView tvViewCategoryTitle = rootView.findViewById(id);
      if (tvViewCategoryTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type throws ClassCastException
      // even though all children were found.
      return new ViewCategoryIconsBinding((ConstraintLayout) rootView, categoryLoading,
          rcCategoryIcon, tvRetry, tvViewCategoryTitle);
    }
    // Reached only by a break out of the block above; the numeric id becomes a readable resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
