/*
 * Gives typed, final references to the views of R.layout.bottom_sheet_order_product, one field per
 * required view, plus a nested binding for an included layout. inflate creates the view tree,
 * optionally adds it to a parent, and then calls bind, which also serves callers that already hold
 * the root. bind uses the root itself as btmSheetOrderProduct, finds each remaining view by id in
 * a fixed order, and wraps the view found under viewLoading with ViewLoadingBinding.bind. If any
 * lookup returns null, bind stops at that point and throws with the resource name of the id it was
 * on, so the order of lookups decides which missing view is reported. The instance is immutable
 * once bind returns.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class BottomSheetOrderProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btmSheetOrderProduct;

    /**
     * Plain View field: bind checks only that a view with this id exists, not what type it is.
     */
    @NonNull
    public final View btmSheetView1;

    @NonNull
    public final Button btnRemove;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TextView chooseDetail;

    @NonNull
    public final TextView chooseVariant;

    @NonNull
    public final EditText etPr;

    @NonNull
    public final EditText etProductName;

    @NonNull
    public final EditText etProductSku;

    @NonNull
    public final ImageButton imgBack;

    @NonNull
    public final ImageButton imgBtnDes;

    @NonNull
    public final ImageButton imgBtnInc;

    @NonNull
    public final ImageButton imgClearVariant;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final LinearLayout layoutSelectVariation;

    @NonNull
    public final LinearLayout lyQuantity;

    @NonNull
    public final LinearLayout lyType;

    @NonNull
    public final ConstraintLayout lytoolData;

    @NonNull
    public final NestedScrollView nested;

    @NonNull
    public final ProgressBar progressLoad;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Only the RecyclerView is captured here; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rcVariation;

    @NonNull
    public final RadioButton rdDetail;

    /**
     * Plain View with no cast, so any widget type under rdLine is accepted.
     */
    @NonNull
    public final View rdLine;

    @NonNull
    public final RadioButton rdVariant;

    /**
     * Like rcVariation, no adapter or layout manager is attached by this binding.
     */
    @NonNull
    public final RecyclerView rvSelectedSKUColorlist;

    @NonNull
    public final TextView tilPN;

    @NonNull
    public final TextView tilPrice;

    @NonNull
    public final TextView tilSku;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQty;

    @NonNull
    public final TextView tvQtyCount;

    @NonNull
    public final TextView tvSelectVariationTitle;

    @NonNull
    public final TextView tvSku;

    @NonNull
    public final TextView tvVariants;

    @NonNull
    public final TextView txtRefreshAgain;

    @NonNull
    public final ViewLoadingBinding viewLoading;

    /**
     * Private, and reached only from bind after every lookup, including the included layout's
     * root, has returned non-null, so callers can treat every field as present.
     */
    private BottomSheetOrderProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btmSheetOrderProduct, @NonNull View btmSheetView1,
            @NonNull Button btnRemove, @NonNull Button btnSave, @NonNull TextView chooseDetail,
            @NonNull TextView chooseVariant, @NonNull EditText etPr, @NonNull EditText etProductName,
            @NonNull EditText etProductSku, @NonNull ImageButton imgBack,
            @NonNull ImageButton imgBtnDes, @NonNull ImageButton imgBtnInc,
            @NonNull ImageButton imgClearVariant, @NonNull ImageView ivPhoto,
            @NonNull LinearLayout layoutSelectVariation, @NonNull LinearLayout lyQuantity,
            @NonNull LinearLayout lyType, @NonNull ConstraintLayout lytoolData,
            @NonNull NestedScrollView nested, @NonNull ProgressBar progressLoad,
            @NonNull RadioGroup radioGroup, @NonNull RecyclerView rcVariation,
            @NonNull RadioButton rdDetail, @NonNull View rdLine, @NonNull RadioButton rdVariant,
            @NonNull RecyclerView rvSelectedSKUColorlist, @NonNull TextView tilPN,
            @NonNull TextView tilPrice, @NonNull TextView tilSku, @NonNull TextView tvName,
            @NonNull TextView tvQty, @NonNull TextView tvQtyCount,
            @NonNull TextView tvSelectVariationTitle, @NonNull TextView tvSku,
            @NonNull TextView tvVariants, @NonNull TextView txtRefreshAgain,
            @NonNull ViewLoadingBinding viewLoading) {
        this.rootView = rootView;
        this.btmSheetOrderProduct = btmSheetOrderProduct;
        this.btmSheetView1 = btmSheetView1;
        this.btnRemove = btnRemove;
        this.btnSave = btnSave;
        this.chooseDetail = chooseDetail;
        this.chooseVariant = chooseVariant;
        this.etPr = etPr;
        this.etProductName = etProductName;
        this.etProductSku = etProductSku;
        this.imgBack = imgBack;
        this.imgBtnDes = imgBtnDes;
        this.imgBtnInc = imgBtnInc;
        this.imgClearVariant = imgClearVariant;
        this.ivPhoto = ivPhoto;
        this.layoutSelectVariation = layoutSelectVariation;
        this.lyQuantity = lyQuantity;
        this.lyType = lyType;
        this.lytoolData = lytoolData;
        this.nested = nested;
        this.progressLoad = progressLoad;
        this.radioGroup = radioGroup;
        this.rcVariation = rcVariation;
        this.rdDetail = rdDetail;
        this.rdLine = rdLine;
        this.rdVariant = rdVariant;
        this.rvSelectedSKUColorlist = rvSelectedSKUColorlist;
        this.tilPN = tilPN;
        this.tilPrice = tilPrice;
        this.tilSku = tilSku;
        this.tvName = tvName;
        this.tvQty = tvQty;
        this.tvQtyCount = tvQtyCount;
        this.tvSelectVariationTitle = tvSelectVariationTitle;
        this.tvSku = tvSku;
        this.tvVariants = tvVariants;
        this.txtRefreshAgain = txtRefreshAgain;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied until the
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetOrderProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root; the parent
        // is still passed so layout params are generated against it.
        View root = inflater.inflate(R.layout.bottom_sheet_order_product, parent, false);
        // A true flag with a null parent calls addView on null and throws NullPointerException, so
        // callers must pair true with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the new root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static BottomSheetOrderProductBinding bind(@NonNull View rootView) {
        // Tracks the id being searched; after a break it still holds the id that failed, and the
        // error message below is built from it.
        int id;
        // Labeled block: each failed lookup breaks to the throw below, and only a complete set of
        // views reaches the return inside.
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any id is checked.
            ConstraintLayout btmSheetOrderProduct = (ConstraintLayout) rootView;

            id = R.id.btmSheet_view1;
            // Plain View lookup with no cast, so only its presence is required.
            View btmSheetView1 = rootView.findViewById(id);
            if (btmSheetView1 == null) {
                break missingId;
            }

            id = R.id.btnRemove;
            // Unchecked cast: a view with this id that is not a Button causes ClassCastException
            // rather than the missing-id error.
            Button btnRemove = (Button) rootView.findViewById(id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.chooseDetail;
            TextView chooseDetail = (TextView) rootView.findViewById(id);
            if (chooseDetail == null) {
                break missingId;
            }

            id = R.id.chooseVariant;
            TextView chooseVariant = (TextView) rootView.findViewById(id);
            if (chooseVariant == null) {
                break missingId;
            }

            id = R.id.etPr;
            EditText etPr = (EditText) rootView.findViewById(id);
            if (etPr == null) {
                break missingId;
            }

            id = R.id.etProductName;
            EditText etProductName = (EditText) rootView.findViewById(id);
            if (etProductName == null) {
                break missingId;
            }

            id = R.id.etProductSku;
            EditText etProductSku = (EditText) rootView.findViewById(id);
            if (etProductSku == null) {
                break missingId;
            }

            id = R.id.img_back;
            // The field name drops the underscore of the resource id img_back; the lookup uses the
            // resource id as written.
            ImageButton imgBack = (ImageButton) rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgBtn_des;
            ImageButton imgBtnDes = (ImageButton) rootView.findViewById(id);
            if (imgBtnDes == null) {
                break missingId;
            }

            id = R.id.imgBtn_inc;
            ImageButton imgBtnInc = (ImageButton) rootView.findViewById(id);
            if (imgBtnInc == null) {
                break missingId;
            }

            id = R.id.imgClearVariant;
            ImageButton imgClearVariant = (ImageButton) rootView.findViewById(id);
            if (imgClearVariant == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            ImageView ivPhoto = (ImageView) rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.layoutSelectVariation;
            LinearLayout layoutSelectVariation = (LinearLayout) rootView.findViewById(id);
            if (layoutSelectVariation == null) {
                break missingId;
            }

            id = R.id.lyQuantity;
            LinearLayout lyQuantity = (LinearLayout) rootView.findViewById(id);
            if (lyQuantity == null) {
                break missingId;
            }

            id = R.id.lyType;
            LinearLayout lyType = (LinearLayout) rootView.findViewById(id);
            if (lyType == null) {
                break missingId;
            }

            id = R.id.lytoolData;
            ConstraintLayout lytoolData = (ConstraintLayout) rootView.findViewById(id);
            if (lytoolData == null) {
                break missingId;
            }

            id = R.id.nested;
            // The layout must place a NestedScrollView under this id, or the cast fails at run
            // time.
            NestedScrollView nested = (NestedScrollView) rootView.findViewById(id);
            if (nested == null) {
                break missingId;
            }

            id = R.id.progressLoad;
            ProgressBar progressLoad = (ProgressBar) rootView.findViewById(id);
            if (progressLoad == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            // Cast to RadioGroup; the radio buttons rdDetail and rdVariant are looked up on their
            // own below, and bind does not check that they sit inside this group.
            RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rc_variation;
            // Resource id rc_variation maps to the field rcVariation; a RecyclerView is required
            // here.
            RecyclerView rcVariation = (RecyclerView) rootView.findViewById(id);
            if (rcVariation == null) {
                break missingId;
            }

            id = R.id.rdDetail;
            RadioButton rdDetail = (RadioButton) rootView.findViewById(id);
            if (rdDetail == null) {
                break missingId;
            }

            id = R.id.rdLine;
            View rdLine = rootView.findViewById(id);
            if (rdLine == null) {
                break missingId;
            }

            id = R.id.rdVariant;
            RadioButton rdVariant = (RadioButton) rootView.findViewById(id);
            if (rdVariant == null) {
                break missingId;
            }

            id = R.id.rvSelectedSKUColorlist;
            RecyclerView rvSelectedSKUColorlist = (RecyclerView) rootView.findViewById(id);
            if (rvSelectedSKUColorlist == null) {
                break missingId;
            }

            id = R.id.tilPN;
            TextView tilPN = (TextView) rootView.findViewById(id);
            if (tilPN == null) {
                break missingId;
            }

            id = R.id.tilPrice;
            TextView tilPrice = (TextView) rootView.findViewById(id);
            if (tilPrice == null) {
                break missingId;
            }

            id = R.id.tilSku;
            TextView tilSku = (TextView) rootView.findViewById(id);
            if (tilSku == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvQty;
            TextView tvQty = (TextView) rootView.findViewById(id);
            if (tvQty == null) {
                break missingId;
            }

            id = R.id.tv_qty_count;
            // Resource id tv_qty_count maps to the field tvQtyCount.
            TextView tvQtyCount = (TextView) rootView.findViewById(id);
            if (tvQtyCount == null) {
                break missingId;
            }

            id = R.id.tvSelectVariationTitle;
            TextView tvSelectVariationTitle = (TextView) rootView.findViewById(id);
            if (tvSelectVariationTitle == null) {
                break missingId;
            }

            id = R.id.tvSku;
            TextView tvSku = (TextView) rootView.findViewById(id);
            if (tvSku == null) {
                break missingId;
            }

            id = R.id.tvVariants;
            TextView tvVariants = (TextView) rootView.findViewById(id);
            if (tvVariants == null) {
                break missingId;
            }

            id = R.id.txtRefreshAgain;
            TextView txtRefreshAgain = (TextView) rootView.findViewById(id);
            if (txtRefreshAgain == null) {
                break missingId;
            }

            id = R.id.viewLoading;
            // Finds the root of the included layout by the include's id; only the existence of
            // that root is checked at this step.
            View viewLoading = rootView.findViewById(id);
            if (viewLoading == null) {
                break missingId;
            }
            // Lookups inside the included layout are handed to ViewLoadingBinding.bind; this
            // method does not search for those inner views itself.
            ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

            // The root is passed twice, once as rootView and once as btmSheetOrderProduct, so both
            // fields hold the same view.
            return new BottomSheetOrderProductBinding((ConstraintLayout) rootView,
                    btmSheetOrderProduct, btmSheetView1, btnRemove, btnSave, chooseDetail,
                    chooseVariant, etPr, etProductName, etProductSku, imgBack, imgBtnDes, imgBtnInc,
                    imgClearVariant, ivPhoto, layoutSelectVariation, lyQuantity, lyType, lytoolData,
                    nested, progressLoad, radioGroup, rcVariation, rdDetail, rdLine, rdVariant,
                    rvSelectedSKUColorlist, tilPN, tilPrice, tilSku, tvName, tvQty, tvQtyCount,
                    tvSelectVariationTitle, tvSku, tvVariants, txtRefreshAgain, binding_viewLoading);
        }
        // Reached only through a break; getResourceName converts the stored int id into a
        // package:id/entry string, so a missing tv_qty_count is reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as a NullPointerException that carries the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
