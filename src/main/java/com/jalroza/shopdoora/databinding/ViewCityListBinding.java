/*
 * Binds the view_city_list layout, exposing a ConstraintLayout root, a nested LoadingLayoutBinding
 * for the included loading layout, a RecyclerView and two TextViews. inflate builds the tree and
 * passes it to bind. bind casts the root first, then resolves the included view and the other
 * children in order. It throws NullPointerException naming the first id that is not found.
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

public final class ViewCityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cityRoot;

  /**
   * A binding for the included view rather than the view itself, so its children are reached
   * through this object.
   */
  @NonNull
  public final LoadingLayoutBinding includeLoadingLayout;

  @NonNull
  public final RecyclerView rcDeliveryCitySetup;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvNoCitiesInfo;

  private ViewCityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cityRoot, @NonNull LoadingLayoutBinding includeLoadingLayout,
      @NonNull RecyclerView rcDeliveryCitySetup, @NonNull TextView tvCityTitle,
      @NonNull TextView tvNoCitiesInfo) {
    this.rootView = rootView;
    this.cityRoot = cityRoot;
    this.includeLoadingLayout = includeLoadingLayout;
    this.rcDeliveryCitySetup = rcDeliveryCitySetup;
    this.tvCityTitle = tvCityTitle;
    this.tvNoCitiesInfo = tvNoCitiesInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached, and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.view_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout cityRoot = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when all ids exist.
    int id;
    missingId: {
      id = R.id.includeLoadingLayout;
      View includeLoadingLayout = rootView.findViewById(id);
      if (includeLoadingLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the remaining lookups. Any exception
      // from LoadingLayoutBinding.bind propagates straight out of this method instead of going
      // through the missing-id path.
      LoadingLayoutBinding binding_includeLoadingLayout = LoadingLayoutBinding.bind(includeLoadingLayout);

      id = R.id.rc_deliveryCitySetup;
      RecyclerView rcDeliveryCitySetup = rootView.findViewById(id);
      if (rcDeliveryCitySetup == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = rootView.findViewById(id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_noCitiesInfo;
      TextView tvNoCitiesInfo = rootView.findViewById(id);
      if (tvNoCitiesInfo == null) {
        break missingId;
      }

      // cityRoot fills both the root and the cityRoot field, so getRoot and cityRoot return the
      // same object.
      return new ViewCityListBinding(cityRoot, cityRoot, binding_includeLoadingLayout,
          rcDeliveryCitySetup, tvCityTitle, tvNoCitiesInfo);
    }
    // Reached only by a break; the stored id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
