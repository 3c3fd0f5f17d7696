/*
 * Binds a layout whose root is a LinearLayout and exposes six required child views as non-null
 * fields: a header container with its title and close views, a divider, a progress bar and a
 * RecyclerView. Each inflate overload creates the tree and hands its root to bind. bind checks the
 * six ids in declaration order and either constructs the binding or throws, naming the first id
 * not found under the root.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class BottomSheetCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the view it was given to this type, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  /**
   * containerHeader is itself a ConstraintLayout, but every other lookup searches the whole tree
   * from rootView, so btnClose and tvSheetHeader are found whether or not they are nested inside
   * it.
   */
  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final View divider2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvSheetHeader;

  private BottomSheetCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull ConstraintLayout containerHeader, @NonNull View divider2,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvCategory,
      @NonNull TextView tvSheetHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.containerHeader = containerHeader;
    this.divider2 = divider2;
    this.progress = progress;
    this.rvCategory = rvCategory;
    this.tvSheetHeader = tvSheetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters; passing false keeps the
    // returned view the layout's own root, and attaching happens below only when asked. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Underscored ids map to camelCase locals and fields here: container_header becomes
      // containerHeader, rv_category becomes rvCategory and tv_sheet_header becomes tvSheetHeader.
      id = R.id.container_header;
      ConstraintLayout containerHeader = rootView.findViewById(id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tv_sheet_header;
      TextView tvSheetHeader = rootView.findViewById(id);
      if (tvSheetHeader == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six children are found, so a wrong root
      // type shows up as a ClassCastException rather than as a missing-view message.
      return new BottomSheetCategoryBinding((LinearLayout) rootView, btnClose, containerHeader,
          divider2, progress, rvCategory, tvSheetHeader);
    }
    // For example, if only progress is absent, btnClose, container_header and divider2 pass first,
    // and the message then ends in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
