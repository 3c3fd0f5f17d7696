/*
 * Binds the item_view_yutayoga_btns layout: inflate builds the tree, and bind exposes the
 * FrameLayout root as frameLayout and finds the one required child, imgBtn_save. If that child is
 * missing, bind throws with its resource name.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class ItemViewYutayogaBtnsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton imgBtnSave;

  private ItemViewYutayogaBtnsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageButton imgBtnSave) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgBtnSave = imgBtnSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewYutayogaBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewYutayogaBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching supplies layout params for the root while returning the
    // layout's own root; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_view_yutayoga_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewYutayogaBtnsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException before imgBtn_save is checked; frameLayout and rootView are the same
      // object.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.imgBtn_save;
      ImageButton imgBtnSave = rootView.findViewById(id);
      if (imgBtnSave == null) {
        break missingId;
      }

      return new ItemViewYutayogaBtnsBinding((FrameLayout) rootView, frameLayout, imgBtnSave);
    }
    // Only imgBtn_save can reach here, so id is always R.id.imgBtn_save when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
