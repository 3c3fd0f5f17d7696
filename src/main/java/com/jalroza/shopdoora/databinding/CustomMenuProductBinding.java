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

import com.jalroza.shopdoora.R;

/**
 * This class represents the binding for the layout `custom_menu_product.xml`.
 * It uses ViewBinding to easily access and manipulate views defined in the XML file.
 */
public final class CustomMenuProductBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ImageView with ID {@code imageView1}.
     */
    @NonNull
    public final ImageView imageView1;

    /**
     * ImageView with ID {@code imageView2}.
     */
    @NonNull
    public final ImageView imageView2;

    /**
     * ImageView with ID {@code imageView3}.
     */
    @NonNull
    public final ImageView imageView3;

    /**
     * ImageView with ID {@code imageView4}.
     */
    @NonNull
    public final ImageView imageView4;

    /**
     * TextView with ID {@code textView1}.
     */
    @NonNull
    public final TextView textView1;

    /**
     * TextView with ID {@code textView2}.
     */
    @NonNull
    public final TextView textView2;

    /**
     * TextView with ID {@code textView3}.
     */
    @NonNull
    public final TextView textView3;

    /**
     * TextView with ID {@code textView4}.
     */
    @NonNull
    public final TextView textView4;

    /**
     * LinearLayout for the delete view.
     */
    @NonNull
    public final LinearLayout viewDelete;

    /**
     * LinearLayout for the draft view.
     */
    @NonNull
    public final LinearLayout viewDraft;

    /**
     * LinearLayout for the edit view.
     */
    @NonNull
    public final LinearLayout viewEdit;

    /**
     * LinearLayout for the publish view.
     */
    @NonNull
    public final LinearLayout viewPublish;

    /**
     * Private constructor for initializing the binding class.
     *
     * @param rootView     The root view of the layout.
     * @param imageView1   ImageView with ID imageView1
     * @param imageView2   ImageView with ID imageView2
     * @param imageView3   ImageView with ID imageView3
     * @param imageView4   ImageView with ID imageView4
     * @param textView1    TextView with ID textView1
     * @param textView2    TextView with ID textView2
     * @param textView3    TextView with ID textView3
     * @param textView4    TextView with ID textView4
     * @param viewDelete   LinearLayout for the delete view
     * @param viewDraft    LinearLayout for the draft view
     * @param viewEdit     LinearLayout for the edit view
     * @param viewPublish  LinearLayout for the publish view
     */
    private CustomMenuProductBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView imageView1,
                                     @NonNull ImageView imageView2,
                                     @NonNull ImageView imageView3,
                                     @NonNull ImageView imageView4,
                                     @NonNull TextView textView1,
                                     @NonNull TextView textView2,
                                     @NonNull TextView textView3,
                                     @NonNull TextView textView4,
                                     @NonNull LinearLayout viewDelete,
                                     @NonNull LinearLayout viewDraft,
                                     @NonNull LinearLayout viewEdit,
                                     @NonNull LinearLayout viewPublish) {
        // Fields are assigned without checks; their non-null guarantee rests entirely on bind
        // having tested each lookup first.
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.viewDelete = viewDelete;
        this.viewDraft = viewDraft;
        this.viewEdit = viewEdit;
        this.viewPublish = viewPublish;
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
     * Inflates the {@link CustomMenuProductBinding} from the layout file.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @return A new instance of {@link CustomMenuProductBinding}.
     */
    @NonNull
    public static CustomMenuProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent. The root's layout_ attributes are not
        // applied until the view is placed in a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@link CustomMenuProductBinding} from the layout file.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @param parent   The parent view group to which this layout will be attached.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return A new instance of {@link CustomMenuProductBinding}.
     */
    @NonNull
    public static CustomMenuProductBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Attach is always false here so that bind receives the inflated root; when attaching, the
        // parent would otherwise be returned instead.
        View root = inflater.inflate(R.layout.custom_menu_product, parent, false);
        // attachToParent true with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout views to the {@link CustomMenuProductBinding} object.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@link CustomMenuProductBinding}.
     * @throws NullPointerException If a required view is missing in the layout.
     */
    @NonNull
    public static CustomMenuProductBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the twelve lookups. After a break it still holds the ID
        // that failed, which the exception message reports.
        int id;
        missingId:
        {
            // findViewById searches the whole subtree of rootView, including the root itself, so
            // nesting depth in the layout does not matter. Only the ID and the view type do.
            id = R.id.imageView1;
            // The generic findViewById casts to the declared type. A view with this ID of another
            // class throws a ClassCastException here instead of the missing-view exception.
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = rootView.findViewById(id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }

            // The four LinearLayouts are checked after all image and text views. A layout missing
            // both textView2 and viewEdit therefore reports textView2.
            id = R.id.viewDelete;
            LinearLayout viewDelete = rootView.findViewById(id);
            if (viewDelete == null) {
                break missingId;
            }

            id = R.id.viewDraft;
            LinearLayout viewDraft = rootView.findViewById(id);
            if (viewDraft == null) {
                break missingId;
            }

            id = R.id.viewEdit;
            LinearLayout viewEdit = rootView.findViewById(id);
            if (viewEdit == null) {
                break missingId;
            }

            id = R.id.viewPublish;
            LinearLayout viewPublish = rootView.findViewById(id);
            if (viewPublish == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all twelve children are found.
            return new CustomMenuProductBinding((LinearLayout) rootView, imageView1, imageView2,
                    imageView3, imageView4, textView1, textView2, textView3, textView4, viewDelete,
                    viewDraft, viewEdit, viewPublish);
        }
        // The message carries the resource entry name rather than the raw integer, for example
        // ending in id/viewPublish when only that section is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
