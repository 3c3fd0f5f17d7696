/*
 * Binds the item_reward_product_list layout to public final fields: three ImageViews, five
 * TextViews and one CheckedTextView under a ConstraintLayout root. The two inflate overloads lead
 * into bind, and bind can also be called on a view inflated elsewhere. bind fills nine locals in a
 * fixed order, then passes them with the cast root to the private constructor. So every field of a
 * returned binding is non-null and stays fixed for the binding's lifetime.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemRewardProductListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivHot;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView lbUnit;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvPrice;

    /**
     * Declared as CheckedTextView, unlike the plain TextView fields. The view under tvQty must
     * therefore be a CheckedTextView or a subclass, and callers get its checked-state methods
     * directly.
     */
    @NonNull
    public final CheckedTextView tvQty;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemRewardProductListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAdd, @NonNull ImageView ivHot, @NonNull ImageView ivPhoto,
            @NonNull TextView lbUnit, @NonNull TextView tvHot, @NonNull TextView tvName,
            @NonNull TextView tvPoint, @NonNull TextView tvPrice, @NonNull CheckedTextView tvQty) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivHot = ivHot;
        this.ivPhoto = ivPhoto;
        this.lbUnit = lbUnit;
        this.tvHot = tvHot;
        this.tvName = tvName;
        this.tvPoint = tvPoint;
        this.tvPrice = tvPrice;
        this.tvQty = tvQty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's root because attachToRoot is false. Attaching then goes through
        // addView, so bind still sees that root rather than the parent.
        View root = inflater.inflate(R.layout.item_reward_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRewardProductListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each of the nine lookups is guarded by a break out of the labeled block. The block's
            // last statement returns, so the code after the block runs only on a failed lookup.
            // For example, with the first eight views present and tvQty absent, all eight finds
            // succeed, id ends as R.id.tvQty and the exception names tvQty.
            id = R.id.ivAdd;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivHot;
            ImageView ivHot = rootView.findViewById(id);
            if (ivHot == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.lbUnit;
            TextView lbUnit = rootView.findViewById(id);
            if (lbUnit == null) {
                break missingId;
            }

            id = R.id.tvHot;
            TextView tvHot = rootView.findViewById(id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPoint;
            TextView tvPoint = rootView.findViewById(id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvQty;
            CheckedTextView tvQty = rootView.findViewById(id);
            if (tvQty == null) {
                break missingId;
            }

            return new ItemRewardProductListBinding((ConstraintLayout) rootView, ivAdd, ivHot,
                    ivPhoto, lbUnit, tvHot, tvName, tvPoint, tvPrice, tvQty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
