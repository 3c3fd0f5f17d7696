/*
 * Gives typed, final references to the views of R.layout.bottom_sheet_delivery_company so callers
 * can skip repeated findViewById calls. Either inflate method builds the view tree and passes its
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind searches
 * under the root for each required id in a fixed order. It returns a new instance only when all
 * fifteen are found, and otherwise throws naming the first id that was absent. The root itself
 * must be a ConstraintLayout, because bind casts to that type and getRoot returns it.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class BottomSheetDeliveryCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final ConstraintLayout customToolbar;

    @NonNull
    public final View divider6;

    @NonNull
    public final EditText etAddress;

    /**
     * Declared as a Spinner despite its prefix, so callers read a selected item from it rather
     * than typed text.
     */
    @NonNull
    public final Spinner etCity;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPerson;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final RelativeLayout viewAddress;

    @NonNull
    public final RelativeLayout viewCity;

    @NonNull
    public final RelativeLayout viewName;

    @NonNull
    public final RelativeLayout viewPerson;

    @NonNull
    public final RelativeLayout viewPhone;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup succeeded, so no field is ever null.
     */
    private BottomSheetDeliveryCompanyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnSave,
            @NonNull ConstraintLayout customToolbar, @NonNull View divider6,
            @NonNull EditText etAddress, @NonNull Spinner etCity, @NonNull EditText etName,
            @NonNull EditText etPerson, @NonNull EditText etPhone, @NonNull ImageView ivPhoto,
            @NonNull RelativeLayout viewAddress, @NonNull RelativeLayout viewCity,
            @NonNull RelativeLayout viewName, @NonNull RelativeLayout viewPerson,
            @NonNull RelativeLayout viewPhone) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.customToolbar = customToolbar;
        this.divider6 = divider6;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etName = etName;
        this.etPerson = etPerson;
        this.etPhone = etPhone;
        this.ivPhoto = ivPhoto;
        this.viewAddress = viewAddress;
        this.viewCity = viewCity;
        this.viewName = viewName;
        this.viewPerson = viewPerson;
        this.viewPhone = viewPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDeliveryCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no container to build layout params from,
        // so the root's layout_ attributes are not applied until the caller adds the view
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDeliveryCompanyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the parent is used only to build layout
        // params; attaching is done separately below so that bind always receives the inflated
        // root rather than the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_delivery_company, parent, false);
        // attachToParent true needs a non-null parent, because with null addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDeliveryCompanyBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Labeled block: any failed lookup breaks out to the throw after it, and the success path
        // returns from inside, so the code after the block runs only on a missing view.
        missingId: {
            id = R.id.btnCancel;
            // The cast is unchecked until run time, so if a view with this id exists but is not a
            // TextView, a ClassCastException is thrown instead of the missing-id error.
            TextView btnCancel = (TextView) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            TextView btnSave = (TextView) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.custom_toolbar;
            ConstraintLayout customToolbar = (ConstraintLayout) rootView.findViewById(id);
            if (customToolbar == null) {
                break missingId;
            }

            id = R.id.divider6;
            // No cast, so any view type with this id is accepted.
            View divider6 = rootView.findViewById(id);
            if (divider6 == null) {
                break missingId;
            }

            id = R.id.etAddress;
            EditText etAddress = (EditText) rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etCity;
            // The cast fails if the layout puts a non-Spinner view under this id.
            Spinner etCity = (Spinner) rootView.findViewById(id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = (EditText) rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPerson;
            EditText etPerson = (EditText) rootView.findViewById(id);
            if (etPerson == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = (EditText) rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            ImageView ivPhoto = (ImageView) rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.viewAddress;
            RelativeLayout viewAddress = (RelativeLayout) rootView.findViewById(id);
            if (viewAddress == null) {
                break missingId;
            }

            id = R.id.viewCity;
            RelativeLayout viewCity = (RelativeLayout) rootView.findViewById(id);
            if (viewCity == null) {
                break missingId;
            }

            id = R.id.viewName;
            RelativeLayout viewName = (RelativeLayout) rootView.findViewById(id);
            if (viewName == null) {
                break missingId;
            }

            id = R.id.viewPerson;
            RelativeLayout viewPerson = (RelativeLayout) rootView.findViewById(id);
            if (viewPerson == null) {
                break missingId;
            }

            id = R.id.viewPhone;
            RelativeLayout viewPhone = (RelativeLayout) rootView.findViewById(id);
            if (viewPhone == null) {
                break missingId;
            }

            // Casting the root here means a root of another type fails with ClassCastException
            // even when every child was found.
            return new BottomSheetDeliveryCompanyBinding((ConstraintLayout) rootView, btnCancel,
                    btnSave, customToolbar, divider6, etAddress, etCity, etName, etPerson, etPhone,
                    ivPhoto, viewAddress, viewCity, viewName, viewPerson, viewPhone);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry, so a
        // missing etPhone is reported as ending in id/etPhone instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown because a required view resolved to null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
