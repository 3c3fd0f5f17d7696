/*
 * Holds typed references to the views of the fragment_yuta_course_list layout. Its root is a
 * DrawerLayout, and its children include the EditText etCourseName, three ImageViews, a
 * ProgressBar, a RecyclerView, a SwipeRefreshLayout, three MaterialButtons with a
 * MaterialButtonToggleGroup, two TextViews and two included layouts. inflate passes the inflated
 * root to bind, which first casts the root and then looks up each child ID in order. It gives up
 * at the first missing ID with a NullPointerException that names it. The included layouts are
 * wrapped in ViewLoadingBinding and ViewProductSearchBinding, so their children are reached
 * through viewLoading and viewProductSearch.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalroza.shopdoora.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * or the inflate overloads.
 */
public final class FragmentYutaCourseListBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Not looked up by ID: bind uses the root view itself, so this field and rootView hold one
     * DrawerLayout.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final EditText etCourseName;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ProgressBar pbLoad;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final MaterialButton toggleAll;

    @NonNull
    public final MaterialButtonToggleGroup toggleButton;

    @NonNull
    public final MaterialButton togglePromotion;

    @NonNull
    public final MaterialButton toggleReward;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTitle;

    /**
     * Nested binding for the included loading layout, built from the view whose ID is viewLoading.
     */
    @NonNull
    public final ViewLoadingBinding viewLoading;

    /**
     * Nested binding for the included product-search layout, built from the view whose ID is
     * viewProductSearch.
     */
    @NonNull
    public final ViewProductSearchBinding viewProductSearch;

    /**
     * Receives views that bind has already found. The root is passed twice, once as rootView and
     * once as drawer.
     */
    private FragmentYutaCourseListBinding(@NonNull DrawerLayout rootView,
                                          @NonNull DrawerLayout drawer, @NonNull EditText etCourseName, @NonNull ImageView ivAdd,
                                          @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull ProgressBar pbLoad,
                                          @NonNull RecyclerView rvList,
                                          @NonNull SwipeRefreshLayout swipeToRefresh,
                                          @NonNull MaterialButton toggleAll, @NonNull MaterialButtonToggleGroup toggleButton,
                                          @NonNull MaterialButton togglePromotion, @NonNull MaterialButton toggleReward,
                                          @NonNull TextView tvEmpty, @NonNull TextView tvTitle, @NonNull ViewLoadingBinding viewLoading,
                                          @NonNull ViewProductSearchBinding viewProductSearch) {
        this.rootView = rootView;
        this.drawer = drawer;
        this.etCourseName = etCourseName;
        this.ivAdd = ivAdd;
        this.ivClear = ivClear;
        this.ivSearch = ivSearch;
        this.pbLoad = pbLoad;
        this.rvList = rvList;
        this.swipeToRefresh = swipeToRefresh;
        this.toggleAll = toggleAll;
        this.toggleButton = toggleButton;
        this.togglePromotion = togglePromotion;
        this.toggleReward = toggleReward;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
        this.viewLoading = viewLoading;
        this.viewProductSearch = viewProductSearch;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYutaCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYutaCourseListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the parent only shapes the
        // layout parameters. The addView below attaches the root when requested, and a true flag
        // with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_yuta_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYutaCourseListBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the ID that was not found.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
            // ClassCastException before any missing child can be reported.
            DrawerLayout drawer = (DrawerLayout) rootView;

            // Lookups run in a fixed order, and each null result breaks out of the labeled block.
            // If both pbLoad and tvEmpty were absent, only pbLoad's ID would be reported.
            id = R.id.et_courseName;
            EditText etCourseName = rootView.findViewById(id);
            if (etCourseName == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.pbLoad;
            ProgressBar pbLoad = rootView.findViewById(id);
            if (pbLoad == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.toggleAll;
            MaterialButton toggleAll = rootView.findViewById(id);
            if (toggleAll == null) {
                break missingId;
            }

            id = R.id.toggleButton;
            MaterialButtonToggleGroup toggleButton = rootView.findViewById(id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.togglePromotion;
            MaterialButton togglePromotion = rootView.findViewById(id);
            if (togglePromotion == null) {
                break missingId;
            }

            id = R.id.toggleReward;
            MaterialButton toggleReward = rootView.findViewById(id);
            if (toggleReward == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewLoading;
            // The include's root is found by ID first, so a missing include goes through the same
            // NullPointerException path before its nested binding is built.
            View viewLoading = rootView.findViewById(id);
            if (viewLoading == null) {
                break missingId;
            }
            // Delegates to ViewLoadingBinding.bind; anything it throws surfaces before the
            // viewProductSearch lookup runs.
            ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

            id = R.id.viewProductSearch;
            View viewProductSearch = rootView.findViewById(id);
            if (viewProductSearch == null) {
                break missingId;
            }
            // Same pattern as viewLoading: the include's root is handed to its own binding class,
            // and no lookups remain after it.
            ViewProductSearchBinding binding_viewProductSearch = ViewProductSearchBinding.bind(viewProductSearch);

            // Reached only when every lookup succeeded. This cast repeats the one made for drawer
            // and cannot fail here, because that one already passed.
            return new FragmentYutaCourseListBinding((DrawerLayout) rootView, drawer, etCourseName, ivAdd,
                    ivClear, ivSearch, pbLoad, rvList, swipeToRefresh, toggleAll, toggleButton,
                    togglePromotion, toggleReward, tvEmpty, tvTitle, binding_viewLoading,
                    binding_viewProductSearch);
        }
        // Reached only through a break; converts the failing ID into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
