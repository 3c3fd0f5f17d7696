/*
 * Binds the fragment_info_list layout's views to final fields: a floating add button, two images,
 * an action bar row, a RecyclerView and a label. Either inflate method builds the view tree and
 * hands its root to bind, which checks each child in turn and fails on the first one that is
 * missing.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.shopdoora.R;

public final class FragmentInfoListBinding implements ViewBinding {
    public final FloatingActionButton btnAddFloat;
    public final ImageView btnBack;
    public final ImageView ivMainTerm;
    public final LinearLayout layoutActionBar;
    private final ConstraintLayout rootView;
    public final RecyclerView rvInfoList;
    public final TextView tvMainTerm;

    private FragmentInfoListBinding(ConstraintLayout rootView, FloatingActionButton btnAddFloat, ImageView btnBack, ImageView ivMainTerm, LinearLayout layoutActionBar, RecyclerView rvInfoList, TextView tvMainTerm) {
        this.rootView = rootView;
        this.btnAddFloat = btnAddFloat;
        this.btnBack = btnBack;
        this.ivMainTerm = ivMainTerm;
        this.layoutActionBar = layoutActionBar;
        this.rvInfoList = rvInfoList;
        this.tvMainTerm = tvMainTerm;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentInfoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInfoListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; attaching happens only through addView when
        // attachToParent is true, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_info_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInfoListBinding bind(View rootView) {
        // Each lookup runs only after the previous one succeeds, and i is reassigned first, so a
        // missing btn_back leaves i at R.id.btn_back for the message below.
        int i = R.id.btnAddFloat;
        FloatingActionButton floatingActionButton = (FloatingActionButton) rootView.findViewById(i);
        if (floatingActionButton != null) {
            i = R.id.btn_back;
            ImageView imageView = (ImageView) rootView.findViewById(i);
            if (imageView != null) {
                i = R.id.ivMainTerm;
                ImageView imageView2 = (ImageView) rootView.findViewById(i);
                if (imageView2 != null) {
                    i = R.id.layoutActionBar;
                    LinearLayout linearLayout = (LinearLayout) rootView.findViewById(i);
                    if (linearLayout != null) {
                        i = R.id.rvInfoList;
                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(i);
                        if (recyclerView != null) {
                            i = R.id.tvMainTerm;
                            TextView textView = (TextView) rootView.findViewById(i);
                            if (textView != null) {
                                // Reached only when all six lookups succeed; the cast requires the
                                // layout root to be a ConstraintLayout.
                                return new FragmentInfoListBinding((ConstraintLayout) rootView, floatingActionButton, imageView, imageView2, linearLayout, recyclerView, textView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID in i into its resource name, for example
        // com.jalroza.shopdoora:id/rvInfoList, so the message says which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
