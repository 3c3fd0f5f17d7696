/*
 * Binds the item_select_wait_time layout's views to public final fields: two ImageButtons and four
 * TextViews under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the
 * six children in declaration order and builds the binding once all are present. If a child is
 * absent, bind instead throws a NullPointerException carrying that child's resource name.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemSelectWaitTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageButton, so the views under imgDelete and imgEdit must be ImageButtons. The
     * generic findViewById result is cast on assignment.
     */
    @NonNull
    public final ImageButton imgDelete;

    @NonNull
    public final ImageButton imgEdit;

    @NonNull
    public final TextView tvAt;

    @NonNull
    public final TextView tvAtData;

    @NonNull
    public final TextView tvQty;

    @NonNull
    public final TextView tvQtyData;

    private ItemSelectWaitTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton imgDelete, @NonNull ImageButton imgEdit, @NonNull TextView tvAt,
            @NonNull TextView tvAtData, @NonNull TextView tvQty, @NonNull TextView tvQtyData) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgEdit = imgEdit;
        this.tvAt = tvAt;
        this.tvAtData = tvAtData;
        this.tvQty = tvQty;
        this.tvQtyData = tvQtyData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectWaitTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root has no parent and addView
        // is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectWaitTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_wait_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectWaitTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id before its lookup, so a failure leaves the right ID for the
            // message. For example, if imgDelete, imgEdit and tvAt exist but tvAtData does not,
            // tvQty and tvQtyData are never looked up and the message names tvAtData.
            id = R.id.imgDelete;
            ImageButton imgDelete = rootView.findViewById(id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.imgEdit;
            ImageButton imgEdit = rootView.findViewById(id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.tvAt;
            TextView tvAt = rootView.findViewById(id);
            if (tvAt == null) {
                break missingId;
            }

            id = R.id.tvAtData;
            TextView tvAtData = rootView.findViewById(id);
            if (tvAtData == null) {
                break missingId;
            }

            id = R.id.tvQty;
            TextView tvQty = rootView.findViewById(id);
            if (tvQty == null) {
                break missingId;
            }

            id = R.id.tvQtyData;
            TextView tvQtyData = rootView.findViewById(id);
            if (tvQtyData == null) {
                break missingId;
            }

            return new ItemSelectWaitTimeBinding((ConstraintLayout) rootView, imgDelete, imgEdit,
                    tvAt, tvAtData, tvQty, tvQtyData);
        }
        // getResourceName gives a package:id/entry string, which is appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
