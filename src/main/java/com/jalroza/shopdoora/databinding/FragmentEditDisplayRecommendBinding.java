/*
 * Holds a typed reference to each view in the fragment_edit_display_recommend layout, so callers
 * reach those views through fields instead of repeated lookups. A caller either inflates the
 * layout with one of the two inflate overloads or passes an already inflated view to bind. Both
 * routes end in bind, which resolves every view by ID and passes them all to the private
 * constructor. The constructor only stores the references, so an instance does not change after
 * creation and getRoot returns the same ConstraintLayout that was bound. If any required view is
 * absent, bind throws instead of returning a partly filled object.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose contract is getRoot; every other member exposes views found under
 * that root.
 */
public final class FragmentEditDisplayRecommendBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there; it is kept private and reached
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so callers may read it at any
   * time but cannot repoint it to another view.
   */
  @NonNull
  public final ImageView AddImg;

  @NonNull
  public final ImageView AddImgWeb;

  /**
   * Typed as plain View, so bind accepts any view class carrying this ID.
   */
  @NonNull
  public final View Line1;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CardView cardImageLy;

  @NonNull
  public final ConstraintLayout coverLy;

  @NonNull
  public final ConstraintLayout coverLyWeb;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final ImageButton imgBrandEdit;

  @NonNull
  public final ImageButton imgBrandEditWeb;

  @NonNull
  public final CircleImageView imgBrandProfile;

  @NonNull
  public final CircleImageView imgBrandProfileWeb;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageButton imgCoverEdit;

  @NonNull
  public final ImageButton imgCoverEditWeb;

  @NonNull
  public final ImageView imgCoverWeb;

  @NonNull
  public final ImageButton imgDesEdit;

  @NonNull
  public final ImageButton imgTitleEdit;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final LinearLayout lyAssociated;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recBrandsList;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilTitle;

  /**
   * The group and the two MaterialButtons after it are looked up separately by their own IDs; bind
   * does not check that the buttons sit inside this group.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final MaterialButton toggleMoblie;

  @NonNull
  public final MaterialButton toggleWeb;

  @NonNull
  public final TextView tvDesCancel;

  @NonNull
  public final TextView tvDesOk;

  @NonNull
  public final TextView tvDesTit;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvErrorNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCancel;

  @NonNull
  public final TextView tvTitleOk;

  @NonNull
  public final TextView tvTmpTit;

  @NonNull
  public final TextView txtBrand;

  @NonNull
  public final TextView txtInfoName;

  @NonNull
  public final TextView txtInfoNameWeb;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share a type (the
   * TextViews in particular), so swapping two arguments at the call in bind still compiles but
   * wires the wrong views to fields; keep the order identical in both places.
   */
  private FragmentEditDisplayRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView AddImg, @NonNull ImageView AddImgWeb, @NonNull View Line1,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnSave,
      @NonNull CardView cardImageLy, @NonNull ConstraintLayout coverLy,
      @NonNull ConstraintLayout coverLyWeb, @NonNull ConstraintLayout customToolbar,
      @NonNull EditText etDescription, @NonNull TextInputEditText etTitle,
      @NonNull ImageButton imgBrandEdit, @NonNull ImageButton imgBrandEditWeb,
      @NonNull CircleImageView imgBrandProfile, @NonNull CircleImageView imgBrandProfileWeb,
      @NonNull ImageView imgCover, @NonNull ImageButton imgCoverEdit,
      @NonNull ImageButton imgCoverEditWeb, @NonNull ImageView imgCoverWeb,
      @NonNull ImageButton imgDesEdit, @NonNull ImageButton imgTitleEdit,
      @NonNull LinearProgressIndicator linearProgress, @NonNull LinearLayout lyAssociated,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView recBrandsList,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilTitle,
      @NonNull MaterialButtonToggleGroup toggleButton, @NonNull MaterialButton toggleMoblie,
      @NonNull MaterialButton toggleWeb, @NonNull TextView tvDesCancel, @NonNull TextView tvDesOk,
      @NonNull TextView tvDesTit, @NonNull TextView tvDescription, @NonNull TextView tvErrorNote,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCancel, @NonNull TextView tvTitleOk,
      @NonNull TextView tvTmpTit, @NonNull TextView txtBrand, @NonNull TextView txtInfoName,
      @NonNull TextView txtInfoNameWeb, @NonNull TextView txtTitle) {
    // Plain assignments with no checks; the NonNull annotations are not enforced at runtime here,
    // and bind's null checks are what guarantee every value is present.
    this.rootView = rootView;
    this.AddImg = AddImg;
    this.AddImgWeb = AddImgWeb;
    this.Line1 = Line1;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.cardImageLy = cardImageLy;
    this.coverLy = coverLy;
    this.coverLyWeb = coverLyWeb;
    this.customToolbar = customToolbar;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.imgBrandEdit = imgBrandEdit;
    this.imgBrandEditWeb = imgBrandEditWeb;
    this.imgBrandProfile = imgBrandProfile;
    this.imgBrandProfileWeb = imgBrandProfileWeb;
    this.imgCover = imgCover;
    this.imgCoverEdit = imgCoverEdit;
    this.imgCoverEditWeb = imgCoverEditWeb;
    this.imgCoverWeb = imgCoverWeb;
    this.imgDesEdit = imgDesEdit;
    this.imgTitleEdit = imgTitleEdit;
    this.linearProgress = linearProgress;
    this.lyAssociated = lyAssociated;
    this.nestedScroll = nestedScroll;
    this.recBrandsList = recBrandsList;
    this.tilDescription = tilDescription;
    this.tilTitle = tilTitle;
    this.toggleButton = toggleButton;
    this.toggleMoblie = toggleMoblie;
    this.toggleWeb = toggleWeb;
    this.tvDesCancel = tvDesCancel;
    this.tvDesOk = tvDesOk;
    this.tvDesTit = tvDesTit;
    this.tvDescription = tvDescription;
    this.tvErrorNote = tvErrorNote;
    this.tvTitle = tvTitle;
    this.tvTitleCancel = tvTitleCancel;
    this.tvTitleOk = tvTitleOk;
    this.tvTmpTit = tvTmpTit;
    this.txtBrand = txtBrand;
    this.txtInfoName = txtInfoName;
    this.txtInfoNameWeb = txtInfoNameWeb;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDisplayRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is not added anywhere and layout
    // parameters that would come from a parent are not generated; the caller must place the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDisplayRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind would then search
    // from the wrong view. The parent argument is still passed so the root gets layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_edit_display_recommend, parent, false);
    // Attaching happens manually after inflation. A true flag with a null parent dereferences null
    // on the next line and throws NullPointerException, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so missing-view checking is the same whether the layout
    // was freshly inflated or supplied by the caller.
    return bind(root);
  }

  /**
   * rootView must be the layout root itself and a ConstraintLayout. The cast at the constructor
   * call throws ClassCastException otherwise, even if every child view is found.
   */
  @NonNull
  public static FragmentEditDisplayRecommendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A labelled block acts as the failure exit: any break jumps past the return to the code
    // below, with id still holding the ID whose lookup failed.
    missingId: {
      // id is set before each lookup so that a break reports exactly that lookup. Example: if
      // AddImg is found but AddImg_web is not, the break at the second check leaves id equal to
      // R.id.AddImg_web and the message names that resource.
      id = R.id.AddImg;
      // findViewById is generic and takes its type from the assignment target. A view that exists
      // under this ID but has another class throws ClassCastException here rather than being
      // treated as missing.
      ImageView AddImg = rootView.findViewById(id);
      if (AddImg == null) {
        break missingId;
      }

      id = R.id.AddImg_web;
      ImageView AddImgWeb = rootView.findViewById(id);
      if (AddImgWeb == null) {
        break missingId;
      }

      // The lookups run in a fixed order and stop at the first null, so when several views are
      // absent only the earliest in this sequence is reported.
      id = R.id.Line1;
      View Line1 = rootView.findViewById(id);
      if (Line1 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardImage_ly;
      CardView cardImageLy = rootView.findViewById(id);
      if (cardImageLy == null) {
        break missingId;
      }

      id = R.id.coverLy;
      ConstraintLayout coverLy = rootView.findViewById(id);
      if (coverLy == null) {
        break missingId;
      }

      id = R.id.coverLy_web;
      ConstraintLayout coverLyWeb = rootView.findViewById(id);
      if (coverLyWeb == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgBrandEdit;
      ImageButton imgBrandEdit = rootView.findViewById(id);
      if (imgBrandEdit == null) {
        break missingId;
      }

      id = R.id.imgBrandEdit_web;
      ImageButton imgBrandEditWeb = rootView.findViewById(id);
      if (imgBrandEditWeb == null) {
        break missingId;
      }

      id = R.id.img_brand_profile;
      CircleImageView imgBrandProfile = rootView.findViewById(id);
      if (imgBrandProfile == null) {
        break missingId;
      }

      id = R.id.img_brand_profile_web;
      CircleImageView imgBrandProfileWeb = rootView.findViewById(id);
      if (imgBrandProfileWeb == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgCoverEdit;
      ImageButton imgCoverEdit = rootView.findViewById(id);
      if (imgCoverEdit == null) {
        break missingId;
      }

      id = R.id.imgCoverEdit_web;
      ImageButton imgCoverEditWeb = rootView.findViewById(id);
      if (imgCoverEditWeb == null) {
        break missingId;
      }

      id = R.id.imgCover_web;
      ImageView imgCoverWeb = rootView.findViewById(id);
      if (imgCoverWeb == null) {
        break missingId;
      }

      id = R.id.imgDesEdit;
      ImageButton imgDesEdit = rootView.findViewById(id);
      if (imgDesEdit == null) {
        break missingId;
      }

      id = R.id.imgTitleEdit;
      ImageButton imgTitleEdit = rootView.findViewById(id);
      if (imgTitleEdit == null) {
        break missingId;
      }

      // Only presence and class are checked; no view's state, visibility or content is inspected
      // or changed during binding.
      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = rootView.findViewById(id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.ly_associated;
      LinearLayout lyAssociated = rootView.findViewById(id);
      if (lyAssociated == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recBrandsList;
      RecyclerView recBrandsList = rootView.findViewById(id);
      if (recBrandsList == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayout tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      // A missing group stops binding before its buttons are searched, even though they are looked
      // up by their own IDs and not through the group.
      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggleMoblie;
      MaterialButton toggleMoblie = rootView.findViewById(id);
      if (toggleMoblie == null) {
        break missingId;
      }

      id = R.id.toggleWeb;
      MaterialButton toggleWeb = rootView.findViewById(id);
      if (toggleWeb == null) {
        break missingId;
      }

      id = R.id.tv_des_cancel;
      TextView tvDesCancel = rootView.findViewById(id);
      if (tvDesCancel == null) {
        break missingId;
      }

      id = R.id.tv_des_ok;
      TextView tvDesOk = rootView.findViewById(id);
      if (tvDesOk == null) {
        break missingId;
      }

      id = R.id.tv_des_tit;
      TextView tvDesTit = rootView.findViewById(id);
      if (tvDesTit == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_note;
      TextView tvErrorNote = rootView.findViewById(id);
      if (tvErrorNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_cancel;
      TextView tvTitleCancel = rootView.findViewById(id);
      if (tvTitleCancel == null) {
        break missingId;
      }

      id = R.id.tv_title_ok;
      TextView tvTitleOk = rootView.findViewById(id);
      if (tvTitleOk == null) {
        break missingId;
      }

      id = R.id.tv_tmp_tit;
      TextView tvTmpTit = rootView.findViewById(id);
      if (tvTmpTit == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      TextView txtBrand = rootView.findViewById(id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txt_InfoName;
      TextView txtInfoName = rootView.findViewById(id);
      if (txtInfoName == null) {
        break missingId;
      }

      id = R.id.txt_InfoName_web;
      TextView txtInfoNameWeb = rootView.findViewById(id);
      if (txtInfoNameWeb == null) {
        break missingId;
      }

      // Last check; reaching the line after it means every lookup returned a non-null view.
      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every variable passed here is non-null, because each null led to a break. The root is cast
      // only at this point, after all lookups have succeeded.
      return new FragmentEditDisplayRecommendBinding((ConstraintLayout) rootView, AddImg, AddImgWeb,
          Line1, btnBack, btnSave, cardImageLy, coverLy, coverLyWeb, customToolbar, etDescription,
          etTitle, imgBrandEdit, imgBrandEditWeb, imgBrandProfile, imgBrandProfileWeb, imgCover,
          imgCoverEdit, imgCoverEditWeb, imgCoverWeb, imgDesEdit, imgTitleEdit, linearProgress,
          lyAssociated, nestedScroll, recBrandsList, tilDescription, tilTitle, toggleButton,
          toggleMoblie, toggleWeb, tvDesCancel, tvDesOk, tvDesTit, tvDescription, tvErrorNote,
          tvTitle, tvTitleCancel, tvTitleOk, tvTmpTit, txtBrand, txtInfoName, txtInfoNameWeb,
          txtTitle);
    }
    // Turns the numeric ID into its full resource name, package, type and entry, so the message
    // shows a readable ID rather than an integer; getResourceName throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so a layout missing a required
    // view fails when it is bound rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
