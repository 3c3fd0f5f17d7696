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

import com.jalroza.shopdoora.R;

/**
 * A view binding for the {@code dialog_bind_course_info.xml} layout resource file.
 *
 * <p>This class provides direct access to the views defined in the layout file,
 * allowing you to interact with the views programmatically.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class DialogBindCourseInfoBinding implements ViewBinding {

    /**
     * The root view of the layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * An image button for closing the dialog.
     */
    @NonNull
    public final ImageButton imgBtnCloseDialog;

    /**
     * A text view in the dialog.
     */
    @NonNull
    public final TextView textView7;

    /**
     * A text view used to display content associated with the course binding dialog.
     */
    @NonNull
    public final TextView tvDialogBindContent;

    /**
     * A text view used to display information associated with the course binding dialog.
     */
    @NonNull
    public final TextView tvDialogBindInfo;

    /**
     * Private: only bind calls this, and only once all four views are found.
     */
    private DialogBindCourseInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton imgBtnCloseDialog, @NonNull TextView textView7,
            @NonNull TextView tvDialogBindContent, @NonNull TextView tvDialogBindInfo) {
        this.rootView = rootView;
        this.imgBtnCloseDialog = imgBtnCloseDialog;
        this.textView7 = textView7;
        this.tvDialogBindContent = tvDialogBindContent;
        this.tvDialogBindInfo = tvDialogBindInfo;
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
    public static DialogBindCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are left without params until the
        // caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the specified parent view group, and returns the view binding.
     */
    @NonNull
    public static DialogBindCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; attaching is done just below so that the inflated root is
        // what gets bound.
        View root = inflater.inflate(R.layout.dialog_bind_course_info, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the given root view to a new view binding.
     */
    @NonNull
    public static DialogBindCourseInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first, so a break reports the first view lookup that returned null.
        missingId:
        {
            // The XML id is imgBtn_closeDialog while the field is imgBtnCloseDialog; the error
            // message shows the XML form.
            id = R.id.imgBtn_closeDialog;
            ImageButton imgBtnCloseDialog = rootView.findViewById(id);
            if (imgBtnCloseDialog == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = rootView.findViewById(id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tv_dialog_bindContent;
            TextView tvDialogBindContent = rootView.findViewById(id);
            if (tvDialogBindContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_bindInfo;
            TextView tvDialogBindInfo = rootView.findViewById(id);
            if (tvDialogBindInfo == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root passed in is a LinearLayout.
            return new DialogBindCourseInfoBinding((LinearLayout) rootView, imgBtnCloseDialog,
                    textView7, tvDialogBindContent, tvDialogBindInfo);
        }
        // The resource name carries the package and type, as in package:id/tv_dialog_bindInfo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
