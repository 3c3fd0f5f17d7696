package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * A view binding for the {@code dialog_add_new_dance_style_level.xml} layout resource file.
 *
 * <p>This class provides direct access to the views defined in the layout file,
 * allowing you to interact with the views programmatically.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class DialogAddNewDanceStyleLevelBinding implements ViewBinding {

    /**
     * The root view of the layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A button used to cancel the "Add New Dance Style Level" dialog.
     */
    @NonNull
    public final MaterialButton btnAddCancel;

    /**
     * An image button used to close the "Add New Dance Style Level" dialog.
     */
    @NonNull
    public final ImageButton btnAddClose;

    /**
     * A button used to save the "Add New Dance Style Level" information.
     */
    @NonNull
    public final MaterialButton btnAddSave;

    /**
     * An input field for entering the new dance style level name.
     */
    @NonNull
    public final TextInputEditText etAddName;

    /**
     * A linear layout within the dialog.
     */
    @NonNull
    public final LinearLayout linearLayout21;

    /**
     * A text view displaying the title of the "Add New Dance Style Level" dialog.
     */
    @NonNull
    public final TextView tvAddTitle;

    /**
     * A text input layout for the name input field.
     */
    @NonNull
    public final TextInputLayout txtInputAddName;

    /**
     * Private so that instances come only from bind, after every view has been found; the fields
     * are therefore never null.
     */
    private DialogAddNewDanceStyleLevelBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAddCancel, @NonNull ImageButton btnAddClose,
            @NonNull MaterialButton btnAddSave, @NonNull TextInputEditText etAddName,
            @NonNull LinearLayout linearLayout21, @NonNull TextView tvAddTitle,
            @NonNull TextInputLayout txtInputAddName) {
        this.rootView = rootView;
        this.btnAddCancel = btnAddCancel;
        this.btnAddClose = btnAddClose;
        this.btnAddSave = btnAddSave;
        this.etAddName = etAddName;
        this.linearLayout21 = linearLayout21;
        this.tvAddTitle = tvAddTitle;
        this.txtInputAddName = txtInputAddName;
    }

    /**
     * Returns the layout's top-level view, typed as the ConstraintLayout that bind casts it to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and returns the view binding.
     */
    @NonNull
    public static DialogAddNewDanceStyleLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_* attributes get no params, so whoever adds
        // this root to a container supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the specified parent view group, and returns the view binding.
     */
    @NonNull
    public static DialogAddNewDanceStyleLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so it can produce the root's layout params, but never attaches here, so
        // the inflated root, not parent, is returned and bound.
        View root = inflater.inflate(R.layout.dialog_add_new_dance_style_level, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the given root view to a new view binding.
     */
    @NonNull
    public static DialogAddNewDanceStyleLevelBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the first view not found,
        // in the order below.
        missingId:
        {
            id = R.id.btnAddCancel;
            // findViewById searches rootView and its descendants; a view with this id but another
            // type fails with ClassCastException before the null check.
            MaterialButton btnAddCancel = rootView.findViewById(id);
            if (btnAddCancel == null) {
                break missingId;
            }

            id = R.id.btnAddClose;
            ImageButton btnAddClose = rootView.findViewById(id);
            if (btnAddClose == null) {
                break missingId;
            }

            id = R.id.btnAddSave;
            MaterialButton btnAddSave = rootView.findViewById(id);
            if (btnAddSave == null) {
                break missingId;
            }

            id = R.id.etAddName;
            TextInputEditText etAddName = rootView.findViewById(id);
            if (etAddName == null) {
                break missingId;
            }

            id = R.id.linearLayout21;
            LinearLayout linearLayout21 = rootView.findViewById(id);
            if (linearLayout21 == null) {
                break missingId;
            }

            id = R.id.tvAddTitle;
            TextView tvAddTitle = rootView.findViewById(id);
            if (tvAddTitle == null) {
                break missingId;
            }

            id = R.id.txtInputAddName;
            TextInputLayout txtInputAddName = rootView.findViewById(id);
            if (txtInputAddName == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout, for example a
            // view from another layout.
            return new DialogAddNewDanceStyleLevelBinding((ConstraintLayout) rootView, btnAddCancel,
                    btnAddClose, btnAddSave, etAddName, linearLayout21, tvAddTitle,
                    txtInputAddName);
        }
        // Turns the numeric id into its full resource name, such as package:id/btnAddSave, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
