/*
 * Binds the nav_drawer_member_list layout to typed fields: a filter button, a cancel image button,
 * three linear containers, three text views, a plain View and the root itself. Both inflate
 * methods pass the inflated root to bind. bind checks nine ids in a fixed order and builds the
 * instance only when all are found. The root field and the value getRoot returns are the same
 * object, because root comes from casting the bound view and not from a lookup.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class NavDrawerMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFilterSearch;

  @NonNull
  public final LinearLayout filterTitleContainer;

  @NonNull
  public final ImageButton imgBtnCancelSearch;

  @NonNull
  public final LinearLayout joinDateContainer;

  @NonNull
  public final LinearLayout orderDateContainer;

  /**
   * The same object as rootView. It is never looked up, so it can never be the id reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvFilterClear;

  @NonNull
  public final TextView tvJoinDate;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this. It receives the root twice, once for rootView and once for root.
   */
  private NavDrawerMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFilterSearch, @NonNull LinearLayout filterTitleContainer,
      @NonNull ImageButton imgBtnCancelSearch, @NonNull LinearLayout joinDateContainer,
      @NonNull LinearLayout orderDateContainer, @NonNull ConstraintLayout root,
      @NonNull TextView tvFilterClear, @NonNull TextView tvJoinDate, @NonNull TextView tvOrderDate,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnFilterSearch = btnFilterSearch;
    this.filterTitleContainer = filterTitleContainer;
    this.imgBtnCancelSearch = imgBtnCancelSearch;
    this.joinDateContainer = joinDateContainer;
    this.orderDateContainer = orderDateContainer;
    this.root = root;
    this.tvFilterClear = tvFilterClear;
    this.tvJoinDate = tvJoinDate;
    this.tvOrderDate = tvOrderDate;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static NavDrawerMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root and not the
    // parent. The parent still gives the root suitable layout parameters.
    View root = inflater.inflate(R.layout.nav_drawer_member_list, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup also casts to its field's class, so a view of the wrong class under one of these
   * ids throws ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public static NavDrawerMemberListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_filterSearch;
      MaterialButton btnFilterSearch = rootView.findViewById(id);
      if (btnFilterSearch == null) {
        break missingId;
      }

      id = R.id.filterTitleContainer;
      LinearLayout filterTitleContainer = rootView.findViewById(id);
      if (filterTitleContainer == null) {
        break missingId;
      }

      id = R.id.imgBtn_cancelSearch;
      ImageButton imgBtnCancelSearch = rootView.findViewById(id);
      if (imgBtnCancelSearch == null) {
        break missingId;
      }

      id = R.id.joinDateContainer;
      LinearLayout joinDateContainer = rootView.findViewById(id);
      if (joinDateContainer == null) {
        break missingId;
      }

      id = R.id.orderDateContainer;
      LinearLayout orderDateContainer = rootView.findViewById(id);
      if (orderDateContainer == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. If the first five lookups succeed and
      // rootView is not a ConstraintLayout, ClassCastException is thrown here before
      // tv_filterClear and the later ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_filterClear;
      TextView tvFilterClear = rootView.findViewById(id);
      if (tvFilterClear == null) {
        break missingId;
      }

      id = R.id.tv_joinDate;
      TextView tvJoinDate = rootView.findViewById(id);
      if (tvJoinDate == null) {
        break missingId;
      }

      id = R.id.tv_OrderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. rootView is cast once more and passed
      // alongside root, so both fields hold the same view.
      return new NavDrawerMemberListBinding((ConstraintLayout) rootView, btnFilterSearch,
          filterTitleContainer, imgBtnCancelSearch, joinDateContainer, orderDateContainer, root,
          tvFilterClear, tvJoinDate, tvOrderDate, view1);
    }
    // id still holds the last id tried. For example, if imgBtn_cancelSearch and view1 are both
    // absent, only imgBtn_cancelSearch is named, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
