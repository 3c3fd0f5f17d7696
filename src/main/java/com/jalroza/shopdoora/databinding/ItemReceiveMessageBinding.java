/*
 * Binds the item_receive_message layout's views: a CircleImageView from the hdodenhof library and
 * three TextViews under a ConstraintLayout root. Both inflate overloads route the inflated root
 * into bind. bind resolves the four children by ID in declaration order and builds the binding
 * only after all of them are found; otherwise it throws with the missing ID's resource name.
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

public final class ItemReceiveMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivBuyerProfile;

    @NonNull
    public final TextView tvFromBuyerMessage;

    @NonNull
    public final TextView tvSentDateFromBuyer;

    @NonNull
    public final TextView tvTypeFromBuyer;

    private ItemReceiveMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivBuyerProfile, @NonNull TextView tvFromBuyerMessage,
            @NonNull TextView tvSentDateFromBuyer, @NonNull TextView tvTypeFromBuyer) {
        this.rootView = rootView;
        this.ivBuyerProfile = ivBuyerProfile;
        this.tvFromBuyerMessage = tvFromBuyerMessage;
        this.tvSentDateFromBuyer = tvSentDateFromBuyer;
        this.tvTypeFromBuyer = tvTypeFromBuyer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). The result has no parent, and because there is
        // no container to build them, the root gets no layout params from the layout XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_receive_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceiveMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivBuyerProfile;
            // findViewById searches rootView and its descendants and returns null when no view has
            // the ID. A view of the wrong class under the ID would instead fail on the
            // assignment's implicit cast.
            CircleImageView ivBuyerProfile = rootView.findViewById(id);
            if (ivBuyerProfile == null) {
                break missingId;
            }

            id = R.id.tvFromBuyerMessage;
            TextView tvFromBuyerMessage = rootView.findViewById(id);
            if (tvFromBuyerMessage == null) {
                break missingId;
            }

            id = R.id.tvSentDateFromBuyer;
            TextView tvSentDateFromBuyer = rootView.findViewById(id);
            if (tvSentDateFromBuyer == null) {
                break missingId;
            }

            id = R.id.tvTypeFromBuyer;
            TextView tvTypeFromBuyer = rootView.findViewById(id);
            if (tvTypeFromBuyer == null) {
                break missingId;
            }

            return new ItemReceiveMessageBinding((ConstraintLayout) rootView, ivBuyerProfile,
                    tvFromBuyerMessage, tvSentDateFromBuyer, tvTypeFromBuyer);
        }
        // Reached only through a break, so id holds the ID whose lookup returned null. For
        // example, if ivBuyerProfile and tvFromBuyerMessage exist but tvSentDateFromBuyer does
        // not, the message names tvSentDateFromBuyer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
