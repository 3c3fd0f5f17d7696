/*
 * Binds the fragment_member_coin_history layout: a back button, a progress bar, a RecyclerView, a
 * RecyclerRefreshLayout, a heading, and an included loading view held as a nested
 * ViewLoadingBinding. inflate builds the tree, and bind finds six children by ID and fails on the
 * first one that is absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.jalroza.shopdoora.R;

public final class FragmentMemberCoinHistoryBinding implements ViewBinding {
    public final ImageButton imgBack;
    public final ProgressBar progressBar;
    public final RecyclerView recCoinHistory;
    public final RecyclerRefreshLayout swipeToRefresh;
    public final TextView tvHistory;
    /**
     * Nested binding for the included loading view, built by ViewLoadingBinding.bind from the view
     * found under viewLoading.
     */
    public final ViewLoadingBinding viewLoading;
    /**
     * Private and reached through getRoot; bind requires the layout root to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private FragmentMemberCoinHistoryBinding(ConstraintLayout rootView, ImageButton imgBack, ProgressBar progressBar, RecyclerView recCoinHistory, RecyclerRefreshLayout swipeToRefresh, TextView tvHistory, ViewLoadingBinding viewLoading) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.progressBar = progressBar;
        this.recCoinHistory = recCoinHistory;
        this.swipeToRefresh = swipeToRefresh;
        this.tvHistory = tvHistory;
        this.viewLoading = viewLoading;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMemberCoinHistoryBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout_ attributes are
        // ignored.
        return inflate(inflater, null, false);
    }

    public static FragmentMemberCoinHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView does it when attachToParent is true, and a
        // null parent in that case throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_member_coin_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMemberCoinHistoryBinding bind(View rootView) {
        View view;
        // Checks run in the order img_back, progressBar, rec_coin_history, swipeToRefresh,
        // tv_History, viewLoading, and i is reassigned before each one so its last value names the
        // failed view.
        int i = R.id.img_back;
        ImageButton imageButton = (ImageButton) rootView.findViewById(i);
        if (imageButton != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(i);
            if (progressBar != null) {
                i = R.id.rec_coin_history;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(i);
                if (recyclerView != null) {
                    i = R.id.swipeToRefresh;
                    RecyclerRefreshLayout recyclerRefreshLayout = (RecyclerRefreshLayout) rootView.findViewById(i);
                    if (recyclerRefreshLayout != null) {
                        i = R.id.tv_History;
                        TextView textView = (TextView) rootView.findViewById(i);
                        // If tv_History is null the assignment to i is skipped and the error names
                        // tv_History; otherwise i becomes R.id.viewLoading before that lookup.
                        if (textView != null && (view = rootView.findViewById((i = R.id.viewLoading))) != null) {
                            return new FragmentMemberCoinHistoryBinding((ConstraintLayout) rootView, imageButton, progressBar, recyclerView, recyclerRefreshLayout, textView, ViewLoadingBinding.bind(view));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
