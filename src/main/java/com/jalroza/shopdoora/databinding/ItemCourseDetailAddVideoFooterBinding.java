/*
 * Binds the item_course_detail_add_video_footer layout to a holder whose only public view is a
 * MaterialButton, so callers can reach it without their own lookups. Both inflate overloads end in
 * bind, which checks that the button exists and otherwise fails at once with the resource name of
 * its id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

public final class ItemCourseDetailAddVideoFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnItemAddTextVideo;

  private ItemCourseDetailAddVideoFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnItemAddTextVideo) {
    this.rootView = rootView;
    this.btnItemAddTextVideo = btnItemAddTextVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailAddVideoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailAddVideoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the inflated root rather than the
    // parent, while the parent still supplies the root's layout params. The addView below attaches
    // the root only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_detail_add_video_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailAddVideoFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_item_AddTextVideo;
      MaterialButton btnItemAddTextVideo = rootView.findViewById(id);
      if (btnItemAddTextVideo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type fails with
      // ClassCastException rather than with the missing-view message.
      return new ItemCourseDetailAddVideoFooterBinding((ConstraintLayout) rootView,
          btnItemAddTextVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
