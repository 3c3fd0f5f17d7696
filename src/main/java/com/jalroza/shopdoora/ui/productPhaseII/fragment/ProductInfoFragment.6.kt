package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import com.github.florent37.viewanimator.ViewAnimator
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.showToast

class ProductInfoFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener, SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener, AlertBox.AlertButtonListener, DatePickerUtil.IDateAction,
    FixedCurrencyInterface,
    CheckRecommendListAdapter.CheckListener {

    lateinit var binding: FragmentProductInfoBinding
    private var isCate3: Boolean = false
    private var appName: String? = null
    private var isThaiBaht: Boolean = false


    private fun setUpClickEvents() {
        binding.infoView.llCategory.setOnClickListener {
            // The category is locked once a product exists: only outside EDIT mode and with refNo
            // 0 can it be changed; otherwise a toast is shown.
            if (viewModel.selectedMode != "EDIT" && viewModel.refNo == 0) {
                // These apps always use the P2 category picker
                if (appName == "MyanCar" || appName == "MyPet" ||
                    appName == "YuniEStore" || appName == "NHL" ||
                    appName == "Future Mall" ||
                    appName == "SkinFood" ||
                    appName == "HugKid" ||
                    appName == "AKK" ||
                    appName == "ITBaby" ||
                    appName == "BoEain" ||
                    appName == "Albee" ||
                    appName == "MayMayShop" ||
                    appName == "MyPage" ||
                    appName == "MyPet_Dev"
                ) {
                    openCategoryP2BottomDialog()
                } else {
                    // Apps not in the list above choose the picker by isCate3, so the same tap can
                    // open either dialog.
                    if (isCate3) {
                        openCategoryP2BottomDialog()
                    } else {
                        openCategoryBottomDialog()
                    }
                }
            } else {
                requireContext().showToast("Can't change category")
            }
        }

        // Keeps the fragment flag and viewModel.thaiCurrency in step; any other checked id leaves
        // both unchanged.
        binding.infoView.bCurrency.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {
                R.id.radioKyat -> {
                    isThaiBaht = false
                    viewModel.thaiCurrency = false
                }
                R.id.radioBaht -> {
                    isThaiBaht = true
                    viewModel.thaiCurrency = true

                }

            }

        }

        binding.infoView.llPromotion.setOnClickListener {
            // A promotion needs a price to discount: either a positive single price, or a from-to
            // range whose two ends are both nonzero. Otherwise the user is sent to the price field
            // instead.
            when {
                viewModel.productPrice > 0 -> openPromotionBottomDialog()
                // Both bounds are checked because a range with only one end set still counts as
                // having no price here.
                viewModel.hasFromToPrice && viewModel.fromPrice != 0 && viewModel.toPrice != 0 -> openPromotionBottomDialog()
                else -> {
                    binding.infoView.scrollViewInfo.smoothScrollTo(
                        0,
                        binding.infoView.tvTextFromToPrice.bottom
                    )
                    binding.infoView.etDisplayPrice.requestFocus()
                    binding.infoView.txtInputLayoutPrice.error = ""
                    ViewAnimator
                        .animate(binding.infoView.txtInputLayoutPrice)
                        .shake()
                        .interpolator(LinearInterpolator())
                        .duration(500)
                        .start()
                }
            }
        }
        binding.infoView.btnDeletePromotion.setOnClickListener {
            // A percent of 0 means no discount, and hiding the delete button leaves nothing to
            // remove until a new promotion is set.
            viewModel.percent = 0
            binding.infoView.discountView.visibility = View.GONE
            binding.infoView.btnDeletePromotion.visibility = View.GONE
        }

        binding.infoView.viewUpload.setOnClickListener {
            checkPermissions(true)
        }

        binding.infoView.txtPhotoTit.setOnClickListener {
            binding.infoView.txtPhotoTit.setTextColor(Color.parseColor("#327EEF"))
            binding.infoView.txtVideoTit.setTextColor(Color.parseColor("#9E9E9E"))
            // Index 0 of compoundDrawables is the left drawable, so the title must have one set or
            // setTint fails on null.
            binding.infoView.txtPhotoTit.compoundDrawables[0].setTint(
                Color.parseColor(
                    "#327EEF"
                )
            )
            binding.infoView.txtVideoTit.compoundDrawables[0].setTint(
                Color.parseColor(
                    "#9E9E9E"
                )
            )
            binding.infoView.svPhoto.visibility = View.VISIBLE
            binding.infoView.viewUpload.visibility = View.VISIBLE

            binding.infoView.videoUpload.visibility = View.GONE
            binding.infoView.youtubeUpload.visibility = View.GONE
            binding.infoView.uTubeVideoLy.visibility = View.GONE
            binding.infoView.viewHaveVideoUpload.visibility = View.GONE

        }

        binding.infoView.txtVideoTit.setOnClickListener {

            binding.infoView.txtPhotoTit.setTextColor(Color.parseColor("#9E9E9E"))
            binding.infoView.txtVideoTit.setTextColor(Color.parseColor("#327EEF"))
            binding.infoView.txtPhotoTit.compoundDrawables[0].setTint(
                Color.parseColor(
                    "#9E9E9E"
                )
            )
            binding.infoView.txtVideoTit.compoundDrawables[0].setTint(
                Color.parseColor(
                    "#327EEF"
                )
            )
            binding.infoView.svPhoto.visibility = View.GONE
            binding.infoView.viewUpload.visibility = View.GONE

            // With no video link, both upload choices are offered; with a link, only the view
            // matching videoType is shown.
            if (viewModel.videoLink.isEmpty()) {
                binding.infoView.youtubeUpload.visibility = View.VISIBLE
                binding.infoView.videoUpload.visibility = View.VISIBLE
            } else {
                if (viewModel.videoType == "youtube") {
                    binding.infoView.uTubeVideoLy.visibility = View.VISIBLE
                    binding.infoView.rlLayout.visibility = View.VISIBLE
                    binding.infoView.viewHaveVideoUpload.visibility = View.GONE

                } else {
                    // A non-YouTube link is treated as an uploaded file, so its thumbnail loads
                    // from the link and the upload progress is hidden.
                    binding.infoView.viewHaveVideoUpload.visibility = View.VISIBLE
                    binding.infoView.uTubeVideoLy.visibility = View.GONE
                    binding.infoView.ivHaveVideo.loadUrl(viewModel.videoLink)
                    binding.infoView.circleProgress.visibility = View.GONE


                }

            }

        }


        binding.infoView.youtubeUpload.setOnClickListener {
            viewModel.videoType = "youtube"
            binding.infoView.youtubeUpload.visibility = View.GONE
            binding.infoView.videoUpload.visibility = View.GONE
            binding.infoView.uTubeVideoLy.visibility = View.VISIBLE
            binding.infoView.rlLayout.visibility = View.GONE
            binding.infoView.viewHaveVideoUpload.visibility = View.GONE

        }
        binding.infoView.videoUpload.setOnClickListener {
            // The type is recorded before the permission check, so it is already set whatever that
            // call goes on to do.
            viewModel.videoType = "s3Video"
            checkPermissions(false, true)
            binding.infoView.youtubeUpload.visibility = View.GONE
            binding.infoView.videoUpload.visibility = View.GONE
            binding.infoView.uTubeVideoLy.visibility = View.GONE

        }



        // Both layouts lead to the same confirmation dialog.
        binding.savePhoneLayout.setOnClickListener {
            openConfirmDialog()

        }
        binding.bottomLayout.setOnClickListener {

            openConfirmDialog()

        }
    }

}
