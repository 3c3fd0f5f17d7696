package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.model.CategoryP2
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar

class ProductInfoFragment : Fragment(),
    ProductPhotoSlider.ItemClickListener, SizeChartAdapter.ItemClickListener,
    SubCategoryAdapter.ItemChooseListener, SubCategory1AdapterP2.ItemChooseListener,
    AlertBox.AlertButtonListener, DatePickerUtil.IDateAction, FixedCurrencyInterface,
    CheckRecommendListAdapter.CheckListener {

    lateinit var binding: FragmentProductInfoBinding
    val viewModel: ProductPhaseIIViewModel by viewModels()

    private var isDeleteVideo: Boolean = false
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var checkRecommendListAdapter: CheckRecommendListAdapter

    /**
     * These ids are matched against recommended items as Int, so each must be a numeric string.
     */
    private var recommendIds: ArrayList<String> = ArrayList()

    /**
     * With the default false, the recommended list is always bound, with nothing pre-checked.
     */
    private fun getRecommendedList(isProductInfo: Boolean = false) {
        viewModel.getRecommend()?.observe(viewLifecycleOwner) { p0 ->
            when (p0.status) {
                Resource.Status.SUCCESS -> {
                    val data = p0.data
                    if (data != null) {
                        viewModel.recommendedList = data.recommendedList
                        if (isProductInfo) {
                            // In product-info mode the list is only bound when ids were already
                            // chosen, so with no chosen ids the adapter is never attached here.
                            if (recommendIds.size > 0) {
                                // mark the recommended items already chosen for this product
                                for (id in recommendIds) {
                                    for (i in 0 until data.recommendedList.size) {
                                        if (id.toInt() == data.recommendedList[i].id) {
                                            viewModel.recommendedList[i].isCheck = true
                                            // Only the first item with a matching id is marked,
                                            // then the next chosen id is checked.
                                            break
                                        }
                                    }
                                }
                                checkRecommendListAdapter =
                                    CheckRecommendListAdapter(viewModel.recommendedList, this)
                                val recRecommendList = binding.infoView.recRecommendList
                                recRecommendList.setHasFixedSize(true)
                                recRecommendList.adapter = checkRecommendListAdapter
                            }
                        } else {
                            checkRecommendListAdapter =
                                CheckRecommendListAdapter(viewModel.recommendedList, this)
                            val recRecommendList = binding.infoView.recRecommendList
                            recRecommendList.setHasFixedSize(true)
                            recRecommendList.adapter = checkRecommendListAdapter
                        }
                    }
                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.LOADING -> {
                }
            }
        }
    }

    private fun getMainCategoryForDetail() {
        viewModel.getMainCategoryForDetail()?.observe(viewLifecycleOwner) { p0 ->
            when (p0.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.categoryListP2 = p0.data as ArrayList<CategoryP2>
                    var isMatch = false
                    // Brands are matched only when editing, and every other mode leaves the brand
                    // list untouched.
                    if (viewModel.selectedMode == "EDIT") {
                        for (i in viewModel.categoryListP2.indices) {
                            // The loop stops at the first category whose id matches, even if it
                            // has no brands. In that case isMatch stays false and the brand list
                            // is set up as unmatched.
                            if (viewModel.categoryListP2[i].productCategoryId == viewModel.productInfoDetail.mainCategoryId) {
                                if (!viewModel.categoryListP2[i].brand.isNullOrEmpty()) {
                                    isMatch = true
                                    viewModel.associateBrandLst.addAll(viewModel.categoryListP2[i].brand!!)
                                    setUpBrandList(true)
                                }
                                break
                            }
                        }
                        if (!isMatch) {
                            setUpBrandList(false)
                        }

                    }

                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.LOADING -> {
                }
            }
        }
    }

    private fun openConfirmDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so it closes only through the close or confirm button.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_category_delete)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(width, height)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)
        btnClose.setOnClickListener { dialog.dismiss() }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            isDeleteVideo = true
            if (viewModel.videoType == "youtube") {
                binding.infoView.etLink.setText("")
            } else {
                binding.infoView.ivHaveVideo.loadUrl("")
            }
            viewModel.videoLink = ""
            viewModel.videoType = ""
            if (viewModel.selectedMode == "EDIT") {
                binding.infoView.ivHaveVideo.loadUrl("")
                binding.infoView.ivHaveLocalVideo.stopPlayback()
            } else {
                binding.infoView.ivHaveVideo.loadUrl("")
                binding.infoView.ivHaveLocalVideo.stopPlayback()
            }

            // The server delete runs only for a video that already has a URL and a product with a
            // refNo or productInfoId. A video that was picked but never uploaded is just dropped
            // from the list.
            if (viewModel.videoList.size != 0) {
                if (!viewModel.videoList[0].url.isNullOrEmpty()) {
                    if (viewModel.refNo != 0 || viewModel.productInfoId != 0) {
                        deleteVideo()
                    }
                }
            }

            // Clearing comes after the size and URL checks above, because those checks read the
            // first entry.
            viewModel.videoList.clear()

            // With the video gone, both upload options come back and the preview views are hidden.
            binding.infoView.youtubeUpload.visibility = View.VISIBLE
            binding.infoView.videoUpload.visibility = View.VISIBLE
            binding.infoView.uTubeVideoLy.visibility = View.GONE
            binding.infoView.viewHaveVideoUpload.visibility = View.GONE

        }
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        // Copying the current attributes keeps the animation set just above when the position is
        // changed.
        val wmlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        wmlp.copyFrom(dialog.window?.attributes)
        wmlp.x = 20 //x position
        wmlp.y = 20 //y position
        dialog.window?.attributes = wmlp
        dialog.show()
    }

    private fun deleteVideo() {
        // productInfoId takes priority, and refNo is used only while productInfoId is 0. The
        // caller calls this only when at least one of them is non-zero.
        val id = if (viewModel.productInfoId == 0) {
            viewModel.refNo
        } else {
            viewModel.productInfoId
        }
        viewModel.deleteVideo(id)?.observe(viewLifecycleOwner) { p0 ->
            when (p0.status) {
                Resource.Status.SUCCESS -> {
                    if (p0.data!!.statusCode == 200) binding.root.showSnackBar("video file \u1000\u102d\u102f   " + p0.data?.message)
                    else binding.root.showSnackBar("" + p0.data?.message)
                }
                Resource.Status.ERROR -> {

                }
                Resource.Status.LOADING -> {

                }
            }
        }
    }

    private fun getProductDetail() {
        viewModel.getP2ProductDetail()?.observe(viewLifecycleOwner) { p0 ->
            when (p0.status) {
                Resource.Status.SUCCESS -> {
                    // A null payload becomes an empty response, so its id of 0 switches the screen
                    // to ADD mode.
                    viewModel.productDetailData = p0.data ?: P2ProductDetailResponse()
                    if (viewModel.productDetailData.id == 0) {
                        viewModel.selectedMode = "ADD"
                    } else {
                        // Variations are copied only while the list is empty, so a repeat success
                        // does not add them twice. The same Variation object goes into both lists.
                        if (viewModel.variationList.size == 0) {
                            p0.data?.let {
                                it.variant?.forEach { variant ->
                                    val variation = Variation(variant.variantId, variant.name)
                                    viewModel.variationList.add(variation)
                                    viewModel.tempVariationList.add(variation)
                                }
                            }
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // A failed detail load falls back to ADD mode.
                    viewModel.selectedMode = "ADD"
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    private fun getProductInfo() {
        viewModel.getProductInfoDetail_2()?.observe(viewLifecycleOwner) { p0 ->
            productInfoResult(this, p0)
        }
    }
}
