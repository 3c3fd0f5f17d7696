package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This class represents the binding for the layout `customer_img_footer.xml`.
 * It uses ViewBinding to easily access and manipulate views defined in the XML file.
 */
public final class CustomerImgFooterBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Circular image view with ID {@code iv_orderList_letter}.
     */
    @NonNull
    public final CircleImageView ivOrderListLetter;

    /**
     * TextView for displaying the user count.
     */
    @NonNull
    public final TextView tvUserCount;

    /**
     * Private constructor for initializing the binding class.
     *
     * @param rootView              The root view of the layout.
     * @param ivOrderListLetter     ImageView for the order list letter
     * @param tvUserCount           TextView for the user count
     */
    private CustomerImgFooterBinding(@NonNull FrameLayout rootView,
                                     @NonNull CircleImageView ivOrderListLetter,
                                     @NonNull TextView tvUserCount) {
        // Assignments only; bind has already rejected a null lookup for both children before this
        // runs.
        this.rootView = rootView;
        this.ivOrderListLetter = ivOrderListLetter;
        this.tvUserCount = tvUserCount;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root {@link FrameLayout}.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@link CustomerImgFooterBinding} from the layout file.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @return A new instance of {@link CustomerImgFooterBinding}.
     */
    @NonNull
    public static CustomerImgFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the FrameLayout root keeps unresolved LayoutParams until
        // added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@link CustomerImgFooterBinding} from the layout file.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @param parent   The parent view group to which this layout will be attached.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return A new instance of {@link CustomerImgFooterBinding}.
     */
    @NonNull
    public static CustomerImgFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attach is passed as false and addView is done below, so the FrameLayout root, not the
        // parent, reaches bind.
        View root = inflater.inflate(R.layout.customer_img_footer, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout views to the {@link CustomerImgFooterBinding} object.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@link CustomerImgFooterBinding}.
     * @throws NullPointerException If a required view is missing in the layout.
     */
    @NonNull
    public static CustomerImgFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The resource ID keeps its mixed case, iv_orderList_letter, while the field is named
            // ivOrderListLetter. Renaming the ID in the layout changes this R.id reference.
            id = R.id.iv_orderList_letter;
            // The lookup is cast to CircleImageView. A plain ImageView with this ID in the layout
            // throws a ClassCastException rather than the missing-view exception.
            CircleImageView ivOrderListLetter = rootView.findViewById(id);
            if (ivOrderListLetter == null) {
                break missingId;
            }

            id = R.id.tv_user_count;
            TextView tvUserCount = rootView.findViewById(id);
            if (tvUserCount == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both children are found.
            return new CustomerImgFooterBinding((FrameLayout) rootView, ivOrderListLetter, tvUserCount
                    );
        }
        // id still holds whichever of the two lookups failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
