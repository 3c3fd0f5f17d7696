/*
 * Wraps the auto_layout layout, whose root is a single TextView, so the binding holds only that
 * root and looks up no children.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

// ------------------------------------------------------------
//   AutoLayoutBinding
//   Binding class for auto_layout.xml
// ------------------------------------------------------------

public final class AutoLayoutBinding implements ViewBinding {
@NonNull
private final TextView rootView;

private AutoLayoutBinding(@NonNull TextView rootView) {
  this.rootView = rootView;
}

@Override
@NonNull
public TextView getRoot() {
  return rootView;
}

@NonNull
public static AutoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static AutoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
  View root = inflater.inflate(R.layout.auto_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static AutoLayoutBinding bind(@NonNull View rootView) {
  // Unlike bind in the other bindings, this one has no children to find, so a null root is caught
  // by this explicit check. The exception message is "rootView".
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // The cast throws ClassCastException if the view passed in is not a TextView.
  return new AutoLayoutBinding((TextView) rootView);
}
}
