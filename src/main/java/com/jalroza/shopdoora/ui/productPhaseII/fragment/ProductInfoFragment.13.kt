package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.model.CategoryP2
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.hideKeyboard

class ProductInfoFragment :
    Fragment(),
    ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener,
    SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener,
    AlertBox.AlertButtonListener,
    DatePickerUtil.IDateAction,
    FixedCurrencyInterface,
    CheckRecommendListAdapter.CheckListener {
    lateinit var binding: FragmentProductInfoBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog

    //PromotionDate
    private var type = 0
    private lateinit var tvFromDate : TextView
    private lateinit var tvToDate : TextView

    private var isCate3 = false

    //AppName
    private var appName: String? = null

    /**
     * Marks the "from" end as the target, so onDateSelect writes the picked date into the
     * from-date field.
     */
    private fun onPromotionFromClick(v: View){
        type = 0
        DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
    }

    /**
     * Marks the "to" end as the target of the next onDateSelect.
     */
    private fun onPromotionToClick(v: View){
        type = 1
        DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
    }

    /**
     * Acts only while the sheet is showing, so a repeated tap does not dismiss it or rebuild the
     * price views twice.
     */
    private fun onPromotionConfirmClick(v: View){
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
            hideKeyboard()
            setupView()
        }
    }
    /**
     * Also stores the discount amount in viewModel.discount. With a price of 20000 and 10 percent,
     * the discount is 2000 and the result is 18000 after decimalPlace.
     */
    private fun calculateDiscount(productPrice : Double, percent: Int) : Double{
        viewModel.discount = (productPrice / 100f * percent)
        return  decimalPlace((productPrice - viewModel.discount))
    }
    /**
     * A percent of zero or below hides the discount views and resets totalPrice to the
     * undiscounted productPrice.
     */
    private fun setupView(){
        if (viewModel.percent > 0){
            binding.infoView.etDiscount.setText(viewModel.percent.toString())
            binding.infoView.tvOriginPrice.text = if (viewModel.hasFromToPrice)
                getFinalFormat(viewModel.fromPrice ) + " ~ " + getFinalFormat(viewModel.toPrice)
                else getFinalFormat(viewModel.productPrice)

            // Both range ends are recalculated even when the product has no price range.
            viewModel.totalFromPriceForDiscount = calculateDiscount(viewModel.fromPrice , viewModel.percent)
            viewModel.totalToPriceForDiscount = calculateDiscount(viewModel.toPrice , viewModel.percent)

            binding.infoView.tvTotalPrice.text = if(viewModel.hasFromToPrice)
                getFinalFormat(viewModel.totalFromPriceForDiscount) + " ~ " + getFinalFormat(viewModel.totalToPriceForDiscount)
                else getFinalFormat(viewModel.totalPrice)

            // Adds strike-through to the original price without clearing the view's other paint
            // flags.
            binding.infoView.tvOriginPrice.paintFlags = binding.infoView.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.infoView.discountView.visibility = View.VISIBLE
            binding.infoView.btnDeletePromotion.visibility = View.VISIBLE
        }else{
            binding.infoView.discountView.visibility = View.GONE
            binding.infoView.btnDeletePromotion.visibility = View.GONE
            viewModel.totalPrice = viewModel.productPrice
        }
    }

    override fun onSubCategory1Choose(
        position: Int,
        selectedCategory: CategoryP2.SubCategory1,
        mainId: Int
    ) {
        viewModel.categoryId = selectedCategory.id
        viewModel.categoryName = selectedCategory.name
        viewModel.associateBrandLst.clear()
        // Index 0 is a placeholder brand, so a list of size 1 or less has no real brands to choose
        // from.
        viewModel.associateBrandLst.add(CategoryP2.Brand(0, 0, "Select Brand", ""))
        // mainId must be a valid index into categoryListP2, or this throws.
        viewModel.associateBrandLst.addAll(viewModel.categoryListP2[mainId].brand)
        binding.infoView.brandLy.visibility = View.VISIBLE

        if (viewModel.associateBrandLst.size <= 1){
            setUpBrandList(false)
        }else{
            setUpBrandList(true)
        }
        checkRequirements(binding.btnNextInfo)
        binding.infoView.tvSelectCategory.text = viewModel.categoryName
        binding.infoView.tvErrorCategory.visibility = View.GONE
        binding.infoView.tvSelectCategory.setTextColor(resources.getColor(R.color.textBlack))
        if (selectedCategory.url.isNullOrEmpty()) {
            binding.infoView.ivCategoryIcon.visibility = View.GONE
        } else {
            binding.infoView.ivCategoryIcon.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(selectedCategory.url)
                .placeholder(R.drawable.loading_animation)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.infoView.ivCategoryIcon)
        }
        // The sheet closes only after category, brand list and error state are updated.
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.dismiss()
    }

    override fun onSubCategory2Choose(
        position: Int,
        selectedCategory: CategoryP2.SubCategory2,
        mainId: Int
    ) {
        // Calls the default declared in SubCategory1AdapterP2.ItemChooseListener; Kotlin requires
        // the super<...> qualifier when more than one implemented interface declares this method.
        super<SubCategory1AdapterP2.ItemChooseListener>.onSubCategory2Choose(position, selectedCategory, mainId)

        viewModel.categoryId = selectedCategory.id
        viewModel.categoryName = selectedCategory.name
        viewModel.associateBrandLst.clear()
        viewModel.associateBrandLst.add(CategoryP2.Brand(0, 0, "Select Brand", ""))
        viewModel.associateBrandLst.addAll(viewModel.categoryListP2[mainId].brand)
        binding.infoView.brandLy.visibility = View.VISIBLE

        if (viewModel.associateBrandLst.size <= 1){
            setUpBrandList(false)
        }else{
            setUpBrandList(true)
        }
        checkRequirements(binding.btnNextInfo)
        binding.infoView.tvSelectCategory.text = viewModel.categoryName
        binding.infoView.tvErrorCategory.visibility = View.GONE
        binding.infoView.tvSelectCategory.setTextColor(resources.getColor(R.color.textBlack))
        if (selectedCategory.url.isNullOrEmpty()) {
            binding.infoView.ivCategoryIcon.visibility = View.GONE
        } else {
            binding.infoView.ivCategoryIcon.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(selectedCategory.url)
                .placeholder(R.drawable.loading_animation)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.infoView.ivCategoryIcon)
        }
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.dismiss()
    }

    /**
     * The listed app names always open the phase-two category sheet; any other name, including
     * null, decides by isCate3.
     */
    override fun onPositiveClick() {
        when (appName) {
            "MyanCar",
            "MyPet",
            "MyPet_Dev",
            "YuniEStore",
            "NHL",
            "Future Mall",
            "SkinFood",
            "HugKid",
            "MyPage",
            "Albee",
            "BoEain",
            "AKK",
            "ITBaby" -> openCategoryP2BottomDialog()
            else -> {
                if (isCate3) openCategoryP2BottomDialog() else openCategoryBottomDialog()
            }
        }
    }

    /**
     * type says which end the picked date belongs to. If the other end is still empty, it gets the
     * same date, so one pick always sets both. tvFromDate and tvToDate must be initialised before
     * this runs.
     */
    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        when(type){
            0 ->{
                viewModel.promotionFromDate = serverDateFormat
                tvFromDate.text = dateTextFormat

                if (viewModel.promotionToDate == ""){
                    viewModel.promotionToDate = serverDateFormat
                    tvToDate.text = dateTextFormat
                }
            }
            1->{
                tvToDate.text = dateTextFormat
                viewModel.promotionToDate = serverDateFormat

                if (viewModel.promotionFromDate == ""){
                    viewModel.promotionFromDate = serverDateFormat
                    tvFromDate.text = dateTextFormat
                }
            }
        }
    }
}
