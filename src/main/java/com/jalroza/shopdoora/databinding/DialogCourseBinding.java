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

import com.jalroza.shopdoora.R;

/**
 * A view binding for the {@code dialog_course.xml} layout resource file.
 *
 * <p>This class provides direct access to the views defined in the layout file,
 * allowing you to interact with the views programmatically.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class DialogCourseBinding implements ViewBinding {

    /**
     * The root view of the layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An image button for closing the dialog.
     */
    @NonNull
    public final ImageButton imgBtnDialogClose;

    /**
     * The linear layout containing the title of the dialog.
     */
    @NonNull
    public final LinearLayout linearLayoutTitle;

    /**
     * A text view for the add-course option in the dialog.
     */
    @NonNull
    public final TextView txtAddCourse;

    /**
     * A text view for the combine-course option in the dialog.
     */
    @NonNull
    public final TextView txtCombineCourse;

    /**
     * A text view used to display the title of the dialog.
     */
    @NonNull
    public final TextView txtCourseTitle;

    /**
     * Private; only bind constructs this, after confirming all five views exist.
     */
    private DialogCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton imgBtnDialogClose, @NonNull LinearLayout linearLayoutTitle,
            @NonNull TextView txtAddCourse, @NonNull TextView txtCombineCourse,
            @NonNull TextView txtCourseTitle) {
        this.rootView = rootView;
        this.imgBtnDialogClose = imgBtnDialogClose;
        this.linearLayoutTitle = linearLayoutTitle;
        this.txtAddCourse = txtAddCourse;
        this.txtCombineCourse = txtCombineCourse;
        this.txtCourseTitle = txtCourseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and returns the view binding.
     */
    @NonNull
    public static DialogCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes get no params until the caller places
        // the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the specified parent view group, and returns the view binding.
     */
    @NonNull
    public static DialogCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to the next lines, so the root itself is returned and the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_course, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the given root view to a new view binding.
     */
    @NonNull
    public static DialogCourseBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup skip straight to the exception, with id still
        // set to that lookup's id.
        missingId:
        {
            // XML id imgBtn_dialog_close maps to field imgBtnDialogClose; the error message uses
            // the XML form.
            id = R.id.imgBtn_dialog_close;
            ImageButton imgBtnDialogClose = rootView.findViewById(id);
            if (imgBtnDialogClose == null) {
                break missingId;
            }

            id = R.id.linearLayoutTitle;
            LinearLayout linearLayoutTitle = rootView.findViewById(id);
            if (linearLayoutTitle == null) {
                break missingId;
            }

            id = R.id.txtAddCourse;
            TextView txtAddCourse = rootView.findViewById(id);
            if (txtAddCourse == null) {
                break missingId;
            }

            id = R.id.txtCombineCourse;
            TextView txtCombineCourse = rootView.findViewById(id);
            if (txtCombineCourse == null) {
                break missingId;
            }

            // The XML id txt_Course_title has a capital C; changing its case in the layout changes
            // the generated R.id name used here.
            id = R.id.txt_Course_title;
            TextView txtCourseTitle = rootView.findViewById(id);
            if (txtCourseTitle == null) {
                break missingId;
            }

            // Root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
            return new DialogCourseBinding((ConstraintLayout) rootView, imgBtnDialogClose,
                    linearLayoutTitle, txtAddCourse, txtCombineCourse, txtCourseTitle);
        }
        // The resource name, e.g. package:id/txtAddCourse, identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
