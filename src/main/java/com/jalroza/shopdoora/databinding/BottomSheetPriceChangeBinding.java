/*
 * Gives typed, final references to the views of R.layout.bottom_sheet_price_change, whose root is
 * a MaterialCardView. inflate creates the view tree, optionally adds it to a parent, and hands the
 * root to bind, which can also be called on a root inflated elsewhere. bind looks up all eleven
 * child ids in a fixed order and builds the instance only if each is found; at the first null it
 * stops and throws with that id's resource name. The instance is immutable once bind returns.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class BottomSheetPriceChangeBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final Chip chip1;

    @NonNull
    public final Chip chip2;

    @NonNull
    public final Chip chip3;

    @NonNull
    public final Chip chip4;

    @NonNull
    public final View divider;

    /**
     * Looked up by id independently of tilPr; bind does not check that this field sits inside that
     * TextInputLayout.
     */
    @NonNull
    public final TextInputEditText etTotal;

    /**
     * The chips are also held individually as chip1 to chip4, and bind does not check that they
     * are children of this group.
     */
    @NonNull
    public final ChipGroup lyDiscount;

    @NonNull
    public final TextInputLayout tilPr;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView txtSelect;

    private BottomSheetPriceChangeBinding(@NonNull MaterialCardView rootView, @NonNull Chip chip1,
            @NonNull Chip chip2, @NonNull Chip chip3, @NonNull Chip chip4, @NonNull View divider,
            @NonNull TextInputEditText etTotal, @NonNull ChipGroup lyDiscount,
            @NonNull TextInputLayout tilPr, @NonNull TextView tvCancel, @NonNull TextView tvHeader,
            @NonNull TextView txtSelect) {
        this.rootView = rootView;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.divider = divider;
        this.etTotal = etTotal;
        this.lyDiscount = lyDiscount;
        this.tilPr = tilPr;
        this.tvCancel = tvCancel;
        this.tvHeader = tvHeader;
        this.txtSelect = txtSelect;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the card root; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.bottom_sheet_price_change, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPriceChangeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it identifies the missing view.
        int id;
        // Every failed lookup breaks to the throw below; only a full set of views reaches the
        // return.
        missingId: {
            id = R.id.chip1;
            // The cast is unchecked until run time, so a non-Chip view under this id gives
            // ClassCastException rather than the missing-id error.
            Chip chip1 = (Chip) rootView.findViewById(id);
            if (chip1 == null) {
                break missingId;
            }

            id = R.id.chip2;
            Chip chip2 = (Chip) rootView.findViewById(id);
            if (chip2 == null) {
                break missingId;
            }

            id = R.id.chip3;
            Chip chip3 = (Chip) rootView.findViewById(id);
            if (chip3 == null) {
                break missingId;
            }

            id = R.id.chip4;
            Chip chip4 = (Chip) rootView.findViewById(id);
            if (chip4 == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast, so any view type under this id satisfies the lookup.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.etTotal;
            TextInputEditText etTotal = (TextInputEditText) rootView.findViewById(id);
            if (etTotal == null) {
                break missingId;
            }

            id = R.id.lyDiscount;
            ChipGroup lyDiscount = (ChipGroup) rootView.findViewById(id);
            if (lyDiscount == null) {
                break missingId;
            }

            id = R.id.tilPr;
            TextInputLayout tilPr = (TextInputLayout) rootView.findViewById(id);
            if (tilPr == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = (TextView) rootView.findViewById(id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.txtSelect;
            TextView txtSelect = (TextView) rootView.findViewById(id);
            if (txtSelect == null) {
                break missingId;
            }

            // Casting the root means a root of another type fails with ClassCastException even
            // when all children were found.
            return new BottomSheetPriceChangeBinding((MaterialCardView) rootView, chip1, chip2,
                    chip3, chip4, divider, etTotal, lyDiscount, tilPr, tvCancel, tvHeader, txtSelect);
        }
        // getResourceName turns the stored int id into a package:id/entry string, so a missing
        // tv_header is reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
