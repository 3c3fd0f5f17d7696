/*
 * Binds the fragment_preorder layout: inflate creates the view tree, bind resolves sixteen child
 * views by ID, and the private constructor stores them with the ConstraintLayout root. The
 * children mix TextViews, image buttons, a MaterialButton, a SwitchMaterial, a RecyclerView and
 * nested layouts, so each lookup relies on the XML element having the declared type. Code using
 * the object reads the public fields directly and displays getRoot; every field is final, so
 * nothing changes after construction.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroza.shopdoora.R;

public final class FragmentPreorderBinding implements ViewBinding {
  /**
   * The tree's top view; bind casts it to ConstraintLayout, so that must be the layout's top
   * element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView although named like a button: the XML element with this ID must be a
   * TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnAddPreOrder;

  @NonNull
  public final TextView btnAddPreOrderTerms;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageButton imgDelete;

  @NonNull
  public final ImageButton imgEdit;

  @NonNull
  public final LinearLayout lyPrInfo;

  @NonNull
  public final ConstraintLayout preOrderHeader;

  @NonNull
  public final ConstraintLayout preOrderLy;

  /**
   * This object sets no adapter, so the code that owns the binding must supply one before the list
   * can show items.
   */
  @NonNull
  public final RecyclerView recPreList;

  @NonNull
  public final SwitchMaterial switchPreOrder;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPreOrderTest;

  @NonNull
  public final TextView txtAvDay;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtOgPrice;

  @NonNull
  public final TextView txtPrePrice;

  /**
   * Private: instances come only from bind, after all sixteen lookups succeeded.
   */
  private FragmentPreorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddPreOrder, @NonNull TextView btnAddPreOrderTerms,
      @NonNull MaterialButton btnNext, @NonNull ImageButton imgDelete,
      @NonNull ImageButton imgEdit, @NonNull LinearLayout lyPrInfo,
      @NonNull ConstraintLayout preOrderHeader, @NonNull ConstraintLayout preOrderLy,
      @NonNull RecyclerView recPreList, @NonNull SwitchMaterial switchPreOrder,
      @NonNull TextView tvInfo, @NonNull TextView tvPreOrderTest, @NonNull TextView txtAvDay,
      @NonNull TextView txtMsg, @NonNull TextView txtOgPrice, @NonNull TextView txtPrePrice) {
    this.rootView = rootView;
    this.btnAddPreOrder = btnAddPreOrder;
    this.btnAddPreOrderTerms = btnAddPreOrderTerms;
    this.btnNext = btnNext;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.lyPrInfo = lyPrInfo;
    this.preOrderHeader = preOrderHeader;
    this.preOrderLy = preOrderLy;
    this.recPreList = recPreList;
    this.switchPreOrder = switchPreOrder;
    this.tvInfo = tvInfo;
    this.tvPreOrderTest = tvPreOrderTest;
    this.txtAvDay = txtAvDay;
    this.txtMsg = txtMsg;
    this.txtOgPrice = txtOgPrice;
    this.txtPrePrice = txtPrePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so LayoutInflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only to generate layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_preorder, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreorderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the ID of the lookup in progress; on the first null result the break jumps
    // past the return, and the code after the block turns that ID into the error message. For
    // example, if txtAvDay is missing, twelve lookups succeed, the thirteenth breaks with id set
    // to R.id.txtAvDay, and the message names it.
    missingId: {
      id = R.id.btnAddPreOrder;
      TextView btnAddPreOrder = rootView.findViewById(id);
      if (btnAddPreOrder == null) {
        break missingId;
      }

      id = R.id.btnAddPreOrderTerms;
      TextView btnAddPreOrderTerms = rootView.findViewById(id);
      if (btnAddPreOrderTerms == null) {
        break missingId;
      }

      id = R.id.btnNext;
      // The generic findViewById casts to MaterialButton at this assignment, so a view of another
      // class under this ID throws ClassCastException rather than the missing-view exception.
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageButton imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageButton imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.lyPrInfo;
      LinearLayout lyPrInfo = rootView.findViewById(id);
      if (lyPrInfo == null) {
        break missingId;
      }

      id = R.id.preOrderHeader;
      ConstraintLayout preOrderHeader = rootView.findViewById(id);
      if (preOrderHeader == null) {
        break missingId;
      }

      id = R.id.preOrderLy;
      ConstraintLayout preOrderLy = rootView.findViewById(id);
      if (preOrderLy == null) {
        break missingId;
      }

      id = R.id.recPreList;
      RecyclerView recPreList = rootView.findViewById(id);
      if (recPreList == null) {
        break missingId;
      }

      id = R.id.switchPreOrder;
      SwitchMaterial switchPreOrder = rootView.findViewById(id);
      if (switchPreOrder == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The resource ID is tv_preOrderTest while the field is tvPreOrderTest; renaming the ID in
      // the XML means changing this line too.
      id = R.id.tv_preOrderTest;
      TextView tvPreOrderTest = rootView.findViewById(id);
      if (tvPreOrderTest == null) {
        break missingId;
      }

      id = R.id.txtAvDay;
      TextView txtAvDay = rootView.findViewById(id);
      if (txtAvDay == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtOgPrice;
      TextView txtOgPrice = rootView.findViewById(id);
      if (txtOgPrice == null) {
        break missingId;
      }

      id = R.id.txtPrePrice;
      TextView txtPrePrice = rootView.findViewById(id);
      if (txtPrePrice == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the root is cast to ConstraintLayout here.
      return new FragmentPreorderBinding((ConstraintLayout) rootView, btnAddPreOrder,
          btnAddPreOrderTerms, btnNext, imgDelete, imgEdit, lyPrInfo, preOrderHeader, preOrderLy,
          recPreList, switchPreOrder, tvInfo, tvPreOrderTest, txtAvDay, txtMsg, txtOgPrice,
          txtPrePrice);
    }
    // Resolves the integer ID to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
