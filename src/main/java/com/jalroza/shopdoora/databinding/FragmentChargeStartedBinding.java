/*
 * Gives typed access to every view of the charge screen in R.layout.fragment_charge_started,
 * including five included sections (discount, customer, delivery, private note and tax), each
 * wrapped in its own binding. inflate builds the tree and passes its root to bind. bind resolves
 * twenty-two ids one by one and binds each included section as soon as its container is found. A
 * binding is returned only after all lookups succeed. Otherwise a NullPointerException names the
 * first missing id, so the order of lookups decides which id is reported.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentChargeStartedBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, whose return type is ConstraintLayout to match the
     * cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAddDiscount;

    @NonNull
    public final MaterialButton btnAddTax;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Binding of an included section, not a view; its own fields reach the views inside it, and
     * the same holds for includeCustomerInfo, includeDeliInfo, noteLayout and taxLayout.
     */
    @NonNull
    public final LayoutDiscountInfoBinding disLayout;

    /**
     * Looked up by its own id, separately from tilDel, so each of the two is checked for null on
     * its own; etSubTotal and tilSubTotal are handled the same way.
     */
    @NonNull
    public final TextInputEditText etDeli;

    @NonNull
    public final TextInputEditText etSubTotal;

    @NonNull
    public final ImageButton imgBtnBack;

    @NonNull
    public final LayoutCustomerInfoBinding includeCustomerInfo;

    @NonNull
    public final LayoutDeliveryInfoBinding includeDeliInfo;

    /**
     * Found by id like any other child; it is not the root, which bind casts to ConstraintLayout.
     */
    @NonNull
    public final NestedScrollView nestedView;

    @NonNull
    public final LayoutPrivateNoteBinding noteLayout;

    @NonNull
    public final RecyclerView recItemList;

    @NonNull
    public final LayoutTaxInfoBinding taxLayout;

    @NonNull
    public final TextInputLayout tilDel;

    @NonNull
    public final TextInputLayout tilSubTotal;

    @NonNull
    public final TextView tvAgo;

    @NonNull
    public final TextView tvCurrentPage;

    @NonNull
    public final TextView tvTot;

    @NonNull
    public final TextView tvTotalItem;

    @NonNull
    public final TextView tvVoucherNo;

    @NonNull
    public final TextView txtTotal;

    @NonNull
    public final View viewLine;

    /**
     * Parameter order must match the argument order in bind's return statement; many parameters
     * share a type such as TextView, so a swapped pair would still compile and silently mix up
     * fields.
     */
    private FragmentChargeStartedBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAddDiscount, @NonNull MaterialButton btnAddTax,
            @NonNull MaterialButton btnNext, @NonNull LayoutDiscountInfoBinding disLayout,
            @NonNull TextInputEditText etDeli, @NonNull TextInputEditText etSubTotal,
            @NonNull ImageButton imgBtnBack, @NonNull LayoutCustomerInfoBinding includeCustomerInfo,
            @NonNull LayoutDeliveryInfoBinding includeDeliInfo, @NonNull NestedScrollView nestedView,
            @NonNull LayoutPrivateNoteBinding noteLayout, @NonNull RecyclerView recItemList,
            @NonNull LayoutTaxInfoBinding taxLayout, @NonNull TextInputLayout tilDel,
            @NonNull TextInputLayout tilSubTotal, @NonNull TextView tvAgo,
            @NonNull TextView tvCurrentPage, @NonNull TextView tvTot, @NonNull TextView tvTotalItem,
            @NonNull TextView tvVoucherNo, @NonNull TextView txtTotal, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnAddDiscount = btnAddDiscount;
        this.btnAddTax = btnAddTax;
        this.btnNext = btnNext;
        this.disLayout = disLayout;
        this.etDeli = etDeli;
        this.etSubTotal = etSubTotal;
        this.imgBtnBack = imgBtnBack;
        this.includeCustomerInfo = includeCustomerInfo;
        this.includeDeliInfo = includeDeliInfo;
        this.nestedView = nestedView;
        this.noteLayout = noteLayout;
        this.recItemList = recItemList;
        this.taxLayout = taxLayout;
        this.tilDel = tilDel;
        this.tilSubTotal = tilSubTotal;
        this.tvAgo = tvAgo;
        this.tvCurrentPage = tvCurrentPage;
        this.tvTot = tvTot;
        this.tvTotalItem = tvTotalItem;
        this.tvVoucherNo = tvVoucherNo;
        this.txtTotal = txtTotal;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChargeStartedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChargeStartedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout parameters here; attachment happens in
        // the next step, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.fragment_charge_started, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChargeStartedBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // Each break leaves this block with id set to the lookup that returned null; control
        // cannot reach the code after it any other way, because the block ends in a return.
        missingId: {
            id = R.id.btnAddDiscount;
            MaterialButton btnAddDiscount = rootView.findViewById(id);
            if (btnAddDiscount == null) {
                break missingId;
            }

            id = R.id.btnAddTax;
            MaterialButton btnAddTax = rootView.findViewById(id);
            if (btnAddTax == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.disLayout;
            View disLayout = rootView.findViewById(id);
            if (disLayout == null) {
                break missingId;
            }
            // Bound right after its container is found; if a view inside the discount section is
            // missing, the nested bind throws its own exception before etDeli and later ids are
            // looked up.
            LayoutDiscountInfoBinding binding_disLayout = LayoutDiscountInfoBinding.bind(disLayout);

            id = R.id.etDeli;
            TextInputEditText etDeli = rootView.findViewById(id);
            if (etDeli == null) {
                break missingId;
            }

            id = R.id.etSubTotal;
            TextInputEditText etSubTotal = rootView.findViewById(id);
            if (etSubTotal == null) {
                break missingId;
            }

            id = R.id.imgBtnBack;
            ImageButton imgBtnBack = rootView.findViewById(id);
            if (imgBtnBack == null) {
                break missingId;
            }

            id = R.id.includeCustomerInfo;
            View includeCustomerInfo = rootView.findViewById(id);
            if (includeCustomerInfo == null) {
                break missingId;
            }
            // Same pattern as disLayout: the customer section is checked and bound before
            // includeDeliInfo is even looked up.
            LayoutCustomerInfoBinding binding_includeCustomerInfo = LayoutCustomerInfoBinding.bind(includeCustomerInfo);

            id = R.id.includeDeliInfo;
            View includeDeliInfo = rootView.findViewById(id);
            if (includeDeliInfo == null) {
                break missingId;
            }
            LayoutDeliveryInfoBinding binding_includeDeliInfo = LayoutDeliveryInfoBinding.bind(includeDeliInfo);

            id = R.id.nestedView;
            NestedScrollView nestedView = rootView.findViewById(id);
            if (nestedView == null) {
                break missingId;
            }

            id = R.id.noteLayout;
            View noteLayout = rootView.findViewById(id);
            if (noteLayout == null) {
                break missingId;
            }
            LayoutPrivateNoteBinding binding_noteLayout = LayoutPrivateNoteBinding.bind(noteLayout);

            id = R.id.recItemList;
            RecyclerView recItemList = rootView.findViewById(id);
            if (recItemList == null) {
                break missingId;
            }

            id = R.id.taxLayout;
            View taxLayout = rootView.findViewById(id);
            if (taxLayout == null) {
                break missingId;
            }
            // Last of the five nested bindings; after it, only plain views remain to be checked.
            LayoutTaxInfoBinding binding_taxLayout = LayoutTaxInfoBinding.bind(taxLayout);

            id = R.id.tilDel;
            TextInputLayout tilDel = rootView.findViewById(id);
            if (tilDel == null) {
                break missingId;
            }

            id = R.id.tilSubTotal;
            TextInputLayout tilSubTotal = rootView.findViewById(id);
            if (tilSubTotal == null) {
                break missingId;
            }

            id = R.id.tvAgo;
            TextView tvAgo = rootView.findViewById(id);
            if (tvAgo == null) {
                break missingId;
            }

            id = R.id.tvCurrentPage;
            TextView tvCurrentPage = rootView.findViewById(id);
            if (tvCurrentPage == null) {
                break missingId;
            }

            id = R.id.tvTot;
            TextView tvTot = rootView.findViewById(id);
            if (tvTot == null) {
                break missingId;
            }

            id = R.id.tvTotalItem;
            TextView tvTotalItem = rootView.findViewById(id);
            if (tvTotalItem == null) {
                break missingId;
            }

            id = R.id.tvVoucherNo;
            TextView tvVoucherNo = rootView.findViewById(id);
            if (tvVoucherNo == null) {
                break missingId;
            }

            id = R.id.txtTotal;
            TextView txtTotal = rootView.findViewById(id);
            if (txtTotal == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded; the cast requires the view
            // passed to bind to be a ConstraintLayout.
            return new FragmentChargeStartedBinding((ConstraintLayout) rootView, btnAddDiscount,
                    btnAddTax, btnNext, binding_disLayout, etDeli, etSubTotal, imgBtnBack,
                    binding_includeCustomerInfo, binding_includeDeliInfo, nestedView,
                    binding_noteLayout, recItemList, binding_taxLayout, tilDel, tilSubTotal, tvAgo,
                    tvCurrentPage, tvTot, tvTotalItem, tvVoucherNo, txtTotal, viewLine);
        }
        // Example: with every id present except tvAgo, the block breaks at that lookup and id
        // equals R.id.tvAgo. The message is "Missing required view with ID: " followed by its
        // resource name. tvCurrentPage through viewLine are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
