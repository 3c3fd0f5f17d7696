/*
 * Binds the item_sent_messages layout's views: a CircleImageView from the hdodenhof library and
 * three TextViews under a ConstraintLayout root. It has the same shape as
 * ItemReceiveMessageBinding but uses different IDs. The inflate overloads hand the inflated root
 * to bind, which finds all four children before building the binding.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSentMessagesBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot as a ConstraintLayout; it is the same view that was
     * passed to bind, after the cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivSellerProfile;

    @NonNull
    public final TextView tvFromSellerMessage;

    @NonNull
    public final TextView tvSentDateFromSeller;

    @NonNull
    public final TextView tvTypeFromSeller;

    private ItemSentMessagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivSellerProfile, @NonNull TextView tvFromSellerMessage,
            @NonNull TextView tvSentDateFromSeller, @NonNull TextView tvTypeFromSeller) {
        this.rootView = rootView;
        this.ivSellerProfile = ivSellerProfile;
        this.tvFromSellerMessage = tvFromSellerMessage;
        this.tvSentDateFromSeller = tvSentDateFromSeller;
        this.tvTypeFromSeller = tvTypeFromSeller;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSentMessagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's root rather than parent. A true
        // attachToParent then adds the root through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sent_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSentMessagesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If ivSellerProfile is missing, the block exits at once with id set to
            // R.id.ivSellerProfile, and none of the three TextView lookups run.
            id = R.id.ivSellerProfile;
            CircleImageView ivSellerProfile = rootView.findViewById(id);
            if (ivSellerProfile == null) {
                break missingId;
            }

            id = R.id.tvFromSellerMessage;
            TextView tvFromSellerMessage = rootView.findViewById(id);
            if (tvFromSellerMessage == null) {
                break missingId;
            }

            id = R.id.tvSentDateFromSeller;
            TextView tvSentDateFromSeller = rootView.findViewById(id);
            if (tvSentDateFromSeller == null) {
                break missingId;
            }

            id = R.id.tvTypeFromSeller;
            TextView tvTypeFromSeller = rootView.findViewById(id);
            if (tvTypeFromSeller == null) {
                break missingId;
            }

            // Reached only when all four finds returned non-null, which keeps the @NonNull
            // annotations on the fields true.
            return new ItemSentMessagesBinding((ConstraintLayout) rootView, ivSellerProfile,
                    tvFromSellerMessage, tvSentDateFromSeller, tvTypeFromSeller);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
