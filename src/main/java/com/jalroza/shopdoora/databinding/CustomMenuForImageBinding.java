package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * This class represents the binding for the layout `custom_menu_for_image.xml`.
 * It uses ViewBinding to easily access and manipulate views defined in the XML file.
 */
public final class CustomMenuForImageBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * TextView for displaying the "Delete" option in the image menu.
     */
    @NonNull
    public final TextView tvImgDelete;

    /**
     * TextView for displaying the "Edit" option in the image menu.
     */
    @NonNull
    public final TextView tvImgEdit;

    /**
     * TextView for displaying the "Save" option in the image menu.
     */
    @NonNull
    public final TextView tvImgSave;

    /**
     * Private constructor for initializing the binding class.
     *
     * @param rootView   The root view of the layout.
     * @param tvImgDelete TextView for "Delete"
     * @param tvImgEdit   TextView for "Edit"
     * @param tvImgSave   TextView for "Save"
     */
    private CustomMenuForImageBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView tvImgDelete,
                                      @NonNull TextView tvImgEdit,
                                      @NonNull TextView tvImgSave) {
        // Plain assignments only. Non-null values are guaranteed by bind, which is the only caller
        // of this private constructor.
        this.rootView = rootView;
        this.tvImgDelete = tvImgDelete;
        this.tvImgEdit = tvImgEdit;
        this.tvImgSave = tvImgSave;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root {@link LinearLayout}.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@link CustomMenuForImageBinding} from the layout file.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @return A new instance of {@link CustomMenuForImageBinding}.
     */
    @NonNull
    public static CustomMenuForImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns a detached view whose root LayoutParams are not
        // yet resolved.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@link CustomMenuForImageBinding} from the layout file.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @param parent   The parent view group to which this layout will be attached.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return A new instance of {@link CustomMenuForImageBinding}.
     */
    @NonNull
    public static CustomMenuForImageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // False is passed here and addView is called below, so this method returns the inflated
        // root in both cases rather than the parent.
        View root = inflater.inflate(R.layout.custom_menu_for_image, parent, false);
        // This branch requires a non-null parent; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout views to the {@link CustomMenuForImageBinding} object.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@link CustomMenuForImageBinding}.
     * @throws NullPointerException If a required view is missing in the layout.
     */
    @NonNull
    public static CustomMenuForImageBinding bind(@NonNull View rootView) {
        // Lookups run in the order delete, edit, save. If both tv_img_edit and tv_img_save are
        // missing, id stops at tv_img_edit and only that name is reported.
        int id;
        missingId:
        {
            id = R.id.tv_img_delete;
            TextView tvImgDelete = rootView.findViewById(id);
            if (tvImgDelete == null) {
                break missingId;
            }

            id = R.id.tv_img_edit;
            TextView tvImgEdit = rootView.findViewById(id);
            if (tvImgEdit == null) {
                break missingId;
            }

            id = R.id.tv_img_save;
            TextView tvImgSave = rootView.findViewById(id);
            if (tvImgSave == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a missing child is reported
            // before a wrong root type.
            return new CustomMenuForImageBinding((LinearLayout) rootView, tvImgDelete, tvImgEdit, tvImgSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
