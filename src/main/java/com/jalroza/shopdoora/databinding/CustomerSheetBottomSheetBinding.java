package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * This class represents the binding for the layout `customer_sheet_bottom_sheet.xml`.
 * It uses ViewBinding to easily access and manipulate views defined in the XML file.
 */
public final class CustomerSheetBottomSheetBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * RadioButton for selecting all options.
     */
    @NonNull
    public final RadioButton rbAll;

    /**
     * RadioButton for selecting the last buy option.
     */
    @NonNull
    public final RadioButton rbLastBuy;

    /**
     * RadioButton for selecting the last order option.
     */
    @NonNull
    public final RadioButton rbLastOrder;

    /**
     * RadioGroup for grouping the radio buttons.
     */
    @NonNull
    public final RadioGroup rgCustomer;

    /**
     * TextView for displaying the "Okay" option.
     */
    @NonNull
    public final TextView tvOkay;

    /**
     * Private constructor for initializing the binding class.
     *
     * @param rootView        The root view of the layout.
     * @param rbAll          RadioButton for selecting all options
     * @param rbLastBuy      RadioButton for selecting the last buy option
     * @param rbLastOrder    RadioButton for selecting the last order option
     * @param rgCustomer     RadioGroup for grouping radio buttons
     * @param tvOkay         TextView for displaying the "Okay" button
     */
    private CustomerSheetBottomSheetBinding(@NonNull LinearLayout rootView,
                                            @NonNull RadioButton rbAll,
                                            @NonNull RadioButton rbLastBuy,
                                            @NonNull RadioButton rbLastOrder,
                                            @NonNull RadioGroup rgCustomer,
                                            @NonNull TextView tvOkay) {
        // Plain assignments. The non-null guarantee comes from bind, which checks all five lookups
        // first.
        this.rootView = rootView;
        this.rbAll = rbAll;
        this.rbLastBuy = rbLastBuy;
        this.rbLastOrder = rbLastOrder;
        this.rgCustomer = rgCustomer;
        this.tvOkay = tvOkay;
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
     * Inflates the {@link CustomerSheetBottomSheetBinding} from the layout file.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @return A new instance of {@link CustomerSheetBottomSheetBinding}.
     */
    @NonNull
    public static CustomerSheetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until the caller adds
        // the view to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@link CustomerSheetBottomSheetBinding} from the layout file.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the layout.
     * @param parent   The parent view group to which this layout will be attached.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return A new instance of {@link CustomerSheetBottomSheetBinding}.
     */
    @NonNull
    public static CustomerSheetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Attach is false here even when attaching, so the LinearLayout root, not the parent, is
        // returned and passed to bind.
        View root = inflater.inflate(R.layout.customer_sheet_bottom_sheet, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout views to the {@link CustomerSheetBottomSheetBinding} object.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@link CustomerSheetBottomSheetBinding}.
     * @throws NullPointerException If a required view is missing in the layout.
     */
    @NonNull
    public static CustomerSheetBottomSheetBinding bind(@NonNull View rootView) {
        // id tracks the most recent lookup, so after a break it names the first missing view in
        // the order rbAll, rbLastBuy, rbLastOrder, rgCustomer, tvOkay.
        int id;
        missingId:
        {
            id = R.id.rbAll;
            RadioButton rbAll = rootView.findViewById(id);
            if (rbAll == null) {
                break missingId;
            }

            id = R.id.rbLastBuy;
            RadioButton rbLastBuy = rootView.findViewById(id);
            if (rbLastBuy == null) {
                break missingId;
            }

            id = R.id.rbLastOrder;
            RadioButton rbLastOrder = rootView.findViewById(id);
            if (rbLastOrder == null) {
                break missingId;
            }

            // The group is looked up after its buttons. Because findViewById searches the whole
            // subtree, this order has no effect on nesting and only decides which missing ID is
            // reported first.
            id = R.id.rgCustomer;
            RadioGroup rgCustomer = rootView.findViewById(id);
            if (rgCustomer == null) {
                break missingId;
            }

            id = R.id.tvOkay;
            TextView tvOkay = rootView.findViewById(id);
            if (tvOkay == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs only once all five children are found.
            return new CustomerSheetBottomSheetBinding((LinearLayout) rootView, rbAll, rbLastBuy,
                    rbLastOrder, rgCustomer, tvOkay);
        }
        // The message uses the entry name from getResourceName, for example ending in id/tvOkay
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
