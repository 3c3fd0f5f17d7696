/*
 * Binds the views of the fragment_upsert_recommend layout to typed final fields, so callers get
 * direct references instead of repeated id lookups. A binding is made either through inflate,
 * which builds the tree from that layout and hands its root to bind, or by calling bind on a tree
 * that already exists. bind resolves thirty ids in a fixed sequence and runs the private
 * constructor only after all of them are found, so no field of a returned binding is null. Several
 * views come twice, under a plain id and under one ending in _web, and each copy is found and
 * stored separately.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the root plus one final reference per bound view; nothing is reassigned after the
 * constructor runs.
 */
public final class FragmentUpsertRecommendBinding implements ViewBinding {
  /**
   * Comes from the view given to bind, cast to ConstraintLayout only after every lookup has
   * passed, so a root of another class throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Names follow the ids with each underscore dropped and the next letter raised, so AddImg_web
   * becomes AddImgWeb and cardImage_ly becomes cardImageLy, while AddImg keeps its leading
   * capital.
   */
  @NonNull
  public final ImageView AddImg;

  @NonNull
  public final ImageView AddImgWeb;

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
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilTitle;

  /**
   * The toggle group and the two buttons after it are bound as three independent fields, each
   * found by its own id rather than through the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final MaterialButton toggleMoblie;

  @NonNull
  public final MaterialButton togglePromotion;

  @NonNull
  public final TextView tvErrorNote;

  @NonNull
  public final TextView txtCoverNote;

  @NonNull
  public final TextView txtInfoName;

  @NonNull
  public final TextView txtInfoNameWeb;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWebCoverNote;

  /**
   * Private, so bind is the only way to get an instance; arguments are stored as given, without
   * null checks, since bind throws before calling here if a lookup failed.
   */
  private FragmentUpsertRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView AddImg, @NonNull ImageView AddImgWeb, @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnSave, @NonNull CardView cardImageLy,
      @NonNull ConstraintLayout coverLy, @NonNull ConstraintLayout coverLyWeb,
      @NonNull ConstraintLayout customToolbar, @NonNull EditText etDescription,
      @NonNull TextInputEditText etTitle, @NonNull ImageButton imgBrandEdit,
      @NonNull ImageButton imgBrandEditWeb, @NonNull CircleImageView imgBrandProfile,
      @NonNull CircleImageView imgBrandProfileWeb, @NonNull ImageView imgCover,
      @NonNull ImageButton imgCoverEdit, @NonNull ImageButton imgCoverEditWeb,
      @NonNull ImageView imgCoverWeb, @NonNull NestedScrollView nestedScroll,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilTitle,
      @NonNull MaterialButtonToggleGroup toggleButton, @NonNull MaterialButton toggleMoblie,
      @NonNull MaterialButton togglePromotion, @NonNull TextView tvErrorNote,
      @NonNull TextView txtCoverNote, @NonNull TextView txtInfoName, @NonNull TextView txtInfoNameWeb,
      @NonNull TextView txtTitle, @NonNull TextView txtWebCoverNote) {
    this.rootView = rootView;
    this.AddImg = AddImg;
    this.AddImgWeb = AddImgWeb;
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
    this.nestedScroll = nestedScroll;
    this.tilDescription = tilDescription;
    this.tilTitle = tilTitle;
    this.toggleButton = toggleButton;
    this.toggleMoblie = toggleMoblie;
    this.togglePromotion = togglePromotion;
    this.tvErrorNote = tvErrorNote;
    this.txtCoverNote = txtCoverNote;
    this.txtInfoName = txtInfoName;
    this.txtInfoNameWeb = txtInfoNameWeb;
    this.txtTitle = txtTitle;
    this.txtWebCoverNote = txtWebCoverNote;
  }

  /**
   * Hands back the stored root on every call, narrowed to ConstraintLayout from the View type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false), leaving the root without a parent to derive
   * layout parameters from.
   */
  @NonNull
  public static FragmentUpsertRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which is then called directly to add the root.
   */
  @NonNull
  public static FragmentUpsertRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: with false, LayoutInflater still takes layout parameters
    // from parent but returns the inflated root, not the parent, and that root is what bind has to
    // search and cast.
    View root = inflater.inflate(R.layout.fragment_upsert_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When a required id is missing, this throws even though the root may already have been added
    // to parent just above.
    return bind(root);
  }

  /**
   * findViewById checks rootView itself as well as its descendants, so any of the thirty ids may
   * sit on the root or anywhere below it.
   */
  @NonNull
  public static FragmentUpsertRecommendBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing view is
      // ever reported, for instance AddImg rather than AddImg_web when both are absent.
      id = R.id.AddImg;
      ImageView AddImg = rootView.findViewById(id);
      if (AddImg == null) {
        break missingId;
      }

      // The _web ids are separate resources from their plain counterparts, so a layout that
      // defines only one of a pair fails here or at the matching plain lookup.
      id = R.id.AddImg_web;
      ImageView AddImgWeb = rootView.findViewById(id);
      if (AddImgWeb == null) {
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

      // The local's declared type sets the cast on the lookup result, so if cardImage_ly names a
      // view that is not a CardView this line throws ClassCastException instead of reaching the
      // null check.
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

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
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

      id = R.id.togglePromotion;
      MaterialButton togglePromotion = rootView.findViewById(id);
      if (togglePromotion == null) {
        break missingId;
      }

      id = R.id.tv_error_note;
      TextView tvErrorNote = rootView.findViewById(id);
      if (tvErrorNote == null) {
        break missingId;
      }

      id = R.id.txtCover_note;
      TextView txtCoverNote = rootView.findViewById(id);
      if (txtCoverNote == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWebCoverNote;
      TextView txtWebCoverNote = rootView.findViewById(id);
      if (txtWebCoverNote == null) {
        break missingId;
      }

      // The constructor takes thirty-one arguments by position, with runs of one type such as the
      // ImageButton and TextView ones, so a swapped pair would compile and silently bind the wrong
      // view.
      return new FragmentUpsertRecommendBinding((ConstraintLayout) rootView, AddImg, AddImgWeb,
          btnBack, btnSave, cardImageLy, coverLy, coverLyWeb, customToolbar, etDescription,
          etTitle, imgBrandEdit, imgBrandEditWeb, imgBrandProfile, imgBrandProfileWeb, imgCover,
          imgCoverEdit, imgCoverEditWeb, imgCoverWeb, nestedScroll, tilDescription, tilTitle,
          toggleButton, toggleMoblie, togglePromotion, tvErrorNote, txtCoverNote, txtInfoName,
          txtInfoNameWeb, txtTitle, txtWebCoverNote);
    }
    // getResourceName yields the full package:type/entry name, for example
    // com.jalroza.shopdoora:id/AddImg, and throws Resources.NotFoundException itself if the id has
    // no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is all or nothing: callers either receive every view or this exception, never a
    // partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
