/*
 * Binds the fragment_login layout to typed fields: phone and password text fields with their
 * TextInputLayouts, a login button, a forgot-password label, an image and a layout guideline, all
 * under a NestedScrollView root. inflate creates the views, and bind resolves eight children by ID
 * and builds the object only when all of them are present.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentLoginBinding implements ViewBinding {
    public final TextInputEditText etPassword;
    public final TextInputEditText etPhone;
    /**
     * A Guideline is a ConstraintLayout helper that is never drawn, yet bind still requires it, so
     * removing it from the layout makes bind throw.
     */
    public final Guideline guideline4;
    public final ImageView imageView2;
    public final Button loginButton;
    public final TextInputLayout passwordTIL;
    public final TextInputLayout phoneNoTIL;
    /**
     * Typed as NestedScrollView because bind casts the root to that class; a layout root of
     * another type fails the cast.
     */
    private final NestedScrollView rootView;
    public final TextView tvForgotPassword;

    private FragmentLoginBinding(NestedScrollView rootView, TextInputEditText etPassword, TextInputEditText etPhone, Guideline guideline4, ImageView imageView2, Button loginButton, TextInputLayout passwordTIL, TextInputLayout phoneNoTIL, TextView tvForgotPassword) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.guideline4 = guideline4;
        this.imageView2 = imageView2;
        this.loginButton = loginButton;
        this.passwordTIL = passwordTIL;
        this.phoneNoTIL = phoneNoTIL;
        this.tvForgotPassword = tvForgotPassword;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are dropped during inflation and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; when it is true the root is added with
        // addView, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginBinding bind(View rootView) {
        // et_password is looked up first and tv_forgotPassword last, and this order decides which
        // ID the error reports when several views are missing.
        int i = R.id.et_password;
        TextInputEditText textInputEditText = (TextInputEditText) rootView.findViewById(i);
        if (textInputEditText != null) {
            // fragment_input_phone uses the same et_phone ID, but findViewById searches only
            // beneath rootView, so the two layouts do not get in each other's way.
            i = R.id.et_phone;
            TextInputEditText textInputEditText2 = (TextInputEditText) rootView.findViewById(i);
            if (textInputEditText2 != null) {
                i = R.id.guideline4;
                Guideline guideline = (Guideline) rootView.findViewById(i);
                if (guideline != null) {
                    i = R.id.imageView2;
                    ImageView imageView = (ImageView) rootView.findViewById(i);
                    if (imageView != null) {
                        i = R.id.loginButton;
                        Button button = (Button) rootView.findViewById(i);
                        if (button != null) {
                            i = R.id.passwordTIL;
                            TextInputLayout textInputLayout = (TextInputLayout) rootView.findViewById(i);
                            if (textInputLayout != null) {
                                i = R.id.phoneNoTIL;
                                TextInputLayout textInputLayout2 = (TextInputLayout) rootView.findViewById(i);
                                if (textInputLayout2 != null) {
                                    i = R.id.tv_forgotPassword;
                                    TextView textView = (TextView) rootView.findViewById(i);
                                    if (textView != null) {
                                        // Reached only when all eight lookups return non-null
                                        // views.
                                        return new FragmentLoginBinding((NestedScrollView) rootView, textInputEditText, textInputEditText2, guideline, imageView, button, textInputLayout, textInputLayout2, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is named, for example "com.jalroza.shopdoora:id/et_password".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
