/*
 * Holds typed references to the views of the fragment_video_entry layout, whose root is a
 * ScrollView and whose children include a toolbar, two TextInputEditText fields in
 * TextInputLayouts, two ImageViews and a VimeoPlayerView. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up all thirteen child IDs in a fixed order and
 * builds an instance only when every one is found. The first ID that cannot be found stops the
 * lookups and is named in a NullPointerException, so a caller gets either a complete binding or an
 * exception.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

/**
 * All fields are final and set only by the private constructor, so instances come only from bind
 * or inflate and always point at the same views.
 */
public final class FragmentVideoEntryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final TextInputEditText etLink;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextInputLayout tilLink;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final ConstraintLayout vvContainer;

  @NonNull
  public final VimeoPlayerView vvDialogThumbnail;

  /**
   * Receives views that bind has already found to be non-null and stores them as given.
   */
  private FragmentVideoEntryBinding(@NonNull ScrollView rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout customToolbar,
      @NonNull View dividerToolbar, @NonNull TextInputEditText etLink,
      @NonNull TextInputEditText etName, @NonNull ImageView ivPlay, @NonNull ImageView ivThumbnail,
      @NonNull RelativeLayout rlLayout, @NonNull TextInputLayout tilLink,
      @NonNull TextInputLayout tilName, @NonNull ConstraintLayout vvContainer,
      @NonNull VimeoPlayerView vvDialogThumbnail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.customToolbar = customToolbar;
    this.dividerToolbar = dividerToolbar;
    this.etLink = etLink;
    this.etName = etName;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.rlLayout = rlLayout;
    this.tilLink = tilLink;
    this.tilName = tilName;
    this.vvContainer = vvContainer;
    this.vvDialogThumbnail = vvDialogThumbnail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // suited to parent without adding the view; the addView below does the adding, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_video_entry, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEntryBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and the block is left it still
    // holds the missing ID.
    int id;
    // Each break leaves this labeled block early, skips the return and falls through to the error
    // below. Because the lookups run in a fixed order, only the first missing view is reported: if
    // both etLink and ivPlay were absent, the message would name only etLink.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.divider_toolbar;
      View dividerToolbar = rootView.findViewById(id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.etLink;
      TextInputEditText etLink = rootView.findViewById(id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tilLink;
      TextInputLayout tilLink = rootView.findViewById(id);
      if (tilLink == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.vvContainer;
      ConstraintLayout vvContainer = rootView.findViewById(id);
      if (vvContainer == null) {
        break missingId;
      }

      id = R.id.vv_dialogThumbnail;
      VimeoPlayerView vvDialogThumbnail = rootView.findViewById(id);
      if (vvDialogThumbnail == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a ScrollView
      // throws ClassCastException here rather than the missing-ID error.
      return new FragmentVideoEntryBinding((ScrollView) rootView, btnBack, btnContinue, customToolbar,
          dividerToolbar, etLink, etName, ivPlay, ivThumbnail, rlLayout, tilLink, tilName,
          vvContainer, vvDialogThumbnail);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
