/*
 * Binds R.layout.dialog_th_user_images, a ConstraintLayout whose only required child is a
 * SliderView from the autoimageslider library. inflate inflates the layout and passes the root to
 * bind. bind either finds the slider and returns the binding, or throws naming the slider's id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;
import com.smarteist.autoimageslider.SliderView;

public final class DialogThUserImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderView sliderImageList;

  /**
   * Only bind calls this, with a slider already known to be non-null.
   */
  private DialogThUserImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderView sliderImageList) {
    this.rootView = rootView;
    this.sliderImageList = sliderImageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThUserImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThUserImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ConstraintLayout root itself is returned; when attaching is
    // asked for, addView below does it.
    View root = inflater.inflate(R.layout.dialog_th_user_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThUserImagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.sliderImageList;
      SliderView sliderImageList = rootView.findViewById(id);
      if (sliderImageList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogThUserImagesBinding((ConstraintLayout) rootView, sliderImageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
