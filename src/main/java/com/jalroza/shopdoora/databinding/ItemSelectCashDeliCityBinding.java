/*
 * Binds the item_select_cash_deli_city layout's views, a CheckBox and a TextView under a
 * ConstraintLayout root, to typed fields. inflate passes the inflated root to bind, which finds
 * both children by ID and throws naming the first absent one.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemSelectCashDeliCityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox chkCity;

    @NonNull
    public final TextView txtCity;

    private ItemSelectCashDeliCityBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox chkCity, @NonNull TextView txtCity) {
        this.rootView = rootView;
        this.chkCity = chkCity;
        this.txtCity = txtCity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectCashDeliCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectCashDeliCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root, which bind needs. When
        // attachToParent is true, the root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.item_select_cash_deli_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectCashDeliCityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chkCity;
            CheckBox chkCity = rootView.findViewById(id);
            if (chkCity == null) {
                break missingId;
            }

            id = R.id.txtCity;
            TextView txtCity = rootView.findViewById(id);
            if (txtCity == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout. Both children were found by this point,
            // so a wrong root class shows up as a ClassCastException rather than as the
            // missing-view exception.
            return new ItemSelectCashDeliCityBinding((ConstraintLayout) rootView, chkCity, txtCity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
