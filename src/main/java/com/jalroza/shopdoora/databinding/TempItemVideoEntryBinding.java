/*
 * Binds a layout with a ConstraintLayout root to five child views, three ImageViews and two
 * TextViews located by id. inflate builds the hierarchy, attaches it to the parent when asked, and
 * passes the root to bind. bind checks each id in field order and throws a NullPointerException
 * carrying the resource name of the first id not found; otherwise it returns a binding whose
 * fields are all non-null.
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

public final class TempItemVideoEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  /**
   * No click handling is wired in this class; ivDelete and the other views are bare references for
   * the owner to configure.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  private TempItemVideoEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView10, @NonNull ImageView imageView9, @NonNull ImageView ivDelete,
      @NonNull TextView textView17, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.ivDelete = ivDelete;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempItemVideoEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and the caller
    // attaches the view later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempItemVideoEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.temp_item_video_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempItemVideoEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: a layout lacking textView17 passes the first three lookups, then breaks with id set
    // to R.id.textView17, and textView18 is never searched.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      return new TempItemVideoEntryBinding((ConstraintLayout) rootView, imageView10, imageView9,
          ivDelete, textView17, textView18);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
