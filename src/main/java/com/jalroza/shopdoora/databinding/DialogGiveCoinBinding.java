/*
 * Wraps the dialog_give_coin layout, the largest binding here with thirty child views: text inputs
 * with their TextInputLayout wrappers, an AutoCompleteTextView, buttons, image controls, a
 * CardView, a LinearLayout and a CircleImageView. inflate builds the tree and delegates to bind.
 * bind resolves all thirty ids one after another, stops at the first absent one, and otherwise
 * passes every view, in lookup order, to the private constructor. The result exposes each view as
 * a public final field, and getRoot returns the ConstraintLayout root for display.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds view references only; nothing here reads input values or reacts to clicks, so that logic
 * lives with whoever creates the binding.
 */
public final class DialogGiveCoinBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot hands it out with that narrowed return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout amtTIL;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as ImageView rather than Button, so bind accepts any ImageView or subclass under
   * btnDecrease.
   */
  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final Button btnGivePoint;

  /**
   * Like btnDecrease, bound as an ImageView, not a Button.
   */
  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final Button btnReducePoint;

  @NonNull
  public final Button btnSave;

  /**
   * A CardView from androidx, distinct from the MaterialCardView roots used by other bindings.
   */
  @NonNull
  public final CardView cardPoint;

  @NonNull
  public final ImageButton diaClose;

  @NonNull
  public final TextView diaGiveTitle;

  @NonNull
  public final LinearLayout diaPointLy;

  @NonNull
  public final TextInputEditText etAmount;

  /**
   * Typed as AutoCompleteTextView, a different class from the TextInputEditText fields.
   */
  @NonNull
  public final AutoCompleteTextView etLv;

  @NonNull
  public final TextInputLayout etLvTIL;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final TextInputEditText etOrderId;

  @NonNull
  public final TextInputEditText etPoint;

  @NonNull
  public final ImageButton imgEditLevel;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the layout must declare that exact
   * class or a subclass under img_profile.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextInputLayout noteTIL;

  @NonNull
  public final TextInputLayout orderTIL;

  @NonNull
  public final TextInputLayout pointTIL;

  @NonNull
  public final TextView tvAllReducedPoint;

  @NonNull
  public final TextView tvEnterPoint;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserMember;

  @NonNull
  public final TextView tvUserMemberTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPoint;

  @NonNull
  public final TextView tvUserPointTitle;

  /**
   * Private so instances come only from bind after all thirty lookups succeed; parameter order
   * matches the lookup order, so adding a view means updating the field, this signature and bind
   * together.
   */
  private DialogGiveCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amtTIL, @NonNull Button btnCancel, @NonNull ImageView btnDecrease,
      @NonNull Button btnGivePoint, @NonNull ImageView btnIncrease, @NonNull Button btnReducePoint,
      @NonNull Button btnSave, @NonNull CardView cardPoint, @NonNull ImageButton diaClose,
      @NonNull TextView diaGiveTitle, @NonNull LinearLayout diaPointLy,
      @NonNull TextInputEditText etAmount, @NonNull AutoCompleteTextView etLv,
      @NonNull TextInputLayout etLvTIL, @NonNull TextInputEditText etNote,
      @NonNull TextInputEditText etOrderId, @NonNull TextInputEditText etPoint,
      @NonNull ImageButton imgEditLevel, @NonNull CircleImageView imgProfile,
      @NonNull TextInputLayout noteTIL, @NonNull TextInputLayout orderTIL,
      @NonNull TextInputLayout pointTIL, @NonNull TextView tvAllReducedPoint,
      @NonNull TextView tvEnterPoint, @NonNull TextView tvUserId, @NonNull TextView tvUserMember,
      @NonNull TextView tvUserMemberTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPoint, @NonNull TextView tvUserPointTitle) {
    this.rootView = rootView;
    this.amtTIL = amtTIL;
    this.btnCancel = btnCancel;
    this.btnDecrease = btnDecrease;
    this.btnGivePoint = btnGivePoint;
    this.btnIncrease = btnIncrease;
    this.btnReducePoint = btnReducePoint;
    this.btnSave = btnSave;
    this.cardPoint = cardPoint;
    this.diaClose = diaClose;
    this.diaGiveTitle = diaGiveTitle;
    this.diaPointLy = diaPointLy;
    this.etAmount = etAmount;
    this.etLv = etLv;
    this.etLvTIL = etLvTIL;
    this.etNote = etNote;
    this.etOrderId = etOrderId;
    this.etPoint = etPoint;
    this.imgEditLevel = imgEditLevel;
    this.imgProfile = imgProfile;
    this.noteTIL = noteTIL;
    this.orderTIL = orderTIL;
    this.pointTIL = pointTIL;
    this.tvAllReducedPoint = tvAllReducedPoint;
    this.tvEnterPoint = tvEnterPoint;
    this.tvUserId = tvUserId;
    this.tvUserMember = tvUserMember;
    this.tvUserMemberTitle = tvUserMemberTitle;
    this.tvUserName = tvUserName;
    this.tvUserPoint = tvUserPoint;
    this.tvUserPointTitle = tvUserPointTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout size attributes are not applied until the
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done by addView below, so the
    // tree is complete before it joins the parent.
    View root = inflater.inflate(R.layout.dialog_give_coin, parent, false);
    // A true flag with a null parent would fail on addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveCoinBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups stop at the first absent id. For example, if the first eleven views are found and
      // et_amount is absent, id holds R.id.et_amount at the break, the message names it, and the
      // eighteen later ids are not searched.
      id = R.id.amtTIL;
      // findViewById searches rootView and its descendants depth first; a duplicated id binds the
      // first view reached.
      TextInputLayout amtTIL = rootView.findViewById(id);
      if (amtTIL == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // The unchecked generic result is cast to ImageView on assignment, so a view of an unrelated
      // class here throws ClassCastException instead of reaching the missing-id path.
      id = R.id.btnDecrease;
      ImageView btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btn_give_point;
      Button btnGivePoint = rootView.findViewById(id);
      if (btnGivePoint == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageView btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btn_reduce_point;
      Button btnReducePoint = rootView.findViewById(id);
      if (btnReducePoint == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_point;
      CardView cardPoint = rootView.findViewById(id);
      if (cardPoint == null) {
        break missingId;
      }

      id = R.id.dia_close;
      ImageButton diaClose = rootView.findViewById(id);
      if (diaClose == null) {
        break missingId;
      }

      id = R.id.dia_give_title;
      TextView diaGiveTitle = rootView.findViewById(id);
      if (diaGiveTitle == null) {
        break missingId;
      }

      id = R.id.dia_point_ly;
      LinearLayout diaPointLy = rootView.findViewById(id);
      if (diaPointLy == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_lv;
      // Same rule as above: the view under et_lv must be an AutoCompleteTextView or a subclass, or
      // this assignment throws.
      AutoCompleteTextView etLv = rootView.findViewById(id);
      if (etLv == null) {
        break missingId;
      }

      id = R.id.etLvTIL;
      TextInputLayout etLvTIL = rootView.findViewById(id);
      if (etLvTIL == null) {
        break missingId;
      }

      id = R.id.et_note;
      TextInputEditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_order_id;
      TextInputEditText etOrderId = rootView.findViewById(id);
      if (etOrderId == null) {
        break missingId;
      }

      id = R.id.et_point;
      TextInputEditText etPoint = rootView.findViewById(id);
      if (etPoint == null) {
        break missingId;
      }

      id = R.id.img_edit_level;
      ImageButton imgEditLevel = rootView.findViewById(id);
      if (imgEditLevel == null) {
        break missingId;
      }

      id = R.id.img_profile;
      // A plain ImageView under img_profile would fail this assignment, because the field needs
      // CircleImageView.
      CircleImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.noteTIL;
      TextInputLayout noteTIL = rootView.findViewById(id);
      if (noteTIL == null) {
        break missingId;
      }

      id = R.id.orderTIL;
      TextInputLayout orderTIL = rootView.findViewById(id);
      if (orderTIL == null) {
        break missingId;
      }

      id = R.id.pointTIL;
      TextInputLayout pointTIL = rootView.findViewById(id);
      if (pointTIL == null) {
        break missingId;
      }

      id = R.id.tv_all_reduced_point;
      TextView tvAllReducedPoint = rootView.findViewById(id);
      if (tvAllReducedPoint == null) {
        break missingId;
      }

      id = R.id.tv_enter_point;
      TextView tvEnterPoint = rootView.findViewById(id);
      if (tvEnterPoint == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_member;
      TextView tvUserMember = rootView.findViewById(id);
      if (tvUserMember == null) {
        break missingId;
      }

      id = R.id.tv_user_member_title;
      TextView tvUserMemberTitle = rootView.findViewById(id);
      if (tvUserMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_point;
      TextView tvUserPoint = rootView.findViewById(id);
      if (tvUserPoint == null) {
        break missingId;
      }

      id = R.id.tv_user_point_title;
      TextView tvUserPointTitle = rootView.findViewById(id);
      if (tvUserPointTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws here after all
      // thirty lookups have already run.
      return new DialogGiveCoinBinding((ConstraintLayout) rootView, amtTIL, btnCancel, btnDecrease,
          btnGivePoint, btnIncrease, btnReducePoint, btnSave, cardPoint, diaClose, diaGiveTitle,
          diaPointLy, etAmount, etLv, etLvTIL, etNote, etOrderId, etPoint, imgEditLevel, imgProfile,
          noteTIL, orderTIL, pointTIL, tvAllReducedPoint, tvEnterPoint, tvUserId, tvUserMember,
          tvUserMemberTitle, tvUserName, tvUserPoint, tvUserPointTitle);
    }
    // Turns the remembered int id into its package:type/entry name, so the error names the exact
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
