/*
 * Gives typed access to five views of the fragment_orderlist_product layout: an EditText, a
 * loading LinearLayout, a RecyclerView, a RecyclerRefreshLayout and an error TextView. The inflate
 * methods create the tree and pass its root to bind. bind resolves each id in turn and builds the
 * instance only when all five are present; otherwise it throws, naming the first missing one.
 * getRoot returns the ConstraintLayout root.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.jalroza.shopdoora.R;

public final class FragmentOrderlistProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView rcOrderProduct;

  /**
   * A RecyclerRefreshLayout from the com.dinuscxj.refresh library rather than the androidx
   * SwipeRefreshLayout, so the methods called on it come from that library.
   */
  @NonNull
  public final RecyclerRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvError;

  private FragmentOrderlistProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etProductName, @NonNull LinearLayout loadingLayout,
      @NonNull RecyclerView rcOrderProduct, @NonNull RecyclerRefreshLayout swipeToRefresh,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etProductName = etProductName;
    this.loadingLayout = loadingLayout;
    this.rcOrderProduct = rcOrderProduct;
    this.swipeToRefresh = swipeToRefresh;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderlistProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderlistProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when given, only informs the root's layout params, and the
    // addView below attaches the root if asked.
    View root = inflater.inflate(R.layout.fragment_orderlist_product, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderlistProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path can report the view that was absent.
      id = R.id.et_product_name;
      EditText etProductName = rootView.findViewById(id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rc_orderProduct;
      RecyclerView rcOrderProduct = rootView.findViewById(id);
      if (rcOrderProduct == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      // The declared local type must match the class in the layout; a different class under this
      // id throws ClassCastException on assignment.
      RecyclerRefreshLayout swipeToRefresh = rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind throws ClassCastException for a root of
      // another type even when all ids are found.
      return new FragmentOrderlistProductBinding((ConstraintLayout) rootView, etProductName,
          loadingLayout, rcOrderProduct, swipeToRefresh, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only for the first absent id in lookup order; no binding object is created in that
    // case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
