package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * A view binding for the {@code dialog_course_detail_add_text_video.xml} layout resource file.
 *
 * <p>This class provides direct access to the views defined in the layout file,
 * allowing you to interact with the views programmatically.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class DialogCourseDetailAddTextVideoBinding implements ViewBinding {

    /**
     * The root view of the layout file.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * A button for canceling the dialog.
     */
    @NonNull
    public final MaterialButton btnDialogCancel;

    /**
     * A button for saving the dialog's input.
     */
    @NonNull
    public final MaterialButton btnDialogSave;

    /**
     * An input field for editing text.
     */
    @NonNull
    public final TextInputEditText etDialogAddText;

    /**
     * A layout container for video playback.
     */
    @NonNull
    public final FrameLayout frameDialogVideoContainer;

    /**
     * An image button for adding videos.
     */
    @NonNull
    public final ImageButton imgBtnDialogAddVideo;

    /**
     * An image button for playing videos.
     */
    @NonNull
    public final ImageButton imgBtnDialogPlayVideo;

    /**
     * An image view displaying video thumbnails.
     */
    @NonNull
    public final ImageView ivDialogThumbnail;

    /**
     * A layout container for loading.
     */
    @NonNull
    public final LinearLayout loadingLayout;

    /**
     * A text view label in the dialog.
     */
    @NonNull
    public final TextView textView8;

    /**
     * A text input layout wrapping the text input field.
     */
    @NonNull
    public final TextInputLayout txtInputText;

    /**
     * A video view for playing videos.
     */
    @NonNull
    public final VideoView vvDialogThumbnail;

    /**
     * Private; bind is the only caller and passes all eleven views only after each is found.
     */
    private DialogCourseDetailAddTextVideoBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnDialogCancel, @NonNull MaterialButton btnDialogSave,
            @NonNull TextInputEditText etDialogAddText,
            @NonNull FrameLayout frameDialogVideoContainer,
            @NonNull ImageButton imgBtnDialogAddVideo, @NonNull ImageButton imgBtnDialogPlayVideo,
            @NonNull ImageView ivDialogThumbnail, @NonNull LinearLayout loadingLayout,
            @NonNull TextView textView8, @NonNull TextInputLayout txtInputText,
            @NonNull VideoView vvDialogThumbnail) {
        this.rootView = rootView;
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogSave = btnDialogSave;
        this.etDialogAddText = etDialogAddText;
        this.frameDialogVideoContainer = frameDialogVideoContainer;
        this.imgBtnDialogAddVideo = imgBtnDialogAddVideo;
        this.imgBtnDialogPlayVideo = imgBtnDialogPlayVideo;
        this.ivDialogThumbnail = ivDialogThumbnail;
        this.loadingLayout = loadingLayout;
        this.textView8 = textView8;
        this.txtInputText = txtInputText;
        this.vvDialogThumbnail = vvDialogThumbnail;
    }

    /**
     * The root is a MaterialCardView, unlike most dialog layouts here.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and returns the view binding.
     */
    @NonNull
    public static DialogCourseDetailAddTextVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the card's layout_* attributes get no params until the caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the specified parent view group, and returns the view binding.
     */
    @NonNull
    public static DialogCourseDetailAddTextVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, only supplies layout params; attaching happens separately so bind
        // gets the card root.
        View root = inflater.inflate(R.layout.dialog_course_detail_add_text_video, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the given root view to a new view binding.
     */
    @NonNull
    public static DialogCourseDetailAddTextVideoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below and each first sets id, so the first missing view is the
        // one reported.
        missingId:
        {
            id = R.id.btnDialogCancel;
            // A view found under this id but of a different type throws ClassCastException instead
            // of reaching the null check.
            MaterialButton btnDialogCancel = rootView.findViewById(id);
            if (btnDialogCancel == null) {
                break missingId;
            }

            id = R.id.btnDialogSave;
            MaterialButton btnDialogSave = rootView.findViewById(id);
            if (btnDialogSave == null) {
                break missingId;
            }

            // XML ids with underscores, such as et_dialogAddText, imgBtn_dialogAddVideo and
            // vv_dialogThumbnail, map to camel-case fields; the error message shows the underscore
            // form.
            id = R.id.et_dialogAddText;
            TextInputEditText etDialogAddText = rootView.findViewById(id);
            if (etDialogAddText == null) {
                break missingId;
            }

            id = R.id.frameDialogVideoContainer;
            FrameLayout frameDialogVideoContainer = rootView.findViewById(id);
            if (frameDialogVideoContainer == null) {
                break missingId;
            }

            id = R.id.imgBtn_dialogAddVideo;
            ImageButton imgBtnDialogAddVideo = rootView.findViewById(id);
            if (imgBtnDialogAddVideo == null) {
                break missingId;
            }

            id = R.id.imgBtn_dialogPlayVideo;
            ImageButton imgBtnDialogPlayVideo = rootView.findViewById(id);
            if (imgBtnDialogPlayVideo == null) {
                break missingId;
            }

            // ivDialogThumbnail and vvDialogThumbnail are separate views under distinct ids; both
            // must exist.
            id = R.id.ivDialogThumbnail;
            ImageView ivDialogThumbnail = rootView.findViewById(id);
            if (ivDialogThumbnail == null) {
                break missingId;
            }

            // loadingLayout is required like every other view here; removing it from the layout
            // makes bind throw.
            id = R.id.loadingLayout;
            LinearLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = rootView.findViewById(id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.txtInputText;
            TextInputLayout txtInputText = rootView.findViewById(id);
            if (txtInputText == null) {
                break missingId;
            }

            id = R.id.vv_dialogThumbnail;
            VideoView vvDialogThumbnail = rootView.findViewById(id);
            if (vvDialogThumbnail == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root passed in is a MaterialCardView.
            return new DialogCourseDetailAddTextVideoBinding((MaterialCardView) rootView,
                    btnDialogCancel, btnDialogSave, etDialogAddText, frameDialogVideoContainer,
                    imgBtnDialogAddVideo, imgBtnDialogPlayVideo, ivDialogThumbnail, loadingLayout,
                    textView8, txtInputText, vvDialogThumbnail);
        }
        // The name, such as package:id/loadingLayout, tells which of the eleven required views is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
