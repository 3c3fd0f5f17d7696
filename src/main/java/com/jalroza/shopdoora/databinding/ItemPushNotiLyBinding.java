/*
 * Binds the item_push_noti_ly layout's views to typed fields: one ImageView and four TextViews
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind, and bind can also take a view inflated elsewhere. bind finds every child before the
 * private constructor runs, so a returned binding never holds a null field. If a child is absent,
 * bind throws an exception naming that child's ID.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemPushNotiLyBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it typed as ConstraintLayout rather than
     * as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView notiIcon;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDes;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtLink;

    private ItemPushNotiLyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView notiIcon,
            @NonNull TextView txtDate, @NonNull TextView txtDes, @NonNull TextView txtHeader,
            @NonNull TextView txtLink) {
        this.rootView = rootView;
        this.notiIcon = notiIcon;
        this.txtDate = txtDate;
        this.txtDes = txtDes;
        this.txtHeader = txtHeader;
        this.txtLink = txtLink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPushNotiLyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPushNotiLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's root rather
        // than the parent, and bind needs that root. The parent only supplies layout params here.
        // A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_push_noti_ly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPushNotiLyBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the ID that failed.
        // For example, if notiIcon and txtDate are found but txtDes is not, the message ends with
        // a name of the form package:id/txtDes.
        missingId: {
            id = R.id.notiIcon;
            ImageView notiIcon = rootView.findViewById(id);
            if (notiIcon == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = rootView.findViewById(id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtDes;
            TextView txtDes = rootView.findViewById(id);
            if (txtDes == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = rootView.findViewById(id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtLink;
            TextView txtLink = rootView.findViewById(id);
            if (txtLink == null) {
                break missingId;
            }

            return new ItemPushNotiLyBinding((ConstraintLayout) rootView, notiIcon, txtDate, txtDes,
                    txtHeader, txtLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
