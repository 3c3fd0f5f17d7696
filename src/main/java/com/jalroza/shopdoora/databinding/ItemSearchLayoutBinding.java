/*
 * Binds the item_search_layout layout's views: a RecyclerView, an ImageView and a TextView under a
 * ConstraintLayout root. inflate then bind yields a binding only when all three children are
 * found. Otherwise bind throws with the missing ID's resource name.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemSearchLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as it is; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rcResultList;

    @NonNull
    public final ImageView tempImg;

    @NonNull
    public final TextView tvFoundResult;

    private ItemSearchLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rcResultList, @NonNull ImageView tempImg,
            @NonNull TextView tvFoundResult) {
        this.rootView = rootView;
        this.rcResultList = rcResultList;
        this.tempImg = tempImg;
        this.tvFoundResult = tvFoundResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Field names drop the underscores and change the case of the IDs. R.id.rc_ResultList
            // is stored in rcResultList and R.id.tv_foundResult in tvFoundResult, so search for
            // the ID form when matching fields to the layout.
            id = R.id.rc_ResultList;
            RecyclerView rcResultList = rootView.findViewById(id);
            if (rcResultList == null) {
                break missingId;
            }

            id = R.id.temp_img;
            ImageView tempImg = rootView.findViewById(id);
            if (tempImg == null) {
                break missingId;
            }

            id = R.id.tv_foundResult;
            TextView tvFoundResult = rootView.findViewById(id);
            if (tvFoundResult == null) {
                break missingId;
            }

            return new ItemSearchLayoutBinding((ConstraintLayout) rootView, rcResultList, tempImg,
                    tvFoundResult);
        }
        // id holds whichever of the three lookups failed first. For a root that has rc_ResultList
        // but lacks temp_img, the message names temp_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
