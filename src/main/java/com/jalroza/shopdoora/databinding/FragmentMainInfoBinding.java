/*
 * Binds the fragment_main_info layout: a back button, two images, two ConstraintLayout rows and an
 * included settings view wrapped in its own OtherInfoSettingViewBinding. bind checks each child by
 * ID in a fixed order and builds the object only after the last one is found.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentMainInfoBinding implements ViewBinding {
    public final ImageView btnBack;
    public final ImageView ivPreorder;
    public final ImageView ivTerm;
    public final ConstraintLayout layoutPreOrder;
    public final ConstraintLayout layoutTerm;
    /**
     * A nested binding, not a View; the included view's own fields are reached through this
     * member.
     */
    public final OtherInfoSettingViewBinding othersInfoView;
    private final ConstraintLayout rootView;

    private FragmentMainInfoBinding(ConstraintLayout rootView, ImageView btnBack, ImageView ivPreorder, ImageView ivTerm, ConstraintLayout layoutPreOrder, ConstraintLayout layoutTerm, OtherInfoSettingViewBinding othersInfoView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivPreorder = ivPreorder;
        this.ivTerm = ivTerm;
        this.layoutPreOrder = layoutPreOrder;
        this.layoutTerm = layoutTerm;
        this.othersInfoView = othersInfoView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMainInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; attaching is done below only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_main_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainInfoBinding bind(View rootView) {
        View view;
        // i names the view being looked up at each step and keeps that ID if the lookup fails.
        int i = R.id.btn_back;
        ImageView imageView = (ImageView) rootView.findViewById(i);
        if (imageView != null) {
            i = R.id.ivPreorder;
            ImageView imageView2 = (ImageView) rootView.findViewById(i);
            if (imageView2 != null) {
                i = R.id.ivTerm;
                ImageView imageView3 = (ImageView) rootView.findViewById(i);
                if (imageView3 != null) {
                    i = R.id.layoutPreOrder;
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(i);
                    if (constraintLayout != null) {
                        i = R.id.layoutTerm;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(i);
                        // Short-circuit order matters here: if layoutTerm is missing, i is still
                        // R.id.layoutTerm, and only after it is found does i switch to
                        // R.id.othersInfoView for the last lookup.
                        if (constraintLayout2 != null && (view = rootView.findViewById((i = R.id.othersInfoView))) != null) {
                            // OtherInfoSettingViewBinding.bind runs only after every lookup here
                            // has succeeded, on the view found under othersInfoView.
                            return new FragmentMainInfoBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3, constraintLayout, constraintLayout2, OtherInfoSettingViewBinding.bind(view));
                        }
                    }
                }
            }
        }
        // For example, a layout with no ivTerm view stops at the third check, and the message
        // names the ivTerm resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
