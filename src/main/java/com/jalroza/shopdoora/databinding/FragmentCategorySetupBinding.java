/*
 * Builds one object holding typed references to the views of R.layout.fragment_category_setup, so
 * callers reach them through fields instead of repeated lookups. The inflate methods create the
 * view tree and pass its root to bind. bind finds each required id in turn and wraps the two
 * included layouts in their own binding objects. It then either returns a complete binding or
 * throws NullPointerException naming the first absent id. Instances come only from bind after
 * every lookup has succeeded, so a binding never holds a partly filled set of views.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentCategorySetupBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, whose return type is narrowed to ConstraintLayout
     * to match the cast done in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameEditContainer;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageButton imgBtnAddSubCategories;

    @NonNull
    public final ImageButton imgBtnCategoryDelete;

    @NonNull
    public final ImageButton imgBtnCategoryEdit;

    /**
     * A binding object rather than a view: its own fields reach the children of the included
     * video-info layout.
     */
    @NonNull
    public final ViewCategoryAddVideoBinding includeVideoInfo;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final LinearLayout linearIconInfo;

    @NonNull
    public final ConstraintLayout parentCatContainer;

    @NonNull
    public final RecyclerView rcSubCategories;

    @NonNull
    public final ConstraintLayout tbCategoryIcon;

    /**
     * Binding of the included empty-state layout, built in bind from the view found at
     * R.id.tempEmptyView.
     */
    @NonNull
    public final ViewCategoryEmptyViewBinding tempEmptyView;

    @NonNull
    public final ImageButton tvBack;

    @NonNull
    public final TextView tvCategoryTitle;

    @NonNull
    public final TextView tvSaveCategory;

    @NonNull
    public final TextView tvSubCategoryTitle;

    @NonNull
    public final View view;

    /**
     * Private, so bind is the only way to get an instance; adding a view means changing the
     * fields, this parameter list and the call in bind together, in the same order.
     */
    private FragmentCategorySetupBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameEditContainer, @NonNull Guideline guideline3,
            @NonNull ImageButton imgBtnAddSubCategories, @NonNull ImageButton imgBtnCategoryDelete,
            @NonNull ImageButton imgBtnCategoryEdit,
            @NonNull ViewCategoryAddVideoBinding includeVideoInfo, @NonNull ImageView ivCategory,
            @NonNull LinearLayout linearIconInfo, @NonNull ConstraintLayout parentCatContainer,
            @NonNull RecyclerView rcSubCategories, @NonNull ConstraintLayout tbCategoryIcon,
            @NonNull ViewCategoryEmptyViewBinding tempEmptyView, @NonNull ImageButton tvBack,
            @NonNull TextView tvCategoryTitle, @NonNull TextView tvSaveCategory,
            @NonNull TextView tvSubCategoryTitle, @NonNull View view) {
        this.rootView = rootView;
        this.frameEditContainer = frameEditContainer;
        this.guideline3 = guideline3;
        this.imgBtnAddSubCategories = imgBtnAddSubCategories;
        this.imgBtnCategoryDelete = imgBtnCategoryDelete;
        this.imgBtnCategoryEdit = imgBtnCategoryEdit;
        this.includeVideoInfo = includeVideoInfo;
        this.ivCategory = ivCategory;
        this.linearIconInfo = linearIconInfo;
        this.parentCatContainer = parentCatContainer;
        this.rcSubCategories = rcSubCategories;
        this.tbCategoryIcon = tbCategoryIcon;
        this.tempEmptyView = tempEmptyView;
        this.tvBack = tvBack;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvSaveCategory = tvSaveCategory;
        this.tvSubCategoryTitle = tvSubCategoryTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategorySetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategorySetupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout parameters for the layout's root element are
        // built for it. Attachment is always false here and is done below with addView, so that
        // inflate returns, and bind receives, the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_category_setup, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategorySetupBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // Labelled block: any break skips the return and falls through to the throw, with id still
        // holding the resource id whose lookup failed.
        missingId: {
            id = R.id.frame_editContainer;
            FrameLayout frameEditContainer = rootView.findViewById(id);
            if (frameEditContainer == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.imgBtn_addSubCategories;
            ImageButton imgBtnAddSubCategories = rootView.findViewById(id);
            if (imgBtnAddSubCategories == null) {
                break missingId;
            }

            id = R.id.imgBtn_categoryDelete;
            ImageButton imgBtnCategoryDelete = rootView.findViewById(id);
            if (imgBtnCategoryDelete == null) {
                break missingId;
            }

            id = R.id.imgBtn_categoryEdit;
            ImageButton imgBtnCategoryEdit = rootView.findViewById(id);
            if (imgBtnCategoryEdit == null) {
                break missingId;
            }

            id = R.id.include_videoInfo;
            View includeVideoInfo = rootView.findViewById(id);
            if (includeVideoInfo == null) {
                break missingId;
            }
            // Bound as soon as its container is found, so a view missing inside the included
            // layout makes the nested bind throw before any later ids here are checked.
            ViewCategoryAddVideoBinding binding_includeVideoInfo = ViewCategoryAddVideoBinding.bind(includeVideoInfo);

            id = R.id.iv_category;
            ImageView ivCategory = rootView.findViewById(id);
            if (ivCategory == null) {
                break missingId;
            }

            id = R.id.linear_iconInfo;
            LinearLayout linearIconInfo = rootView.findViewById(id);
            if (linearIconInfo == null) {
                break missingId;
            }

            id = R.id.parent_catContainer;
            ConstraintLayout parentCatContainer = rootView.findViewById(id);
            if (parentCatContainer == null) {
                break missingId;
            }

            id = R.id.rc_subCategories;
            RecyclerView rcSubCategories = rootView.findViewById(id);
            if (rcSubCategories == null) {
                break missingId;
            }

            id = R.id.tb_category_icon;
            ConstraintLayout tbCategoryIcon = rootView.findViewById(id);
            if (tbCategoryIcon == null) {
                break missingId;
            }

            id = R.id.tempEmptyView;
            View tempEmptyView = rootView.findViewById(id);
            if (tempEmptyView == null) {
                break missingId;
            }
            ViewCategoryEmptyViewBinding binding_tempEmptyView = ViewCategoryEmptyViewBinding.bind(tempEmptyView);

            id = R.id.tv_back;
            ImageButton tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_categoryTitle;
            TextView tvCategoryTitle = rootView.findViewById(id);
            if (tvCategoryTitle == null) {
                break missingId;
            }

            id = R.id.tv_saveCategory;
            TextView tvSaveCategory = rootView.findViewById(id);
            if (tvSaveCategory == null) {
                break missingId;
            }

            id = R.id.tv_subCategoryTitle;
            TextView tvSubCategoryTitle = rootView.findViewById(id);
            if (tvSubCategoryTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the root is cast, so a layout
            // whose root is not a ConstraintLayout fails here with ClassCastException.
            return new FragmentCategorySetupBinding((ConstraintLayout) rootView, frameEditContainer,
                    guideline3, imgBtnAddSubCategories, imgBtnCategoryDelete, imgBtnCategoryEdit,
                    binding_includeVideoInfo, ivCategory, linearIconInfo, parentCatContainer,
                    rcSubCategories, tbCategoryIcon, binding_tempEmptyView, tvBack, tvCategoryTitle,
                    tvSaveCategory, tvSubCategoryTitle, view);
        }
        // Example: if R.id.tv_back is absent, the break happens at that lookup, id still holds it,
        // and the message ends with id/tv_back; the four lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
