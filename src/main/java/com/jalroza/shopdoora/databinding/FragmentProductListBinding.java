/*
 * Gives typed references to the views of the fragment_product_list layout, whose root is a
 * DrawerLayout. It holds a toolbar container, search, scan, sort-filter and add icons, a
 * RadioGroup with two radio buttons and a MaterialButtonToggleGroup with four buttons. It also
 * holds a RecyclerView, a SwipeRefreshLayout, a shimmer placeholder, progress and text views, and
 * two included sections wrapped in ViewLoadingBinding and ViewProductSearchBinding. inflate passes
 * the inflated root to bind, which checks each id in order, throws NullPointerException naming the
 * first view not found, and only then constructs the binding. The root is stored twice, as
 * rootView and as drawer.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalroza.shopdoora.R;

/**
 * 描述：产品列表
 */
public final class FragmentProductListBinding implements ViewBinding {
    /**
     * Private top-level view, returned by getRoot; bind casts the given view to DrawerLayout, so a
     * root of another type fails with ClassCastException.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final MaterialTextView btnClear;

    @NonNull
    public final MaterialTextView btnOpen;

    @NonNull
    public final RelativeLayout customToolbar;

    /**
     * The same object as rootView: bind takes it by casting the root, not through findViewById, so
     * it is never part of the not-found check.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final FloatingActionButton fabAddBtn;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout homePageHolder;

    @NonNull
    public final ImageView ivAdd;

    /**
     * An ImageButton, while the other icons are required as ImageView; a view of the wrong class
     * under this id fails the assignment in bind.
     */
    @NonNull
    public final ImageButton ivScanner;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSortFilter;

    @NonNull
    public final ProgressBar pbLoad;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rdDraft;

    /**
     * Typed as plain View, so any view class with id rdLine satisfies bind.
     */
    @NonNull
    public final View rdLine;

    @NonNull
    public final RadioButton rdPublish;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final MaterialButton toggleAll;

    /**
     * bind checks that this group and the four toggle buttons each exist under the root, but not
     * that the buttons sit inside the group.
     */
    @NonNull
    public final MaterialButtonToggleGroup toggleButton;

    @NonNull
    public final MaterialButton togglePromotion;

    @NonNull
    public final MaterialButton toggleReward;

    @NonNull
    public final MaterialButton toggleStock;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleSearch;

    @NonNull
    public final TextView txtComingSoon;

    /**
     * Nested bindings built in bind from the views with ids viewLoading and viewProductSearch,
     * rather than the views themselves.
     */
    @NonNull
    public final ViewLoadingBinding viewLoading;

    @NonNull
    public final ViewProductSearchBinding viewProductSearch;

    /**
     * Private so instances come only from bind; it stores the references, including rootView and
     * drawer, which bind passes as the same object.
     */
    private FragmentProductListBinding(@NonNull DrawerLayout rootView, @NonNull MaterialTextView btnClear,
            @NonNull MaterialTextView btnOpen, @NonNull RelativeLayout customToolbar, @NonNull DrawerLayout drawer,
            @NonNull FloatingActionButton fabAddBtn, @NonNull com.facebook.shimmer.ShimmerFrameLayout homePageHolder,
            @NonNull ImageView ivAdd, @NonNull ImageButton ivScanner, @NonNull ImageView ivSearch,
            @NonNull ImageView ivSortFilter, @NonNull ProgressBar pbLoad, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton rdDraft, @NonNull View rdLine, @NonNull RadioButton rdPublish,
            @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull MaterialButton toggleAll,
            @NonNull MaterialButtonToggleGroup toggleButton, @NonNull MaterialButton togglePromotion,
            @NonNull MaterialButton toggleReward, @NonNull MaterialButton toggleStock, @NonNull TextView tvEmpty,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleSearch, @NonNull TextView txtComingSoon,
            @NonNull ViewLoadingBinding viewLoading, @NonNull ViewProductSearchBinding viewProductSearch) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnOpen = btnOpen;
        this.customToolbar = customToolbar;
        this.drawer = drawer;
        this.fabAddBtn = fabAddBtn;
        this.homePageHolder = homePageHolder;
        this.ivAdd = ivAdd;
        this.ivScanner = ivScanner;
        this.ivSearch = ivSearch;
        this.ivSortFilter = ivSortFilter;
        this.pbLoad = pbLoad;
        this.radioGroup = radioGroup;
        this.rdDraft = rdDraft;
        this.rdLine = rdLine;
        this.rdPublish = rdPublish;
        this.rvList = rvList;
        this.swipeToRefresh = swipeToRefresh;
        this.toggleAll = toggleAll;
        this.toggleButton = toggleButton;
        this.togglePromotion = togglePromotion;
        this.toggleReward = toggleReward;
        this.toggleStock = toggleStock;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
        this.tvTitleSearch = tvTitleSearch;
        this.txtComingSoon = txtComingSoon;
        this.viewLoading = viewLoading;
        this.viewProductSearch = viewProductSearch;
    }

    /**
     * Returns the DrawerLayout root, the same instance as the public drawer field.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the root's layout_ attributes from the XML are then not turned into
     * layout params.
     */
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout's root for bind even when
        // attaching; parent is still used for the root's layout params. addView below does the
        // attaching and throws NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in the order below and stops at the first that is absent. For example,
     * if btnClear and btnOpen are found but customToolbar is not, id holds R.id.customToolbar at
     * the break and the message ends with that resource's name; the lookups after it never run.
     */
    @NonNull
    public static FragmentProductListBinding bind(@NonNull View rootView) {
        // Any view that is not found breaks out and reports its resource id.
        int id;
        // id is reassigned before every lookup so that after a break it names the view that
        // failed.
        missingId: {
            id = R.id.btnClear;
            MaterialTextView btnClear = rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnOpen;
            MaterialTextView btnOpen = rootView.findViewById(id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.customToolbar;
            RelativeLayout customToolbar = rootView.findViewById(id);
            if (customToolbar == null) {
                break missingId;
            }

            // The root is cast here, in the middle of the lookups: if it is not a DrawerLayout,
            // bind fails with ClassCastException after only btnClear, btnOpen and customToolbar
            // were checked, and later absent views go unreported.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.fabAddBtn;
            FloatingActionButton fabAddBtn = rootView.findViewById(id);
            if (fabAddBtn == null) {
                break missingId;
            }

            id = R.id.home_page_holder;
            com.facebook.shimmer.ShimmerFrameLayout homePageHolder = rootView.findViewById(id);
            if (homePageHolder == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivScanner;
            ImageButton ivScanner = rootView.findViewById(id);
            if (ivScanner == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ivSortFilter;
            ImageView ivSortFilter = rootView.findViewById(id);
            if (ivSortFilter == null) {
                break missingId;
            }

            id = R.id.pbLoad;
            ProgressBar pbLoad = rootView.findViewById(id);
            if (pbLoad == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rdDraft;
            RadioButton rdDraft = rootView.findViewById(id);
            if (rdDraft == null) {
                break missingId;
            }

            id = R.id.rdLine;
            View rdLine = rootView.findViewById(id);
            if (rdLine == null) {
                break missingId;
            }

            id = R.id.rdPublish;
            RadioButton rdPublish = rootView.findViewById(id);
            if (rdPublish == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = rootView.findViewById(id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.toggleAll;
            MaterialButton toggleAll = rootView.findViewById(id);
            if (toggleAll == null) {
                break missingId;
            }

            id = R.id.toggleButton;
            MaterialButtonToggleGroup toggleButton = rootView.findViewById(id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.togglePromotion;
            MaterialButton togglePromotion = rootView.findViewById(id);
            if (togglePromotion == null) {
                break missingId;
            }

            id = R.id.toggleReward;
            MaterialButton toggleReward = rootView.findViewById(id);
            if (toggleReward == null) {
                break missingId;
            }

            id = R.id.toggleStock;
            MaterialButton toggleStock = rootView.findViewById(id);
            if (toggleStock == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleSearch;
            TextView tvTitleSearch = rootView.findViewById(id);
            if (tvTitleSearch == null) {
                break missingId;
            }

            id = R.id.txt_comingSoon;
            TextView txtComingSoon = rootView.findViewById(id);
            if (txtComingSoon == null) {
                break missingId;
            }

            // The included view is found by id first, and only a non-null view is handed to
            // ViewLoadingBinding.bind, which returns the nested binding for it.
            id = R.id.viewLoading;
            View viewLoading = rootView.findViewById(id);
            if (viewLoading == null) {
                break missingId;
            }
            ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

            id = R.id.viewProductSearch;
            View viewProductSearch = rootView.findViewById(id);
            if (viewProductSearch == null) {
                break missingId;
            }
            // The last lookup; the nested search binding is built only after every earlier view,
            // including the loading section, was resolved.
            ViewProductSearchBinding binding_viewProductSearch = ViewProductSearchBinding.bind(viewProductSearch);

            // Reached only when all lookups succeeded; rootView is cast to DrawerLayout again,
            // which cannot fail here because the same cast already succeeded above.
            return new FragmentProductListBinding((DrawerLayout) rootView, btnClear, btnOpen, customToolbar, drawer,
                    fabAddBtn, homePageHolder, ivAdd, ivScanner, ivSearch, ivSortFilter, pbLoad, radioGroup, rdDraft,
                    rdLine, rdPublish, rvList, swipeToRefresh, toggleAll, toggleButton, togglePromotion, toggleReward,
                    toggleStock, tvEmpty, tvTitle, tvTitleSearch, txtComingSoon, binding_viewLoading,
                    binding_viewProductSearch);
        }
        // id still holds the failing id; getResourceName gives its full name and throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
