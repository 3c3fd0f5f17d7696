/*
 * Binds the custom-product layout, whose root is a ConstraintLayout, and exposes fourteen required
 * child views as non-null fields: three text inputs, a price input wrapper, a save button, back
 * and quantity step buttons, quantity labels, two row containers and a progress bar. inflate
 * builds the tree and calls bind. bind looks up the fourteen ids in order and either builds the
 * binding through the private constructor or throws, naming the first id it could not find. Once
 * an instance exists, every field refers to a view inside getRoot's tree.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

public final class BottomSheetCustomProductBinding implements ViewBinding {
  /**
   * Typed as the layout's root class so getRoot can return it without a cast; it is the same view
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so only View members are available through this field without a cast.
   */
  @NonNull
  public final View btmSheetView1;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPr;

  @NonNull
  public final EditText etSku;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageButton imgBtnDes;

  @NonNull
  public final ImageButton imgBtnInc;

  @NonNull
  public final LinearLayout lyQuantity;

  @NonNull
  public final LinearLayout lytoolData;

  @NonNull
  public final ProgressBar progressLoad;

  /**
   * The TextInputLayout wrapper is bound on its own; etPr is looked up separately by its own id,
   * so it is a direct reference to that view rather than one obtained through this wrapper.
   */
  @NonNull
  public final TextInputLayout tilPr;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyCount;

  /**
   * Private, so instances come only from bind, after all fourteen views have been found and
   * checked for null.
   */
  private BottomSheetCustomProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btmSheetView1, @NonNull Button btnSave, @NonNull EditText etName,
      @NonNull EditText etPr, @NonNull EditText etSku, @NonNull ImageButton imgBack,
      @NonNull ImageButton imgBtnDes, @NonNull ImageButton imgBtnInc,
      @NonNull LinearLayout lyQuantity, @NonNull LinearLayout lytoolData,
      @NonNull ProgressBar progressLoad, @NonNull TextInputLayout tilPr, @NonNull TextView tvQty,
      @NonNull TextView tvQtyCount) {
    this.rootView = rootView;
    this.btmSheetView1 = btmSheetView1;
    this.btnSave = btnSave;
    this.etName = etName;
    this.etPr = etPr;
    this.etSku = etSku;
    this.imgBack = imgBack;
    this.imgBtnDes = imgBtnDes;
    this.imgBtnInc = imgBtnInc;
    this.lyQuantity = lyQuantity;
    this.lytoolData = lytoolData;
    this.progressLoad = progressLoad;
    this.tilPr = tilPr;
    this.tvQty = tvQty;
    this.tvQtyCount = tvQtyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters are not resolved against a container and
   * the returned view is detached until the caller adds it somewhere.
   */
  @NonNull
  public static BottomSheetCustomProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCustomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for parent while
    // still returning the layout's own root, which bind needs. attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_custom_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCustomProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: the first null lookup breaks out with id
    // naming the failing view, and only a complete run reaches the constructor call.
    missingId: {
      // Ids with underscores or capitals map to camelCase names here: btmSheet_view1 becomes
      // btmSheetView1, img_Back becomes imgBack, and imgBtn_des and imgBtn_inc become imgBtnDes
      // and imgBtnInc.
      id = R.id.btmSheet_view1;
      View btmSheetView1 = rootView.findViewById(id);
      if (btmSheetView1 == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // The Button type comes from the assignment, so a view with this id of an unrelated class
      // throws ClassCastException here instead of reaching the null check.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPr;
      EditText etPr = rootView.findViewById(id);
      if (etPr == null) {
        break missingId;
      }

      id = R.id.etSku;
      EditText etSku = rootView.findViewById(id);
      if (etSku == null) {
        break missingId;
      }

      id = R.id.img_Back;
      ImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBtn_des;
      ImageButton imgBtnDes = rootView.findViewById(id);
      if (imgBtnDes == null) {
        break missingId;
      }

      id = R.id.imgBtn_inc;
      ImageButton imgBtnInc = rootView.findViewById(id);
      if (imgBtnInc == null) {
        break missingId;
      }

      id = R.id.lyQuantity;
      LinearLayout lyQuantity = rootView.findViewById(id);
      if (lyQuantity == null) {
        break missingId;
      }

      id = R.id.lytoolData;
      LinearLayout lytoolData = rootView.findViewById(id);
      if (lytoolData == null) {
        break missingId;
      }

      id = R.id.progressLoad;
      ProgressBar progressLoad = rootView.findViewById(id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.tilPr;
      TextInputLayout tilPr = rootView.findViewById(id);
      if (tilPr == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_qty_count;
      TextView tvQtyCount = rootView.findViewById(id);
      if (tvQtyCount == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; the lookups above never check
      // that, so another root type fails here after all fourteen views were found.
      return new BottomSheetCustomProductBinding((ConstraintLayout) rootView, btmSheetView1, btnSave,
          etName, etPr, etSku, imgBack, imgBtnDes, imgBtnInc, lyQuantity, lytoolData,
          progressLoad, tilPr, tvQty, tvQtyCount);
    }
    // For example, if tv_qty_count is the only absent id, the other thirteen lookups succeed
    // first, and the message ends in id/tv_qty_count. With several absent, only the earliest in
    // this order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
