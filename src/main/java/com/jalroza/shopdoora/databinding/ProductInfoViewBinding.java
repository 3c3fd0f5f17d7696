/*
 * Holds direct, typed references to the views of the product_info_view layout, so callers reach
 * each child without repeated lookups. An instance comes from inflate, which inflates the layout
 * and passes its root to bind, or from bind on a view that is already inflated. bind looks up each
 * required id under the root in a fixed order. Only when every lookup succeeds does it call the
 * private constructor, which stores the root and each child in a final field. A missing view stops
 * the lookups and raises a NullPointerException naming the id, and getRoot hands back the stored
 * root.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.shopdoora.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Immutable once built: every field is final and assigned once in the private constructor. Adding
 * a view means adding a field, a constructor parameter and its assignment, a lookup in bind, and
 * the matching argument at the same position in bind's constructor call.
 */
public final class ProductInfoViewBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot. bind casts the incoming view
   * to ConstraintLayout before storing it, so it always has that type here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, it is non-null for any instance, because bind rejects a null
   * lookup before the constructor can run.
   */
  @NonNull
  public final LinearLayout brandLy;

  @NonNull
  public final MaterialButton btnAddPromotion;

  /**
   * Declared as ImageView rather than a button class, so any view of ImageView or a subclass with
   * this id satisfies the lookup in bind.
   */
  @NonNull
  public final ImageView btnDeletePromotion;

  @NonNull
  public final ChipGroup cgTag;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final CircularProgressIndicator circleProgress;

  @NonNull
  public final ConstraintLayout currencyLayout;

  @NonNull
  public final TextView currencyType;

  @NonNull
  public final LinearLayout discountView;

  /**
   * A plain EditText, while the other et fields are TextInputEditText. It is bound from
   * R.id.edt_tag, whose spelling differs from the field name.
   */
  @NonNull
  public final EditText edtTag;

  @NonNull
  public final TextInputEditText etDiscount;

  /**
   * Bound from R.id.et_display_price. The id constant must match the layout spelling exactly, not
   * the camel-case field name.
   */
  @NonNull
  public final TextInputEditText etDisplayPrice;

  /**
   * Bound from the mixed-case id et_FromPrice, and its counterpart etToPrice from et_ToPrice. R
   * constants are case-sensitive Java identifiers, so the case must match the layout.
   */
  @NonNull
  public final TextInputEditText etFromPrice;

  @NonNull
  public final TextInputEditText etLink;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etSku;

  @NonNull
  public final TextInputEditText etToPrice;

  @NonNull
  public final RecyclerView fixedRecycler;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final ImageButton imgHaveVideoRemove;

  @NonNull
  public final ConstraintLayout imgLy;

  @NonNull
  public final ImageView ivAboutFromToPrice;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivCategoryIcon;

  /**
   * Holds a VideoView, and the next field holds a WebView. The declared class decides what the
   * cast in bind accepts, so these fields cannot be retyped to ImageView without changing the
   * layout too.
   */
  @NonNull
  public final VideoView ivHaveLocalVideo;

  @NonNull
  public final WebView ivHaveVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivUtubeVideo;

  @NonNull
  public final LinearLayout layoutFixedPrice;

  @NonNull
  public final LinearLayout layoutFromToPrice;

  @NonNull
  public final LinearLayout linearPercentDetail;

  /**
   * A separate ConstraintLayout found by id under the root. It is distinct from the private
   * rootView field, which is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * radioBaht and radioKyat are looked up on their own. bind does not check that they sit inside
   * rdoGroup.
   */
  @NonNull
  public final RadioButton radioBaht;

  @NonNull
  public final RadioButton radioKyat;

  @NonNull
  public final RecyclerView rcSizeChart;

  @NonNull
  public final RadioGroup rdoGroup;

  @NonNull
  public final RecyclerView recCurrencyList;

  /**
   * Bound from R.id.rec_recommend_list, an underscore id, unlike its sibling RecyclerViews whose
   * ids match their field names.
   */
  @NonNull
  public final RecyclerView recRecommendList;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * One of three scroll containers of different classes, together with wrapChipInput and wrapTag.
   * Each is looked up with its exact class.
   */
  @NonNull
  public final NestedScrollView scrollViewInfo;

  @NonNull
  public final Spinner spinnerBrand;

  /**
   * A SliderView from the autoimageslider library, so the layout must declare that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final SliderView svPhoto;

  @NonNull
  public final SwitchMaterial switchAvailable;

  @NonNull
  public final SwitchMaterial switchFixPrice;

  @NonNull
  public final SwitchMaterial switchFromToPrice;

  @NonNull
  public final TextView tempKs;

  @NonNull
  public final TextInputLayout tilLink;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvAddVideo;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvErrorBrand;

  @NonNull
  public final TextView tvErrorCategory;

  @NonNull
  public final TextView tvFixPrice;

  @NonNull
  public final TextView tvFromToPrice;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvRecommendProduct;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvTextFixPrice;

  @NonNull
  public final TextView tvTextFromToPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUtubeAddVideo;

  @NonNull
  public final TextView txtErrorYt;

  /**
   * The txtInputLayout ids mix underscores and case (txtInputLayout_fromPrice, _Name, _price,
   * _Sku, _tag, _ToPrice). Each field name drops the underscore.
   */
  @NonNull
  public final TextInputLayout txtInputLayoutFromPrice;

  @NonNull
  public final TextInputLayout txtInputLayoutName;

  @NonNull
  public final TextInputLayout txtInputLayoutPrice;

  @NonNull
  public final TextInputLayout txtInputLayoutSku;

  @NonNull
  public final TextInputLayout txtInputLayoutTag;

  @NonNull
  public final TextInputLayout txtInputLayoutToPrice;

  @NonNull
  public final TextView txtPhotoTit;

  @NonNull
  public final TextView txtPreview;

  @NonNull
  public final TextView txtVideoTit;

  @NonNull
  public final LinearLayout uTubeVideoLy;

  @NonNull
  public final LinearLayout videoUpload;

  @NonNull
  public final RelativeLayout viewHaveVideoUpload;

  @NonNull
  public final LinearLayout viewUpload;

  @NonNull
  public final HorizontalScrollView wrapChipInput;

  @NonNull
  public final ScrollView wrapTag;

  @NonNull
  public final LinearLayout youtubeUpload;

  private ProductInfoViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout brandLy,
      @NonNull MaterialButton btnAddPromotion, @NonNull ImageView btnDeletePromotion,
      @NonNull ChipGroup cgTag, @NonNull ChipGroup chipGroup,
      @NonNull CircularProgressIndicator circleProgress,
      @NonNull ConstraintLayout currencyLayout, @NonNull TextView currencyType,
      @NonNull LinearLayout discountView, @NonNull EditText edtTag,
      @NonNull TextInputEditText etDiscount, @NonNull TextInputEditText etDisplayPrice,
      @NonNull TextInputEditText etFromPrice, @NonNull TextInputEditText etLink,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etSku,
      @NonNull TextInputEditText etToPrice, @NonNull RecyclerView fixedRecycler,
      @NonNull ImageButton imgBtnClose, @NonNull ImageButton imgHaveVideoRemove,
      @NonNull ConstraintLayout imgLy, @NonNull ImageView ivAboutFromToPrice,
      @NonNull ImageView ivAddPhoto, @NonNull ImageView ivAddVideo,
      @NonNull ImageView ivCategoryIcon, @NonNull VideoView ivHaveLocalVideo,
      @NonNull WebView ivHaveVideo, @NonNull ImageView ivPlay, @NonNull ImageView ivThumbnail,
      @NonNull ImageView ivUtubeVideo, @NonNull LinearLayout layoutFixedPrice,
      @NonNull LinearLayout layoutFromToPrice, @NonNull LinearLayout linearPercentDetail,
      @NonNull ConstraintLayout mainLayout, @NonNull RadioButton radioBaht,
      @NonNull RadioButton radioKyat, @NonNull RecyclerView rcSizeChart,
      @NonNull RadioGroup rdoGroup, @NonNull RecyclerView recCurrencyList,
      @NonNull RecyclerView recRecommendList, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlLayout, @NonNull NestedScrollView scrollViewInfo,
      @NonNull Spinner spinnerBrand, @NonNull SliderView svPhoto,
      @NonNull SwitchMaterial switchAvailable, @NonNull SwitchMaterial switchFixPrice,
      @NonNull SwitchMaterial switchFromToPrice, @NonNull TextView tempKs,
      @NonNull TextInputLayout tilLink, @NonNull TextView tvAddPhoto,
      @NonNull TextView tvAddVideo, @NonNull TextView tvAvailable,
      @NonNull TextView tvErrorBrand, @NonNull TextView tvErrorCategory,
      @NonNull TextView tvFixPrice, @NonNull TextView tvFromToPrice,
      @NonNull TextView tvHelper, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvRecommendProduct, @NonNull TextView tvSelectCategory,
      @NonNull TextView tvTextFixPrice, @NonNull TextView tvTextFromToPrice,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvUtubeAddVideo,
      @NonNull TextView txtErrorYt, @NonNull TextInputLayout txtInputLayoutFromPrice,
      @NonNull TextInputLayout txtInputLayoutName, @NonNull TextInputLayout txtInputLayoutPrice,
      @NonNull TextInputLayout txtInputLayoutSku, @NonNull TextInputLayout txtInputLayoutTag,
      @NonNull TextInputLayout txtInputLayoutToPrice, @NonNull TextView txtPhotoTit,
      @NonNull TextView txtPreview, @NonNull TextView txtVideoTit,
      @NonNull LinearLayout uTubeVideoLy, @NonNull LinearLayout videoUpload,
      @NonNull RelativeLayout viewHaveVideoUpload, @NonNull LinearLayout viewUpload,
      @NonNull HorizontalScrollView wrapChipInput, @NonNull ScrollView wrapTag,
      @NonNull LinearLayout youtubeUpload) {
    // The root stored here is the same object bind received, cast to ConstraintLayout. It is not
    // one of the children found by id.
    this.rootView = rootView;
    this.brandLy = brandLy;
    this.btnAddPromotion = btnAddPromotion;
    this.btnDeletePromotion = btnDeletePromotion;
    this.cgTag = cgTag;
    this.chipGroup = chipGroup;
    this.circleProgress = circleProgress;
    this.currencyLayout = currencyLayout;
    this.currencyType = currencyType;
    this.discountView = discountView;
    this.edtTag = edtTag;
    this.etDiscount = etDiscount;
    this.etDisplayPrice = etDisplayPrice;
    this.etFromPrice = etFromPrice;
    this.etLink = etLink;
    this.etName = etName;
    this.etSku = etSku;
    this.etToPrice = etToPrice;
    this.fixedRecycler = fixedRecycler;
    this.imgBtnClose = imgBtnClose;
    this.imgHaveVideoRemove = imgHaveVideoRemove;
    this.imgLy = imgLy;
    this.ivAboutFromToPrice = ivAboutFromToPrice;
    this.ivAddPhoto = ivAddPhoto;
    this.ivAddVideo = ivAddVideo;
    this.ivCategoryIcon = ivCategoryIcon;
    this.ivHaveLocalVideo = ivHaveLocalVideo;
    this.ivHaveVideo = ivHaveVideo;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.ivUtubeVideo = ivUtubeVideo;
    this.layoutFixedPrice = layoutFixedPrice;
    this.layoutFromToPrice = layoutFromToPrice;
    this.linearPercentDetail = linearPercentDetail;
    this.mainLayout = mainLayout;
    this.radioBaht = radioBaht;
    this.radioKyat = radioKyat;
    this.rcSizeChart = rcSizeChart;
    this.rdoGroup = rdoGroup;
    this.recCurrencyList = recCurrencyList;
    this.recRecommendList = recRecommendList;
    this.relativeLayout = relativeLayout;
    this.rlLayout = rlLayout;
    this.scrollViewInfo = scrollViewInfo;
    this.spinnerBrand = spinnerBrand;
    this.svPhoto = svPhoto;
    this.switchAvailable = switchAvailable;
    this.switchFixPrice = switchFixPrice;
    this.switchFromToPrice = switchFromToPrice;
    this.tempKs = tempKs;
    this.tilLink = tilLink;
    this.tvAddPhoto = tvAddPhoto;
    this.tvAddVideo = tvAddVideo;
    this.tvAvailable = tvAvailable;
    this.tvErrorBrand = tvErrorBrand;
    this.tvErrorCategory = tvErrorCategory;
    this.tvFixPrice = tvFixPrice;
    this.tvFromToPrice = tvFromToPrice;
    this.tvHelper = tvHelper;
    this.tvOriginPrice = tvOriginPrice;
    this.tvRecommendProduct = tvRecommendProduct;
    this.tvSelectCategory = tvSelectCategory;
    this.tvTextFixPrice = tvTextFixPrice;
    this.tvTextFromToPrice = tvTextFromToPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUtubeAddVideo = tvUtubeAddVideo;
    this.txtErrorYt = txtErrorYt;
    this.txtInputLayoutFromPrice = txtInputLayoutFromPrice;
    this.txtInputLayoutName = txtInputLayoutName;
    this.txtInputLayoutPrice = txtInputLayoutPrice;
    this.txtInputLayoutSku = txtInputLayoutSku;
    this.txtInputLayoutTag = txtInputLayoutTag;
    this.txtInputLayoutToPrice = txtInputLayoutToPrice;
    this.txtPhotoTit = txtPhotoTit;
    this.txtPreview = txtPreview;
    this.txtVideoTit = txtVideoTit;
    this.uTubeVideoLy = uTubeVideoLy;
    this.videoUpload = videoUpload;
    this.viewHaveVideoUpload = viewHaveVideoUpload;
    this.viewUpload = viewUpload;
    this.wrapChipInput = wrapChipInput;
    this.wrapTag = wrapTag;
    this.youtubeUpload = youtubeUpload;
  }

  /**
   * Implements ViewBinding.getRoot. The covariant return narrows View to ConstraintLayout, so
   * callers need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with a null parent and no attachment. With no parent, the
   * inflater has nothing to build layout params from, so the root's layout_ attributes are not
   * applied until it is added to a container.
   */
  @NonNull
  public static ProductInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout root itself rather
    // than parent. The root must be returned for bind to receive it. Passing parent still lets the
    // inflater build layout params for the root from its layout_ attributes; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.product_info_view, parent, false);
    // The parent is dereferenced here when attachToParent is true, so the nullable parent must be
    // non-null in that case. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the throw happens with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ProductInfoViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each findViewById, so when a lookup
    // fails it still names the failing view for the message after the block.
    int id;
    // Labeled block: any break missingId skips the return and falls through to the code after the
    // block. For example, if brandLy and btnAddPromotion are found but btnDeletePromotion is not,
    // control leaves at the third check with id equal to R.id.btnDeletePromotion, and no later id
    // is looked up.
    missingId: {
      id = R.id.brandLy;
      // findViewById searches rootView and its descendants and returns a generic type that is cast
      // on assignment. A view with this id but an unrelated class throws ClassCastException here
      // rather than being reported as missing.
      LinearLayout brandLy = rootView.findViewById(id);
      if (brandLy == null) {
        break missingId;
      }

      id = R.id.btnAddPromotion;
      MaterialButton btnAddPromotion = rootView.findViewById(id);
      if (btnAddPromotion == null) {
        break missingId;
      }

      id = R.id.btnDeletePromotion;
      ImageView btnDeletePromotion = rootView.findViewById(id);
      if (btnDeletePromotion == null) {
        break missingId;
      }

      id = R.id.cgTag;
      ChipGroup cgTag = rootView.findViewById(id);
      if (cgTag == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircularProgressIndicator circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.currencyLayout;
      ConstraintLayout currencyLayout = rootView.findViewById(id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.currencyType;
      TextView currencyType = rootView.findViewById(id);
      if (currencyType == null) {
        break missingId;
      }

      id = R.id.discountView;
      LinearLayout discountView = rootView.findViewById(id);
      if (discountView == null) {
        break missingId;
      }

      // The id constant is edt_tag, the layout spelling. Using the field name instead would not
      // compile.
      id = R.id.edt_tag;
      EditText edtTag = rootView.findViewById(id);
      if (edtTag == null) {
        break missingId;
      }

      id = R.id.etDiscount;
      TextInputEditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      // Underscore id; see the note on the etDisplayPrice field.
      id = R.id.et_display_price;
      TextInputEditText etDisplayPrice = rootView.findViewById(id);
      if (etDisplayPrice == null) {
        break missingId;
      }

      // Mixed-case id; a lookup with different casing would refer to a different R constant.
      id = R.id.et_FromPrice;
      TextInputEditText etFromPrice = rootView.findViewById(id);
      if (etFromPrice == null) {
        break missingId;
      }

      id = R.id.etLink;
      TextInputEditText etLink = rootView.findViewById(id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_sku;
      TextInputEditText etSku = rootView.findViewById(id);
      if (etSku == null) {
        break missingId;
      }

      id = R.id.et_ToPrice;
      TextInputEditText etToPrice = rootView.findViewById(id);
      if (etToPrice == null) {
        break missingId;
      }

      id = R.id.fixedRecycler;
      RecyclerView fixedRecycler = rootView.findViewById(id);
      if (fixedRecycler == null) {
        break missingId;
      }

      id = R.id.imgBtnClose;
      ImageButton imgBtnClose = rootView.findViewById(id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.imgHaveVideoRemove;
      ImageButton imgHaveVideoRemove = rootView.findViewById(id);
      if (imgHaveVideoRemove == null) {
        break missingId;
      }

      id = R.id.imgLy;
      ConstraintLayout imgLy = rootView.findViewById(id);
      if (imgLy == null) {
        break missingId;
      }

      id = R.id.ivAboutFromToPrice;
      ImageView ivAboutFromToPrice = rootView.findViewById(id);
      if (ivAboutFromToPrice == null) {
        break missingId;
      }

      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = rootView.findViewById(id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_addVideo;
      ImageView ivAddVideo = rootView.findViewById(id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.ivCategoryIcon;
      ImageView ivCategoryIcon = rootView.findViewById(id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      // The lookup is typed as VideoView, so an element with this id of another view class fails
      // the cast instead of the null check.
      id = R.id.ivHaveLocalVideo;
      VideoView ivHaveLocalVideo = rootView.findViewById(id);
      if (ivHaveLocalVideo == null) {
        break missingId;
      }

      // Typed as WebView; the same cast rule applies as for the VideoView above.
      id = R.id.ivHaveVideo;
      WebView ivHaveVideo = rootView.findViewById(id);
      if (ivHaveVideo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_utubeVideo;
      ImageView ivUtubeVideo = rootView.findViewById(id);
      if (ivUtubeVideo == null) {
        break missingId;
      }

      id = R.id.layoutFixedPrice;
      LinearLayout layoutFixedPrice = rootView.findViewById(id);
      if (layoutFixedPrice == null) {
        break missingId;
      }

      id = R.id.layoutFromToPrice;
      LinearLayout layoutFromToPrice = rootView.findViewById(id);
      if (layoutFromToPrice == null) {
        break missingId;
      }

      id = R.id.linearPercentDetail;
      LinearLayout linearPercentDetail = rootView.findViewById(id);
      if (linearPercentDetail == null) {
        break missingId;
      }

      // Looked up by id under the root like any child. It is not checked to be different from
      // rootView.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.radioBaht;
      RadioButton radioBaht = rootView.findViewById(id);
      if (radioBaht == null) {
        break missingId;
      }

      id = R.id.radioKyat;
      RadioButton radioKyat = rootView.findViewById(id);
      if (radioKyat == null) {
        break missingId;
      }

      id = R.id.rcSizeChart;
      RecyclerView rcSizeChart = rootView.findViewById(id);
      if (rcSizeChart == null) {
        break missingId;
      }

      id = R.id.rdoGroup;
      RadioGroup rdoGroup = rootView.findViewById(id);
      if (rdoGroup == null) {
        break missingId;
      }

      id = R.id.recCurrencyList;
      RecyclerView recCurrencyList = rootView.findViewById(id);
      if (recCurrencyList == null) {
        break missingId;
      }

      // Underscore id spelling, as in the layout.
      id = R.id.rec_recommend_list;
      RecyclerView recRecommendList = rootView.findViewById(id);
      if (recRecommendList == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewInfo;
      NestedScrollView scrollViewInfo = rootView.findViewById(id);
      if (scrollViewInfo == null) {
        break missingId;
      }

      id = R.id.spinnerBrand;
      Spinner spinnerBrand = rootView.findViewById(id);
      if (spinnerBrand == null) {
        break missingId;
      }

      // Typed as the library's SliderView, so the layout element must be that class or a subclass.
      id = R.id.svPhoto;
      SliderView svPhoto = rootView.findViewById(id);
      if (svPhoto == null) {
        break missingId;
      }

      id = R.id.switchAvailable;
      SwitchMaterial switchAvailable = rootView.findViewById(id);
      if (switchAvailable == null) {
        break missingId;
      }

      id = R.id.switchFixPrice;
      SwitchMaterial switchFixPrice = rootView.findViewById(id);
      if (switchFixPrice == null) {
        break missingId;
      }

      id = R.id.switchFromToPrice;
      SwitchMaterial switchFromToPrice = rootView.findViewById(id);
      if (switchFromToPrice == null) {
        break missingId;
      }

      id = R.id.tempKs;
      TextView tempKs = rootView.findViewById(id);
      if (tempKs == null) {
        break missingId;
      }

      id = R.id.tilLink;
      TextInputLayout tilLink = rootView.findViewById(id);
      if (tilLink == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = rootView.findViewById(id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvAddVideo;
      TextView tvAddVideo = rootView.findViewById(id);
      if (tvAddVideo == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvErrorBrand;
      TextView tvErrorBrand = rootView.findViewById(id);
      if (tvErrorBrand == null) {
        break missingId;
      }

      id = R.id.tvErrorCategory;
      TextView tvErrorCategory = rootView.findViewById(id);
      if (tvErrorCategory == null) {
        break missingId;
      }

      id = R.id.tvFixPrice;
      TextView tvFixPrice = rootView.findViewById(id);
      if (tvFixPrice == null) {
        break missingId;
      }

      id = R.id.tvFromToPrice;
      TextView tvFromToPrice = rootView.findViewById(id);
      if (tvFromToPrice == null) {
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

      id = R.id.tvRecommendProduct;
      TextView tvRecommendProduct = rootView.findViewById(id);
      if (tvRecommendProduct == null) {
        break missingId;
      }

      id = R.id.tvSelectCategory;
      TextView tvSelectCategory = rootView.findViewById(id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvTextFixPrice;
      TextView tvTextFixPrice = rootView.findViewById(id);
      if (tvTextFixPrice == null) {
        break missingId;
      }

      id = R.id.tvTextFromToPrice;
      TextView tvTextFromToPrice = rootView.findViewById(id);
      if (tvTextFromToPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The id tv_utube_AddVideo mixes underscores and case; the field drops both.
      id = R.id.tv_utube_AddVideo;
      TextView tvUtubeAddVideo = rootView.findViewById(id);
      if (tvUtubeAddVideo == null) {
        break missingId;
      }

      id = R.id.txtErrorYt;
      TextView txtErrorYt = rootView.findViewById(id);
      if (txtErrorYt == null) {
        break missingId;
      }

      // First of six TextInputLayout lookups whose ids contain underscores; each must match the
      // layout exactly.
      id = R.id.txtInputLayout_fromPrice;
      TextInputLayout txtInputLayoutFromPrice = rootView.findViewById(id);
      if (txtInputLayoutFromPrice == null) {
        break missingId;
      }

      id = R.id.txtInputLayout_Name;
      TextInputLayout txtInputLayoutName = rootView.findViewById(id);
      if (txtInputLayoutName == null) {
        break missingId;
      }

      id = R.id.txtInputLayout_price;
      TextInputLayout txtInputLayoutPrice = rootView.findViewById(id);
      if (txtInputLayoutPrice == null) {
        break missingId;
      }

      id = R.id.txtInputLayout_Sku;
      TextInputLayout txtInputLayoutSku = rootView.findViewById(id);
      if (txtInputLayoutSku == null) {
        break missingId;
      }

      id = R.id.txtInputLayout_tag;
      TextInputLayout txtInputLayoutTag = rootView.findViewById(id);
      if (txtInputLayoutTag == null) {
        break missingId;
      }

      id = R.id.txtInputLayout_ToPrice;
      TextInputLayout txtInputLayoutToPrice = rootView.findViewById(id);
      if (txtInputLayoutToPrice == null) {
        break missingId;
      }

      id = R.id.txtPhotoTit;
      TextView txtPhotoTit = rootView.findViewById(id);
      if (txtPhotoTit == null) {
        break missingId;
      }

      id = R.id.txtPreview;
      TextView txtPreview = rootView.findViewById(id);
      if (txtPreview == null) {
        break missingId;
      }

      id = R.id.txtVideoTit;
      TextView txtVideoTit = rootView.findViewById(id);
      if (txtVideoTit == null) {
        break missingId;
      }

      id = R.id.uTubeVideoLy;
      LinearLayout uTubeVideoLy = rootView.findViewById(id);
      if (uTubeVideoLy == null) {
        break missingId;
      }

      id = R.id.videoUpload;
      LinearLayout videoUpload = rootView.findViewById(id);
      if (videoUpload == null) {
        break missingId;
      }

      id = R.id.viewHaveVideoUpload;
      RelativeLayout viewHaveVideoUpload = rootView.findViewById(id);
      if (viewHaveVideoUpload == null) {
        break missingId;
      }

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

      id = R.id.wrapTag;
      ScrollView wrapTag = rootView.findViewById(id);
      if (wrapTag == null) {
        break missingId;
      }

      // Final check. Reaching the return below means every lookup succeeded, so every constructor
      // argument is non-null.
      id = R.id.youtubeUpload;
      LinearLayout youtubeUpload = rootView.findViewById(id);
      if (youtubeUpload == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups. A root of another class that
      // still contains every id therefore throws ClassCastException here, not the
      // NullPointerException below. Argument order must follow the constructor's parameter list
      // exactly.
      return new ProductInfoViewBinding((ConstraintLayout) rootView, brandLy, btnAddPromotion,
          btnDeletePromotion, cgTag, chipGroup, circleProgress, currencyLayout, currencyType,
          discountView, edtTag, etDiscount, etDisplayPrice, etFromPrice, etLink, etName, etSku,
          etToPrice, fixedRecycler, imgBtnClose, imgHaveVideoRemove, imgLy, ivAboutFromToPrice,
          ivAddPhoto, ivAddVideo, ivCategoryIcon, ivHaveLocalVideo, ivHaveVideo, ivPlay,
          ivThumbnail, ivUtubeVideo, layoutFixedPrice, layoutFromToPrice, linearPercentDetail,
          mainLayout, radioBaht, radioKyat, rcSizeChart, rdoGroup, recCurrencyList,
          recRecommendList, relativeLayout, rlLayout, scrollViewInfo, spinnerBrand, svPhoto,
          switchAvailable, switchFixPrice, switchFromToPrice, tempKs, tilLink, tvAddPhoto,
          tvAddVideo, tvAvailable, tvErrorBrand, tvErrorCategory, tvFixPrice, tvFromToPrice,
          tvHelper, tvOriginPrice, tvRecommendProduct, tvSelectCategory, tvTextFixPrice,
          tvTextFromToPrice, tvTotalPrice, tvUtubeAddVideo, txtErrorYt, txtInputLayoutFromPrice,
          txtInputLayoutName, txtInputLayoutPrice, txtInputLayoutSku, txtInputLayoutTag,
          txtInputLayoutToPrice, txtPhotoTit, txtPreview, txtVideoTit, uTubeVideoLy, videoUpload,
          viewHaveVideoUpload, viewUpload, wrapChipInput, wrapTag, youtubeUpload);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form. For the first
    // lookup that gives a message such as "Missing required view with ID:
    // com.jalroza.shopdoora:id/brandLy". If the id itself cannot be resolved,
    // Resources.NotFoundException is thrown here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. Callers see this NullPointerException, carrying the resource
    // name, when the view lacks a required id, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
