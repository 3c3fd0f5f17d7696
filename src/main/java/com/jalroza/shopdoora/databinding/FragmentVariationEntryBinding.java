/*
 * Wraps the fragment_variation_entry layout: either inflate builds the view tree and then calls
 * bind, or a caller passes an existing tree straight to bind. bind looks up each required child by
 * id, in field order, and stops at the first one that is absent. A missing view ends in a
 * NullPointerException naming that id; otherwise all views and the NestedScrollView root go into a
 * new instance as final fields. Nothing is looked up again after construction, so the fields stay
 * tied to the tree that was bound.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroza.shopdoora.R;

/**
 * Holds the root plus one final reference per looked-up child view. The constructor is private, so
 * instances come only from bind, and every field is non-null once an instance exists.
 */
public final class FragmentVariationEntryBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView; callers reach it through getRoot, which returns
   * the same object that bind received.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView lbNoVariation;

  @NonNull
  public final RecyclerView rvVariation;

  @NonNull
  public final SwitchMaterial switchNoVariation;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textViewDuplicate;

  @NonNull
  public final RelativeLayout viewBottomBar;

  @NonNull
  public final RelativeLayout viewBtn;

  @NonNull
  public final ConstraintLayout viewNoVariation;

  @NonNull
  public final RelativeLayout viewSubBar;

  @NonNull
  public final RelativeLayout viewTopBar;

  /**
   * Only stores the views bind has already found; it does no lookups or checks of its own.
   */
  private FragmentVariationEntryBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnCreate,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnPrevious, @NonNull View divider,
      @NonNull View divider2, @NonNull TextView lbNoVariation, @NonNull RecyclerView rvVariation,
      @NonNull SwitchMaterial switchNoVariation, @NonNull TextView textView7,
      @NonNull TextView textViewDuplicate, @NonNull RelativeLayout viewBottomBar,
      @NonNull RelativeLayout viewBtn, @NonNull ConstraintLayout viewNoVariation,
      @NonNull RelativeLayout viewSubBar, @NonNull RelativeLayout viewTopBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.divider = divider;
    this.divider2 = divider2;
    this.lbNoVariation = lbNoVariation;
    this.rvVariation = rvVariation;
    this.switchNoVariation = switchNoVariation;
    this.textView7 = textView7;
    this.textViewDuplicate = textViewDuplicate;
    this.viewBottomBar = viewBottomBar;
    this.viewBtn = viewBtn;
    this.viewNoVariation = viewNoVariation;
    this.viewSubBar = viewSubBar;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the returned root
   * has no parent and the caller must add it to a container.
   */
  @NonNull
  public static FragmentVariationEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVariationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards if asked. Inflating attached would
    // return parent instead of the layout's own top view, and bind needs that top view for its
    // cast. When parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_variation_entry, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, because the lookups search it and its
   * descendants. The final cast also needs a NestedScrollView, so a root of any other type fails
   * with ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentVariationEntryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id held in "id".
    int id;
    missingId: {
      // Only the first miss is reported. For example, if btnBack and btnCreate are found but
      // btnNext is not, id still holds R.id.btnNext when the block is left, even if later views
      // are missing too.
      id = R.id.btnBack;
      MaterialButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      MaterialButton btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MaterialButton btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.lbNoVariation;
      TextView lbNoVariation = rootView.findViewById(id);
      if (lbNoVariation == null) {
        break missingId;
      }

      id = R.id.rvVariation;
      RecyclerView rvVariation = rootView.findViewById(id);
      if (rvVariation == null) {
        break missingId;
      }

      id = R.id.switchNoVariation;
      SwitchMaterial switchNoVariation = rootView.findViewById(id);
      if (switchNoVariation == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textViewDuplicate;
      TextView textViewDuplicate = rootView.findViewById(id);
      if (textViewDuplicate == null) {
        break missingId;
      }

      id = R.id.viewBottomBar;
      RelativeLayout viewBottomBar = rootView.findViewById(id);
      if (viewBottomBar == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      RelativeLayout viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.viewNoVariation;
      ConstraintLayout viewNoVariation = rootView.findViewById(id);
      if (viewNoVariation == null) {
        break missingId;
      }

      id = R.id.viewSubBar;
      RelativeLayout viewSubBar = rootView.findViewById(id);
      if (viewSubBar == null) {
        break missingId;
      }

      id = R.id.viewTopBar;
      RelativeLayout viewTopBar = rootView.findViewById(id);
      if (viewTopBar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new FragmentVariationEntryBinding((NestedScrollView) rootView, btnBack, btnCreate,
          btnNext, btnPrevious, divider, divider2, lbNoVariation, rvVariation, switchNoVariation,
          textView7, textViewDuplicate, viewBottomBar, viewBtn, viewNoVariation, viewSubBar,
          viewTopBar);
    }
    // Reached only through a break, so id is the missing view's resource id; getResourceName turns
    // it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
