/*
 * Gives typed access to the toolbar views of R.layout.fragment_category_tb, whose content is
 * inflated straight into a caller-supplied parent rather than under a root of its own. Because of
 * that, inflate attaches at once and binds the parent itself, so getRoot returns the parent and
 * bind searches the parent's whole subtree.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import java.util.Objects;

public final class FragmentCategoryTbBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton imgBtnCategoryAdd;

    @NonNull
    public final ImageButton imgBtnCategoryBack;

    @NonNull
    public final Toolbar tbCategory;

    @NonNull
    public final TextView tvCategoryTitle;

    private FragmentCategoryTbBinding(@NonNull View rootView,
            @NonNull ImageButton imgBtnCategoryAdd, @NonNull ImageButton imgBtnCategoryBack,
            @NonNull Toolbar tbCategory, @NonNull TextView tvCategoryTitle) {
        this.rootView = rootView;
        this.imgBtnCategoryAdd = imgBtnCategoryAdd;
        this.imgBtnCategoryBack = imgBtnCategoryBack;
        this.tbCategory = tbCategory;
        this.tvCategoryTitle = tvCategoryTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent, since the content always needs a container to be
     * inflated into.
     */
    @NonNull
    public static FragmentCategoryTbBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked first, so a null parent fails with the message "parent" before any inflation
        // happens.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the content to parent, so after this call the four
        // views are descendants of parent.
        inflater.inflate(R.layout.fragment_category_tb, parent);
        return bind(parent);
    }

    @NonNull
    public static FragmentCategoryTbBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.imgBtn_categoryAdd;
            ImageButton imgBtnCategoryAdd = rootView.findViewById(id);
            if (imgBtnCategoryAdd == null) {
                break missingId;
            }

            id = R.id.imgBtn_categoryBack;
            ImageButton imgBtnCategoryBack = rootView.findViewById(id);
            if (imgBtnCategoryBack == null) {
                break missingId;
            }

            id = R.id.tb_category;
            Toolbar tbCategory = rootView.findViewById(id);
            if (tbCategory == null) {
                break missingId;
            }

            id = R.id.tv_categoryTitle;
            TextView tvCategoryTitle = rootView.findViewById(id);
            if (tvCategoryTitle == null) {
                break missingId;
            }

            // No cast is made, so any View containing these four ids can be bound.
            return new FragmentCategoryTbBinding(rootView, imgBtnCategoryAdd, imgBtnCategoryBack,
                    tbCategory, tvCategoryTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
