package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

/**
 * A view binding for the {@code dialog_category_delete.xml} layout resource file.
 *
 * <p>This class provides direct access to the views defined in the layout file,
 * allowing you to interact with the views programmatically.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class DialogCategoryDeleteBinding implements ViewBinding {

    /**
     * The root view of the layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Close button, used to close the dialog.
     */
    @NonNull
    public final ImageView btnClose;

    /**
     * Confirmation button of the dialog.
     */
    @NonNull
    public final MaterialButton btnConfirm;

    /**
     * Information text view of the dialog.
     */
    @NonNull
    public final TextView tvInfo;

    /**
     * Private; bind is the only caller, so all three view fields are always set.
     */
    private DialogCategoryDeleteBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose, @NonNull MaterialButton btnConfirm,
            @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and returns the view binding.
     */
    @NonNull
    public static DialogCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes get no params from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the specified parent view group, and returns the view binding.
     */
    @NonNull
    public static DialogCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent only supplies layout params, and attaching
        // happens below.
        View root = inflater.inflate(R.layout.dialog_category_delete, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the given root view to a new view binding.
     */
    @NonNull
    public static DialogCategoryDeleteBinding bind(@NonNull View rootView) {
        int id;
        // On break, id is the first id in this order whose view was not found.
        missingId:
        {
            id = R.id.btnClose;
            // btnClose is an ImageView, not a button widget; a view of another type under this id
            // fails with ClassCastException.
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            // Root must be a LinearLayout or the cast throws.
            return new DialogCategoryDeleteBinding((LinearLayout) rootView, btnClose, btnConfirm, tvInfo);
        }
        // The message uses the resource name, so a missing view reads as package:id/btnConfirm
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
