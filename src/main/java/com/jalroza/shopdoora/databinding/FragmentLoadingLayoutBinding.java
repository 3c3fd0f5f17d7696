/*
 * Wraps the container that fragment_loading_layout is inflated into; it has no child fields, and
 * getRoot returns that container itself.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

import java.util.Objects;

public final class FragmentLoadingLayoutBinding implements ViewBinding {
    private final View rootView;

    private FragmentLoadingLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentLoadingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument form with a non-null parent adds the inflated views to parent, and bind
        // then takes parent, not the inflated layout, as the root.
        inflater.inflate(R.layout.fragment_loading_layout, parent);
        return bind(parent);
    }

    public static FragmentLoadingLayoutBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new FragmentLoadingLayoutBinding(rootView);
    }
}
