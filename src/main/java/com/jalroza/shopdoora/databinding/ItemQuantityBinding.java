/*
 * Binds the item_quantity layout's views to typed fields: two TextInputEditText, two
 * TextInputLayout, a TextView, a plain View and an ImageView under a ConstraintLayout root. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks up all seven children
 * in a fixed order and only then calls the private constructor. A binding therefore exists only
 * when every child was found; the first absent child ends the lookups with an exception naming its
 * ID.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class ItemQuantityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnRemove;

    /**
     * Typed as a plain View, so bind accepts a view of any class under this ID.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextInputEditText etPrice;

    @NonNull
    public final TextInputEditText etQuantity;

    @NonNull
    public final TextInputLayout tilPrice;

    @NonNull
    public final TextInputLayout tilQuantity;

    @NonNull
    public final TextView tvVariation;

    private ItemQuantityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRemove,
            @NonNull View divider, @NonNull TextInputEditText etPrice,
            @NonNull TextInputEditText etQuantity, @NonNull TextInputLayout tilPrice,
            @NonNull TextInputLayout tilQuantity, @NonNull TextView tvVariation) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.divider = divider;
        this.etPrice = etPrice;
        this.etQuantity = etQuantity;
        this.tilPrice = tilPrice;
        this.tilQuantity = tilQuantity;
        this.tvVariation = tvVariation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuantityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params for the root. Attaching happens separately
        // below, so bind still receives the layout's root.
        View root = inflater.inflate(R.layout.item_quantity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuantityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several IDs are absent the exception
            // reports the earliest one. For example, with both et_price and til_quantity missing,
            // the message names et_price.
            id = R.id.btn_remove;
            ImageView btnRemove = rootView.findViewById(id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.et_price;
            TextInputEditText etPrice = rootView.findViewById(id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.et_quantity;
            TextInputEditText etQuantity = rootView.findViewById(id);
            if (etQuantity == null) {
                break missingId;
            }

            id = R.id.til_price;
            TextInputLayout tilPrice = rootView.findViewById(id);
            if (tilPrice == null) {
                break missingId;
            }

            id = R.id.til_quantity;
            TextInputLayout tilQuantity = rootView.findViewById(id);
            if (tilQuantity == null) {
                break missingId;
            }

            id = R.id.tv_variation;
            TextView tvVariation = rootView.findViewById(id);
            if (tvVariation == null) {
                break missingId;
            }

            // The cast requires the passed view itself to be a ConstraintLayout. Any other root
            // class throws ClassCastException, and it does so only after all seven children were
            // found.
            return new ItemQuantityBinding((ConstraintLayout) rootView, btnRemove, divider, etPrice,
                    etQuantity, tilPrice, tilQuantity, tvVariation);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message. NullPointerException is unchecked, so callers of bind and inflate need no
        // throws clause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
