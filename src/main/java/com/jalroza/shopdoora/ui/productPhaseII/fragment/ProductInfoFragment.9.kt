package com.jalroza.shopdoora.ui.productPhaseII.fragment

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.network.Resource.Status
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.DensityUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.gone
import com.jalroza.shopdoora.util.showToast
import com.jalroza.shopdoora.util.visible
import okhttp3.MultipartBody

class ProductInfoFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener, SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener, AlertBox.AlertButtonListener,
    DatePickerUtil.IDateAction, FixedCurrencyInterface, CheckRecommendListAdapter.CheckListener {

    lateinit var binding: FragmentProductInfoBinding
    private lateinit var loadingDialog: LoadingDialog
    private var nextClick: OnNextClick? = null
    private var currentPhoto = 0
    private var isDeleteVideo = false
    private var oldFile: MultipartBody.Part? = null
    private var oldCrop = false
    private var isOldVideo = false

    private var isForce = false

    private var isPhase2Promotion = false

    private var appName : String? =null

    interface OnNextClick {
        fun onNextClick()
    }

    /**
     * Uploads one file, then updates the video, product image or size chart list depending on the
     * flags. serNo is seeded from maxProductSerNo, or from the image count when that is 0, before
     * the request is sent.
     */
    private fun uploadImage(
        file: MultipartBody.Part,
        isCrop: Boolean,
        isVideo: Boolean = false
    ) {
        // isCrop is to replace the existing photo
        viewModel.serNo = if (viewModel.maxProductSerNo == 0)
            viewModel.imageList.size
        else viewModel.maxProductSerNo
        val model =
            DensityUtil.createPartFromString("product")
        viewModel.fileUpload(
            file, model
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.linearProgress.gone()
                    if (isVideo) {
                        // The video result is only applied while isDeleteVideo is set. The flag is
                        // cleared here, so a repeated success does not replace the list again.
                        if (isDeleteVideo) {
                            isDeleteVideo = false
                            viewModel.videoList.clear()
                            viewModel.videoList.add(it.data!!)
                            if (viewModel.videoType == "youtube") {
                                viewModel.videoList[0].videoType =
                                    "youtube"
                            } else {
                                // The name is cut to its first 10 characters plus " .mp4", so the
                                // server name must be at least 10 characters or substring throws.
                                viewModel.videoList[0].fileName =
                                    viewModel.videoList[0].fileName!!.substring(0, 10) + " " + ".mp4"
                                viewModel.videoList[0].serNo = 0
                                viewModel.videoList[0].ref = ""
                                viewModel.videoList[0].thumbnailUrl = ""
                                viewModel.videoList[0].videoType =
                                    "s3Video"
                                checkRequirements(binding.btnNextInfo)
                            }
                        }
                    } else if (viewModel.isProductImage) {
                        // Advancing the counter before either branch means a new image gets the
                        // next number. With three images and maxProductSerNo 0, serNo starts at 3
                        // and the new image gets 4.
                        viewModel.serNo += 1
                        if (isCrop) {
                            // here used isCrop to straight replace instead adding an image
                            // read the old photo's serNo before replacing it with the new photo
                            val serNo = viewModel.imageList[currentPhoto].serNo
                            viewModel.imageList[currentPhoto] = it.data!!
                            // serNo can be 0 sometimes
                            if (serNo == 0) {
                                viewModel.imageList[currentPhoto].serNo = viewModel.serNo
                            }
                            checkRequirements(binding.btnNextInfo)
                        } else {
                            it.data!!.serNo = viewModel.serNo
                            viewModel.imageList.add(it.data)
                            checkRequirements(binding.btnNextInfo)
                        }
                    } else {
                        viewModel.sizeCharList.add(it.data!!)
                        checkRequirements(binding.btnNextInfo)
                    }
                }

                Status.ERROR -> {
                    binding.linearProgress.gone()
                    checkRequirements(binding.btnNextInfo)
                    binding.tvErrorImg.visible()
                    // The failed arguments are kept so the upload can be sent again later with the
                    // same file and mode.
                    oldFile = file
                    oldCrop = isCrop
                    isOldVideo = isVideo
                    binding.tvErrorImg.text = "Unstable Network. Do you want to upload again"
                    val snackbar = Snackbar
                        .make(
                            binding.root,
                            "Unstable Network. Do you want to upload again",
                            Snackbar.LENGTH_LONG
                        )
                    // Retrying uses the same file, crop and video flags, so a crop retry still
                    // replaces the photo at currentPhoto.
                    snackbar.setAction("Yes") {
                        binding.tvErrorImg.gone()
                        uploadImage(file, isCrop, isVideo)
                    }
                    snackbar.show()
                }

                Status.LOADING -> {
                    binding.linearProgress.visible()
                    binding.tvErrorImg.gone()
                }
            }
        }
    }

    private fun createProductInfoAPICall() {
        // For the listed app names, only isPhase2Promotion decides. For every other name, Type2 is
        // used only when there is no promotion and isForce is set, and Type1 is the fallback.
        when (appName) {
            "MayMayShop","AKK","Albee","MieMie'sPlant","MedicalWorld"->{
                if (isPhase2Promotion) createProductInfoType1() else createProductInfoType2()
            }
            else->{
                when {
                    isPhase2Promotion -> createProductInfoType1()
                    !isPhase2Promotion && isForce -> createProductInfoType2()
                    else -> createProductInfoType1()
                }
            }
        }

    }

    private fun createProductInfoType1() {
        viewModel.createProductInfo()
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        requireContext().showToast(it.data!!.message.toString())
                        if (!it.data.ref.isNullOrEmpty()) {
                            // ref must be numeric or toInt throws. nextClick must be set before
                            // this point, since it is force-unwrapped.
                            viewModel.refNo = it.data.ref!!.toInt()
                            viewModel.currentTab = 0
                            nextClick!!.onNextClick()
                        }else{
                            // With no ref, the only failure given special handling is a duplicate
                            // SKU, matched by message text. Any other message is only shown as a
                            // toast.
                            if (it.data.message!!.contains("Product SKU is already existed.")) {
                                binding.infoView.txtInputLayoutSku.isErrorEnabled = true
                                binding.infoView.txtInputLayoutSku.error =
                                    "Duplicate Sku"
                                binding.infoView.etSku.requestFocus()
                            }
                        }
                    }

                    Status.ERROR -> {
                        loadingDialog.hideDialog()
                        requireContext().showToast(it.errorMsg.toString())
                    }

                    Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    else -> {}
                }
            }
    }

    private fun createProductInfoType2() {
        viewModel.createProductInfoNormal().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    requireContext().showToast(it.data!!.message.toString())
                    if (!it.data.ref.isNullOrEmpty()) {
                        viewModel.refNo = it.data.ref!!.toInt()
                        viewModel.currentTab = 0
                        nextClick!!.onNextClick()
                    }else{
                        if (it.data.message!!.contains("Product SKU is already existed.")) {
                            binding.infoView.txtInputLayoutSku.isErrorEnabled = true
                            binding.infoView.txtInputLayoutSku.error =
                                "Duplicate Sku"
                            binding.infoView.etSku.requestFocus()
                        }
                    }

                }

                Status.ERROR -> {
                    loadingDialog.hideDialog()
                    requireContext().showToast(it.errorMsg.toString())
                }

                Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    private fun getCategoryListById(id: Int) {
        viewModel.getCategoryListById(id).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Only ACTIVE children, sorted by name, count towards hasSub.
                    val catList = it.data!!.filter { it2 ->
                        it2.status.equals("ACTIVE", true)
                    }.sortedBy { it3 ->
                        it3.name
                    }
                    // This throws on catId[0] if the response does not contain the requested id.
                    catId = it.data.filter { it1 ->
                        it1.id == id
                    }
                    // Categories with code "CA" limit the first feature description to 18
                    // characters. All others allow 50.
                    if (catId[0].code == "CA") {
                        binding.infoView.etFeature1Desc.maxCount = 18
                    } else {
                        binding.infoView.etFeature1Desc.maxCount = 50
                    }

                    hasSub = catList.isNotEmpty()
                    if (!hasSub){
                        // With no active subcategories, the chosen parent is highlighted in the
                        // parent list instead. It must be present there, or [0] throws.
                        val index = viewModel.parentCategoryList.indexOf(viewModel.parentCategoryList.filter {
                            it.id == id
                        }[0])

                        subAdapter.setIndex(index)
                        subAdapter.setdata(viewModel.parentCategoryList)
                    }
                }

                Status.ERROR -> {}
                Status.LOADING -> {}
            }
        }
    }
}
