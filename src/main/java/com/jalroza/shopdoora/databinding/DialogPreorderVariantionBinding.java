/*
 * Binds the dialog_preorder_variantion layout to typed fields. Its root is a ConstraintLayout that
 * also appears as lyVariantPre, and the other fields hold a list, its title row and two controls.
 * Either inflate overload builds the view tree and passes it to bind. bind finds four children by
 * id in order, takes lyVariantPre straight from the root without a lookup, and throws naming the
 * first id it cannot find.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

public final class DialogPreorderVariantionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final ImageButton imgCancel;

  /**
   * The same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout lyVariantPre;

  @NonNull
  public final RecyclerView recVariantList;

  @NonNull
  public final LinearLayout titLy;

  /**
   * Filled from R.id.tvTitle, the last lookup, so it is reported only when the other three
   * children were all found.
   */
  @NonNull
  public final TextView tvTitle;

  private DialogPreorderVariantionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOkay, @NonNull ImageButton imgCancel,
      @NonNull ConstraintLayout lyVariantPre, @NonNull RecyclerView recVariantList,
      @NonNull LinearLayout titLy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.imgCancel = imgCancel;
    this.lyVariantPre = lyVariantPre;
    this.recVariantList = recVariantList;
    this.titLy = titLy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreorderVariantionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreorderVariantionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that container's layout parameters; attaching is
    // done by addView below. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_preorder_variantion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreorderVariantionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, and that id is reported. For example, if btnOkay is present
    // but imgCancel is not, id is R.id.imgCancel at the break.
    missingId: {
      id = R.id.btnOkay;
      TextView btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageButton imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      // No lookup and no id change happen here, so this field can never be the one reported as
      // missing. A root that is not a ConstraintLayout throws ClassCastException here, before
      // recVariantList is looked up.
      ConstraintLayout lyVariantPre = (ConstraintLayout) rootView;

      id = R.id.recVariantList;
      RecyclerView recVariantList = rootView.findViewById(id);
      if (recVariantList == null) {
        break missingId;
      }

      id = R.id.titLy;
      LinearLayout titLy = rootView.findViewById(id);
      if (titLy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root cast a second time as rootView, so rootView and lyVariantPre refer to one
      // object.
      return new DialogPreorderVariantionBinding((ConstraintLayout) rootView, btnOkay, imgCancel,
          lyVariantPre, recVariantList, titLy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
