/*
 * Binds the item_other_policy layout: a ConstraintLayout root holding two ImageButtons, an
 * ImageView, a LinearLayout, an Editor and a TextView. inflate inflates the layout and passes the
 * root to bind. bind looks up the six children by ID in a fixed order and throws at the first one
 * not found, naming its ID.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.irshulx.Editor;
import com.jalroza.shopdoora.R;

public final class ItemOtherPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnDelete;

  @NonNull
  public final ImageButton imgBtnEdit;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout lyB;

  /**
   * The Editor view is stored as found; this class sets no mode or content on it.
   */
  @NonNull
  public final Editor renderer;

  @NonNull
  public final TextView tvName;

  private ItemOtherPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnDelete, @NonNull ImageButton imgBtnEdit,
      @NonNull ImageView ivProfile, @NonNull LinearLayout lyB, @NonNull Editor renderer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgBtnDelete = imgBtnDelete;
    this.imgBtnEdit = imgBtnEdit;
    this.ivProfile = ivProfile;
    this.lyB = lyB;
    this.renderer = renderer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, which returns an
    // unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_other_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBtnDelete;
      ImageButton imgBtnDelete = rootView.findViewById(id);
      if (imgBtnDelete == null) {
        break missingId;
      }

      id = R.id.imgBtnEdit;
      ImageButton imgBtnEdit = rootView.findViewById(id);
      if (imgBtnEdit == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.lyB;
      LinearLayout lyB = rootView.findViewById(id);
      if (lyB == null) {
        break missingId;
      }

      // A view with ID renderer that is not an Editor throws ClassCastException at this assignment
      // instead of being reported as missing.
      id = R.id.renderer;
      Editor renderer = rootView.findViewById(id);
      if (renderer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed.
      return new ItemOtherPolicyBinding((ConstraintLayout) rootView, imgBtnDelete, imgBtnEdit,
          ivProfile, lyB, renderer, tvName);
    }
    // id is the last value assigned before the break, so it is the failing lookup's ID. For
    // example, if only lyB is absent, the three earlier lookups pass and the message names lyB.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
