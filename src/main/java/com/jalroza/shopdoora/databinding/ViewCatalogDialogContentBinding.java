/*
 * Wraps the view_catalog_dialog_content layout so callers get typed fields for its ten id'd child
 * views and its FrameLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent. Only
 * a complete lookup reaches the private constructor, so every instance holds non-null views. A
 * failed lookup throws NullPointerException naming the missing id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flask.colorpicker.ColorPickerView;
import com.jalroza.shopdoora.R;

public final class ViewCatalogDialogContentBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout colorCodeContainer;

  @NonNull
  public final ConstraintLayout colorImageContainer;

  @NonNull
  public final FrameLayout colorImageContentContainer;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final View colorView;

  @NonNull
  public final ImageButton imgBtnClear;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvColorInfo;

  @NonNull
  public final TextView tvColorValue;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all ten
   * lookups succeed.
   */
  private ViewCatalogDialogContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout colorCodeContainer, @NonNull ConstraintLayout colorImageContainer,
      @NonNull FrameLayout colorImageContentContainer, @NonNull ColorPickerView colorPickerView,
      @NonNull View colorView, @NonNull ImageButton imgBtnClear, @NonNull ImageView ivColor,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvColorInfo,
      @NonNull TextView tvColorValue) {
    this.rootView = rootView;
    this.colorCodeContainer = colorCodeContainer;
    this.colorImageContainer = colorImageContainer;
    this.colorImageContentContainer = colorImageContentContainer;
    this.colorPickerView = colorPickerView;
    this.colorView = colorView;
    this.imgBtnClear = imgBtnClear;
    this.ivColor = ivColor;
    this.ivThumbnail = ivThumbnail;
    this.tvColorInfo = tvColorInfo;
    this.tvColorValue = tvColorValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatalogDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCatalogDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params from it
    // while leaving attachment to the step below. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_catalog_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCatalogDialogContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the one that failed.
    // For example, if colorImageContentContainer is absent, id ends as
    // R.id.colorImageContentContainer and the seven later lookups never run.
    missingId: {
      id = R.id.colorCodeContainer;
      LinearLayout colorCodeContainer = rootView.findViewById(id);
      if (colorCodeContainer == null) {
        break missingId;
      }

      id = R.id.colorImageContainer;
      ConstraintLayout colorImageContainer = rootView.findViewById(id);
      if (colorImageContainer == null) {
        break missingId;
      }

      id = R.id.colorImageContentContainer;
      FrameLayout colorImageContentContainer = rootView.findViewById(id);
      if (colorImageContentContainer == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.colorView;
      View colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.imgBtnClear;
      ImageButton imgBtnClear = rootView.findViewById(id);
      if (imgBtnClear == null) {
        break missingId;
      }

      id = R.id.iv_color;
      ImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvColorInfo;
      TextView tvColorInfo = rootView.findViewById(id);
      if (tvColorInfo == null) {
        break missingId;
      }

      id = R.id.tv_colorValue;
      TextView tvColorValue = rootView.findViewById(id);
      if (tvColorValue == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ViewCatalogDialogContentBinding((FrameLayout) rootView, colorCodeContainer,
          colorImageContainer, colorImageContentContainer, colorPickerView, colorView, imgBtnClear,
          ivColor, ivThumbnail, tvColorInfo, tvColorValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
