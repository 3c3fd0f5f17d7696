/*
 * Binds the item_reward_history layout, whose root is a FlowLayout from the apmem tools library
 * holding two TextViews. inflate feeds the inflated root to bind, which checks both children by ID
 * before building the binding.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemRewardHistoryBinding implements ViewBinding {
    /**
     * Typed as FlowLayout, so bind casts the passed view to FlowLayout and getRoot returns that
     * type. A root of any other class throws ClassCastException in bind.
     */
    @NonNull
    private final FlowLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPrefix;

    private ItemRewardHistoryBinding(@NonNull FlowLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvPrefix) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvPrefix = tvPrefix;
    }

    @Override
    @NonNull
    public FlowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reward_history, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRewardHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // Reached only when tvDate was found. If tvPrefix alone is missing, id now holds its
            // ID and the exception names tvPrefix.
            id = R.id.tvPrefix;
            TextView tvPrefix = rootView.findViewById(id);
            if (tvPrefix == null) {
                break missingId;
            }

            return new ItemRewardHistoryBinding((FlowLayout) rootView, tvDate, tvPrefix);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
