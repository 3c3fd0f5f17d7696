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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * A view binding for the {@code dialog_choose_brand.xml} layout resource file.
 *
 * <p>This class provides direct access to the views defined in the layout file,
 * allowing you to interact with the views programmatically.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class DialogChooseBrandBinding implements ViewBinding {

    /**
     * The root view of the layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An image button used to close the "Choose Brand" dialog.
     */
    @NonNull
    public final ImageButton imgClose;

    /**
     * A linear layout within the "Choose Brand" dialog.
     */
    @NonNull
    public final LinearLayout layOk;

    /**
     * A recycler view displaying the list of available brands.
     */
    @NonNull
    public final RecyclerView recBrandList;

    /**
     * A text view acting as the cancel action of the brand selection dialog.
     */
    @NonNull
    public final TextView tvDialogCancel;

    /**
     * A text view acting as the confirm action of the brand selection dialog.
     */
    @NonNull
    public final TextView tvDialogOkay;

    /**
     * A text view displaying the title of the "Choose Brand" dialog.
     */
    @NonNull
    public final TextView txtBrandTitle;

    /**
     * Private so that bind, which checks every view, is the only way to build an instance.
     */
    private DialogChooseBrandBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton imgClose, @NonNull LinearLayout layOk,
            @NonNull RecyclerView recBrandList, @NonNull TextView tvDialogCancel,
            @NonNull TextView tvDialogOkay, @NonNull TextView txtBrandTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.layOk = layOk;
        this.recBrandList = recBrandList;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogOkay = tvDialogOkay;
        this.txtBrandTitle = txtBrandTitle;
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
    public static DialogChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root's layout_* attributes get no params until it
        // is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to the specified parent view group, and returns the view binding.
     */
    @NonNull
    public static DialogChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; this keeps the returned view the layout root, which bind
        // needs.
        View root = inflater.inflate(R.layout.dialog_choose_brand, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of the given root view to a new view binding.
     */
    @NonNull
    public static DialogChooseBrandBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being looked up, so the exception below names the first
        // missing view.
        missingId:
        {
            id = R.id.imgClose;
            ImageButton imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.layOk;
            LinearLayout layOk = rootView.findViewById(id);
            if (layOk == null) {
                break missingId;
            }

            id = R.id.recBrandList;
            // The RecyclerView is only looked up here; no adapter or layout manager is set on it.
            RecyclerView recBrandList = rootView.findViewById(id);
            if (recBrandList == null) {
                break missingId;
            }

            // XML ids tv_dialogCancel, tv_dialogOkay and txt_brand_title differ from their field
            // names; errors report the XML names.
            id = R.id.tv_dialogCancel;
            TextView tvDialogCancel = rootView.findViewById(id);
            if (tvDialogCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialogOkay;
            TextView tvDialogOkay = rootView.findViewById(id);
            if (tvDialogOkay == null) {
                break missingId;
            }

            id = R.id.txt_brand_title;
            TextView txtBrandTitle = rootView.findViewById(id);
            if (txtBrandTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogChooseBrandBinding((ConstraintLayout) rootView, imgClose, layOk,
                    recBrandList, tvDialogCancel, tvDialogOkay, txtBrandTitle);
        }
        // Turns the id into a name such as package:id/recBrandList for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
