package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

/**
 * A view binding for the {@code dialog_exercise_warning.xml} layout resource file.
 *
 * <p>This class provides direct access to the views defined in the layout file,
 * allowing you to interact with the views programmatically.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class DialogExerciseWarningBinding implements ViewBinding {

    /**
     * The root view of the layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A button for leaving from the warning dialog.
     */
    @NonNull
    public final MaterialButton btnDialogLeave;

    /**
     * An image button for canceling the warning dialog.
     */
    @NonNull
    public final ImageButton imgBtnDialogCancel;

    /**
     * A text view displaying the dialog's message.
     */
    @NonNull
    public final TextView tvDialogEdit;

    /**
     * Private so that all three views are confirmed non-null by bind before construction.
     */
    private DialogExerciseWarningBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnDialogLeave, @NonNull ImageButton imgBtnDialogCancel,
            @NonNull TextView tvDialogEdit) {
        this.rootView = rootView;
        this.btnDialogLeave = btnDialogLeave;
        this.imgBtnDialogCancel = imgBtnDialogCancel;
        this.tvDialogEdit = tvDialogEdit;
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
    public static DialogExerciseWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes get no params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the specified parent view group, and returns the view binding.
     */
    @NonNull
    public static DialogExerciseWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attaching is done below so the root, not the parent,
        // is bound.
        View root = inflater.inflate(R.layout.dialog_exercise_warning, parent, false);
        if (attachToParent) {
            // This needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the given root view to a new view binding.
     */
    @NonNull
    public static DialogExerciseWarningBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id holds the first lookup in this sequence that found nothing.
        missingId:
        {
            // XML ids btn_dialogLeave, imgBtn_dialog_cancel and tv_dialog_edit differ from their
            // field names; errors report the XML names.
            id = R.id.btn_dialogLeave;
            MaterialButton btnDialogLeave = rootView.findViewById(id);
            if (btnDialogLeave == null) {
                break missingId;
            }

            id = R.id.imgBtn_dialog_cancel;
            ImageButton imgBtnDialogCancel = rootView.findViewById(id);
            if (imgBtnDialogCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_edit;
            TextView tvDialogEdit = rootView.findViewById(id);
            if (tvDialogEdit == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new DialogExerciseWarningBinding((LinearLayout) rootView, btnDialogLeave,
                    imgBtnDialogCancel, tvDialogEdit);
        }
        // Builds a message such as package:id/btn_dialogLeave so the missing view can be found in
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
