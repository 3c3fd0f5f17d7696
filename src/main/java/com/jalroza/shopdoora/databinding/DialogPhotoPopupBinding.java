/*
 * Binds the dialog_photo_popup layout, rooted at a ConstraintLayout, to its image view and to the
 * two image buttons beside it. Either inflate overload builds the view tree and passes it to bind.
 * bind finds the three children by id in order and throws naming the first one that is absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class DialogPhotoPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.img_next; imgPrevious likewise comes from R.id.img_previous.
   */
  @NonNull
  public final ImageButton imgNext;

  @NonNull
  public final ImageButton imgPrevious;

  @NonNull
  public final ImageView ivPhoto;

  private DialogPhotoPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgNext, @NonNull ImageButton imgPrevious, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and the addView below attaches the root when
    // asked. A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_photo_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If img_next is absent, the break happens with id equal to R.id.img_next, and neither of the
    // other two views is looked up.
    missingId: {
      id = R.id.img_next;
      ImageButton imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageButton imgPrevious = rootView.findViewById(id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new DialogPhotoPopupBinding((ConstraintLayout) rootView, imgNext, imgPrevious,
          ivPhoto);
    }
    // Reached only by a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
