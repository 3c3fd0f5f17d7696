/*
 * Gives typed references to the views of the fragment_product_entry_type layout, a
 * ConstraintLayout root holding a toolbar, a back button, a btnNext button, a RelativeLayout
 * viewBtn and three option panels (viewNormal, viewSubscription, viewVirtual), each with a title,
 * a description and a tip image. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind, or from bind on a view that is already inflated. bind finds each
 * child by resource id in a fixed order and throws as soon as one is absent. Only then does it
 * call the private constructor, so every public field is non-null once an instance exists. The
 * fields are final and set once, and the binding does not follow later changes to the view tree.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

/**
 * FragmentProductEntryTypeBinding
 * 描述：產品 選擇類型 Fragment
 */
public final class FragmentProductEntryTypeBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and exposed through getRoot; bind casts the view
     * it receives to ConstraintLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final ConstraintLayout customToolbar;

    /**
     * Three image views found under the ids imageView1, imageView2 and imageView3; like every
     * other field here they are required, so removing any of them from the layout makes bind
     * throw.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivTipNormal;

    @NonNull
    public final ImageView ivTipSubscription;

    @NonNull
    public final ImageView ivTipVirtual;

    @NonNull
    public final TextView tvNormalDesc;

    @NonNull
    public final TextView tvNormalTitle;

    @NonNull
    public final TextView tvProductType;

    @NonNull
    public final TextView tvSubscriptionDesc;

    @NonNull
    public final TextView tvSubscriptionTitle;

    @NonNull
    public final TextView tvVirtualDesc;

    @NonNull
    public final TextView tvVirtualTitle;

    /**
     * findViewById searches the whole subtree, so bind only requires that a RelativeLayout with id
     * viewBtn exists somewhere under the root, not that it is a direct child.
     */
    @NonNull
    public final RelativeLayout viewBtn;

    @NonNull
    public final ConstraintLayout viewContent;

    @NonNull
    public final ConstraintLayout viewNormal;

    @NonNull
    public final ConstraintLayout viewSubscription;

    @NonNull
    public final ConstraintLayout viewVirtual;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor just stores the references and performs no lookups or checks of its
     * own.
     */
    private FragmentProductEntryTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull MaterialButton btnNext, @NonNull ConstraintLayout customToolbar, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView ivTipNormal,
            @NonNull ImageView ivTipSubscription, @NonNull ImageView ivTipVirtual, @NonNull TextView tvNormalDesc,
            @NonNull TextView tvNormalTitle, @NonNull TextView tvProductType, @NonNull TextView tvSubscriptionDesc,
            @NonNull TextView tvSubscriptionTitle, @NonNull TextView tvVirtualDesc, @NonNull TextView tvVirtualTitle,
            @NonNull RelativeLayout viewBtn, @NonNull ConstraintLayout viewContent,
            @NonNull ConstraintLayout viewNormal, @NonNull ConstraintLayout viewSubscription,
            @NonNull ConstraintLayout viewVirtual) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.customToolbar = customToolbar;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.ivTipNormal = ivTipNormal;
        this.ivTipSubscription = ivTipSubscription;
        this.ivTipVirtual = ivTipVirtual;
        this.tvNormalDesc = tvNormalDesc;
        this.tvNormalTitle = tvNormalTitle;
        this.tvProductType = tvProductType;
        this.tvSubscriptionDesc = tvSubscriptionDesc;
        this.tvSubscriptionTitle = tvSubscriptionTitle;
        this.tvVirtualDesc = tvVirtualDesc;
        this.tvVirtualTitle = tvVirtualTitle;
        this.viewBtn = viewBtn;
        this.viewContent = viewContent;
        this.viewNormal = viewNormal;
        this.viewSubscription = viewSubscription;
        this.viewVirtual = viewVirtual;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind; this is the view callers attach
     * to a hierarchy or return as the fragment's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with a null parent the root's layout_ attributes
     * from the XML are not turned into layout params.
     */
    @NonNull
    public static FragmentProductEntryTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductEntryTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attachToParent is true: with false the inflater returns the
        // layout's own root, which bind needs, while parent is still used to create the root's
        // layout params; with true it would return parent instead.
        View root = inflater.inflate(R.layout.fragment_product_entry_type, parent, false);
        // Attachment is done by hand after inflation; if attachToParent is true and parent is
        // null, addView is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves all 21 child views of rootView, then builds the binding. For example, if the layout
     * had btn_back but no btnNext, the first check passes, id holds R.id.btnNext when the break
     * happens, and the message ends with that entry's full resource name.
     */
    @NonNull
    public static FragmentProductEntryTypeBinding bind(@NonNull View rootView) {
        // Any view that is not found breaks out and reports its resource id.
        int id;
        // id is assigned before each lookup, so after a break it still holds the id of the view
        // that was not found; only the first absent view is reported, and later ones are never
        // checked.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.custom_toolbar;
            ConstraintLayout customToolbar = rootView.findViewById(id);
            if (customToolbar == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.ivTipNormal;
            ImageView ivTipNormal = rootView.findViewById(id);
            if (ivTipNormal == null) {
                break missingId;
            }

            id = R.id.ivTipSubscription;
            ImageView ivTipSubscription = rootView.findViewById(id);
            if (ivTipSubscription == null) {
                break missingId;
            }

            id = R.id.ivTipVirtual;
            ImageView ivTipVirtual = rootView.findViewById(id);
            if (ivTipVirtual == null) {
                break missingId;
            }

            id = R.id.tvNormalDesc;
            TextView tvNormalDesc = rootView.findViewById(id);
            if (tvNormalDesc == null) {
                break missingId;
            }

            id = R.id.tvNormalTitle;
            TextView tvNormalTitle = rootView.findViewById(id);
            if (tvNormalTitle == null) {
                break missingId;
            }

            id = R.id.tvProductType;
            TextView tvProductType = rootView.findViewById(id);
            if (tvProductType == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionDesc;
            TextView tvSubscriptionDesc = rootView.findViewById(id);
            if (tvSubscriptionDesc == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionTitle;
            TextView tvSubscriptionTitle = rootView.findViewById(id);
            if (tvSubscriptionTitle == null) {
                break missingId;
            }

            id = R.id.tvVirtualDesc;
            TextView tvVirtualDesc = rootView.findViewById(id);
            if (tvVirtualDesc == null) {
                break missingId;
            }

            id = R.id.tvVirtualTitle;
            TextView tvVirtualTitle = rootView.findViewById(id);
            if (tvVirtualTitle == null) {
                break missingId;
            }

            id = R.id.viewBtn;
            RelativeLayout viewBtn = rootView.findViewById(id);
            if (viewBtn == null) {
                break missingId;
            }

            id = R.id.viewContent;
            ConstraintLayout viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.viewNormal;
            ConstraintLayout viewNormal = rootView.findViewById(id);
            if (viewNormal == null) {
                break missingId;
            }

            id = R.id.viewSubscription;
            ConstraintLayout viewSubscription = rootView.findViewById(id);
            if (viewSubscription == null) {
                break missingId;
            }

            id = R.id.viewVirtual;
            ConstraintLayout viewVirtual = rootView.findViewById(id);
            if (viewVirtual == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast of rootView comes last, so a root
            // that is not a ConstraintLayout is reported as ClassCastException only after all
            // children were found.
            return new FragmentProductEntryTypeBinding((ConstraintLayout) rootView, btnBack, btnNext, customToolbar,
                    imageView1, imageView2, imageView3, ivTipNormal, ivTipSubscription, ivTipVirtual, tvNormalDesc,
                    tvNormalTitle, tvProductType, tvSubscriptionDesc, tvSubscriptionTitle, tvVirtualDesc,
                    tvVirtualTitle, viewBtn, viewContent, viewNormal, viewSubscription, viewVirtual);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message;
        // it throws Resources.NotFoundException instead if the id cannot be resolved against these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull contract of bind and of both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
