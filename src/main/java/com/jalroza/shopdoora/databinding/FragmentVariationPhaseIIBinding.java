/*
 * Wraps the fragment_variation__phase_i_i layout: either inflate builds the view tree and then
 * calls bind, or a caller passes an existing tree straight to bind. bind looks up each required
 * child by id, in field order, and stops at the first one that is absent. Two of the children are
 * not kept as raw views. Each is handed to its own binding class's bind, and the returned binding
 * is stored in its place. If every lookup succeeds, the views, the two nested bindings and the
 * ConstraintLayout root go into a new instance as final fields. Otherwise a NullPointerException
 * names the first missing id.
 */
package com.jalroza.shopdoora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalroza.shopdoora.R;

/**
 * Holds the root plus one final reference per looked-up child. The constructor is private, so
 * instances come only from bind, and every field is non-null once an instance exists.
 */
public final class FragmentVariationPhaseIIBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns exactly the object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final View divider;

  @NonNull
  public final HorizontalScrollView horizontalScrollOne;

  @NonNull
  public final HorizontalScrollView horizontalScrollVariation;

  @NonNull
  public final ImageView ivAboutShowQty;

  @NonNull
  public final ImageView ivColorThumbnail;

  @NonNull
  public final ImageView ivImageThumbnail;

  @NonNull
  public final ImageView ivThumbnailDelete;

  @NonNull
  public final LinearLayout layoutAddColor;

  /**
   * Typed as AddDataViewBinding rather than View: bind hands the view found under id
   * layoutAddDataView to AddDataViewBinding.bind and stores the result, so its children are
   * reached through this object.
   */
  @NonNull
  public final AddDataViewBinding layoutAddDataView;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final LinearLayout layoutNoVariation;

  /**
   * Built the same way as layoutAddDataView: the view found under id layoutSelectVariation is
   * passed to SelectVariationViewBinding.bind, and the returned binding is kept here.
   */
  @NonNull
  public final SelectVariationViewBinding layoutSelectVariation;

  @NonNull
  public final ConstraintLayout layoutSelectVariationType;

  @NonNull
  public final ConstraintLayout layoutSku;

  @NonNull
  public final ConstraintLayout layoutStep;

  @NonNull
  public final LinearLayout layoutThumbnail;

  @NonNull
  public final FrameLayout layoutType;

  @NonNull
  public final LinearLayout layoutUpload;

  /**
   * This field through rdSelectVariation are filled from ids written with underscores, such as
   * lb_add_data, line_1 and rd_add_data. Renaming one of these fields does not change the id it is
   * looked up by, which is fixed in bind.
   */
  @NonNull
  public final TextView lbAddData;

  @NonNull
  public final TextView lbAddVariation;

  @NonNull
  public final TextView lbSelectVariation;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RadioButton rdAddData;

  @NonNull
  public final RadioButton rdAddVariation;

  @NonNull
  public final RadioButton rdSelectVariation;

  @NonNull
  public final RecyclerView rvAddGallery;

  @NonNull
  public final RecyclerView rvAddVariation;

  @NonNull
  public final ChipGroup skuChipGroup;

  @NonNull
  public final AppCompatSpinner spinnerVariationType;

  @NonNull
  public final SwitchMaterial switchNoVariation;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoVariation;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final ChipGroup variationChipGroup;

  /**
   * Only stores what bind has already found and built; it does no lookups or checks of its own.
   */
  private FragmentVariationPhaseIIBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull View divider,
      @NonNull HorizontalScrollView horizontalScrollOne,
      @NonNull HorizontalScrollView horizontalScrollVariation, @NonNull ImageView ivAboutShowQty,
      @NonNull ImageView ivColorThumbnail, @NonNull ImageView ivImageThumbnail,
      @NonNull ImageView ivThumbnailDelete, @NonNull LinearLayout layoutAddColor,
      @NonNull AddDataViewBinding layoutAddDataView, @NonNull ConstraintLayout layoutImage,
      @NonNull LinearLayout layoutNoVariation,
      @NonNull SelectVariationViewBinding layoutSelectVariation,
      @NonNull ConstraintLayout layoutSelectVariationType, @NonNull ConstraintLayout layoutSku,
      @NonNull ConstraintLayout layoutStep, @NonNull LinearLayout layoutThumbnail,
      @NonNull FrameLayout layoutType, @NonNull LinearLayout layoutUpload,
      @NonNull TextView lbAddData, @NonNull TextView lbAddVariation,
      @NonNull TextView lbSelectVariation, @NonNull View line1, @NonNull View line2,
      @NonNull RadioButton rdAddData, @NonNull RadioButton rdAddVariation,
      @NonNull RadioButton rdSelectVariation, @NonNull RecyclerView rvAddGallery,
      @NonNull RecyclerView rvAddVariation, @NonNull ChipGroup skuChipGroup,
      @NonNull AppCompatSpinner spinnerVariationType, @NonNull SwitchMaterial switchNoVariation,
      @NonNull TextView tvAddNew, @NonNull TextView tvName, @NonNull TextView tvNoVariation,
      @NonNull TextView txtText, @NonNull ChipGroup variationChipGroup) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.divider = divider;
    this.horizontalScrollOne = horizontalScrollOne;
    this.horizontalScrollVariation = horizontalScrollVariation;
    this.ivAboutShowQty = ivAboutShowQty;
    this.ivColorThumbnail = ivColorThumbnail;
    this.ivImageThumbnail = ivImageThumbnail;
    this.ivThumbnailDelete = ivThumbnailDelete;
    this.layoutAddColor = layoutAddColor;
    this.layoutAddDataView = layoutAddDataView;
    this.layoutImage = layoutImage;
    this.layoutNoVariation = layoutNoVariation;
    this.layoutSelectVariation = layoutSelectVariation;
    this.layoutSelectVariationType = layoutSelectVariationType;
    this.layoutSku = layoutSku;
    this.layoutStep = layoutStep;
    this.layoutThumbnail = layoutThumbnail;
    this.layoutType = layoutType;
    this.layoutUpload = layoutUpload;
    this.lbAddData = lbAddData;
    this.lbAddVariation = lbAddVariation;
    this.lbSelectVariation = lbSelectVariation;
    this.line1 = line1;
    this.line2 = line2;
    this.rdAddData = rdAddData;
    this.rdAddVariation = rdAddVariation;
    this.rdSelectVariation = rdSelectVariation;
    this.rvAddGallery = rvAddGallery;
    this.rvAddVariation = rvAddVariation;
    this.skuChipGroup = skuChipGroup;
    this.spinnerVariationType = spinnerVariationType;
    this.switchNoVariation = switchNoVariation;
    this.tvAddNew = tvAddNew;
    this.tvName = tvName;
    this.tvNoVariation = tvNoVariation;
    this.txtText = txtText;
    this.variationChipGroup = variationChipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the returned root
   * has no parent until the caller adds it.
   */
  @NonNull
  public static FragmentVariationPhaseIIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVariationPhaseIIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the layout's own top view, which bind casts.
    // Passing true here would return parent instead. When parent is given, it still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_variation__phase_i_i, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout: lookups search it and its descendants, and the
   * final cast requires a ConstraintLayout. A root of any other type fails with ClassCastException
   * only after all lookups have passed.
   */
  @NonNull
  public static FragmentVariationPhaseIIBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id held in "id".
    int id;
    missingId: {
      // Only the first miss is reported. For example, if btnNext, divider and horizontalScrollOne
      // are found but horizontalScrollVariation is not, id holds R.id.horizontalScrollVariation
      // when the block is left, and later ids are never checked.
      id = R.id.btnNext;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.horizontalScrollOne;
      HorizontalScrollView horizontalScrollOne = rootView.findViewById(id);
      if (horizontalScrollOne == null) {
        break missingId;
      }

      id = R.id.horizontalScrollVariation;
      HorizontalScrollView horizontalScrollVariation = rootView.findViewById(id);
      if (horizontalScrollVariation == null) {
        break missingId;
      }

      id = R.id.ivAboutShowQty;
      ImageView ivAboutShowQty = rootView.findViewById(id);
      if (ivAboutShowQty == null) {
        break missingId;
      }

      id = R.id.ivColorThumbnail;
      ImageView ivColorThumbnail = rootView.findViewById(id);
      if (ivColorThumbnail == null) {
        break missingId;
      }

      id = R.id.ivImageThumbnail;
      ImageView ivImageThumbnail = rootView.findViewById(id);
      if (ivImageThumbnail == null) {
        break missingId;
      }

      id = R.id.ivThumbnailDelete;
      ImageView ivThumbnailDelete = rootView.findViewById(id);
      if (ivThumbnailDelete == null) {
        break missingId;
      }

      id = R.id.layoutAddColor;
      LinearLayout layoutAddColor = rootView.findViewById(id);
      if (layoutAddColor == null) {
        break missingId;
      }

      // The view is first null-checked like any other, and only then passed on to the nested
      // binding.
      id = R.id.layoutAddDataView;
      View layoutAddDataView = rootView.findViewById(id);
      if (layoutAddDataView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that exception surfaces
      // before any later missing id in this method is checked, and the message below is not
      // produced.
      AddDataViewBinding binding_layoutAddDataView = AddDataViewBinding.bind(layoutAddDataView);

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutNoVariation;
      LinearLayout layoutNoVariation = rootView.findViewById(id);
      if (layoutNoVariation == null) {
        break missingId;
      }

      id = R.id.layoutSelectVariation;
      View layoutSelectVariation = rootView.findViewById(id);
      if (layoutSelectVariation == null) {
        break missingId;
      }
      // Same order as for layoutAddDataView: the null check comes first, then
      // SelectVariationViewBinding.bind, then the lookups that follow.
      SelectVariationViewBinding binding_layoutSelectVariation = SelectVariationViewBinding.bind(layoutSelectVariation);

      id = R.id.layoutSelectVariationType;
      ConstraintLayout layoutSelectVariationType = rootView.findViewById(id);
      if (layoutSelectVariationType == null) {
        break missingId;
      }

      id = R.id.layoutSku;
      ConstraintLayout layoutSku = rootView.findViewById(id);
      if (layoutSku == null) {
        break missingId;
      }

      id = R.id.layoutStep;
      ConstraintLayout layoutStep = rootView.findViewById(id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layoutThumbnail;
      LinearLayout layoutThumbnail = rootView.findViewById(id);
      if (layoutThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutType;
      FrameLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.layoutUpload;
      LinearLayout layoutUpload = rootView.findViewById(id);
      if (layoutUpload == null) {
        break missingId;
      }

      // From here to rd_select_variation, the R.id names use underscores while the fields use
      // camelCase; for example, R.id.lb_add_data lands in lbAddData.
      id = R.id.lb_add_data;
      TextView lbAddData = rootView.findViewById(id);
      if (lbAddData == null) {
        break missingId;
      }

      id = R.id.lb_add_variation;
      TextView lbAddVariation = rootView.findViewById(id);
      if (lbAddVariation == null) {
        break missingId;
      }

      id = R.id.lb_select_variation;
      TextView lbSelectVariation = rootView.findViewById(id);
      if (lbSelectVariation == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rd_add_data;
      RadioButton rdAddData = rootView.findViewById(id);
      if (rdAddData == null) {
        break missingId;
      }

      id = R.id.rd_add_variation;
      RadioButton rdAddVariation = rootView.findViewById(id);
      if (rdAddVariation == null) {
        break missingId;
      }

      id = R.id.rd_select_variation;
      RadioButton rdSelectVariation = rootView.findViewById(id);
      if (rdSelectVariation == null) {
        break missingId;
      }

      id = R.id.rvAddGallery;
      RecyclerView rvAddGallery = rootView.findViewById(id);
      if (rvAddGallery == null) {
        break missingId;
      }

      id = R.id.rvAddVariation;
      RecyclerView rvAddVariation = rootView.findViewById(id);
      if (rvAddVariation == null) {
        break missingId;
      }

      id = R.id.skuChipGroup;
      ChipGroup skuChipGroup = rootView.findViewById(id);
      if (skuChipGroup == null) {
        break missingId;
      }

      id = R.id.spinnerVariationType;
      AppCompatSpinner spinnerVariationType = rootView.findViewById(id);
      if (spinnerVariationType == null) {
        break missingId;
      }

      id = R.id.switchNoVariation;
      SwitchMaterial switchNoVariation = rootView.findViewById(id);
      if (switchNoVariation == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextView tvAddNew = rootView.findViewById(id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoVariation;
      TextView tvNoVariation = rootView.findViewById(id);
      if (tvNoVariation == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = rootView.findViewById(id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.variationChipGroup;
      ChipGroup variationChipGroup = rootView.findViewById(id);
      if (variationChipGroup == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeed. The two nested bindings go in place of their raw
      // views, and the cast needs the root to be a ConstraintLayout.
      return new FragmentVariationPhaseIIBinding((ConstraintLayout) rootView, btnNext, divider,
          horizontalScrollOne, horizontalScrollVariation, ivAboutShowQty, ivColorThumbnail,
          ivImageThumbnail, ivThumbnailDelete, layoutAddColor, binding_layoutAddDataView, layoutImage,
          layoutNoVariation, binding_layoutSelectVariation, layoutSelectVariationType, layoutSku,
          layoutStep, layoutThumbnail, layoutType, layoutUpload, lbAddData, lbAddVariation,
          lbSelectVariation, line1, line2, rdAddData, rdAddVariation, rdSelectVariation,
          rvAddGallery, rvAddVariation, skuChipGroup, spinnerVariationType, switchNoVariation,
          tvAddNew, tvName, tvNoVariation, txtText, variationChipGroup);
    }
    // Reached only through a break, so id is the missing view's resource id; getResourceName
    // expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
