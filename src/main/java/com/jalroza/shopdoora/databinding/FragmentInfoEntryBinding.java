/*
 * Binds the views of the fragment_info_entry layout to typed fields, so callers can reach them
 * without their own findViewById calls. The static inflate methods build the view tree and pass
 * its root to bind. bind looks up each required child by ID in a fixed order and builds the object
 * only when every one is found. The editorLayout child is turned into its own
 * EditorToolbarLayoutBinding, so the toolbar's views are reached through that nested object. All
 * fields are final and set once in the private constructor, so an instance does not change after
 * bind returns.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.irshulx.Editor;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class FragmentInfoEntryBinding implements ViewBinding {
    public final ImageView btnBack;
    public final MaterialButton btnSave;
    public final ConstraintLayout customToolbar;
    public final Editor editor;
    public final EditorToolbarLayoutBinding editorLayout;
    public final TextInputEditText etTitle;
    /**
     * The layout root handed to bind, kept private and exposed through getRoot; bind casts it to
     * ConstraintLayout, so a root of any other type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final ScrollView scrollView2;
    public final TextInputLayout tilTitle;
    public final HorizontalScrollView tools;
    public final TextView txtDes;
    public final TextView txtTitle;

    private FragmentInfoEntryBinding(ConstraintLayout rootView, ImageView btnBack, MaterialButton btnSave, ConstraintLayout customToolbar, Editor editor, EditorToolbarLayoutBinding editorLayout, TextInputEditText etTitle, ScrollView scrollView2, TextInputLayout tilTitle, HorizontalScrollView tools, TextView txtDes, TextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.customToolbar = customToolbar;
        this.editor = editor;
        this.editorLayout = editorLayout;
        this.etTitle = etTitle;
        this.scrollView2 = scrollView2;
        this.tilTitle = tilTitle;
        this.tools = tools;
        this.txtDes = txtDes;
        this.txtTitle = txtTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentInfoEntryBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is inflated without parent layout parameters, so layout_
        // attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentInfoEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for its layout parameters but is told not to attach, so
        // attaching depends only on the flag; when attachToParent is true, parent must not be null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_info_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInfoEntryBinding bind(View rootView) {
        View view;
        // i holds the ID of the lookup in progress, so when a lookup returns null the throw at the
        // end names that view.
        int i = R.id.btn_back;
        ImageView imageView = (ImageView) rootView.findViewById(i);
        if (imageView != null) {
            i = R.id.btnSave;
            MaterialButton materialButton = (MaterialButton) rootView.findViewById(i);
            if (materialButton != null) {
                i = R.id.custom_toolbar;
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(i);
                if (constraintLayout != null) {
                    i = R.id.editor;
                    Editor editor = (Editor) rootView.findViewById(i);
                    // The assignment inside the condition runs only when editor was found: if
                    // editor is null, i still holds R.id.editor and the error names it; otherwise
                    // i becomes R.id.editorLayout before that view is looked up.
                    if (editor != null && (view = rootView.findViewById((i = R.id.editorLayout))) != null) {
                        // The view found under editorLayout is handed to
                        // EditorToolbarLayoutBinding.bind, and that result, not a plain View,
                        // becomes the editorLayout field.
                        EditorToolbarLayoutBinding bind = EditorToolbarLayoutBinding.bind(view);
                        i = R.id.etTitle;
                        TextInputEditText textInputEditText = (TextInputEditText) rootView.findViewById(i);
                        if (textInputEditText != null) {
                            i = R.id.scrollView2;
                            ScrollView scrollView = (ScrollView) rootView.findViewById(i);
                            if (scrollView != null) {
                                i = R.id.tilTitle;
                                TextInputLayout textInputLayout = (TextInputLayout) rootView.findViewById(i);
                                if (textInputLayout != null) {
                                    i = R.id.tools;
                                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView.findViewById(i);
                                    if (horizontalScrollView != null) {
                                        i = R.id.txtDes;
                                        TextView textView = (TextView) rootView.findViewById(i);
                                        if (textView != null) {
                                            i = R.id.txtTitle;
                                            TextView textView2 = (TextView) rootView.findViewById(i);
                                            if (textView2 != null) {
                                                return new FragmentInfoEntryBinding((ConstraintLayout) rootView, imageView, materialButton, constraintLayout, editor, bind, textInputEditText, scrollView, textInputLayout, horizontalScrollView, textView, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName gives the full name, for example
        // "com.jalroza.shopdoora:id/etTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
