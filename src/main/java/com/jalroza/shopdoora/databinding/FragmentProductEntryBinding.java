/*
 * Gives typed, named access to the views of the product entry screen layout, so screen code can
 * reach them without repeating lookups. An instance comes either from inflate, which builds
 * R.layout.fragment_product_entry and then binds it, or from bind, which works on a view that has
 * already been inflated. bind looks up each id in a fixed order inside a labeled block. The first
 * lookup that returns null jumps past the constructor, and the method throws a
 * NullPointerException naming that id, so a caller never receives a partly filled binding. The
 * included tyre price section is wrapped in its own nested binding, and getRoot hands back the
 * top-level RelativeLayout.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;
import com.smarteist.autoimageslider.SliderView;

public final class FragmentProductEntryBinding implements ViewBinding {
  /**
   * The whole inflated layout, cast to RelativeLayout in bind. It is private and reached through
   * getRoot, while every other field is public and final.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final MaterialButton btnAddPromotion;

  @NonNull
  public final ImageView btnBack;

  /**
   * This is a SwitchMaterial, not a button, so callers read or listen to its checked state rather
   * than treating it as a plain click target.
   */
  @NonNull
  public final SwitchMaterial btnDeletePromotion;

  @NonNull
  public final MaterialButton btnDraft;

  @NonNull
  public final MaterialButton btnPublish;

  @NonNull
  public final ChipGroup cgTag;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RelativeLayout containerCamera;

  @NonNull
  public final RelativeLayout containerCategory;

  @NonNull
  public final RelativeLayout containerVariation;

  @NonNull
  public final RelativeLayout containerVideo;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final LinearLayout discountView;

  /**
   * The four divider fields are held as plain View. Only View methods are available on them unless
   * the caller casts.
   */
  @NonNull
  public final View dividerCamera;

  @NonNull
  public final View dividerCategory;

  @NonNull
  public final View dividerVariation;

  @NonNull
  public final View dividerVideo;

  /**
   * This field is typed as a plain EditText, while etName, etPrice, etDiscount and etDiscountBoth
   * are TextInputEditText. Code that treats all the inputs alike must use only the EditText
   * methods they share.
   */
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextInputEditText etDiscount;

  @NonNull
  public final TextInputEditText etDiscountBoth;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPrice;

  /**
   * This is not a view but a nested binding for the included section. Its own views are reached
   * through its fields, and its root stands for the include in this layout.
   */
  @NonNull
  public final TyreFromToPriceBinding includeTyreContainer;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivPhotoValid;

  @NonNull
  public final ImageView ivVariation;

  @NonNull
  public final ImageView ivVariationValid;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoValid;

  @NonNull
  public final TextView lbInsertTag;

  @NonNull
  public final TextView lbProductDetail;

  @NonNull
  public final LinearLayout linearBoth;

  @NonNull
  public final LinearLayout linearOther;

  @NonNull
  public final LinearLayout linearPercentDetail;

  @NonNull
  public final LinearLayout rbLayout;

  @NonNull
  public final RecyclerView recPrecentDetail;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SliderView svPhoto;

  /**
   * Despite its name, this field is declared as EditText, so any TextInputEditText-specific call
   * needs a cast.
   */
  @NonNull
  public final EditText textInputEditText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryContents;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVariation;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final LinearLayout viewUpload;

  @NonNull
  public final HorizontalScrollView wrapChipInput;

  @NonNull
  public final ScrollView wrapTag;

  /**
   * The constructor is private, so bind is the only path that creates an instance. That guarantees
   * every argument has passed a non-null lookup before it is stored.
   */
  private FragmentProductEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull MaterialButton btnAddPromotion,
      @NonNull ImageView btnBack, @NonNull SwitchMaterial btnDeletePromotion,
      @NonNull MaterialButton btnDraft, @NonNull MaterialButton btnPublish,
      @NonNull ChipGroup cgTag, @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2,
      @NonNull CheckBox checkBox3, @NonNull ChipGroup chipGroup,
      @NonNull RelativeLayout containerCamera, @NonNull RelativeLayout containerCategory,
      @NonNull RelativeLayout containerVariation, @NonNull RelativeLayout containerVideo,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout customToolbar,
      @NonNull LinearLayout discountView, @NonNull View dividerCamera,
      @NonNull View dividerCategory, @NonNull View dividerVariation, @NonNull View dividerVideo,
      @NonNull EditText etDescription, @NonNull TextInputEditText etDiscount,
      @NonNull TextInputEditText etDiscountBoth, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPrice, @NonNull TyreFromToPriceBinding includeTyreContainer,
      @NonNull ImageView ivAddPhoto, @NonNull ImageView ivCamera, @NonNull ImageView ivCategory,
      @NonNull ImageView ivPhotoValid, @NonNull ImageView ivVariation,
      @NonNull ImageView ivVariationValid, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVideoValid, @NonNull TextView lbInsertTag,
      @NonNull TextView lbProductDetail, @NonNull LinearLayout linearBoth,
      @NonNull LinearLayout linearOther, @NonNull LinearLayout linearPercentDetail,
      @NonNull LinearLayout rbLayout, @NonNull RecyclerView recPrecentDetail,
      @NonNull RelativeLayout relativeLayout, @NonNull NestedScrollView scrollView,
      @NonNull SliderView svPhoto, @NonNull EditText textInputEditText, @NonNull TextView textView,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPrice, @NonNull TextView tvAddPhoto, @NonNull TextView tvCamera,
      @NonNull TextView tvCategory, @NonNull TextView tvCategoryContents,
      @NonNull TextView tvHelper, @NonNull TextView tvOriginPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvVariation, @NonNull TextView tvVideo, @NonNull LinearLayout viewUpload,
      @NonNull HorizontalScrollView wrapChipInput, @NonNull ScrollView wrapTag) {
    // Each field is final and is assigned exactly once here. The order of the assignments has no
    // effect.
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnAddPromotion = btnAddPromotion;
    this.btnBack = btnBack;
    this.btnDeletePromotion = btnDeletePromotion;
    this.btnDraft = btnDraft;
    this.btnPublish = btnPublish;
    this.cgTag = cgTag;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.chipGroup = chipGroup;
    this.containerCamera = containerCamera;
    this.containerCategory = containerCategory;
    this.containerVariation = containerVariation;
    this.containerVideo = containerVideo;
    this.contentView = contentView;
    this.customToolbar = customToolbar;
    this.discountView = discountView;
    this.dividerCamera = dividerCamera;
    this.dividerCategory = dividerCategory;
    this.dividerVariation = dividerVariation;
    this.dividerVideo = dividerVideo;
    this.etDescription = etDescription;
    this.etDiscount = etDiscount;
    this.etDiscountBoth = etDiscountBoth;
    this.etName = etName;
    this.etPrice = etPrice;
    this.includeTyreContainer = includeTyreContainer;
    this.ivAddPhoto = ivAddPhoto;
    this.ivCamera = ivCamera;
    this.ivCategory = ivCategory;
    this.ivPhotoValid = ivPhotoValid;
    this.ivVariation = ivVariation;
    this.ivVariationValid = ivVariationValid;
    this.ivVideo = ivVideo;
    this.ivVideoValid = ivVideoValid;
    this.lbInsertTag = lbInsertTag;
    this.lbProductDetail = lbProductDetail;
    this.linearBoth = linearBoth;
    this.linearOther = linearOther;
    this.linearPercentDetail = linearPercentDetail;
    this.rbLayout = rbLayout;
    this.recPrecentDetail = recPrecentDetail;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.svPhoto = svPhoto;
    this.textInputEditText = textInputEditText;
    this.textView = textView;
    this.tilDescription = tilDescription;
    this.tilName = tilName;
    this.tilPrice = tilPrice;
    this.tvAddPhoto = tvAddPhoto;
    this.tvCamera = tvCamera;
    this.tvCategory = tvCategory;
    this.tvCategoryContents = tvCategoryContents;
    this.tvHelper = tvHelper;
    this.tvOriginPrice = tvOriginPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVariation = tvVariation;
    this.tvVideo = tvVideo;
    this.viewUpload = viewUpload;
    this.wrapChipInput = wrapChipInput;
    this.wrapTag = wrapTag;
  }

  /**
   * getRoot returns the same RelativeLayout object on every call. For a binding built by inflate
   * with attachToParent true, this is the view that was added to the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false. With a null parent, LayoutInflater does not turn
   * the root element's layout_ attributes into layout params, so the caller must supply params
   * when it later adds the root somewhere.
   */
  @NonNull
  public static FragmentProductEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used to build correct layout params for the root. The
   * attachToParent flag decides whether the root is added to it. If attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentProductEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent instead of the inflated root, and bind needs the layout's own root, so any attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_product_entry, parent, false);
    // The root is added only after inflation. In this method bind still runs even when the caller
    // asked for attachment, so the returned binding always wraps the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups and may throw when a required view is absent. If attachToParent was
    // true, the root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or at least a RelativeLayout containing all these
   * ids. findViewById searches rootView and its whole subtree. If every id is found but rootView
   * is not a RelativeLayout, the cast when the binding is built throws ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static FragmentProductEntryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Each break leaves this labeled block and falls through to the error code after it. The
    // return at the end of the block is the only normal way out. A lookup added here must follow
    // the same assign-id, find, null-check pattern so the reported id stays correct.
    missingId: {
      // The id is stored before each lookup so that, after a break, it still names the view that
      // was not found. Lookups run top to bottom, so only the first missing id is reported. If
      // both bottomContainer and btn_back are absent, the message names bottomContainer.
      id = R.id.bottomContainer;
      // findViewById is generic and casts its result to the declared local type. A view with the
      // right id but an incompatible class therefore throws ClassCastException here rather than
      // breaking out of the block.
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnAddPromotion;
      MaterialButton btnAddPromotion = rootView.findViewById(id);
      if (btnAddPromotion == null) {
        break missingId;
      }

      // Resource ids and field names do not always match in form. The id btn_back becomes the
      // field btnBack, and et_description becomes etDescription, so search by the id string when
      // tracing a view back to its layout.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeletePromotion;
      // The lookup only checks for presence. A SwitchMaterial found here is stored as is, with no
      // check of its state.
      SwitchMaterial btnDeletePromotion = rootView.findViewById(id);
      if (btnDeletePromotion == null) {
        break missingId;
      }

      id = R.id.btn_draft;
      MaterialButton btnDraft = rootView.findViewById(id);
      if (btnDraft == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      MaterialButton btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.cgTag;
      ChipGroup cgTag = rootView.findViewById(id);
      if (cgTag == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      CheckBox checkBox1 = rootView.findViewById(id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = rootView.findViewById(id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      // The four container lookups and the four divider lookups that follow each need their own
      // id. Leaving out any one of them from the layout makes bind fail, even if the screen never
      // uses that view.
      id = R.id.container_camera;
      RelativeLayout containerCamera = rootView.findViewById(id);
      if (containerCamera == null) {
        break missingId;
      }

      id = R.id.container_category;
      RelativeLayout containerCategory = rootView.findViewById(id);
      if (containerCategory == null) {
        break missingId;
      }

      id = R.id.container_variation;
      RelativeLayout containerVariation = rootView.findViewById(id);
      if (containerVariation == null) {
        break missingId;
      }

      id = R.id.container_video;
      RelativeLayout containerVideo = rootView.findViewById(id);
      if (containerVideo == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.discountView;
      LinearLayout discountView = rootView.findViewById(id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.divider_camera;
      View dividerCamera = rootView.findViewById(id);
      if (dividerCamera == null) {
        break missingId;
      }

      id = R.id.divider_category;
      View dividerCategory = rootView.findViewById(id);
      if (dividerCategory == null) {
        break missingId;
      }

      id = R.id.divider_variation;
      View dividerVariation = rootView.findViewById(id);
      if (dividerVariation == null) {
        break missingId;
      }

      id = R.id.divider_video;
      View dividerVideo = rootView.findViewById(id);
      if (dividerVideo == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etDiscount;
      TextInputEditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.etDiscountBoth;
      TextInputEditText etDiscountBoth = rootView.findViewById(id);
      if (etDiscountBoth == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextInputEditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      // The include is first found as a plain View under the include's id, then handed to the
      // nested binding. For this to succeed, the include tag must carry that id so that
      // findViewById can locate the included root.
      id = R.id.include_tyreContainer;
      View includeTyreContainer = rootView.findViewById(id);
      if (includeTyreContainer == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included section. If one of them is
      // missing, its exception comes from that binding, not from the error at the end of this
      // method.
      TyreFromToPriceBinding binding_includeTyreContainer = TyreFromToPriceBinding.bind(includeTyreContainer);

      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = rootView.findViewById(id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivPhotoValid;
      ImageView ivPhotoValid = rootView.findViewById(id);
      if (ivPhotoValid == null) {
        break missingId;
      }

      id = R.id.iv_variation;
      ImageView ivVariation = rootView.findViewById(id);
      if (ivVariation == null) {
        break missingId;
      }

      id = R.id.ivVariationValid;
      ImageView ivVariationValid = rootView.findViewById(id);
      if (ivVariationValid == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoValid;
      ImageView ivVideoValid = rootView.findViewById(id);
      if (ivVideoValid == null) {
        break missingId;
      }

      id = R.id.lbInsertTag;
      TextView lbInsertTag = rootView.findViewById(id);
      if (lbInsertTag == null) {
        break missingId;
      }

      id = R.id.lbProductDetail;
      TextView lbProductDetail = rootView.findViewById(id);
      if (lbProductDetail == null) {
        break missingId;
      }

      id = R.id.linearBoth;
      LinearLayout linearBoth = rootView.findViewById(id);
      if (linearBoth == null) {
        break missingId;
      }

      id = R.id.linearOther;
      LinearLayout linearOther = rootView.findViewById(id);
      if (linearOther == null) {
        break missingId;
      }

      id = R.id.linearPercentDetail;
      LinearLayout linearPercentDetail = rootView.findViewById(id);
      if (linearPercentDetail == null) {
        break missingId;
      }

      id = R.id.rbLayout;
      LinearLayout rbLayout = rootView.findViewById(id);
      if (rbLayout == null) {
        break missingId;
      }

      // The id rec_PrecentDetail is used exactly as spelled. Renaming it in the layout without
      // changing this line makes the lookup return null and bind throw.
      id = R.id.rec_PrecentDetail;
      RecyclerView recPrecentDetail = rootView.findViewById(id);
      if (recPrecentDetail == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // svPhoto is typed as the slider library's SliderView, so the layout must declare that class
      // at this id for the generic cast to succeed.
      id = R.id.svPhoto;
      SliderView svPhoto = rootView.findViewById(id);
      if (svPhoto == null) {
        break missingId;
      }

      // Found under the id textInputEditText but stored as EditText. Any subclass of EditText
      // declared in the layout passes the cast.
      id = R.id.textInputEditText;
      EditText textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_price;
      TextInputLayout tilPrice = rootView.findViewById(id);
      if (tilPrice == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = rootView.findViewById(id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_contents;
      TextView tvCategoryContents = rootView.findViewById(id);
      if (tvCategoryContents == null) {
        break missingId;
      }

      id = R.id.tvHelper;
      TextView tvHelper = rootView.findViewById(id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_variation;
      TextView tvVariation = rootView.findViewById(id);
      if (tvVariation == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // viewUpload is the last of the LinearLayout lookups. Like the rest, it is required, so a
      // layout variant that leaves it out cannot be bound.
      id = R.id.viewUpload;
      LinearLayout viewUpload = rootView.findViewById(id);
      if (viewUpload == null) {
        break missingId;
      }

      id = R.id.wrapChipInput;
      HorizontalScrollView wrapChipInput = rootView.findViewById(id);
      if (wrapChipInput == null) {
        break missingId;
      }

      // wrapTag is a plain ScrollView, while scrollView above is a NestedScrollView. The two
      // classes differ, and each lookup casts to its own declared type.
      id = R.id.wrapTag;
      ScrollView wrapTag = rootView.findViewById(id);
      if (wrapTag == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded. The order of arguments
      // must match the constructor's parameter list exactly, because several neighbouring
      // parameters share a type and a swap would still compile.
      return new FragmentProductEntryBinding((RelativeLayout) rootView, bottomContainer,
          btnAddPromotion, btnBack, btnDeletePromotion, btnDraft, btnPublish, cgTag, checkBox1,
          checkBox2, checkBox3, chipGroup, containerCamera, containerCategory, containerVariation,
          containerVideo, contentView, customToolbar, discountView, dividerCamera, dividerCategory,
          dividerVariation, dividerVideo, etDescription, etDiscount, etDiscountBoth, etName,
          etPrice, binding_includeTyreContainer, ivAddPhoto, ivCamera, ivCategory, ivPhotoValid,
          ivVariation, ivVariationValid, ivVideo, ivVideoValid, lbInsertTag, lbProductDetail,
          linearBoth, linearOther, linearPercentDetail, rbLayout, recPrecentDetail, relativeLayout,
          scrollView, svPhoto, textInputEditText, textView, tilDescription, tilName, tilPrice,
          tvAddPhoto, tvCamera, tvCategory, tvCategoryContents, tvHelper, tvOriginPrice,
          tvTotalPrice, tvVariation, tvVideo, viewUpload, wrapChipInput, wrapTag);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.jalroza.shopdoora:id/btn_back" when btn_back is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means one break fired and id holds that view's id. The exception carries
    // the full resource name, so the crash message points to the exact view, such as the btn_back
    // example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
