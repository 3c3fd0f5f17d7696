/*
 * Binds the views of the fragment_delivery_type_list layout, one of which is wrapped in its own
 * nested binding. inflate creates the tree and calls bind, which resolves each required id in
 * order and fails on the first absent one. Otherwise bind hands every reference to the private
 * constructor. The loadingLayout view is resolved as a plain View and then wrapped through
 * LoadingLayoutBinding.bind, so callers reach its inner views through that object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class FragmentDeliveryTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CheckBox chkCompany;

  @NonNull
  public final CheckBox chkPost;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final View divider6;

  /**
   * Typed as a binding rather than a view; no separate View field is kept for it here.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final RecyclerView rvDeliveryType;

  @NonNull
  public final ImageView tempImg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTotalType;

  @NonNull
  public final LinearLayout viewCustomDelivery;

  private FragmentDeliveryTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ImageView btnBack, @NonNull CheckBox chkCompany,
      @NonNull CheckBox chkPost, @NonNull ConstraintLayout customToolbar, @NonNull View divider6,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull RecyclerView rvDeliveryType,
      @NonNull ImageView tempImg, @NonNull TextView tvInfo, @NonNull TextView tvTotalType,
      @NonNull LinearLayout viewCustomDelivery) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.chkCompany = chkCompany;
    this.chkPost = chkPost;
    this.customToolbar = customToolbar;
    this.divider6 = divider6;
    this.loadingLayout = loadingLayout;
    this.rvDeliveryType = rvDeliveryType;
    this.tempImg = tempImg;
    this.tvInfo = tvInfo;
    this.tvTotalType = tvTotalType;
    this.viewCustomDelivery = viewCustomDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and parent only supplies layout params. Attaching happens
    // below, before bind, so the root stays added even if bind throws. Passing attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_delivery_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryTypeListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so leaving this block early keeps the id of the first missing
    // view for the message that follows.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chkCompany;
      CheckBox chkCompany = rootView.findViewById(id);
      if (chkCompany == null) {
        break missingId;
      }

      id = R.id.chkPost;
      CheckBox chkPost = rootView.findViewById(id);
      if (chkPost == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Looked up as a plain View because the next step wraps it in its own binding instead of
      // storing it directly.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is created even when a later view
      // such as rvDeliveryType turns out to be missing. Anything this call throws propagates out
      // of this method unchanged.
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.rvDeliveryType;
      RecyclerView rvDeliveryType = rootView.findViewById(id);
      if (rvDeliveryType == null) {
        break missingId;
      }

      id = R.id.tempImg;
      ImageView tempImg = rootView.findViewById(id);
      if (tempImg == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalType;
      TextView tvTotalType = rootView.findViewById(id);
      if (tvTotalType == null) {
        break missingId;
      }

      id = R.id.viewCustomDelivery;
      LinearLayout viewCustomDelivery = rootView.findViewById(id);
      if (viewCustomDelivery == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new FragmentDeliveryTypeListBinding((ConstraintLayout) rootView, btnAdd, btnBack,
          chkCompany, chkPost, customToolbar, divider6, binding_loadingLayout, rvDeliveryType,
          tempImg, tvInfo, tvTotalType, viewCustomDelivery);
    }
    // Example: if every view up to tempImg is found but tvInfo is absent, id equals R.id.tvInfo,
    // and the exception message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
