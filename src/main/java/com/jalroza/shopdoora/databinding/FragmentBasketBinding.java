/*
 * Inflates and binds the fragment_basket layout and keeps a typed reference to each of its
 * required child views, so screen code can use fields instead of repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up every view by id and builds
 * nested bindings for the four included sub-layouts. It then passes everything to the private
 * constructor. The result is immutable: every field is final and set once, and getRoot hands back
 * the same root view that bind was given.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.shopdoora.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * A binding that exists has therefore had every required view found.
 */
public final class FragmentBasketBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout amtLy;

  @NonNull
  public final TextView btnAddCus;

  @NonNull
  public final TextView btnAddDeliAddress;

  @NonNull
  public final TextView btnAddDeliService;

  @NonNull
  public final TextView btnAddDiscount;

  @NonNull
  public final TextView btnAddHandleFee;

  @NonNull
  public final TextView btnAddTax;

  @NonNull
  public final MaterialButton btnCharge;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView etDeliFee;

  @NonNull
  public final TextView etDiscountFee;

  @NonNull
  public final TextView etEstDT;

  @NonNull
  public final TextView etHandleFee;

  @NonNull
  public final TextView etSubTotal;

  @NonNull
  public final TextView etTaxFee;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnEstEdit;

  @NonNull
  public final ImageButton imgBtnScan;

  @NonNull
  public final ImageButton imgBtnSend;

  /**
   * A nested binding rather than a view: its own fields reach into the included customer layout,
   * whose root bind found by this id.
   */
  @NonNull
  public final LayoutCustomerInfoBinding includeCustomerInfo;

  /**
   * Nested binding for the included delivery address layout, built by
   * LayoutDeliveryAddressInfoBinding.bind from the view found under this id.
   */
  @NonNull
  public final LayoutDeliveryAddressInfoBinding includeDeliInfo;

  /**
   * Nested binding for the included delivery service layout, built the same way from the view
   * found under this id.
   */
  @NonNull
  public final LayoutDeliveryInfoBinding includeDeliService;

  @NonNull
  public final LinearLayout lyAddNote;

  @NonNull
  public final ConstraintLayout lyCharge;

  @NonNull
  public final LinearLayout lyNote;

  @NonNull
  public final LinearLayout lyTool;

  /**
   * Nested binding for the included private note layout; the field name differs from its type, so
   * search by id, not by type name.
   */
  @NonNull
  public final LayoutPrivateNoteBinding noteLayout;

  /**
   * The list view only; its adapter and layout manager are not set here and must be supplied by
   * the screen code.
   */
  @NonNull
  public final RecyclerView recBasketList;

  @NonNull
  public final TextView tvTot;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtCusNote;

  @NonNull
  public final TextView txtDeliFee;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtEst;

  @NonNull
  public final TextView txtHandle;

  @NonNull
  public final TextView txtOrderDetail;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtSub;

  @NonNull
  public final TextView txtTax;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final View viewLineBasket;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match bind's
   * call exactly, since neighbouring parameters share a type and a swap would compile and silently
   * mix up fields.
   */
  private FragmentBasketBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout amtLy,
      @NonNull TextView btnAddCus, @NonNull TextView btnAddDeliAddress,
      @NonNull TextView btnAddDeliService, @NonNull TextView btnAddDiscount,
      @NonNull TextView btnAddHandleFee, @NonNull TextView btnAddTax,
      @NonNull MaterialButton btnCharge, @NonNull EditText etComment, @NonNull TextView etDeliFee,
      @NonNull TextView etDiscountFee, @NonNull TextView etEstDT, @NonNull TextView etHandleFee,
      @NonNull TextView etSubTotal, @NonNull TextView etTaxFee, @NonNull ImageButton imgBtnBack,
      @NonNull ImageButton imgBtnEstEdit, @NonNull ImageButton imgBtnScan,
      @NonNull ImageButton imgBtnSend, @NonNull LayoutCustomerInfoBinding includeCustomerInfo,
      @NonNull LayoutDeliveryAddressInfoBinding includeDeliInfo,
      @NonNull LayoutDeliveryInfoBinding includeDeliService, @NonNull LinearLayout lyAddNote,
      @NonNull ConstraintLayout lyCharge, @NonNull LinearLayout lyNote, @NonNull LinearLayout lyTool,
      @NonNull LayoutPrivateNoteBinding noteLayout, @NonNull RecyclerView recBasketList,
      @NonNull TextView tvTot, @NonNull TextView txtCount, @NonNull TextView txtCusNote,
      @NonNull TextView txtDeliFee, @NonNull TextView txtDiscount, @NonNull TextView txtEst,
      @NonNull TextView txtHandle, @NonNull TextView txtOrderDetail, @NonNull TextView txtPoints,
      @NonNull TextView txtSub, @NonNull TextView txtTax, @NonNull TextView txtTitle,
      @NonNull TextView txtTotal, @NonNull View viewLineBasket) {
    this.rootView = rootView;
    this.amtLy = amtLy;
    this.btnAddCus = btnAddCus;
    this.btnAddDeliAddress = btnAddDeliAddress;
    this.btnAddDeliService = btnAddDeliService;
    this.btnAddDiscount = btnAddDiscount;
    this.btnAddHandleFee = btnAddHandleFee;
    this.btnAddTax = btnAddTax;
    this.btnCharge = btnCharge;
    this.etComment = etComment;
    this.etDeliFee = etDeliFee;
    this.etDiscountFee = etDiscountFee;
    this.etEstDT = etEstDT;
    this.etHandleFee = etHandleFee;
    this.etSubTotal = etSubTotal;
    this.etTaxFee = etTaxFee;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnEstEdit = imgBtnEstEdit;
    this.imgBtnScan = imgBtnScan;
    this.imgBtnSend = imgBtnSend;
    this.includeCustomerInfo = includeCustomerInfo;
    this.includeDeliInfo = includeDeliInfo;
    this.includeDeliService = includeDeliService;
    this.lyAddNote = lyAddNote;
    this.lyCharge = lyCharge;
    this.lyNote = lyNote;
    this.lyTool = lyTool;
    this.noteLayout = noteLayout;
    this.recBasketList = recBasketList;
    this.tvTot = tvTot;
    this.txtCount = txtCount;
    this.txtCusNote = txtCusNote;
    this.txtDeliFee = txtDeliFee;
    this.txtDiscount = txtDiscount;
    this.txtEst = txtEst;
    this.txtHandle = txtHandle;
    this.txtOrderDetail = txtOrderDetail;
    this.txtPoints = txtPoints;
    this.txtSub = txtSub;
    this.txtTax = txtTax;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.viewLineBasket = viewLineBasket;
  }

  /**
   * Returns the exact view passed to bind, already cast to ConstraintLayout there, so no lookup or
   * cast happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater has no container to build layout params from. The root's layout
   * attributes in XML therefore take no effect until the caller adds the root somewhere.
   */
  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets layout params that match it, but
   * attaching is always left to this method rather than the inflater.
   */
  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches, so root is the inflated layout root itself
    // and not the parent; that is what bind expects.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    // Passing true with a null parent throws NullPointerException here, so callers that ask for
    // attaching must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, but findViewById searches only root and its descendants,
    // so the parent's other children are never matched.
    return bind(root);
  }

  /**
   * Looks up views in a fixed order, and the first missing one stops the search. For example, if
   * amtLy is found but btnAddCus is not, id still holds R.id.btnAddCus when the block is left, and
   * later views are never looked up.
   */
  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches the given view and all its descendants, so a view can sit at any
      // depth; if an id occurs more than once, only one match comes back.
      id = R.id.amtLy;
      ConstraintLayout amtLy = rootView.findViewById(id);
      if (amtLy == null) {
        break missingId;
      }

      id = R.id.btnAddCus;
      TextView btnAddCus = rootView.findViewById(id);
      if (btnAddCus == null) {
        break missingId;
      }

      id = R.id.btnAddDeliAddress;
      TextView btnAddDeliAddress = rootView.findViewById(id);
      if (btnAddDeliAddress == null) {
        break missingId;
      }

      id = R.id.btnAddDeliService;
      TextView btnAddDeliService = rootView.findViewById(id);
      if (btnAddDeliService == null) {
        break missingId;
      }

      id = R.id.btnAddDiscount;
      TextView btnAddDiscount = rootView.findViewById(id);
      if (btnAddDiscount == null) {
        break missingId;
      }

      id = R.id.btnAddHandleFee;
      TextView btnAddHandleFee = rootView.findViewById(id);
      if (btnAddHandleFee == null) {
        break missingId;
      }

      id = R.id.btnAddTax;
      TextView btnAddTax = rootView.findViewById(id);
      if (btnAddTax == null) {
        break missingId;
      }

      id = R.id.btnCharge;
      MaterialButton btnCharge = rootView.findViewById(id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etDeliFee;
      TextView etDeliFee = rootView.findViewById(id);
      if (etDeliFee == null) {
        break missingId;
      }

      id = R.id.etDiscountFee;
      TextView etDiscountFee = rootView.findViewById(id);
      if (etDiscountFee == null) {
        break missingId;
      }

      id = R.id.etEstDT;
      TextView etEstDT = rootView.findViewById(id);
      if (etEstDT == null) {
        break missingId;
      }

      id = R.id.etHandleFee;
      TextView etHandleFee = rootView.findViewById(id);
      if (etHandleFee == null) {
        break missingId;
      }

      id = R.id.etSubTotal;
      TextView etSubTotal = rootView.findViewById(id);
      if (etSubTotal == null) {
        break missingId;
      }

      id = R.id.etTaxFee;
      TextView etTaxFee = rootView.findViewById(id);
      if (etTaxFee == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnEstEdit;
      ImageButton imgBtnEstEdit = rootView.findViewById(id);
      if (imgBtnEstEdit == null) {
        break missingId;
      }

      id = R.id.imgBtnScan;
      ImageButton imgBtnScan = rootView.findViewById(id);
      if (imgBtnScan == null) {
        break missingId;
      }

      id = R.id.imgBtnSend;
      ImageButton imgBtnSend = rootView.findViewById(id);
      if (imgBtnSend == null) {
        break missingId;
      }

      id = R.id.includeCustomerInfo;
      // Fetched as a plain View because only the nested binding's bind works with the included
      // layout's own view types.
      View includeCustomerInfo = rootView.findViewById(id);
      if (includeCustomerInfo == null) {
        break missingId;
      }
      // The nested binding is built straight away, so any exception from it propagates out of this
      // bind before the remaining lookups run.
      LayoutCustomerInfoBinding binding_includeCustomerInfo = LayoutCustomerInfoBinding.bind(includeCustomerInfo);

      id = R.id.includeDeliInfo;
      View includeDeliInfo = rootView.findViewById(id);
      if (includeDeliInfo == null) {
        break missingId;
      }
      LayoutDeliveryAddressInfoBinding binding_includeDeliInfo = LayoutDeliveryAddressInfoBinding.bind(includeDeliInfo);

      id = R.id.includeDeliService;
      View includeDeliService = rootView.findViewById(id);
      if (includeDeliService == null) {
        break missingId;
      }
      LayoutDeliveryInfoBinding binding_includeDeliService = LayoutDeliveryInfoBinding.bind(includeDeliService);

      id = R.id.lyAddNote;
      LinearLayout lyAddNote = rootView.findViewById(id);
      if (lyAddNote == null) {
        break missingId;
      }

      id = R.id.lyCharge;
      ConstraintLayout lyCharge = rootView.findViewById(id);
      if (lyCharge == null) {
        break missingId;
      }

      id = R.id.lyNote;
      LinearLayout lyNote = rootView.findViewById(id);
      if (lyNote == null) {
        break missingId;
      }

      id = R.id.lyTool;
      LinearLayout lyTool = rootView.findViewById(id);
      if (lyTool == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      // Like the other includes, this one is checked for null first, so the nested bind is never
      // given a null view.
      View noteLayout = rootView.findViewById(id);
      if (noteLayout == null) {
        break missingId;
      }
      LayoutPrivateNoteBinding binding_noteLayout = LayoutPrivateNoteBinding.bind(noteLayout);

      id = R.id.recBasketList;
      RecyclerView recBasketList = rootView.findViewById(id);
      if (recBasketList == null) {
        break missingId;
      }

      id = R.id.tvTot;
      TextView tvTot = rootView.findViewById(id);
      if (tvTot == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtCusNote;
      TextView txtCusNote = rootView.findViewById(id);
      if (txtCusNote == null) {
        break missingId;
      }

      id = R.id.txtDeliFee;
      TextView txtDeliFee = rootView.findViewById(id);
      if (txtDeliFee == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = rootView.findViewById(id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtEst;
      TextView txtEst = rootView.findViewById(id);
      if (txtEst == null) {
        break missingId;
      }

      id = R.id.txtHandle;
      TextView txtHandle = rootView.findViewById(id);
      if (txtHandle == null) {
        break missingId;
      }

      id = R.id.txtOrderDetail;
      TextView txtOrderDetail = rootView.findViewById(id);
      if (txtOrderDetail == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = rootView.findViewById(id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txtSub;
      TextView txtSub = rootView.findViewById(id);
      if (txtSub == null) {
        break missingId;
      }

      id = R.id.txtTax;
      TextView txtTax = rootView.findViewById(id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.viewLineBasket;
      // Declared as plain View, so any view type with this id satisfies the lookup.
      View viewLineBasket = rootView.findViewById(id);
      if (viewLineBasket == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentBasketBinding((ConstraintLayout) rootView, amtLy, btnAddCus,
          btnAddDeliAddress, btnAddDeliService, btnAddDiscount, btnAddHandleFee, btnAddTax,
          btnCharge, etComment, etDeliFee, etDiscountFee, etEstDT, etHandleFee, etSubTotal,
          etTaxFee, imgBtnBack, imgBtnEstEdit, imgBtnScan, imgBtnSend, binding_includeCustomerInfo,
          binding_includeDeliInfo, binding_includeDeliService, lyAddNote, lyCharge, lyNote, lyTool,
          binding_noteLayout, recBasketList, tvTot, txtCount, txtCusNote, txtDeliFee, txtDiscount,
          txtEst, txtHandle, txtOrderDetail, txtPoints, txtSub, txtTax, txtTitle, txtTotal,
          viewLineBasket);
    }
    // Reached only through a break, since the block's one normal exit is the return above.
    // getResourceName turns the numeric id into its full resource name, giving the message a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException so a layout that drops a required id fails on the first
    // bind rather than when the field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
