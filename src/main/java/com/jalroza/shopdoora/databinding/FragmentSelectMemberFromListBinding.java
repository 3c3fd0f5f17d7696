/*
 * Gives typed access to the member selection layout: a search field with back and clear buttons, a
 * member list inside a pull-to-refresh container, a count label, a progress bar and an embedded
 * loading view. inflate produces the root and hands it to bind. bind looks up each id in order and
 * throws on the first one absent. It then wraps the loading view in its own ViewLoadingBinding
 * before building the instance.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.jalroza.shopdoora.R;

/**
 * All fields are final and assigned once by the private constructor called from bind.
 */
public final class FragmentSelectMemberFromListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLy;

  @NonNull
  public final EditText etMemberSearch;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageButton imgBtnClearOrderId;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recMemberList;

  /**
   * Typed as the RecyclerRefreshLayout from the imported refresh library rather than the AndroidX
   * SwipeRefreshLayout used by the reward list binding, so refresh handling follows that library's
   * API.
   */
  @NonNull
  public final RecyclerRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvCount;

  /**
   * A nested binding for the loading view, giving access to its children without further lookups.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  private FragmentSelectMemberFromListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLy, @NonNull EditText etMemberSearch,
      @NonNull ImageButton imgBack, @NonNull ImageButton imgBtnClearOrderId,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recMemberList,
      @NonNull RecyclerRefreshLayout swipeToRefresh, @NonNull TextView tvCount,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.actionLy = actionLy;
    this.etMemberSearch = etMemberSearch;
    this.imgBack = imgBack;
    this.imgBtnClearOrderId = imgBtnClearOrderId;
    this.progressBar = progressBar;
    this.recMemberList = recMemberList;
    this.swipeToRefresh = swipeToRefresh;
    this.tvCount = tvCount;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMemberFromListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMemberFromListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked; passing attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_member_from_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMemberFromListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves id set to the failed lookup, which the code after the block turns into the
    // exception message.
    missingId: {
      id = R.id.actionLy;
      LinearLayout actionLy = rootView.findViewById(id);
      if (actionLy == null) {
        break missingId;
      }

      // Field names come from ids by dropping underscores and capitalizing the letter after each
      // one, so et_memberSearch becomes etMemberSearch and rec_member_list becomes recMemberList.
      id = R.id.et_memberSearch;
      EditText etMemberSearch = rootView.findViewById(id);
      if (etMemberSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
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
      RecyclerRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Looked up as a plain View; ViewLoadingBinding.bind resolves its inner views on the next
      // line.
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The root must be a ConstraintLayout, and this cast runs only after all nine lookups pass.
      return new FragmentSelectMemberFromListBinding((ConstraintLayout) rootView, actionLy,
          etMemberSearch, imgBack, imgBtnClearOrderId, progressBar, recMemberList, swipeToRefresh,
          tvCount, binding_viewLoading);
    }
    // getResourceName yields the readable package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
