package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.NumberInputFilter
import com.jalroza.shopdoora.util.decimalFormat
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

class ProductInfoFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener, SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener,
    AlertBox.AlertButtonListener, DatePickerUtil.IDateAction,
    FixedCurrencyInterface,
    CheckRecommendListAdapter.CheckListener {

    lateinit var binding: FragmentProductInfoBinding

		private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var tvFromDate: TextView
    private lateinit var tvToDate: TextView
    private var appName: String? = null

    override fun onRemoveClick(position: Int) {
        // With no photos left, the upload view replaces the photo slider.
        if (viewModel.photoList.isNullOrEmpty()) {
            binding.infoView.apply {
                viewUpload.visibility = View.VISIBLE
                svPhoto.visibility = View.GONE
            }
        } else {
            // imageList can be shorter than photoList. A position with no upload result yet is not
            // deleted; the user is asked to wait instead.
            if (viewModel.imageList.size > position) {
                deleteImage(
                    position,
                    (viewModel.imageList[position] as FileUploadResponse).url.toString(),
                    true
                )
                return
            } else {
                binding.root.showSnackBar("Please wait....")
            }

        }
    }

    override fun onSizeItemDeleteClick(
        position: Int, url: String, thumbnailUrl: String) {
        deleteImage(position, url, false)
    }

		override fun onSizeItemAddClick(position: Int, url: String) {
        if (viewModel.refNo != 0) {
            showToast(requireContext(), "You can not add in this situation")
        }
        checkPermissions(false)
    }

    override fun onItemChoose(position: Int, selectedCategory: Category.SubCategory) {
        // The category id and name are set before checkRequirements so the check sees the new
        // selection.
        viewModel.productCategory=selectedCategory
				viewModel.categoryId=viewModel.productCategory.id
				viewModel.categoryName = viewModel.productCategory.name
				checkRequirements(binding.btnNextInfo)
				binding.infoView.tvSelectCategory.text = viewModel.productCategory.name
        binding.infoView.tvErrorCategory.visibility = View.GONE
        binding.infoView.tvSelectCategory.setTextColor(
            resources.getColor(
                R.color.textBlack
            )
        )
        if (!viewModel.productCategory.url.isNullOrEmpty()) {
            binding.infoView.ivCategoryIcon.visibility = View.VISIBLE
            Glide.with(requireContext())
							.load(viewModel.productCategory.url)
                .placeholder(R.drawable.loading_animation)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.infoView.ivCategoryIcon)
        } else {
            binding.infoView.ivCategoryIcon.visibility = View.GONE
        }
        // Variations are reloaded for the newly chosen category.
        getVariationList(selectedCategory.id)
        // bottomSheetDialog holds whichever sheet was opened last. It must have been assigned
        // before a category is chosen, or this lateinit access throws.
        bottomSheetDialog.apply {
            setDismissWithAnimation(true)
            dismiss()
        }

    }

		@SuppressLint("UseCompatLoadingForDrawables")
    private fun openPromotionBottomDialog() {
        // Each call replaces the shared bottomSheetDialog field, so later dismiss calls act on
        // this promotion sheet.
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_promotion)
        // The sheet cannot be cancelled, so it only closes through btnClose. That keeps the
        // requirement check and date clearing in that handler from being skipped.
        bottomSheetDialog.setCancelable(false)

        bottomSheetDialog.show()

        val btnClose = bottomSheetDialog.findViewById<TextView>(R.id.btnClose)
        val etPercent = bottomSheetDialog.findViewById<EditText>(R.id.etPercent)
        val tvOldPrice = bottomSheetDialog.findViewById<TextView>(R.id.tvOldPrice)
        val tvNewPrice = bottomSheetDialog.findViewById<TextView>(R.id.tvNewPrice)
        val fromtoLy = bottomSheetDialog.findViewById<LinearLayout>(R.id.fromtoLy)
        // These two views are kept in fields so the date callbacks can write into them. The layout
        // must contain both ids, or !! throws.
        tvFromDate = bottomSheetDialog.findViewById<TextView>(R.id.tvFromDate)!!
        val layoutFromDate = bottomSheetDialog.findViewById<ConstraintLayout>(R.id.layoutFromDate)
        val layoutToDate = bottomSheetDialog.findViewById<ConstraintLayout>(R.id.layoutToDate)
        val tvNewFromToPrice = bottomSheetDialog.findViewById<TextView>(R.id.tvNewFromToPrice)
        tvToDate = bottomSheetDialog.findViewById<TextView>(R.id.tvToDate)!!
        val priceLayout = bottomSheetDialog.findViewById<LinearLayout>(R.id.linearBtmSheetPrice)
        val noFromToApp = listOf(
            "MyanCar",
            "MyPet",
            "MyPet_Dev",
            "YuniEStore",
            "NHL",
            "Future Mall",
            "SkinFood",
            "MyPage",
            "ITBaby",
            "GoodSupermarket",
            "BoEain",
            "HugKid",
            "AppStudio"
        )


        // A null appName is not in the list, so the date row stays visible.
        if (appName in noFromToApp && fromtoLy != null) {
            fromtoLy.visibility = View.GONE
        }
        layoutFromDate?.setOnClickListener {
            dateInSingleEvent(tvFromDate, this, "Please Pick Start Date")
        }
        layoutToDate?.setOnClickListener {
            dateInSingleEvent(tvToDate, this, "Please Pick End Date")
        }

        // afterTextChanged relies on this filter to keep the text parseable. toInt throws
        // NumberFormatException on text it cannot parse.
        etPercent?.filters = arrayOf(NumberInputFilter(0, 99))
        // A percent of 0 leaves the field empty rather than showing "0". An empty field maps back
        // to 0 below.
        if (viewModel.percent != 0)
            etPercent?.setText("" + viewModel.percent)

        priceLayout?.visibility = View.VISIBLE
        if (viewModel.hasFromToPrice) {
            tvOldPrice?.text =
                decimalFormat(viewModel.fromPrice) + " ~ " + decimalFormat(viewModel.toPrice) + " Ks"
            tvNewFromToPrice?.visibility = View.VISIBLE
            tvNewPrice?.visibility = View.GONE

            tvNewFromToPrice?.text =
                decimalFormat(viewModel.fromPrice) + " ~ " + decimalFormat(viewModel.toPrice) + " Ks"

        } else {
            tvOldPrice?.text =
                decimalFormat(viewModel.productPrice)
            tvNewFromToPrice?.visibility = View.GONE
            tvNewPrice?.visibility = View.VISIBLE
            // totalPrice is the last discounted price stored in the view model, so reopening the
            // sheet shows the discount applied earlier.
            tvNewPrice?.text = decimalFormat(viewModel.totalPrice)
        }
        if (tvOldPrice != null)
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        btnClose!!.setOnClickListener {
            // The requirement check runs before the sheet closes, so the next button reflects the
            // percent entered here.
            checkRequirements(binding.btnNextPromotion)
            // When neither range price is set, any picked promotion dates are dropped.
            if(viewModel.fromPrice==0.0 && viewModel.toPrice==0.0){
                viewModel.fromDate = ""
                viewModel.toDate = ""
            }
            bottomSheetDialog.dismiss()
        }

        etPercent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Clearing the field resets the discount to 0 instead of keeping the previous
                // percent.
                if (!s.isNullOrBlank())
                    viewModel.percent = s.toString().toInt()
                else
                    viewModel.percent = 0

                if (viewModel.hasFromToPrice) {
                    tvOldPrice?.text =
                        decimalFormat(viewModel.fromPrice) + " ~ " + decimalFormat(viewModel.toPrice) + " Ks"
                    tvNewFromToPrice?.visibility = View.VISIBLE
                    tvNewPrice?.visibility = View.GONE


                    // Both ends of the range are discounted by the same percent and stored in the
                    // view model for later use.
                    viewModel.totalFromPriceForDiscount = calculateDiscount(
                        viewModel.fromPrice,
                        viewModel.percent
                    )

                    viewModel.totalToPriceForDiscount = calculateDiscount(
                        viewModel.toPrice,
                        viewModel.percent
                    )

                    tvNewFromToPrice?.text =
                        decimalFormat(viewModel.totalFromPriceForDiscount) + " ~ " + decimalFormat(
                            viewModel.totalToPriceForDiscount
                        ) + " Ks"

                } else {
                    tvOldPrice?.text =
                        decimalFormat(viewModel.productPrice)
                    // The discount is always computed from productPrice, never from the previous
                    // totalPrice, so repeated edits do not compound.
                    viewModel.totalPrice = calculateDiscount(
                        viewModel.productPrice,
                        viewModel.percent
                    )

                    tvNewFromToPrice?.visibility = View.GONE
                    tvNewPrice?.visibility = View.VISIBLE
                    tvNewPrice?.text = decimalFormat(viewModel.totalPrice)
                }

                if (tvOldPrice != null)
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            }
        })
    }


}
