/*
 * Gives typed access to the address change views in R.layout.fragment_change_address, whose root
 * is a LinearLayout. inflate builds the tree and passes its root to bind. bind looks up six ids in
 * order and throws NullPointerException naming the first one missing. Unlike the other fields,
 * parentLayout comes from no lookup: it is the root itself, so it and getRoot() refer to the same
 * object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class FragmentChangeAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final LinearLayout containerSpinner;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final ImageView imgArrowBack;

    /**
     * Same object as rootView; bind assigns the root to it instead of searching for an id.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final TextView tvChooseCity;

    @NonNull
    public final TextView tvChooseTownship;

    private FragmentChangeAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
            @NonNull LinearLayout containerSpinner, @NonNull EditText etAddress,
            @NonNull ImageView imgArrowBack, @NonNull LinearLayout parentLayout,
            @NonNull TextView tvChooseCity, @NonNull TextView tvChooseTownship) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.containerSpinner = containerSpinner;
        this.etAddress = etAddress;
        this.imgArrowBack = imgArrowBack;
        this.parentLayout = parentLayout;
        this.tvChooseCity = tvChooseCity;
        this.tvChooseTownship = tvChooseTownship;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a tree with no parent; the caller attaches getRoot() where it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to inflate, so the inflated root, not the parent, is
        // what reaches bind.
        View root = inflater.inflate(R.layout.fragment_change_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeAddressBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_ok;
            TextView btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.container_spinner;
            LinearLayout containerSpinner = rootView.findViewById(id);
            if (containerSpinner == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.imgArrowBack;
            ImageView imgArrowBack = rootView.findViewById(id);
            if (imgArrowBack == null) {
                break missingId;
            }

            // The root is this view, so no lookup or null check is needed. The cast runs before
            // the last two lookups, so a root that is not a LinearLayout throws ClassCastException
            // even if those ids exist.
            LinearLayout parentLayout = (LinearLayout) rootView;

            id = R.id.tvChooseCity;
            TextView tvChooseCity = rootView.findViewById(id);
            if (tvChooseCity == null) {
                break missingId;
            }

            id = R.id.tvChooseTownship;
            TextView tvChooseTownship = rootView.findViewById(id);
            if (tvChooseTownship == null) {
                break missingId;
            }

            // rootView is cast again here, giving the same object already held in parentLayout.
            return new FragmentChangeAddressBinding((LinearLayout) rootView, btnOk, containerSpinner,
                    etAddress, imgArrowBack, parentLayout, tvChooseCity, tvChooseTownship);
        }
        // Example: when tvChooseCity is absent, id still holds R.id.tvChooseCity and the message
        // names that id; tvChooseTownship is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
