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
 * A view binding class for the layout {@code custom_menu_currency_setting.xml}.
 * <p>
 * This class implements {@link ViewBinding} and provides easy, type-safe access to the views defined in the XML layout.
 */
public final class CustomMenuCurrencySettingBinding implements ViewBinding {

    /**
     * The root view of the XML layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * An {@link ImageView} used for displaying an image (ID: {@code imageView3}).
     */
    @NonNull
    public final ImageView imageView3;

    /**
     * An {@link ImageView} used for displaying another image (ID: {@code imageView4}).
     */
    @NonNull
    public final ImageView imageView4;

    /**
     * A {@link TextView} for displaying text (ID: {@code textView3}).
     */
    @NonNull
    public final TextView textView3;

    /**
     * Another {@link TextView} for displaying text (ID: {@code textView4}).
     */
    @NonNull
    public final TextView textView4;

    /**
     * A {@link LinearLayout} that represents the default view section (ID: {@code viewDefault}).
     */
    @NonNull
    public final LinearLayout viewDefault;

    /**
     * A {@link LinearLayout} that represents the delete view section (ID: {@code viewDelete}).
     */
    @NonNull
    public final LinearLayout viewDelete;

    /**
     * Private constructor for initializing the binding class.
     *
     * @param rootView     The root view of the layout.
     * @param imageView3   The first {@link ImageView}.
     * @param imageView4   The second {@link ImageView}.
     * @param textView3    The first {@link TextView}.
     * @param textView4    The second {@link TextView}.
     * @param viewDefault  The default {@link LinearLayout}.
     * @param viewDelete   The delete {@link LinearLayout}.
     */
    private CustomMenuCurrencySettingBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView imageView3,
                                             @NonNull ImageView imageView4,
                                             @NonNull TextView textView3,
                                             @NonNull TextView textView4,
                                             @NonNull LinearLayout viewDefault,
                                             @NonNull LinearLayout viewDelete) {
        // The constructor does no null checks of its own. Every argument comes from bind, which
        // has already rejected nulls, so the @NonNull fields hold only while bind remains the sole
        // caller.
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.viewDefault = viewDefault;
        this.viewDelete = viewDelete;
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
     * Inflates the {@link CustomMenuCurrencySettingBinding} from the layout file.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @return A new instance of {@link CustomMenuCurrencySettingBinding}.
     */
    @NonNull
    public static CustomMenuCurrencySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build LayoutParams from. The layout_
        // attributes on the root element therefore take effect only once the caller adds the view
        // to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@link CustomMenuCurrencySettingBinding} from the layout file.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @param parent   The parent view to which this layout will be attached.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return A new instance of {@link CustomMenuCurrencySettingBinding}.
     */
    @NonNull
    public static CustomMenuCurrencySettingBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Attach is passed as false even when attaching, so the inflater still uses parent to size
        // the root but returns the root itself rather than the parent. That returned root is what
        // bind needs.
        View root = inflater.inflate(R.layout.custom_menu_currency_setting, parent, false);
        // Passing true requires a non-null parent; with a null parent the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an existing view to the {@link CustomMenuCurrencySettingBinding} class.
     *
     * @param rootView The root view of the inflated layout.
     * @return A new instance of {@link CustomMenuCurrencySettingBinding}.
     * @throws NullPointerException If any of the required views are not found in the layout.
     */
    @NonNull
    public static CustomMenuCurrencySettingBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup. After any break it therefore names the
        // first view that was not found, and the lookup order below decides which name is reported
        // when several are missing.
        int id;
        missingId:
        {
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

            id = R.id.viewDefault;
            LinearLayout viewDefault = rootView.findViewById(id);
            if (viewDefault == null) {
                break missingId;
            }

            id = R.id.viewDelete;
            LinearLayout viewDelete = rootView.findViewById(id);
            if (viewDelete == null) {
                break missingId;
            }

            // The root cast runs only after all six children are found. A layout whose root is not
            // a LinearLayout fails with a ClassCastException, but only when no child is missing.
            return new CustomMenuCurrencySettingBinding((LinearLayout) rootView, imageView3, imageView4, textView3, textView4,
                    viewDefault, viewDelete);
        }
        // getResourceName turns the integer ID into its package:id/entry form, so a missing delete
        // section gives a message ending in id/viewDelete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
