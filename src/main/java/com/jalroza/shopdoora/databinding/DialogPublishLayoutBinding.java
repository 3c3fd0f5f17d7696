/*
 * Binds the dialog_publish_layout layout, rooted at a LinearLayout that is also exposed as
 * bottomSheet, to its publish card, clear button and spinner. Either inflate overload builds the
 * view tree and passes it to bind. bind takes bottomSheet from the root, looks up the three
 * children by id in order, and throws naming the first id that is absent.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class DialogPublishLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CardView btnPublish;

  @NonNull
  public final ImageButton imgBtnClear;

  /**
   * Filled from R.id.spinner_publish; bind only finds the spinner, so its adapter is set by the
   * caller.
   */
  @NonNull
  public final Spinner spinnerPublish;

  private DialogPublishLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CardView btnPublish,
      @NonNull ImageButton imgBtnClear, @NonNull Spinner spinnerPublish) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnPublish = btnPublish;
    this.imgBtnClear = imgBtnClear;
    this.spinnerPublish = spinnerPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that container's layout parameters without
    // adding it; addView below attaches it when asked. A true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_publish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // No id is assigned here, so the root can never be reported missing. A root that is not a
      // LinearLayout throws ClassCastException before btnPublish is looked up.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.btnPublish;
      CardView btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.imgBtnClear;
      ImageButton imgBtnClear = rootView.findViewById(id);
      if (imgBtnClear == null) {
        break missingId;
      }

      // The id is spelled spinner_publish, and that name is what appears in the message when this
      // view is absent.
      id = R.id.spinner_publish;
      Spinner spinnerPublish = rootView.findViewById(id);
      if (spinnerPublish == null) {
        break missingId;
      }

      // rootView and bottomSheet receive the same view, so getRoot and bottomSheet are one object.
      return new DialogPublishLayoutBinding((LinearLayout) rootView, bottomSheet, btnPublish,
          imgBtnClear, spinnerPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
