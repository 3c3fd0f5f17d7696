/*
 * Binds the views of fragment_orderlist_product_detail, including a nested header binding for the
 * view with id include. bind resolves the back button, then the include view, which it hands at
 * once to ViewOrderlistProductHeaderBinding.bind, then the RecyclerView and the TextView. Any
 * absent id breaks to a single error path that names it. The nested binding is stored as a field,
 * so the header's views are reached through include rather than directly on this class.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentOrderlistProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imBtnBack;

  /**
   * Holds a binding object rather than a view; the included layout's root and children are reached
   * through it.
   */
  @NonNull
  public final ViewOrderlistProductHeaderBinding include;

  @NonNull
  public final RecyclerView rcOrderProductDetail;

  @NonNull
  public final TextView tvDetailRewardInfo;

  private FragmentOrderlistProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imBtnBack, @NonNull ViewOrderlistProductHeaderBinding include,
      @NonNull RecyclerView rcOrderProductDetail, @NonNull TextView tvDetailRewardInfo) {
    this.rootView = rootView;
    this.imBtnBack = imBtnBack;
    this.include = include;
    this.rcOrderProductDetail = rcOrderProductDetail;
    this.tvDetailRewardInfo = tvDetailRewardInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderlistProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderlistProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the addView step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_orderlist_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderlistProductDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imBtn_back;
      ImageButton imBtnBack = rootView.findViewById(id);
      if (imBtnBack == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as plain View, since only its presence is checked here; its typed children come
      // from the nested bind.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws propagates out of this bind
      // before rcOrderProductDetail and tvDetailRewardInfo are checked.
      ViewOrderlistProductHeaderBinding binding_include = ViewOrderlistProductHeaderBinding.bind(include);

      id = R.id.rc_orderProductDetail;
      RecyclerView rcOrderProductDetail = rootView.findViewById(id);
      if (rcOrderProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail_rewardInfo;
      TextView tvDetailRewardInfo = rootView.findViewById(id);
      if (tvDetailRewardInfo == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new FragmentOrderlistProductDetailBinding((ConstraintLayout) rootView, imBtnBack,
          binding_include, rcOrderProductDetail, tvDetailRewardInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first absent id in lookup order; no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
