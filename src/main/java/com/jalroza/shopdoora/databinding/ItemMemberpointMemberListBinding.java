/*
 * Binds the item_memberpoint_member_list layout: a ConstraintLayout with a search field and clear
 * button, a progress bar, a member RecyclerView, a RecyclerRefreshLayout, and the text views
 * tvCount and tvOutRes. The inflate methods create the tree and pass its root to bind. bind
 * resolves seven children by id and refuses to build the binding if any is absent. The binding
 * only hands out references; adapters, refresh listeners and search handling are set up by the
 * caller.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.jalroza.shopdoora.R;

public final class ItemMemberpointMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMemberSearch;

  @NonNull
  public final ImageButton imgBtnClearOrderId;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recMemberList;

  @NonNull
  public final RecyclerRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOutRes;

  private ItemMemberpointMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMemberSearch, @NonNull ImageButton imgBtnClearOrderId,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recMemberList,
      @NonNull RecyclerRefreshLayout swipeToRefresh, @NonNull TextView tvCount,
      @NonNull TextView tvOutRes) {
    this.rootView = rootView;
    this.etMemberSearch = etMemberSearch;
    this.imgBtnClearOrderId = imgBtnClearOrderId;
    this.progressBar = progressBar;
    this.recMemberList = recMemberList;
    this.swipeToRefresh = swipeToRefresh;
    this.tvCount = tvCount;
    this.tvOutRes = tvOutRes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberpointMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberpointMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the result is the layout root that bind
    // expects. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_memberpoint_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberpointMemberListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Ids are checked in the order et_memberSearch, imgBtnClearOrderId, progressBar,
    // rec_member_list, swipeToRefresh, tv_count, tv_out_res. The search stops at the first null,
    // so only one missing view is ever named.
    missingId: {
      id = R.id.et_memberSearch;
      EditText etMemberSearch = rootView.findViewById(id);
      if (etMemberSearch == null) {
        break missingId;
      }

      id = R.id.imgBtnClearOrderId;
      ImageButton imgBtnClearOrderId = rootView.findViewById(id);
      if (imgBtnClearOrderId == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rec_member_list;
      RecyclerView recMemberList = rootView.findViewById(id);
      if (recMemberList == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      // The declared type must match the layout's element. The generic findViewById result is
      // assigned straight to RecyclerRefreshLayout, so a different class fails with
      // ClassCastException.
      RecyclerRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_out_res;
      TextView tvOutRes = rootView.findViewById(id);
      if (tvOutRes == null) {
        break missingId;
      }

      return new ItemMemberpointMemberListBinding((ConstraintLayout) rootView, etMemberSearch,
          imgBtnClearOrderId, progressBar, recMemberList, swipeToRefresh, tvCount, tvOutRes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
