/*
 * Gives callers typed, final references to the views of the fragment_edit_order_for_normal_product
 * layout, so they never call findViewById themselves. Either inflate overload builds the view tree
 * and passes its root to bind. bind checks each required id in a fixed order inside a labelled
 * block, then either returns a fully filled instance or throws a NullPointerException that names
 * the first id it could not find. The included loading layout is exposed as its own
 * ViewLoadingBinding rather than as a plain View. The binding holds no other state, and getRoot
 * returns the same root view that bind received.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.shopdoora.R;

/**
 * Every field is final and is assigned once by the private constructor, so a binding only comes
 * from bind and its references stay tied to the one view tree they were found in.
 */
public final class FragmentEditOrderForNormalProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same root object here and as
   * btmSheetOrderProduct, so both names refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never looked up by id: bind casts the root view itself into this field, so it is the layout's
   * outermost ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout btmSheetOrderProduct;

  /**
   * Declared as plain View, so callers get only View methods through it; rdLine is the same.
   */
  @NonNull
  public final View btmSheetView1;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView chooseDetail;

  @NonNull
  public final TextView chooseVariant;

  @NonNull
  public final EditText etPr;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final EditText etProductSku;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageButton imgBtnDes;

  @NonNull
  public final ImageButton imgBtnInc;

  @NonNull
  public final ImageButton imgClearVariant;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout layoutSelectVariation;

  @NonNull
  public final LinearLayout lyQuantity;

  @NonNull
  public final LinearLayout lyType;

  @NonNull
  public final ConstraintLayout lytoolData;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final ProgressBar progressLoad;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rcVariation;

  @NonNull
  public final RadioButton rdDetail;

  @NonNull
  public final View rdLine;

  @NonNull
  public final RadioButton rdVariant;

  @NonNull
  public final RecyclerView rvSelectedSKUColorlist;

  @NonNull
  public final TextView tilPN;

  @NonNull
  public final TextView tilPrice;

  @NonNull
  public final TextView tilSku;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyCount;

  @NonNull
  public final TextView tvSelectVariationTitle;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvVariants;

  @NonNull
  public final TextView txtRefreshAgain;

  /**
   * Wraps the included loading layout; that layout's child views are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * Private, so bind is the only way to build an instance; arguments are stored unchecked because
   * bind has already rejected every null before calling here.
   */
  private FragmentEditOrderForNormalProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btmSheetOrderProduct, @NonNull View btmSheetView1,
      @NonNull Button btnRemove, @NonNull Button btnSave, @NonNull TextView chooseDetail,
      @NonNull TextView chooseVariant, @NonNull EditText etPr, @NonNull EditText etProductName,
      @NonNull EditText etProductSku, @NonNull ImageButton imgBack, @NonNull ImageButton imgBtnDes,
      @NonNull ImageButton imgBtnInc, @NonNull ImageButton imgClearVariant,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout layoutSelectVariation,
      @NonNull LinearLayout lyQuantity, @NonNull LinearLayout lyType,
      @NonNull ConstraintLayout lytoolData, @NonNull NestedScrollView nested,
      @NonNull ProgressBar progressLoad, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView rcVariation, @NonNull RadioButton rdDetail, @NonNull View rdLine,
      @NonNull RadioButton rdVariant, @NonNull RecyclerView rvSelectedSKUColorlist,
      @NonNull TextView tilPN, @NonNull TextView tilPrice, @NonNull TextView tilSku,
      @NonNull TextView tvName, @NonNull TextView tvQty, @NonNull TextView tvQtyCount,
      @NonNull TextView tvSelectVariationTitle, @NonNull TextView tvSku, @NonNull TextView tvVariants,
      @NonNull TextView txtRefreshAgain, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btmSheetOrderProduct = btmSheetOrderProduct;
    this.btmSheetView1 = btmSheetView1;
    this.btnRemove = btnRemove;
    this.btnSave = btnSave;
    this.chooseDetail = chooseDetail;
    this.chooseVariant = chooseVariant;
    this.etPr = etPr;
    this.etProductName = etProductName;
    this.etProductSku = etProductSku;
    this.imgBack = imgBack;
    this.imgBtnDes = imgBtnDes;
    this.imgBtnInc = imgBtnInc;
    this.imgClearVariant = imgClearVariant;
    this.ivPhoto = ivPhoto;
    this.layoutSelectVariation = layoutSelectVariation;
    this.lyQuantity = lyQuantity;
    this.lyType = lyType;
    this.lytoolData = lytoolData;
    this.nested = nested;
    this.progressLoad = progressLoad;
    this.radioGroup = radioGroup;
    this.rcVariation = rcVariation;
    this.rdDetail = rdDetail;
    this.rdLine = rdLine;
    this.rdVariant = rdVariant;
    this.rvSelectedSKUColorlist = rvSelectedSKUColorlist;
    this.tilPN = tilPN;
    this.tilPrice = tilPrice;
    this.tilSku = tilSku;
    this.tvName = tvName;
    this.tvQty = tvQty;
    this.tvQtyCount = tvQtyCount;
    this.tvSelectVariationTitle = tvSelectVariationTitle;
    this.tvSku = tvSku;
    this.tvVariants = tvVariants;
    this.txtRefreshAgain = txtRefreshAgain;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOrderForNormalProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root from, and
    // nothing is attached; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOrderForNormalProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. With attach true,
    // LayoutInflater returns the parent instead of the inflated root, and bind needs the root.
    // Passing parent still lets the inflater build LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_edit_order_for_normal_product, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentEditOrderForNormalProductBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    // The block only ends normally by returning, so reaching the code after it always means a
    // break, with id holding the id that failed.
    missingId: {
      // The root itself fills this field, so no lookup is done; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is checked.
      ConstraintLayout btmSheetOrderProduct = (ConstraintLayout) rootView;

      // id is set before every findViewById so that a break leaves it naming the view just
      // searched for. Lookups run in this fixed order: if both btnSave and tvName were absent,
      // only btnSave would be reported.
      id = R.id.btmSheet_view1;
      View btmSheetView1 = rootView.findViewById(id);
      if (btmSheetView1 == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      // findViewById is generic, so the cast to Button happens at this assignment; a view with
      // this id but of another class throws ClassCastException instead of taking the missing-view
      // path.
      Button btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chooseDetail;
      TextView chooseDetail = rootView.findViewById(id);
      if (chooseDetail == null) {
        break missingId;
      }

      id = R.id.chooseVariant;
      TextView chooseVariant = rootView.findViewById(id);
      if (chooseVariant == null) {
        break missingId;
      }

      id = R.id.etPr;
      EditText etPr = rootView.findViewById(id);
      if (etPr == null) {
        break missingId;
      }

      id = R.id.etProductName;
      EditText etProductName = rootView.findViewById(id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.etProductSku;
      EditText etProductSku = rootView.findViewById(id);
      if (etProductSku == null) {
        break missingId;
      }

      id = R.id.img_back;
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

      id = R.id.imgClearVariant;
      ImageButton imgClearVariant = rootView.findViewById(id);
      if (imgClearVariant == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layoutSelectVariation;
      LinearLayout layoutSelectVariation = rootView.findViewById(id);
      if (layoutSelectVariation == null) {
        break missingId;
      }

      id = R.id.lyQuantity;
      LinearLayout lyQuantity = rootView.findViewById(id);
      if (lyQuantity == null) {
        break missingId;
      }

      id = R.id.lyType;
      LinearLayout lyType = rootView.findViewById(id);
      if (lyType == null) {
        break missingId;
      }

      id = R.id.lytoolData;
      // Unlike btmSheetOrderProduct, this ConstraintLayout is a descendant found by id, so it is a
      // different object from the root.
      ConstraintLayout lytoolData = rootView.findViewById(id);
      if (lytoolData == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.progressLoad;
      ProgressBar progressLoad = rootView.findViewById(id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rc_variation;
      RecyclerView rcVariation = rootView.findViewById(id);
      if (rcVariation == null) {
        break missingId;
      }

      id = R.id.rdDetail;
      RadioButton rdDetail = rootView.findViewById(id);
      if (rdDetail == null) {
        break missingId;
      }

      id = R.id.rdLine;
      View rdLine = rootView.findViewById(id);
      if (rdLine == null) {
        break missingId;
      }

      id = R.id.rdVariant;
      RadioButton rdVariant = rootView.findViewById(id);
      if (rdVariant == null) {
        break missingId;
      }

      id = R.id.rvSelectedSKUColorlist;
      RecyclerView rvSelectedSKUColorlist = rootView.findViewById(id);
      if (rvSelectedSKUColorlist == null) {
        break missingId;
      }

      id = R.id.tilPN;
      TextView tilPN = rootView.findViewById(id);
      if (tilPN == null) {
        break missingId;
      }

      id = R.id.tilPrice;
      TextView tilPrice = rootView.findViewById(id);
      if (tilPrice == null) {
        break missingId;
      }

      id = R.id.tilSku;
      TextView tilSku = rootView.findViewById(id);
      if (tilSku == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.tvSelectVariationTitle;
      TextView tvSelectVariationTitle = rootView.findViewById(id);
      if (tvSelectVariationTitle == null) {
        break missingId;
      }

      id = R.id.tvSku;
      TextView tvSku = rootView.findViewById(id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvVariants;
      TextView tvVariants = rootView.findViewById(id);
      if (tvVariants == null) {
        break missingId;
      }

      id = R.id.txtRefreshAgain;
      TextView txtRefreshAgain = rootView.findViewById(id);
      if (txtRefreshAgain == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Looked up as a plain View because only the included layout's root is needed here;
      // ViewLoadingBinding resolves that layout's own children.
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      // Created only after the null check, so ViewLoadingBinding.bind never receives null.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // Reached only when every lookup found a view, so every argument is non-null; the root cast
      // repeats the one at the start of the block and cannot fail at this point.
      return new FragmentEditOrderForNormalProductBinding((ConstraintLayout) rootView,
          btmSheetOrderProduct, btmSheetView1, btnRemove, btnSave, chooseDetail, chooseVariant,
          etPr, etProductName, etProductSku, imgBack, imgBtnDes, imgBtnInc, imgClearVariant, ivPhoto,
          layoutSelectVariation, lyQuantity, lyType, lytoolData, nested, progressLoad, radioGroup,
          rcVariation, rdDetail, rdLine, rdVariant, rvSelectedSKUColorlist, tilPN, tilPrice, tilSku,
          tvName, tvQty, tvQtyCount, tvSelectVariationTitle, tvSku, tvVariants, txtRefreshAgain,
          binding_viewLoading);
    }
    // getResourceName yields "package:type/entry", e.g. "com.jalroza.shopdoora:id/tv_qty_count" when
    // that view is the first not found. The XML id is shown, not the field name tvQtyCount.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a binding with every view or this exception; no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
