/*
 * Binds the fragment_input_phone layout: a phone text field with its TextInputLayout, a button and
 * a back-arrow image under a RelativeLayout root. inflate builds the tree and passes its root to
 * bind, which finds four children by ID and fails on the first one missing.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentInputPhoneBinding implements ViewBinding {
    public final TextInputEditText etPhone;
    public final Button forgotPasswordButton;
    public final ImageView imgArrowBack;
    public final TextInputLayout phoneNoTIL;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both, so it is not
     * a separate child view.
     */
    public final RelativeLayout relativeContainer;
    private final RelativeLayout rootView;

    private FragmentInputPhoneBinding(RelativeLayout rootView, TextInputEditText etPhone, Button forgotPasswordButton, ImageView imgArrowBack, TextInputLayout phoneNoTIL, RelativeLayout relativeContainer) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.forgotPasswordButton = forgotPasswordButton;
        this.imgArrowBack = imgArrowBack;
        this.phoneNoTIL = phoneNoTIL;
        this.relativeContainer = relativeContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentInputPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInputPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root gets the parent's layout parameters but is not
        // added twice; addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_input_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInputPhoneBinding bind(View rootView) {
        // Lookups run in the order et_phone, forgotPasswordButton, imgArrowBack, phoneNoTIL, and i
        // tracks the current ID for the error message.
        int i = R.id.et_phone;
        TextInputEditText textInputEditText = (TextInputEditText) rootView.findViewById(i);
        if (textInputEditText != null) {
            i = R.id.forgotPasswordButton;
            Button button = (Button) rootView.findViewById(i);
            if (button != null) {
                i = R.id.imgArrowBack;
                ImageView imageView = (ImageView) rootView.findViewById(i);
                if (imageView != null) {
                    i = R.id.phoneNoTIL;
                    TextInputLayout textInputLayout = (TextInputLayout) rootView.findViewById(i);
                    if (textInputLayout != null) {
                        // The root itself serves as relativeContainer with no lookup, so the root
                        // must be a RelativeLayout or this cast throws ClassCastException.
                        RelativeLayout relativeContainer = (RelativeLayout) rootView;
                        return new FragmentInputPhoneBinding(relativeContainer, textInputEditText, button, imageView, textInputLayout, relativeContainer);
                    }
                }
            }
        }
        // For example, if imgArrowBack is absent, i is still R.id.imgArrowBack here and the
        // message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
